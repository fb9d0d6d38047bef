/*
 * Finds the views of ResumeModelDetailActivity by id, stores them in its fields and wires the two
 * click handlers through DebouncingOnClickListener. unbind reverses this by nulling the fields and
 * removing the listeners. findRequiredView throws when an id is missing from the layout, and
 * castView and findRequiredViewAsType check each view's type.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;

public class ResumeModelDetailActivity_ViewBinding implements Unbinder {
  private ResumeModelDetailActivity target;

  /**
   * Keeps the back-arrow view so unbind can remove its listener.
   */
  private View view2131362972;

  /**
   * Keeps the enter-button view so unbind can remove its listener.
   */
  private View view2131362029;

  @UiThread
  public ResumeModelDetailActivity_ViewBinding(ResumeModelDetailActivity target) {
    // Binding to an activity searches for the views from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeModelDetailActivity_ViewBinding(final ResumeModelDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup', method 'onViewClicked', and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    view2131362972 = view;
    // One back-arrow click runs both onViewClicked overloads, the no-argument one first. The
    // debouncing listener drops clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
    });
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.includeTopTitle = Utils.findRequiredViewAsType(source, R.id.include_top_title, "field 'includeTopTitle'", RelativeLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", TextView.class);
    view2131362029 = view;
    // The enter button only reaches the View overload, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlCompanyCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_company_comment_title, "field 'rlCompanyCommentTitle'", RelativeLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeModelDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.includeTopTitle = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvCount = null;
    target.tvSize = null;
    target.btnEnter = null;
    target.rlCompanyCommentTitle = null;
    target.tvLevel = null;
    target.tvMember = null;
    target.llMember = null;

    view2131362972.setOnClickListener(null);
    view2131362972 = null;
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
  }
}
