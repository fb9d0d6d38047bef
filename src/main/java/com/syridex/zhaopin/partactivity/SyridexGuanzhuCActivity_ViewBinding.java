/*
 * Connects SyridexGuanzhuCActivity's view fields to the views found by id, and routes clicks on
 * its four clickable views to onViewClicked. The constructor looks up each id, casts the view to
 * the field's type and stores it on the activity. unbind later clears those fields and detaches
 * the listeners, and it may run only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.PagerSlidingTabStrip;

public class SyridexGuanzhuCActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SyridexGuanzhuCActivity target;

  /**
   * These four references are kept so unbind can still remove the click listeners after the
   * activity's fields are set to null.
   */
  private View imgBackView;
  private View idconShaixuanView;
  private View iconEditView;
  private View textFinishView;

  @UiThread
  public SyridexGuanzhuCActivity_ViewBinding(SyridexGuanzhuCActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set. onCreate
    // does this before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexGuanzhuCActivity_ViewBinding(final SyridexGuanzhuCActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the layout. The text
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows too closely on one just
    // handled, so a quick double tap on back or edit runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.tv_my_favority = Utils.findRequiredViewAsType(source, R.id.tv_my_favority, "field 'tv_my_favority'", TextView.class);
    view = Utils.findRequiredView(source, R.id.idcon_shaixuan, "field 'idconShaixuan' and method 'onViewClicked'");
    target.idconShaixuan = Utils.castView(view, R.id.idcon_shaixuan, "field 'idconShaixuan'", ImageView.class);
    idconShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_edit, "field 'iconEdit' and method 'onViewClicked'");
    target.iconEdit = Utils.castView(view, R.id.icon_edit, "field 'iconEdit'", ImageView.class);
    iconEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_finish, "field 'text_finish' and method 'onViewClicked'");
    target.text_finish = Utils.castView(view, R.id.text_finish, "field 'text_finish'", TextView.class);
    textFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relMyFavorityTitle = Utils.findRequiredViewAsType(source, R.id.rel_my_favority_title, "field 'relMyFavorityTitle'", RelativeLayout.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", LinearLayout.class);
    target.drivingTabs = Utils.findRequiredViewAsType(source, R.id.driving_tabs, "field 'drivingTabs'", PagerSlidingTabStrip.class);
    target.relCompanyMianshi = Utils.findRequiredViewAsType(source, R.id.rel_company_mianshi, "field 'relCompanyMianshi'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_interview, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexGuanzhuCActivity target = this.target;
    // A second call to unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tv_my_favority = null;
    target.idconShaixuan = null;
    target.iconEdit = null;
    target.text_finish = null;
    target.relMyFavorityTitle = null;
    target.rlCompanyCommentTitle = null;
    target.drivingTabs = null;
    target.relCompanyMianshi = null;
    target.mViewPager = null;

    // Listeners are removed through the kept references, since the activity's own fields were
    // already set to null above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    idconShaixuanView.setOnClickListener(null);
    idconShaixuanView = null;
    iconEditView.setOnClickListener(null);
    iconEditView = null;
    textFinishView.setOnClickListener(null);
    textFinishView = null;
  }
}
