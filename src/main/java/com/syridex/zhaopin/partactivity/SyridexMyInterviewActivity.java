/*
 * Shows an interview screen of three tabs: a ViewPager holding invite, not-interviewed and
 * not-considered fragments, with three text labels and a red underline image above it. onCreate
 * sets the layout and reads the screen width, then runs initViewBase before bindListener, because
 * the listeners attach to views that initViewBase finds. Tapping a label calls changeView, which
 * moves the pager. Pager scrolling restyles the labels, and each scroll-state change slides the
 * underline from currenttab to the current page and then records that page. getResources is
 * overridden to reset the configuration on every call.
 */
package com.syridex.zhaopin.partactivity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SyridexFragmentAdapter;
import com.syridex.zhaopin.bases.SyridexBaseUnSwipeFragmentActivity;
import com.syridex.zhaopin.fragments.SyridexMyInteviewInviteFrament;
import com.syridex.zhaopin.fragments.SyridexMyInteviewUnConsiderFragment;
import com.syridex.zhaopin.fragments.SyridexMyInteviewUnInteviewFragment;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.List;

//我的面试

public class SyridexMyInterviewActivity extends SyridexBaseUnSwipeFragmentActivity {
  //标记位
  private int currenttab = -1;

  //back title
  private ImageView img_title_backup;

  //mid title
  private TextView text_top_title,text_top_regist,line_top_title;

  //邀请 未面试 不考虑
  private TextView txt_inteview_invition,txt_uninteview,txt_unconsidered;

  //红线
  private ImageView img_red_line;
  /**
   * Display width in pixels, read once; each tab slot, and so each underline step, is one third of
   * it.
   */
  private int screenWidth;

  //ViewPager
  private ViewPager inteview_viewpager;
  private List<Fragment> fragmentList;
  private SyridexFragmentAdapter adapter;

  //面试邀请
  private SyridexMyInteviewInviteFrament inviteFragment;
  //未面试
  private SyridexMyInteviewUnInteviewFragment uninteviewFragment;
  //不考虑
  private SyridexMyInteviewUnConsiderFragment unconsiderFragment;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_inteview);
    Eyes.setStatusBarLightMode(this);
    // Must be read before any underline movement; for example, 1080 px gives 360 px per tab in
    // imageMove.
    screenWidth = getResources().getDisplayMetrics().widthPixels;
    initViewBase();
    bindListener();
  }

  @Override
  public void initViewBase(){
    super.initViewBase();
    img_title_backup = findViewById(R.id.img_title_backup);
    text_top_title = findViewById(R.id.text_top_title);text_top_regist = findViewById(R.id.text_top_regist);
    line_top_title = findViewById(R.id.line_top_title);
    text_top_title.setText("面试沟通");//面试沟通
    text_top_regist.setVisibility(View.GONE);
    line_top_title.setVisibility(View.GONE);

    txt_inteview_invition = findViewById(R.id.txt_inteview_invition);
    txt_uninteview = findViewById(R.id.txt_uninteview);
    txt_unconsidered = findViewById(R.id.txt_unconsidered);
    img_red_line = findViewById(R.id.img_red_line);
    inteview_viewpager = findViewById(R.id.inteview_viewpager);
    inteview_viewpager.setOffscreenPageLimit(1);//约束那viewPager左右，缓存页面数

    fragmentList = new ArrayList<>();
    inviteFragment = new SyridexMyInteviewInviteFrament();
    unconsiderFragment = new SyridexMyInteviewUnConsiderFragment();
    uninteviewFragment = new SyridexMyInteviewUnInteviewFragment();
    // Add order fixes the page indices: 0 invite, 1 not interviewed, 2 not considered. The click
    // cases and onPageScrolled rely on these numbers, even though the fragments are created in a
    // different order.
    fragmentList.add(inviteFragment);
    fragmentList.add(uninteviewFragment);
    fragmentList.add(unconsiderFragment);
    adapter = new SyridexFragmentAdapter(getSupportFragmentManager(),fragmentList,inteview_viewpager);
    inteview_viewpager.setAdapter(adapter);
  }

  @Override
  public void bindListener(){
    super.bindListener();
    img_title_backup.setOnClickListener(this);
    //邀请  未面试   不考虑
    txt_inteview_invition.setOnClickListener(this);
    txt_uninteview.setOnClickListener(this);
    txt_unconsidered.setOnClickListener(this);

    //ViewPager
    inteview_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager passes the first visible page here, so while the user drags from page 1 toward
        // page 2 the labels keep page 1's style until page 2 becomes the first visible page.
        switch (position){
          // The chosen tab gets color text3 and fake bold; the other two get text9 with bold
          // turned off.
          case 0:
            //设置颜色
            txt_inteview_invition.setTextColor(getResources().getColor(R.color.text3));
            txt_uninteview.setTextColor(getResources().getColor(R.color.text9));
            txt_unconsidered.setTextColor(getResources().getColor(R.color.text9));
            txt_inteview_invition.getPaint().setFakeBoldText(true);
            txt_uninteview.getPaint().setFakeBoldText(false);// 取消设置的的加粗效果
            txt_unconsidered.getPaint().setFakeBoldText(false);
            break;
          case 1:
            txt_inteview_invition.setTextColor(getResources().getColor(R.color.text9));
            txt_uninteview.setTextColor(getResources().getColor(R.color.text3));
            txt_unconsidered.setTextColor(getResources().getColor(R.color.text9));
            txt_inteview_invition.getPaint().setFakeBoldText(false);
            txt_uninteview.getPaint().setFakeBoldText(true);
            txt_unconsidered.getPaint().setFakeBoldText(false);
            break;
          case 2:
            txt_inteview_invition.setTextColor(getResources().getColor(R.color.text9));
            txt_uninteview.setTextColor(getResources().getColor(R.color.text9));
            txt_unconsidered.setTextColor(getResources().getColor(R.color.text3));
            txt_inteview_invition.getPaint().setFakeBoldText(false);
            txt_uninteview.getPaint().setFakeBoldText(false);// 取消设置的的加粗效果
            txt_unconsidered.getPaint().setFakeBoldText(true);
            break;
        }
      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Called for every state change (dragging, settling, idle); the comparison keeps the
        // underline from moving again when the page has not changed since the last recorded tab.
        if(inteview_viewpager.getCurrentItem() != currenttab){
          imageMove(inteview_viewpager.getCurrentItem());
          // Updated only after imageMove, which needs the old currenttab as the animation's start.
          currenttab = inteview_viewpager.getCurrentItem();
        }
      }
    });
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    switch (view.getId()){
      //back iv
      case R.id.img_title_backup:
        finish();
        overridePendingTransition(0,R.anim.base_slide_right_out);
        break;
      //邀请
      case R.id.txt_inteview_invition:
        // A quick repeat tap, as judged by SyridexUtil.isDoubleClick, reloads the invite fragment
        // before the pager moves.
        if(SyridexUtil.isDoubleClick()){
          if(inviteFragment!=null){
            inviteFragment.reFresh();
          }
        }
        // Only moves the pager; label styling and the underline follow from the page-change
        // listener.
        changeView(0);
        break;
      //不考虑
      case R.id.txt_unconsidered:
        if(SyridexUtil.isDoubleClick()){
          if(inviteFragment!=null){
            inviteFragment.reFresh();
          }
        }
        changeView(2);
        break;
      //未面试
      case R.id.txt_uninteview:
        if(SyridexUtil.isDoubleClick()){
          if(inviteFragment!=null){
            inviteFragment.reFresh();
          }
        }
        changeView(1);
        break;
    }
  }

  /**
   * 移动动画
   * @param position 目标页下标
   */
  @Override
  public void imageMove(int position) {
    super.imageMove(position);
    // Start and end x offsets are tab index times one third of the width; with width 1080, moving
    // from tab 0 to tab 2 animates from 0 to 720 px. On the first move currenttab is still -1, so
    // the line starts at -360.
    int one = currenttab * (screenWidth / 3);
    int two = position * (screenWidth / 3);
    TranslateAnimation animation = new TranslateAnimation(one, two, 0, 0);
    // Fill-after keeps the line drawn at the end offset after the 100 ms run, because the view's
    // layout position never changes; each later animation starts from a computed offset, not from
    // where the view is drawn.
    animation.setFillAfter(true);
    animation.setDuration(100);
    img_red_line.startAnimation(animation);
  }

  @Override
  public void changeView(int tabId){
    super.changeView(tabId);
    // Passing true scrolls smoothly, so onPageScrolled restyles the labels as the scroll passes
    // each page.
    inteview_viewpager.setCurrentItem(tabId,true);//true：平滑移动页面，否则直接
  }

  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    // A fresh default configuration is applied on every call, including each getColor made during
    // scrolling, so, for example, the font scale goes back to 1.0 and the system font-size setting
    // does not affect this activity's text.
    Configuration config=new Configuration();
    config.setToDefaults();
    res.updateConfiguration(config,res.getDisplayMetrics() );
    return res;
  }
}
