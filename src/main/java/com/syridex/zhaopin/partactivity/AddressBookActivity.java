package com.syridex.zhaopin.partactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.AddressBookBottomAdapter;
import com.syridex.zhaopin.adapters.AddressBookTopAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.GetLastPhoneNumberEvent;
import com.syridex.zhaopin.models.BookInviteModel;
import com.syridex.zhaopin.models.BookLabelModel;
import com.syridex.zhaopin.models.BookUnAttentionModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.PhoneUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CustomScrollView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows contacts in two lists. The top list holds registered users who are not yet followed and
 * can be followed. The bottom list holds contacts who have not joined and can be selected and
 * invited for a reward.
 */
public class AddressBookActivity extends SyridexBaseActivity implements CustomScrollView.OnScrollChangeListener {

    @BindView(R.id.include_top_title)
    RelativeLayout includeTopTitle;
    @BindView(R.id.rl_top_guanzhu)
    RelativeLayout rl_top_guanzhu;
    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.share_jobdetails)
    ImageView shareJobdetails;
    @BindView(R.id.report_jobdetails)
    ImageView reportJobdetails;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.line_top_title)
    TextView lineTopTitle;
    @BindView(R.id.rel_jieping)
    RelativeLayout relJieping;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.ll_none_book)
    LinearLayout llNoneBook;
    @BindView(R.id.lv_have_jiaru)
    ListView lvHaveJiaru;
    @BindView(R.id.lv_no_jiaru)
    ListView lvNoJiaru;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.one_key_guanzhu)
    TextView oneKeyGuanzhu;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tip_message)
    TextView tip_message;
    @BindView(R.id.rl_reward_tip)
    RelativeLayout rlRewardTip;

    private String version;
    private BookLabelModel bookLabelModelOut;
    private BookInviteModel inviteModel;
    private BookUnAttentionModel unAttentionModel;
    private AddressBookBottomAdapter bottomAdapter;
    private AddressBookTopAdapter topAdapter;
    /**
     * totalCountTop counts top entries still to follow. totalCountBottom counts selected bottom
     * rows. totalPrices is the sum of the rewards of the selected rows.
     */
    private int totalCountTop = 0;
    private int totalCountBottom = 0;
    private int currentPrice;
    private int totalPrices;
    private int currentChecked;
    private List<String> labelList;
    private int lastId;
    /**
     * pageIndex is the next bottom-list page to request. It starts at 1.
     */
    private int pageIndex = 1;
    int page = 0;
    @BindView(R.id.scroll_book)
    CustomScrollView scroll_book;
    @BindView(R.id.rel_empty)
    RelativeLayout rel_empty;
    /**
     * isTopEmpty is set only when the top list came back empty. The empty view is shown only when
     * the bottom list is also empty.
     */
    private boolean isTopEmpty = false;// 一键关注是否为空
    private boolean isBottomEmpty = false;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.lin_loading)
    LinearLayout lin_loading;
    @BindView(R.id.rl_check_all)
    RelativeLayout rl_check_all;
    @BindView(R.id.rl_no_jiaru)
    RelativeLayout rl_no_jiaru;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_book);
        Eyes.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        // The views must be bound before check(), because check() changes their visibility.
        ButterKnife.bind(this);
        check();
        initLayoutViews();
        initAnimation();// 初始化Lottie动画
        bindViewListeners();
        // Labels load separately from the contact lists, and their failure is ignored.
        getLabel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initAnimation() {
        super.initAnimation();
        animationView.setImageAssetsFolder("peter/");
        animationView.setAnimation("data.json");
        // The loading animation loops until releaseAnimation() hides it. That happens when a
        // request fails or when the first bottom-list response completes.
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    protected void releaseAnimation() {
        super.releaseAnimation();
        lin_loading.setVisibility(View.GONE);
        animationView.cancelAnimation();
        animationView.clearAnimation();
    }

    /**
     * Fetches the value that PhoneUtil.getPhone2 needs. Contacts are uploaded only when "no" is 1.
     * On failure the loading view is hidden and nothing else loads.
     */
    private void getVersion() {
        RetrofitHelper.getServer().getVersionAddress(SyridexUtil.getEid(getApplicationContext()), SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            JSONObject object = new JSONObject(response);
                            int no = object.optInt("no");
                            // version is stored before "no" is checked, so it is set even when the
                            // upload is skipped.
                            version = object.optString("obj");
                            if (no == 1) {
                                postAddressBook();
                            } else {
                                releaseAnimation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            releaseAnimation();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads the contact list, then loads the bottom list first and fills the top list second.
     * Without contacts, personList is left out of the request.
     */
    private void postAddressBook() {
        String phone = new PhoneUtil(this).getPhone2(version).toString();
        OkRequestParams params = new OkRequestParams();
        params.put("userId", SyridexUtil.getEid(getApplicationContext()));
        params.put("userType", SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");
        if (!TextUtils.isEmpty(phone)) {
            params.put("personList", phone);
        }
        // The "version" parameter sent here is the current time in milliseconds, not the version
        // field above.
        params.put("version", System.currentTimeMillis() + "");
        RetrofitHelper.getServer().syncInfoAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookUnAttentionModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookUnAttentionModel bookUnAttentionModel) {
                        unAttentionModel = bookUnAttentionModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        releaseAnimation();
                    }

                    // getNoAttentionList(0) starts first, but its result is delivered later on the
                    // main thread. By then this method has already set isTopEmpty, which that
                    // result reads to decide whether to show rel_empty.
                    @Override
                    public void onComplete() {
                        getNoAttentionList(0);
                        if (unAttentionModel != null && unAttentionModel.getObj() != null && unAttentionModel.getObj().getNoAttentionList() != null && unAttentionModel.getObj().getNoAttentionList().size() > 0) {
                            rl_top_guanzhu.setVisibility(View.VISIBLE);
                            totalCountTop = unAttentionModel.getObj().getNoAttentionList().size();
                            // When "no" is not 1, the top section stays visible but gets no
                            // adapter.
                            if (unAttentionModel.getNo() == 1) {
                                topAdapter = new AddressBookTopAdapter(AddressBookActivity.this, unAttentionModel.getObj().getNoAttentionList());
                                lvHaveJiaru.setAdapter(topAdapter);
                                SyridexUtil.setListViewHeightBasedOnChildren(lvHaveJiaru);
                            }
                        } else {
                            rl_top_guanzhu.setVisibility(View.GONE);
                            isTopEmpty = true;
                        }
                    }
                });
    }

    /**
     * Loads uninvited contacts. which 0 replaces the bottom list, and which 1 appends the next
     * page.
     */
    private void getNoAttentionList(final int which) {
        OkRequestParams params = new OkRequestParams();
        params.put("userId", SyridexUtil.getEid(getApplicationContext()));
        params.put("userType", SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");
        // which is 0 for the first load and 1 for the next page. The first load always asks for
        // page "1". Scrolling to the end sends the current pageIndex.
        params.put("page", which == 1 ? (pageIndex + "") : "1");
        RetrofitHelper.getServer().getNoAttentionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookInviteModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookInviteModel bookInviteModel) {
                        inviteModel = bookInviteModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (which == 1) {
                            isLoadingMore = false;
                        }
                        releaseAnimation();
                    }

                    @Override
                    public void onComplete() {
                        if (which == 1) {
                            isLoadingMore = false;
                        }
                        if (inviteModel != null) {
                            releaseAnimation();
                            // The list under "bottom" only becomes focusable once it has data, and
                            // it stays focusable for later pages.
                            if (inviteModel.getNo() == 1) {
                                lvNoJiaru.setFocusable(true);
                                // Every successful response advances pageIndex, including the
                                // first load. For example, after the first load pageIndex is 2, so
                                // the first scroll to the end asks for page 2 and the next one for
                                // page 3.
                                pageIndex++;
                                if (which == 0) {
                                    if (inviteModel.getObj() != null && inviteModel.getObj().size() > 0) {
                                        // Rows are shown even when the server reports no uninvited
                                        // contacts. Only the invite bar and the reward tip are
                                        // hidden in that case.
                                        if (inviteModel.getNoInviteCount() > 0) {
                                            rl_no_jiaru.setVisibility(View.VISIBLE);
                                            rlRewardTip.setVisibility(View.VISIBLE);
                                            rl_bottom.setVisibility(View.VISIBLE);
                                            bottom.setVisibility(View.VISIBLE);
                                        } else {
                                            rl_no_jiaru.setVisibility(View.VISIBLE);
                                            rlRewardTip.setVisibility(View.GONE);
                                            rl_bottom.setVisibility(View.GONE);
                                            bottom.setVisibility(View.GONE);
                                        }
                                        // The adapter is rebuilt only on the first load. Later
                                        // pages are appended through addData.
                                        bottomAdapter = new AddressBookBottomAdapter(AddressBookActivity.this, inviteModel.getObj(), labelList);
                                        lvNoJiaru.setAdapter(bottomAdapter);
                                        SyridexUtil.setListViewHeightBasedOnChildren(lvNoJiaru);
                                        lastId = inviteModel.getObj().get(inviteModel.getObj().size() - 1).getId();

                                        /**
                                         *  类型INVITE_TYPE: 0 未邀请 1 已邀请
                                         */
                                        int count = inviteModel.getObj().size();
                                        for (int i = 0; i < count; i++) {
                                            if (inviteModel.getObj().get(i).getInviteType() == 0) {
                                                showPrice = showPrice + bottomAdapter.getCurrentPrice(i);
                                            }
                                        }
                                    } else {
                                        rl_no_jiaru.setVisibility(View.GONE);
                                        rlRewardTip.setVisibility(View.GONE);
                                        rl_bottom.setVisibility(View.GONE);
                                        bottom.setVisibility(View.GONE);
                                        // The empty view needs both lists to be empty.
                                        if (isTopEmpty) {
                                            rel_empty.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    tip_message.setText("全选预计可得价值" + showPrice + "元奖励");
                                } else {
                                    if (inviteModel.getObj() != null && inviteModel.getObj().size() > 0) {
                                        bottomAdapter.addData(inviteModel.getObj());
                                        bottomAdapter.notifyDataSetChanged();
                                        SyridexUtil.setListViewHeightBasedOnChildren(lvNoJiaru);
                                        // After appending, the tip is recomputed from zero over
                                        // all loaded rows.
                                        showPrice = 0;
                                        /**
                                         *  类型INVITE_TYPE: 0 未邀请 1 已邀请
                                         */
                                        int count = bottomAdapter.getmData().size();
                                        for (int i = 0; i < count; i++) {
                                            if (bottomAdapter.getmData().get(i).getInviteType() == 0) {
                                                showPrice = showPrice + bottomAdapter.getCurrentPrice(i);
                                            }
                                        }
                                        tip_message.setText("全选预计可得价值" + showPrice + "元奖励");

                                        // The rows just appended are not selected, so check-all no
                                        // longer holds.
                                        cbCheckAll.setChecked(false);
                                    }
                                }
                            }
                        } else {
                            if (isTopEmpty) {
                                rel_empty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        textTopRegist.setVisibility(View.GONE);
        textTopTitle.setText("通讯录好友");
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        lvNoJiaru.setFocusable(false);
        lvHaveJiaru.setFocusable(true);
        lvHaveJiaru.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //关注、取消关注
                TextView btn_guanzhu = (TextView) view.findViewById(R.id.btn_guanzhu);
                List list = new ArrayList();
                JSONObject object = new JSONObject();
                try {
                    if (unAttentionModel != null && unAttentionModel.getObj() != null && unAttentionModel.getObj().getNoAttentionList() != null) {
                        int userId = unAttentionModel.getObj().getNoAttentionList().get(position).getUserId();
                        int type = unAttentionModel.getObj().getNoAttentionList().get(position).getType();
                        object.put("attentionId", userId);
                        object.put("attentionType", type);
                        list.add(object);
                        // The button text is the follow state. "关注" sends a follow and "已关注" sends
                        // an unfollow. While a request is running the text is "关注中" or "正在取消",
                        // which matches neither case, so repeated taps send nothing.
                        String text = btn_guanzhu.getText().toString();
                        switch (text) {
                            case "关注":
                                btn_guanzhu.setText("关注中");
                                // The list becomes a JSON array string, for example
                                // [{"attentionId":5,"attentionType":1}]. With several entries they
                                // are joined by ", ", which is still valid JSON.
                                doGuanzhu(list.toString(), btn_guanzhu);
                                break;
                            case "已关注":
                                btn_guanzhu.setText("正在取消");
                                cancelGuanzhu(userId, type, btn_guanzhu);
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Toggles one contact's selection. Rows already invited cannot be selected.
        lvNoJiaru.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int thisPosition, long id) {
                //勾选好友
                if (bottomAdapter != null) {
                    if (bottomAdapter.getmData().get(thisPosition).getInviteType() == 1) {// 类型INVITE_TYPE: 0 未邀请 1 已邀请
                        return;
                    }
                    CheckBox cb_check_friend = (CheckBox) view.findViewById(R.id.cb_check_friend);
                    boolean isChecked = cb_check_friend.isChecked();
                    if (isChecked) {
                        //设置未选中
                        cb_check_friend.setChecked(false);
                        cbCheckAll.setChecked(false);
                        // Unselecting subtracts this row's price and always clears check-all.
                        currentChecked--;
                        totalCountBottom--;
                        currentPrice = bottomAdapter.getCurrentPrice(thisPosition);
                        totalPrices = totalPrices - currentPrice;
                        bottomAdapter.updataView(thisPosition, lvNoJiaru, false);
                    } else {
                        //设置选中
                        cb_check_friend.setChecked(true);
                        currentChecked++;
                        totalCountBottom++;
                        // Check-all turns on when the selected count equals the number of
                        // uninvited rows in inviteModel's list.
                        int count = inviteModel.getObj().size();
                        int currentPosition = 0;
                        for (int i = 0; i < count; i++) {
                            if (inviteModel.getObj().get(i).getInviteType() == 0) {
                                currentPosition++;
                            }
                        }
                        if (totalCountBottom > 0 && currentPosition == totalCountBottom) {// 每个人都选中
                            cbCheckAll.setChecked(true);
                        }
                        currentPrice = bottomAdapter.getCurrentPrice(thisPosition);
                        totalPrices = totalPrices + currentPrice;
                        bottomAdapter.updataView(thisPosition, lvNoJiaru, true);
                    }
                    bottomAdapter.setSelect(thisPosition);
                    // With nothing to gain, the button shows the generic invite text instead of an
                    // amount.
                    if (totalPrices > 0) {
                        btnInvite.setText("邀请得" + totalPrices + "元");
                    } else {
                        btnInvite.setText("邀请赚奖励");
                    }
                    tvCheckCount.setText("已选择" + totalCountBottom + "位好友");
                }

            }
        });

        // Check-all toggles every uninvited row. Invited rows are never touched.
        rl_check_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = cbCheckAll.isChecked();
                if (isChecked) {
                    //设置未选中
                    cbCheckAll.setChecked(false);
                    if (bottomAdapter != null) {
                        int count = bottomAdapter.getmData().size();
                        for (int i = 0; i < count; i++) {
                            if (bottomAdapter.getmData().get(i).getInviteType() == 0) {
                                bottomAdapter.setSelect(i);
                                bottomAdapter.updataView(i, lvNoJiaru, false);
                                currentPrice = bottomAdapter.getCurrentPrice(i);
                                totalPrices = totalPrices - currentPrice;
                            }
                        }
                    }
                    tvCheckCount.setText("已选择0位好友");
                    btnInvite.setText("邀请赚奖励");
                    // After every row is unselected, the totals are forced to 0.
                    totalPrices = 0;
                    totalCountBottom = 0;
                } else {
                    //设置选中
                    cbCheckAll.setChecked(true);
                    rlRewardTip.setVisibility(View.GONE);
                    if (bottomAdapter != null) {
                        // The selection is cleared first so that the count and the total are
                        // rebuilt only from uninvited rows. For example, rows worth 5 and 8 give 2
                        // friends and 13.
                        bottomAdapter.clear();
                        int count = bottomAdapter.getmData().size();
                        totalCountBottom = 0;
                        totalPrices = 0;
                        for (int i = 0; i < count; i++) {
                            if (bottomAdapter.getmData().get(i).getInviteType() == 0) {
                                totalCountBottom++;
                                bottomAdapter.setSelect(i);
                                bottomAdapter.updataView(i, lvNoJiaru, true);
                                currentPrice = bottomAdapter.getCurrentPrice(i);
                                totalPrices = totalPrices + currentPrice;
                            }
                        }
                    }
                    tvCheckCount.setText("已选择" + totalCountBottom + "位好友");
                    btnInvite.setText("邀请得" + totalPrices + "元");
                    tip_message.setText("全选预计可得价值" + totalPrices + "元奖励");
                }
            }
        });

        // The scroll view is moved back to the top before the end-of-scroll paging is attached.
        scroll_book.smoothScrollTo(0, 0);
        scroll_book.setOnScrollChangeListener(this);
    }

    /**
     * Follows every entry in commitList, a JSON array string. An empty string is left out of the
     * request. A failed request changes nothing.
     */
    private void doGuanzhu(String commitList, final TextView btn_guanzhu) {
        OkRequestParams params = new OkRequestParams();
        params.put("userId", SyridexUtil.getEid(getApplicationContext()));
        params.put("userType", SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");
        if (!TextUtils.isEmpty(commitList)) {
            params.put("attentionList", commitList);
        }
        RetrofitHelper.getServer().attentionAddressList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            JSONObject object = new JSONObject(response);
                            int no = object.optInt("no");
                            if (no == 1) {
                                // A non-null button means a single follow from a row click. A null
                                // button means the one-key follow of every listed entry.
                                if (btn_guanzhu != null) {
                                    // totalCountTop counts the entries not yet followed. When it
                                    // reaches 0, the one-key follow button is hidden.
                                    totalCountTop--;
                                    if (totalCountTop == 0) {
                                        oneKeyGuanzhu.setVisibility(View.GONE);
                                    }
                                    btn_guanzhu.setText("已关注");
                                    btn_guanzhu.setTextColor(Color.parseColor("#666666"));
                                    btn_guanzhu.setBackgroundResource(R.drawable.guanzhu);
                                } else {
                                    // Follow-all succeeded, so every row of the top list is
                                    // redrawn as followed.
                                    oneKeyGuanzhu.setVisibility(View.GONE);
                                    int count = unAttentionModel.getObj().getNoAttentionList().size();
                                    for (int i = 0; i < count; i++) {
                                        topAdapter.updataView(i, lvHaveJiaru);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unfollows one user. On success the button returns to "关注" and the one-key follow button is
     * shown again.
     */
    private void cancelGuanzhu(final int userId, final int type, final TextView btn_guanzhu) {
        OkRequestParams params = new OkRequestParams();
        params.put("fromType", SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");
        params.put("fromUId", SyridexUtil.getEid(getApplicationContext()));
        params.put("toUId", userId + "");
        params.put("toType", type + "");
        RetrofitHelper.getServer().cancelUserAttention(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            JSONObject object = new JSONObject(response);
                            int no = object.optInt("no");
                            if (no == 1) {
                                btn_guanzhu.setText("关注");
                                btn_guanzhu.setTextColor(Color.parseColor("#fb6749"));
                                btn_guanzhu.setBackgroundResource(R.drawable.bg_role_red3);
                                if (oneKeyGuanzhu.getVisibility() == View.GONE) {
                                    oneKeyGuanzhu.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Request code 201 must match the case in onRequestPermissionsResult.
     */
    @OnClick({R.id.img_title_backup, R.id.one_key_guanzhu, R.id.btn_invite, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.one_key_guanzhu:
                // 一键关注所有人
                if (unAttentionModel != null && unAttentionModel.getObj() != null && unAttentionModel.getObj().getNoAttentionList() != null && unAttentionModel.getObj().getNoAttentionList().size() > 0) {
                    int count = unAttentionModel.getObj().getNoAttentionList().size();
                    List list = new ArrayList();
                    // If one entry fails to convert, only that entry is skipped. The others are
                    // still followed.
                    for (int i = 0; i < count; i++) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject();
                            object.put("attentionId", unAttentionModel.getObj().getNoAttentionList().get(i).getUserId());
                            object.put("attentionType", unAttentionModel.getObj().getNoAttentionList().get(i).getType());
                            list.add(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    doGuanzhu(list.toString(), null);
                }
                break;
            case R.id.btn_invite:
                // 通讯录好友列表下方点击邀请关注，提示邀请对话框
                if (totalCountBottom > 0) {
                    showInviteMessageDialog();
                } else {
                    toast("请选择联系人");
                }
                break;
            case R.id.btn_open:
                ActivityCompat.requestPermissions(AddressBookActivity.this, new
                        String[]{Manifest.permission.READ_CONTACTS}, 201);
                break;
        }
    }

    /**
     * commitList holds the selected adapter values as an array string. cbList holds their row
     * positions and is only checked for being non-empty.
     */
    private void inviteFriend(String commitList, List cbList) {
        OkRequestParams params = new OkRequestParams();
        params.put("userId", SyridexUtil.getEid(getApplicationContext()));
        params.put("userType", SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");
        params.put("inviteList", commitList);
        String encrypt = SyridexUtil.ssbEncription(SyridexUtil.getEid(getApplicationContext()));
        // The invite link carries the encrypted user id and the user type ("2" for a company, "1"
        // otherwise).
        String inviteUrl = SyridexInterfaceUrl.GETQRCODEINVITEFRIEND + "?uid=" + encrypt + "&type=" + (SyridexUtil.checkIsCompany(getApplicationContext()) ? "2" : "1");
        params.put("inviteUrl", inviteUrl);
        RetrofitHelper.getServer().inviteList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            btnInvite.setText("正在邀请...");
                            String response = responseBody.string();
                            JSONObject object = new JSONObject(response);
                            int no = object.optInt("no");
                            if (no == 1) {
                                // 邀请成功后对checkbox操作,类型INVITE_TYPE: 0 未邀请 1 已邀请
                                totalCountBottom = 0;
                                totalPrices = 0;
                                cbCheckAll.setChecked(false);
                                tvCheckCount.setText("已选择0位好友");
                                btnInvite.setText("邀请赚奖励");
                                // The callback already runs on the main thread, so this Runnable
                                // runs straight away. It runs after the counters above are reset.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bottomAdapter.getFocous();
                                        if (cbList != null && cbList.size() > 0) {
                                            int count = bottomAdapter.getmData().size();
                                            Map selected = bottomAdapter.getSelected();
                                            for (int i = 0; i < count; i++) {
                                                if (selected.containsKey(i)) {
                                                    bottomAdapter.updataView2(i, lvNoJiaru);
                                                    // Selected rows are marked invited (type 1). The
                                                    // item click listener then ignores them, and the
                                                    // price sums skip them.
                                                    bottomAdapter.getmData().get(i).setInviteType(1);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Android 6.0 (API 23) and later ask for the contacts permission at runtime. Older versions
     * grant it at install, so loading starts right away.
     */
    private void check() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                llNoneBook.setVisibility(View.VISIBLE);
                scroll_book.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
                rlRewardTip.setVisibility(View.GONE);
                ActivityCompat.requestPermissions(AddressBookActivity.this, new
                        String[]{Manifest.permission.READ_CONTACTS}, 201);
            } else {
                getVersion();
                llNoneBook.setVisibility(View.GONE);
                scroll_book.setVisibility(View.VISIBLE);
                SyridexUtil.jumpAnim(rlRewardTip, 1000, 2);
            }
        } else {
            getVersion();
            llNoneBook.setVisibility(View.GONE);
            scroll_book.setVisibility(View.VISIBLE);
            SyridexUtil.jumpAnim(rlRewardTip, 1000, 2);
        }
    }

    /**
     * This uses EventBus's default thread mode, so it runs on the posting thread. It changes
     * views, so the event must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(GetLastPhoneNumberEvent event) {
        if (event != null) {
            String number = event.getNumber();
            // The price for this contact number is added to the running total of selected rewards.
            int price = SyridexUtil.getPrice(number);// 返回通讯录号码价格
            totalPrices += price;
            if (totalPrices > 0) {
                btnInvite.setText("邀请得" + totalPrices + "元");
                tip_message.setText("全选预计可得价值" + totalPrices + "元奖励");
            } else {
                btnInvite.setText("邀请赚奖励");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 201:
                // An empty result means the request was cancelled. The screen is then left as it
                // is.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        getVersion();
                        llNoneBook.setVisibility(View.GONE);
                        scroll_book.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.VISIBLE);
                        SyridexUtil.jumpAnim(rlRewardTip, 1000, 2);
                    } else {
                        releaseAnimation();
                        llNoneBook.setVisibility(View.VISIBLE);
                        scroll_book.setVisibility(View.GONE);
                        rl_bottom.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Asks the user to confirm the invite, showing the selected count and the total reward.
     */
    private void showInviteMessageDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_invite_message);

        RelativeLayout rel_not_login = (RelativeLayout) window.findViewById(R.id.rel_not_login);
        RelativeLayout rel_goto_login = (RelativeLayout) window.findViewById(R.id.rel_goto_login);
        TextView text_please_login = (TextView) window.findViewById(R.id.text_please_login);
        TextView text_un_login = (TextView) window.findViewById(R.id.text_un_login);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);

        TextView invite_reward = (TextView) window.findViewById(R.id.tv_invite_reward);
        invite_reward.setText("并获得价值最高" + totalPrices + "元的奖励");
        text_un_login.setText("确认邀请" + totalCountBottom + "名好友");
        rel_not_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map selected = bottomAdapter.getSelected();
                int count = bottomAdapter.getmData().size();
                List list = new ArrayList();
                List cbList = new ArrayList();
                // The selected values are collected in row order, and their positions are kept
                // next to them.
                for (int i = 0; i < count; i++) {
                    if (selected.containsKey(i)) {
                        Object o = selected.get(i);
                        list.add(o);
                        cbList.add(i);
                    }
                }
                String commitList = list.toString();
                if (!TextUtils.isEmpty(commitList)) {
                    inviteFriend(commitList, cbList);
                }
                dialog.cancel();
            }
        });

    }

    /**
     * Loads the labels that are handed to the bottom adapter.
     */
    public void getLabel() {
        RetrofitHelper.getServer().labelList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookLabelModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookLabelModel bookLabelModel) {
                        bookLabelModelOut = bookLabelModel;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (bookLabelModelOut != null && bookLabelModelOut.getObj() != null && bookLabelModelOut.getObj().getLabels() != null && bookLabelModelOut.getObj().getLabels().size() > 0) {
                            // labelList stays null unless the response has at least one label. The
                            // bottom adapter gets whatever labelList holds when the first page
                            // arrives.
                            labelList = bookLabelModelOut.getObj().getLabels();
                        }
                    }
                });
    }

    private int showPrice;
    private boolean isLoadingMore = false;

    @Override
    public void onScrollToStart() {
    }

    @Override
    public void onScrollToEnd() {
        // When the view scrolls to the end and no page request is running, the next page of
        // uninvited contacts is requested.
        if (bottomAdapter == null || isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        getNoAttentionList(1);
    }
}
