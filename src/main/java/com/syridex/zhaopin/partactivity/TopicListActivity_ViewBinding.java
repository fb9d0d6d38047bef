/*
 * Connects TopicListActivity's @BindView fields to views found under a root view and wires the
 * back arrow's click to onViewClicked. Constructing a binding fills every field at once. Each
 * lookup throws an exception naming the field if the id is missing or the view has the wrong type.
 * unbind reverses this once, by nulling the fields and removing the click listener.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

public class TopicListActivity_ViewBinding implements Unbinder {
  private TopicListActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been cleared.
   */
  private View imgTitleBackupView;

  @UiThread
  public TopicListActivity_ViewBinding(TopicListActivity target) {
    // Binds against the window's decor view, so every id is searched for across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once and serves both the field and the click handler, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    imgTitleBackupView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a quick double tap calls onViewClicked, and so finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.shareJobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'shareJobdetails'", ImageView.class);
    target.reportJobdetails = Utils.findRequiredViewAsType(source, R.id.report_jobdetails, "field 'reportJobdetails'", ImageView.class);
    target.lineTopTitle = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'lineTopTitle'", TextView.class);
    target.includeTopTitle = Utils.findRequiredViewAsType(source, R.id.include_top_title, "field 'includeTopTitle'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.lvTopic = Utils.findRequiredViewAsType(source, R.id.lv_topic, "field 'lvTopic'", ListView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.linLoading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'linLoading'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", RelativeLayout.class);
    target.relJieping = Utils.findRequiredViewAsType(source, R.id.rel_jieping, "field 'relJieping'", LinearLayout.class);
    target.refaLay = Utils.findRequiredViewAsType(source, R.id.refresh_lay, "field 'refaLay'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivity target = this.target;
    // A second unbind throws instead of running, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.shareJobdetails = null;
    target.reportJobdetails = null;
    target.lineTopTitle = null;
    target.includeTopTitle = null;
    target.rlTop = null;
    target.lvTopic = null;
    target.animationView = null;
    target.linLoading = null;
    target.imgEmpty = null;
    target.relEmpty = null;
    target.relJieping = null;
    target.refaLay = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the activity.
    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
  }
}
