/*
 * Fills each view field of a TopicChooseAdapter.ViewHolder from an inflated row and later clears
 * them. The constructor looks up seven ids and casts each view to its field's type; ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has another type. The Java field
 * names are camel case while the layout ids use underscores, as the description strings show.
 * unbind() nulls the same seven fields and can run once per binding object.
 */
package com.syridex.zhaopin.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class TopicChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicChooseAdapter.ViewHolder target;

  @UiThread
  public TopicChooseAdapter$ViewHolder_ViewBinding(TopicChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.ivTopic1 = Utils.findRequiredViewAsType(source, R.id.iv_topic1, "field 'ivTopic1'", ImageView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicChooseAdapter.ViewHolder target = this.target;
    // The target field is the only record of whether unbind has run, so a second call fails here
    // before touching any view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNone = null;
    target.ivTopic1 = null;
    target.tvTopic = null;
    target.rlTopic = null;
    target.tvCount = null;
    target.tvContent = null;
    target.llBottom = null;
  }
}
