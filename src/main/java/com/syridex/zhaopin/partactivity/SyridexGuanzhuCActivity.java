/*
 * Shows a two-tab pager of list fragments, picking which fragment pair to show from the intent's
 * "flag" extra and showing that same text as the screen title. onCreate binds the views, then
 * initView builds the fragments and adapter, then initViewPager adds the page listener, and
 * comFragmentRefresh logs the starting page. The edit and filter icons in the title bar act on
 * fensiFragment, so their visibility is kept in step with the current page, the mode and edit
 * state.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.fragments.SyridexFansEnterpriseFragment;
import com.syridex.zhaopin.fragments.SyridexFensiFragment;
import com.syridex.zhaopin.fragments.SyridexGuanzhuFragment;
import com.syridex.zhaopin.fragments.SyridexUserFansFragment;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SyridexGuanzhuCActivity extends FragmentActivity {
  @BindView(R.id.img_back) ImageView imgBack;
  @BindView(R.id.tv_my_favority) TextView tv_my_favority;
  @BindView(R.id.idcon_shaixuan) ImageView idconShaixuan;
  @BindView(R.id.icon_edit) ImageView iconEdit;
  @BindView(R.id.text_finish) TextView text_finish;
  @BindView(R.id.rel_my_favority_title) RelativeLayout relMyFavorityTitle;
  @BindView(R.id.rl_company_comment_title) LinearLayout rlCompanyCommentTitle;
  @BindView(R.id.driving_tabs) PagerSlidingTabStrip drivingTabs;
  @BindView(R.id.rel_company_mianshi) RelativeLayout relCompanyMianshi;
  @BindView(R.id.vp_interview) ViewPager mViewPager;
  private ArrayList<String> list_position1 = new ArrayList<String>();
  private MyPagerAdapter pagerAdapter;
  /**
   * True from an edit click until the finish click; both are set in onViewClicked.
   */
  private boolean flag;
  /**
   * Only initComFragments creates it, so it stays null in "我的粉丝" mode; the icons that call into it
   * are hidden in that mode.
   */
  private SyridexFensiFragment fensiFragment;
  private SyridexGuanzhuFragment guanzhuFragment;
  private SyridexUserFansFragment userFansFragment;
  private SyridexFansEnterpriseFragment fansEnterpriseFragment;
  String flagFrom;
  private String isFromVideo;
  /**
   * Pages in adapter order: index 0 is built with "type" 0 and index 1 with "type" 1. It is filled
   * once by one of the init methods, and its size must match the adapter's count of two.
   */
  private List<Fragment> comFragments = new ArrayList<Fragment>();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guanzhu_c);
    ButterKnife.bind(this);
    Eyes.setStatusBarLightMode(SyridexGuanzhuCActivity.this);
    // initView runs before the listener is added, so a jump to page 1 in the video case does not
    // reach onPageSelected. That is why initView hides the icons itself.
    initView();
    initViewPager();
    comFragmentRefresh();
  }
  private void initView() {
    flagFrom = getIntent().getStringExtra("flag");
    isFromVideo = getIntent().getStringExtra("isFromVideo");
    // The intent must carry "flag", since switching on a null String throws NullPointerException.
    // Any text other than the two cases falls to default, which uses the "我的关注" fragments with
    // adapter type 1.
    switch (flagFrom) {
      case "我的关注":
        initComFragments();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), 0);
        mViewPager.setAdapter(pagerAdapter);
        drivingTabs.setViewPager(mViewPager);
        // Coming from video opens on page 1. The icons are hidden by hand here to match what
        // onPageSelected does for page 1.
        if (!TextUtils.isEmpty(isFromVideo) && isFromVideo.equals("video")) {
          mViewPager.setCurrentItem(1);
          iconEdit.setVisibility(View.GONE);
          idconShaixuan.setVisibility(View.GONE);
        }
        break;
      case "我的粉丝":
        // Hidden from the start because this mode builds no fensiFragment for them to act on.
        iconEdit.setVisibility(View.GONE);
        idconShaixuan.setVisibility(View.GONE);
        initComFansFragments();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), 1);
        mViewPager.setAdapter(pagerAdapter);
        drivingTabs.setViewPager(mViewPager);
        break;
      default:
        initComFragments();
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), 1);
        mViewPager.setAdapter(pagerAdapter);
        drivingTabs.setViewPager(mViewPager);
        break;
    }
    tv_my_favority.setText(flagFrom);
  }

  /**
   * Appends the pair used by "我的关注" and default mode. Each fragment gets its page index as "type"
   * and the mode text as "flag". It appends rather than replaces, so it must run only once.
   */
  private void initComFragments() {
    fensiFragment = new SyridexFensiFragment();
    Bundle bundleFen = new Bundle();
    bundleFen.putInt("type", 0);
    bundleFen.putString("flag", flagFrom);
    fensiFragment.setArguments(bundleFen);
    comFragments.add(fensiFragment);
    guanzhuFragment = new SyridexGuanzhuFragment();
    Bundle bundleGuan = new Bundle();
    bundleGuan.putInt("type", 1);
    bundleGuan.putString("flag", flagFrom);
    guanzhuFragment.setArguments(bundleGuan);
    comFragments.add(guanzhuFragment);
  }

  /**
   * Same shape as initComFragments for "我的粉丝" mode, with the two fans fragments at types 0 and 1.
   */
  private void initComFansFragments() {
    userFansFragment = new SyridexUserFansFragment();
    Bundle bundleFen = new Bundle();
    bundleFen.putInt("type", 0);
    bundleFen.putString("flag", flagFrom);
    userFansFragment.setArguments(bundleFen);
    comFragments.add(userFansFragment);
    fansEnterpriseFragment = new SyridexFansEnterpriseFragment();
    Bundle bundleGuan = new Bundle();
    bundleGuan.putInt("type", 1);
    bundleGuan.putString("flag", flagFrom);
    fansEnterpriseFragment.setArguments(bundleGuan);
    comFragments.add(fansEnterpriseFragment);
  }

  /**
   * Serves pages straight from comFragments. type only chooses between two title arrays, and both
   * hold two entries, so the count is 2 in every mode.
   */
  class MyPagerAdapter extends FragmentPagerAdapter {
    String[] titles = new String[] {
            "求职者", "招聘者"
    };
    String[] altTitles = new String[] {
            "求职者", "招聘者"
    };
    final private int type;

    public MyPagerAdapter(FragmentManager fm, final int type) {
      super(fm);
      this.type = type;
    }

    @Override
    public Fragment getItem(final int position) {
      // Position maps one to one onto comFragments, so the list order sets the page order.
      return comFragments.get(position);
    }

    @Override
    public int getCount() {
      return type == 0 ? titles.length : altTitles.length;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
      return type == 0 ? titles[position] : altTitles[position];
    }

    @Override
    public void destroyItem(final View container, final int position, final Object object) {
    }
  }

  /**
   * 监听 viewPager页面切换，切换编辑和筛选按钮的显示
   */
  private void initViewPager() {
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(final int state) {
      }

      @Override
      public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(final int position) {
        // Page 1 always hides the edit and filter buttons. Page 0 brings them back whenever
        // fensiFragment exists; other pages bring them back only in "我的关注" mode.
        switch (position) {
          case 0:
            if (fensiFragment != null) {
              iconEdit.setVisibility(View.VISIBLE);
              idconShaixuan.setVisibility(View.VISIBLE);
            }
            break;
          case 1:
            iconEdit.setVisibility(View.GONE);
            idconShaixuan.setVisibility(View.GONE);
            break;
          default:
            if (TextUtils.equals(flagFrom, "我的关注")) {
              iconEdit.setVisibility(View.VISIBLE);
              idconShaixuan.setVisibility(View.VISIBLE);
            }
            break;
        }
      }
    });
  }

  /**
   * Reads the page index once after setup and logs it under tag "wfc": 1 in the video case,
   * otherwise 0. Any exception is printed and swallowed.
   */
  void comFragmentRefresh() {
    try {
      int c = mViewPager.getCurrentItem();
      Log.d("wfc", "ci" + c);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @OnClick({
          R.id.img_back, R.id.idcon_shaixuan, R.id.icon_edit, R.id.text_finish
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.idcon_shaixuan:
        // Only reachable while the filter icon is visible, which in turn needs fensiFragment to
        // exist.
        fensiFragment.gotoW();
        break;
      case R.id.icon_edit:
        // Enters edit mode. The finish text replaces the edit and filter icons, and
        // fensiFragment.ShowCB gets true.
        flag = true;
        text_finish.setVisibility(View.VISIBLE);
        iconEdit.setVisibility(View.GONE);
        idconShaixuan.setVisibility(View.GONE);
        fensiFragment.ShowCB(true);
        break;
      case R.id.text_finish: {
        // Exact reverse of the edit branch: both icons come back and ShowCB gets false.
        text_finish.setVisibility(View.GONE);
        iconEdit.setVisibility(View.VISIBLE);
        idconShaixuan.setVisibility(View.VISIBLE);
        fensiFragment.ShowCB(false);
        flag = false;
      }
      break;
    }
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    finish();
    // Must follow finish to replace the exit animation. 0 gives no enter animation for the screen
    // below, and this screen slides out to the right.
    overridePendingTransition(0, R.anim.base_slide_right_out);
  }

  /**
   * 友盟统计
   */
  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(getApplicationContext());
  }

  @Override protected void onPause() {
    super.onPause();
    // Paired with the onResume call so Umeng times each foreground period of this screen.
    MobclickAgent.onPause(getApplicationContext());
  }
}
