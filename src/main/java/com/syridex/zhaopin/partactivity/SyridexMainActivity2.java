/*
 * Hosts the four-tab main screen: tab taps, SelectTabEvent posts and onResume all go through
 * selectTab, which builds a tab's page once and then switches visibility among the pages kept in
 * rel_container. The home, video and mine pages are the decor views of activities run by a
 * LocalActivityManager, whose lifecycle is driven from this activity's own onCreate, onResume,
 * onPause, onStop and onDestroy. Results for those embedded screens are relayed through
 * startActivityFromChild and onActivityResult, which share resultTab and resultTabRequest. The
 * message badge sums chatUnreadCount, fed by the IM service and events, and
 * announcementUnreadCount, fed by events.
 */
package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.company.CompanyMyMessageActivity;
import com.syridex.zhaopin.company.UserMyMessageActivity;
import com.syridex.zhaopin.event.AnnouncementPointEvent;
import com.syridex.zhaopin.event.DoubleClickHomeListEvent;
import com.syridex.zhaopin.event.FinishEvent;
import com.syridex.zhaopin.event.HomeListGoToTopEvent;
import com.syridex.zhaopin.event.MessageCountEvent;
import com.syridex.zhaopin.event.MessageCountMainEvent;
import com.syridex.zhaopin.event.RequsetLocationPermissionEvent;
import com.syridex.zhaopin.event.SelectTabEvent;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.main.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 主界面：底部四个页签——首页（职位/人才列表）、视频、消息、我的。
 * The home, video and "mine" tabs are whole screens run inside rel_container; the message tab is
 * the IM session list (HomeFragment). Tabs are numbered from 1 as SelectTabEvent numbers them.
 * "Mine" is the job seeker's or the company's centre, by the current role.
 */
public class SyridexMainActivity2 extends SyridexBaseActivity {

    public static final int TAB_HOME = 1;
    public static final int TAB_VIDEO = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    /**
     * Request code for the location permission request this screen makes for the home screen.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1001;

    /**
     * The running main screen, or null; other screens finish it through this.
     */
    public static SyridexMainActivity2 instance;

    @BindView(R.id.bottom_background)
    ImageView bottom_background;
    @BindView(R.id.rel_container)
    RelativeLayout rel_container;

    /**
     * Runs the tab screens as embedded activities; it is built with single mode on, so it keeps at
     * most one of them resumed at a time.
     */
    private LocalActivityManager localActivityManager;
    /**
     * Code this screen uses in place of a child's own request code, so onActivityResult can tell a
     * relayed answer apart; the child's real code is kept in resultTabRequest.
     */
    private static final int REQUEST_FOR_TAB = 0x7f00;
    /**
     * The child waiting for a relayed result and the code it asked with; only the latest request
     * is held, since each new one overwrites both fields.
     */
    private Activity resultTab;
    private int resultTabRequest;
    /**
     * Indexed by tab number 1..4, and slot 0 is never filled, which is why both arrays have five
     * slots.
     */
    private final View[] tabViews = new View[5];
    /**
     * pages[tab] stays null until the tab is first shown; a non-null entry means that view is
     * already inside rel_container.
     */
    private final View[] pages = new View[5];
    private TextView tv_message_count;
    private FrameLayout messageContainer;
    private HomeFragment homeFragment;

    private int currentTab;
    /**
     * Read once in onCreate; a role change recreates the whole activity in onNewIntent instead of
     * updating this field.
     */
    private boolean isCompany;
    private int chatUnreadCount;
    private int announcementUnreadCount;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * never finishes the screen.
     */
    private long lastBackPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_main2);
        ButterKnife.bind(this);
        instance = this;
        isCompany = SyridexUtil.checkIsCompany(this);

        // Created before any tab is selected, because selectTab starts child activities through
        // it; dispatchCreate hands the saved state on to those children.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);

        initLayoutViews();
        bindViewListeners();

        EventBus.getDefault().register(this);
        // true registers the observer; onDestroy passes false with the same field to remove it, so
        // that field must keep holding the same object.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);

        selectTab(TAB_HOME);
    }

    @Override
    public void initLayoutViews() {
        tabViews[TAB_HOME] = findViewById(R.id.ll_tab_home);
        tabViews[TAB_VIDEO] = findViewById(R.id.ll_tab_video);
        tabViews[TAB_MESSAGE] = findViewById(R.id.ll_tab_message);
        tabViews[TAB_MINE] = findViewById(R.id.ll_tab_mine);
        tv_message_count = findViewById(R.id.tv_message_count);
        TextView tvHome = findViewById(R.id.tv_tab_home);
        // The company's home tab lists candidates.
        tvHome.setText(isCompany ? "人才" : "职位");
    }

    @Override
    public void bindViewListeners() {
        // Only slots 1..4 are filled by initLayoutViews, so the loop must not start at 0.
        for (int i = TAB_HOME; i <= TAB_MINE; i++) {
            tabViews[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_tab_home) {
            // A second tap on the shown home tab takes the list back to its top.
            if (currentTab == TAB_HOME) {
                EventBus.getDefault().post(new DoubleClickHomeListEvent());
            }
            selectTab(TAB_HOME);
        } else if (id == R.id.ll_tab_video) {
            selectTab(TAB_VIDEO);
        } else if (id == R.id.ll_tab_message) {
            selectTab(TAB_MESSAGE);
        } else if (id == R.id.ll_tab_mine) {
            selectTab(TAB_MINE);
        }
    }

    /**
     * Shows tab 1..4, building its page the first time.
     */
    public void selectTab(int tab) {
        // Numbers outside 1..4 leave both the pages and currentTab unchanged.
        if (tab < TAB_HOME || tab > TAB_MINE) {
            return;
        }
        if (pages[tab] == null) {
            // The message tab gets a fragment container, and every other tab gets an embedded
            // activity's window; each page is added to rel_container at full size.
            pages[tab] = tab == TAB_MESSAGE ? createMessagePage() : createActivityPage(tab);
            rel_container.addView(pages[tab], new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (tab != TAB_MESSAGE) {
            // As in a tab host, the tab's screen shown again is the one resumed (it refreshes).
            createActivityPage(tab);
        }
        // Example: selectTab(2) after home was built hides pages[1], shows pages[2] and marks only
        // the video tab selected; pages not yet built are skipped.
        for (int i = TAB_HOME; i <= TAB_MINE; i++) {
            if (pages[i] != null) {
                pages[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            }
            tabViews[i].setSelected(i == tab);
        }
        currentTab = tab;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * The tab's screen runs inside this one; its window's content becomes the page.
     */
    private View createActivityPage(int tab) {
        Class<?> cls;
        if (tab == TAB_HOME) {
            cls = SyridexWorkPlazaNewActivity.class;
        } else if (tab == TAB_VIDEO) {
            cls = SyridexMainVideoActivity.class;
        } else {
            cls = isCompany ? CompanyMyMessageActivity.class : UserMyMessageActivity.class;
        }
        Intent intent = new Intent(this, cls);
        // The id "tab" + number ties each tab to one entry in the manager, and the returned
        // window's decor view is the view that rel_container holds.
        return localActivityManager.startActivity("tab" + tab, intent).getDecorView();
    }

    /**
     * A tab's screen runs inside this one, so the screens it starts for a result are started from
     * here (as an ActivityGroup does) and their result is handed on to it.
     */
    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        // A negative code means no result is wanted, so the normal route is used and nothing is
        // recorded.
        if (requestCode < 0) {
            super.startActivityFromChild(child, intent, requestCode, options);
            return;
        }
        resultTab = child;
        resultTabRequest = requestCode;
        // Example: the home screen asks with code 5; this stores the child and 5, starts with
        // REQUEST_FOR_TAB, and onActivityResult later hands 5 back to that child.
        startActivityForResult(intent, REQUEST_FOR_TAB, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a relayed answer with no child recorded, take the normal path.
        if (requestCode != REQUEST_FOR_TAB || resultTab == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        try {
            // onActivityResult is protected on Activity, so it is reached by reflection and made
            // accessible before it is invoked on the child.
            Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onResult.setAccessible(true);
            onResult.invoke(resultTab, resultTabRequest, resultCode, data);
        } catch (ReflectiveOperationException e) {
            // A failed reflective call is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private View createMessagePage() {
        // A freshly generated id lets the fragment transaction find this container, and
        // commitAllowingStateLoss lets the add go ahead even if the activity's state was already
        // saved.
        messageContainer = new FrameLayout(this);
        messageContainer.setId(View.generateViewId());
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction()
                .add(messageContainer.getId(), homeFragment)
                .commitAllowingStateLoss();
        return messageContainer;
    }

    /**
     * Returns null until the message tab has been shown once.
     */
    public Fragment getMessageFragment() {
        return homeFragment;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning this newest intent for any later reads.
        setIntent(intent);
        // After a role switch every tab belongs to the other role, so the screen is built anew.
        if ("changerole".equals(intent.getType())) {
            recreate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        localActivityManager.dispatchResume();
        // Mine's page starts with the main screen, so it loads the signed-in user's state (resume,
        // membership) at once; home stays the tab shown.
        if (pages[TAB_MINE] == null) {
            // Builds and starts the mine page once and then returns to home; pages[TAB_MINE] is
            // non-null afterwards, so later resumes skip this.
            selectTab(TAB_MINE);
            selectTab(TAB_HOME);
        }
        // Re-read on every resume, so the badge matches the IM service after the user returns from
        // another screen.
        chatUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        showUnreadCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the embedded screens, telling them whether they are finishing
        // together with this one.
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        localActivityManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localActivityManager.dispatchDestroy(isFinishing());
        EventBus.getDefault().unregister(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        // A newer main screen may already have set instance, so only this screen's own reference
        // is cleared.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * A second back press within two seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: presses at 1000 ms and 2500 ms are 1500 apart, so the second one finishes; at
        // 1000 and 3500 the gap is 2500, so the second only resets the time and shows the hint
        // again.
        if (now - lastBackPressed < 2000) {
            finish();
        } else {
            lastBackPressed = now;
            toast("再按一次退出程序");
        }
    }

    /**
     * A tab screen that finishes itself (back pressed inside it) would take the main screen with
     * it; it gets the same double-press rule instead.
     */
    @Override
    public void finishFromChild(android.app.Activity child) {
        onBackPressed();
    }

    /**
     * Called by the IM SDK when recent contacts change; the total is re-read from the service
     * rather than summed from the list it passes.
     */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recentContacts) {
            chatUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            showUnreadCount();
        }
    };

    /**
     * The badge on the message tab: unread chat messages plus unread notices.
     */
    private void showUnreadCount() {
        int count = chatUnreadCount + announcementUnreadCount;
        if (count > 0) {
            tv_message_count.setVisibility(View.VISIBLE);
            // Example: 80 chat messages plus 25 notices make 105, which is shown as 99+; a total
            // of 0 hides the badge.
            tv_message_count.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            tv_message_count.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTabEvent event) {
        // The video editor and publish screens post 0 (with a SelectVideoTabEvent) for the video tab.
        selectTab(event.getPosition() == 0 ? TAB_VIDEO : event.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageCountEvent event) {
        // Replaces only the chat part of the total; the notice part set by AnnouncementPointEvent
        // is kept.
        chatUnreadCount = event.getCount();
        showUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageCountMainEvent event) {
        chatUnreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        showUnreadCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnnouncementPointEvent event) {
        // The notice part is taken from getReadCount and added to the chat count in
        // showUnreadCount.
        announcementUnreadCount = event.getReadCount();
        showUnreadCount();
    }

    /**
     * While the home list is scrolled down, the home tab offers the way back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeListGoToTopEvent event) {
        TextView tvHome = findViewById(R.id.tv_tab_home);
        // When the top offer ends, the label goes back to the role's text, exactly as
        // initLayoutViews set it.
        tvHome.setText(event.isShowTop() ? "回顶部" : (isCompany ? "人才" : "职位"));
    }

    /**
     * The home screen asks for the location permission through the main screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequsetLocationPermissionEvent event) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    /**
     * Posted just before a new main screen starts (role switch): this one gives way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        // Finishing lets onDestroy clear instance, unregister from the event bus and stop
        // observing recent contacts.
        finish();
    }
}
