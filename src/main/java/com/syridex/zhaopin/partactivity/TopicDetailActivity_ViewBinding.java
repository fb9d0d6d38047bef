/*
 * Connects TopicDetailActivity's seventeen view fields to views found in the given root, and
 * routes clicks on rl_back, rl_paishe and rl_paishe1 to onViewClicked. The three clickable views
 * are kept in fields so that unbind can remove their listeners after it nulls every view field.
 * unbind works only once per binding.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View rlBackClickView;

  private View rlPaisheClickView;

  private View rlPaishe1ClickView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imgBackWorkDetails = Utils.findRequiredViewAsType(source, R.id.img_back_work_details, "field 'imgBackWorkDetails'", ImageView.class);
    // findRequiredView fails if the id is missing, and castView then checks that the view is a
    // RelativeLayout. The message names both the field and the click method, so a failure points
    // at both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. doClick passes the clicked view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosName = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tvPosName'", TextView.class);
    target.shareJobdetails = Utils.findRequiredViewAsType(source, R.id.share_jobdetails, "field 'shareJobdetails'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_paishe, "field 'rlPaishe' and method 'onViewClicked'");
    target.rlPaishe = Utils.castView(view, R.id.rl_paishe, "field 'rlPaishe'", RelativeLayout.class);
    rlPaisheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineTopTitle = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'lineTopTitle'", TextView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_paishe1, "field 'rlPaishe1' and method 'onViewClicked'");
    // Cast to LinearLayout, unlike rlPaishe, to match this field's declared type in the activity.
    target.rlPaishe1 = Utils.castView(view, R.id.rl_paishe1, "field 'rlPaishe1'", LinearLayout.class);
    rlPaishe1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemen = Utils.findRequiredViewAsType(source, R.id.tv_remen, "field 'tvRemen'", TextView.class);
    target.tvZuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    target.recyclerVideoList = Utils.findRequiredViewAsType(source, R.id.recycler_video_list, "field 'recyclerVideoList'", RecyclerView.class);
    target.refresh_list = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refresh_list'", SmartRefreshLayout.class);
    target.relMyResumeAll = Utils.findRequiredViewAsType(source, R.id.rel_my_resume_all, "field 'relMyResumeAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackWorkDetails = null;
    target.rlBack = null;
    target.tvPosName = null;
    target.shareJobdetails = null;
    target.rlPaishe = null;
    target.lineTopTitle = null;
    target.appbar_layout = null;
    target.rlCompanyCommentTitle = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvContent = null;
    target.rlPaishe1 = null;
    target.tvRemen = null;
    target.tvZuixin = null;
    target.recyclerVideoList = null;
    target.refresh_list = null;
    target.relMyResumeAll = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlPaisheClickView.setOnClickListener(null);
    rlPaisheClickView = null;
    rlPaishe1ClickView.setOnClickListener(null);
    rlPaishe1ClickView = null;
  }
}
