/*
 * Binds six views of the activity to its fields through Butter Knife. unbind sets those same
 * fields back to null, and a binding can be unbound only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syridex.zhaopin.R;

public class SyridexCompanyAddPhotoActivity_ViewBinding implements Unbinder {
  private SyridexCompanyAddPhotoActivity target;

  /**
   * Searches the window's decor view, so the whole activity hierarchy is covered. The layout must
   * already be set, or the first lookup fails.
   */
  @UiThread
  public SyridexCompanyAddPhotoActivity_ViewBinding(SyridexCompanyAddPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, quoting the field description string, if the ID is
   * missing from source or the view is not of the requested class.
   */
  @UiThread
  public SyridexCompanyAddPhotoActivity_ViewBinding(SyridexCompanyAddPhotoActivity target,
      View source) {
    this.target = target;

    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_com_add_photo, "field 'img_add'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_com_add_photo, "field 'gridView'", GridView.class);
    target.text_gallery_title = Utils.findRequiredViewAsType(source, R.id.text_gallery_title, "field 'text_gallery_title'", TextView.class);
    target.img_company_backup = Utils.findRequiredViewAsType(source, R.id.img_company_backup, "field 'img_company_backup'", ImageView.class);
    target.img_com_photo_delete_vp = Utils.findRequiredViewAsType(source, R.id.img_com_photo_delete_vp, "field 'img_com_photo_delete_vp'", ImageView.class);
    target.lin_loading = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'lin_loading'", LinearLayout.class);
  }

  /**
   * Clearing target before the fields makes a second call throw. Subclasses that override this
   * must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    SyridexCompanyAddPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_add = null;
    target.gridView = null;
    target.text_gallery_title = null;
    target.img_company_backup = null;
    target.img_com_photo_delete_vp = null;
    target.lin_loading = null;
  }
}
