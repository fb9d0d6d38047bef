/*
 * Binds PurchaseRecordActivity's title bar and list views into its fields and forwards clicks on
 * the back icon and the top-right text to its onViewClicked method. unbind clears all fields and
 * both listeners and may run only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class PurchaseRecordActivity_ViewBinding implements Unbinder {
  private PurchaseRecordActivity target;

  /**
   * Holds the two views that got click listeners so unbind can remove those listeners after the
   * activity fields are nulled.
   */
  private View boundImgTitleBackup;

  private View boundTextTopRegist;

  @UiThread
  public PurchaseRecordActivity_ViewBinding(PurchaseRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseRecordActivity_ViewBinding(final PurchaseRecordActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids throw IllegalStateException built from this description, and a wrong view class
    // fails in castView.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    boundImgTitleBackup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_regist, "field 'textTopRegist' and method 'onViewClicked'");
    target.textTopRegist = Utils.castView(view, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    boundTextTopRegist = view;
    // The debouncing listener drops repeat clicks until its posted reset runs, so one tap on the
    // top-right text calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.lvPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.lv_purchase_record, "field 'lvPurchaseRecord'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseRecordActivity target = this.target;
    // target is null after the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.relTitle = null;
    target.lvPurchaseRecord = null;

    // Removing each listener drops the captured activity reference held by the view before the
    // bound field is cleared.
    boundImgTitleBackup.setOnClickListener(null);
    boundImgTitleBackup = null;
    boundTextTopRegist.setOnClickListener(null);
    boundTextTopRegist = null;
  }
}
