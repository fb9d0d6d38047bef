/*
 * Wires the demo video screen's views into the fields of a SyridexVideoDemoActivity, and clears
 * them again later. The two-argument constructor looks up each of ten ids under a source view and
 * stores the typed view in the matching field. unbind sets those same fields back to null. The
 * target reference also serves as the state flag: it is set once at bind time and nulled by
 * unbind, so a second unbind call is caught and rejected.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class SyridexVideoDemoActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null means the bindings are already cleared.
   */
  private SyridexVideoDemoActivity target;

  @UiThread
  public SyridexVideoDemoActivity_ViewBinding(SyridexVideoDemoActivity target) {
    // Binding against the decor view covers the whole window, so the activity's layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyridexVideoDemoActivity_ViewBinding(SyridexVideoDemoActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source and the view to match the given class;
    // otherwise ButterKnife throws, with the quoted field name in its message.
    target.tv_again_record = Utils.findRequiredViewAsType(source, R.id.tv_again_record, "field 'tv_again_record'", TextView.class);
    target.text_top_title2 = Utils.findRequiredViewAsType(source, R.id.text_top_title2, "field 'text_top_title2'", TextView.class);
    // Field names need not match ids: mRecyclerView is filled from recycler_video_demo_image, and
    // mVideoView from video_preview_demo.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_video_demo_image, "field 'mRecyclerView'", RecyclerView.class);
    target.img_title_backup2 = Utils.findRequiredViewAsType(source, R.id.img_title_backup2, "field 'img_title_backup2'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_preview_demo, "field 'mVideoView'", VideoView.class);
    target.mImageShow = Utils.findRequiredViewAsType(source, R.id.image_video_preview_demo, "field 'mImageShow'", ImageView.class);
    target.mImagePlay = Utils.findRequiredViewAsType(source, R.id.image_video_play_demo, "field 'mImagePlay'", ImageView.class);
    target.tv_video_play_control = Utils.findRequiredViewAsType(source, R.id.tv_video_play_control, "field 'tv_video_play_control'", TextView.class);
    target.mMoreGood = Utils.findRequiredViewAsType(source, R.id.tv_i_can_more_good, "field 'mMoreGood'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyridexVideoDemoActivity target = this.target;
    // Checking before clearing makes unbind one-shot: a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field removes the activity's references to the views found at bind time.
    target.tv_again_record = null;
    target.text_top_title2 = null;
    target.mRecyclerView = null;
    target.img_title_backup2 = null;
    target.mVideoView = null;
    target.mImageShow = null;
    target.mImagePlay = null;
    target.tv_video_play_control = null;
    target.mMoreGood = null;
    target.progressbar = null;
  }
}
