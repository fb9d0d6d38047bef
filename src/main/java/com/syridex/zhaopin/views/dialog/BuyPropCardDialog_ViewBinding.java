/*
 * Binds BuyPropCardDialog's thirteen annotated view fields by id, and clears them again on unbind.
 * ButterKnife.bind(dialog) reaches this class through the one-argument constructor, which searches
 * the dialog's decor view.
 */
package com.syridex.zhaopin.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syridex.zhaopin.partactivity.R;

public class BuyPropCardDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It is set to null by unbind, which marks the binding as released.
   */
  private BuyPropCardDialog target;

  @UiThread
  public BuyPropCardDialog_ViewBinding(BuyPropCardDialog target) {
    // Searches the whole window, so this must run after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyPropCardDialog_ViewBinding(BuyPropCardDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is of another
    // type. The quoted field name is used in that error message.
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_integral_deduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'tv_integral_deduction'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_original_price1 = Utils.findRequiredViewAsType(source, R.id.tv_original_price1, "field 'tv_original_price1'", TextView.class);
    target.tv_prop_card1 = Utils.findRequiredViewAsType(source, R.id.tv_prop_card1, "field 'tv_prop_card1'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_original_price2 = Utils.findRequiredViewAsType(source, R.id.tv_original_price2, "field 'tv_original_price2'", TextView.class);
    target.tv_prop_card2 = Utils.findRequiredViewAsType(source, R.id.tv_prop_card2, "field 'tv_prop_card2'", TextView.class);
    target.tv_price3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tv_price3'", TextView.class);
    target.tv_original_price3 = Utils.findRequiredViewAsType(source, R.id.tv_original_price3, "field 'tv_original_price3'", TextView.class);
    target.tv_prop_card3 = Utils.findRequiredViewAsType(source, R.id.tv_prop_card3, "field 'tv_prop_card3'", TextView.class);
    target.btn_upgrade_tips_click = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_tips_click, "field 'btn_upgrade_tips_click'", TextView.class);
  }

  /**
   * Clears every bound field so the dialog no longer references its views. A second call throws
   * IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyPropCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_close = null;
    target.tv_title = null;
    target.tv_integral_deduction = null;
    target.tv_price1 = null;
    target.tv_original_price1 = null;
    target.tv_prop_card1 = null;
    target.tv_price2 = null;
    target.tv_original_price2 = null;
    target.tv_prop_card2 = null;
    target.tv_price3 = null;
    target.tv_original_price3 = null;
    target.tv_prop_card3 = null;
    target.btn_upgrade_tips_click = null;
  }
}
