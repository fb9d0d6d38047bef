/*
 * Wires each view field of SsbMyCompanyVideosActivity to the view with the matching id inside a
 * source view, and clears those fields again in unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so setContentView must already have run. Every
 * lookup is required: ButterKnife's Utils throws if an id is missing or the view is the wrong
 * type. unbind can succeed only once, because it nulls target.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syridex.zhaopin.R;

/**
 * Holds the activity until unbind, so that unbind knows which fields to clear.
 */
public class SsbMyCompanyVideosActivity_ViewBinding implements Unbinder {
  private SsbMyCompanyVideosActivity target;

  @UiThread
  public SsbMyCompanyVideosActivity_ViewBinding(SsbMyCompanyVideosActivity target) {
    // The decor view contains the whole content layout, so every id from the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SsbMyCompanyVideosActivity_ViewBinding(SsbMyCompanyVideosActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message that Utils throws if the id
    // is absent or the view has a different type.
    target.img_title_backup = Utils.findRequiredViewAsType(source, R.id.img_title_backup, "field 'img_title_backup'", ImageView.class);
    target.text_top_title = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'text_top_title'", TextView.class);
    target.text_top_regist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'text_top_regist'", TextView.class);
    target.lin_praise = Utils.findRequiredViewAsType(source, R.id.lin_praise, "field 'lin_praise'", RelativeLayout.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.tv_new_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_new_dianzan, "field 'tv_new_dianzan'", TextView.class);
    target.rl_pinglun = Utils.findRequiredViewAsType(source, R.id.rl_pinglun, "field 'rl_pinglun'", RelativeLayout.class);
    target.tv_pinglun_count = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_count, "field 'tv_pinglun_count'", TextView.class);
    target.tv_new_pinglun = Utils.findRequiredViewAsType(source, R.id.tv_new_pinglun, "field 'tv_new_pinglun'", TextView.class);
    target.lin_fans = Utils.findRequiredViewAsType(source, R.id.lin_fans, "field 'lin_fans'", RelativeLayout.class);
    target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
    target.tv_new_fensi = Utils.findRequiredViewAsType(source, R.id.tv_new_fensi, "field 'tv_new_fensi'", TextView.class);
    target.lin_attention = Utils.findRequiredViewAsType(source, R.id.lin_attention, "field 'lin_attention'", RelativeLayout.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.tv_new_guanzhu = Utils.findRequiredViewAsType(source, R.id.tv_new_guanzhu, "field 'tv_new_guanzhu'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerList'", RecyclerView.class);
    target.rel_video_empty = Utils.findRequiredViewAsType(source, R.id.rel_video_empty, "field 'rel_video_empty'", RelativeLayout.class);
    target.tv_video_record = Utils.findRequiredViewAsType(source, R.id.tv_video_record, "field 'tv_video_record'", TextView.class);
    // Plain findRequiredView with no cast, since the field is declared only as View.
    target.img_record_video = Utils.findRequiredView(source, R.id.img_record_video, "field 'img_record_video'");
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsbMyCompanyVideosActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views for collection; after this, any use of these fields in
    // the activity would throw a NullPointerException.
    target.img_title_backup = null;
    target.text_top_title = null;
    target.text_top_regist = null;
    target.lin_praise = null;
    target.tv_praise_count = null;
    target.tv_new_dianzan = null;
    target.rl_pinglun = null;
    target.tv_pinglun_count = null;
    target.tv_new_pinglun = null;
    target.lin_fans = null;
    target.tv_fans_count = null;
    target.tv_new_fensi = null;
    target.lin_attention = null;
    target.tv_attention_count = null;
    target.tv_new_guanzhu = null;
    target.mRefresh = null;
    target.mRecyclerList = null;
    target.rel_video_empty = null;
    target.tv_video_record = null;
    target.img_record_video = null;
    target.lin_loading = null;
    target.animationView = null;
  }
}
