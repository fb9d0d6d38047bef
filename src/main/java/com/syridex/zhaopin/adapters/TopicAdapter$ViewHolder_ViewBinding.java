/*
 * Fills each view field of a TopicAdapter.ViewHolder from an inflated row and later clears them.
 * The constructor looks up six ids in the source view and casts each view to its field's type;
 * ButterKnife's findRequiredViewAsType throws if an id is missing or the view has another type.
 * unbind() nulls the same six fields and can run once per binding object.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class TopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.ViewHolder target;

  @UiThread
  public TopicAdapter$ViewHolder_ViewBinding(TopicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // This id comes from the uikit library's R class rather than the app's R, so the item layout
    // must contain a TextView carrying that library id.
    target.line = Utils.findRequiredViewAsType(source, com.netease.nim.uikit.R.id.line, "field 'line'", TextView.class);
    target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
    target.recycler_topic = Utils.findRequiredViewAsType(source, R.id.recycler_topic, "field 'recycler_topic'", RecyclerView.class);
    target.rl_topic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rl_topic'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.ViewHolder target = this.target;
    // The target field is the only record of whether unbind has run, so it is read and cleared
    // before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count = null;
    target.line = null;
    target.tv_topic = null;
    target.recycler_topic = null;
    target.rl_topic = null;
    target.ll_bottom = null;
  }
}
