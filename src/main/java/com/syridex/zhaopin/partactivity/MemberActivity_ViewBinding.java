/*
 * Generated ButterKnife binder for MemberActivity: the constructor looks up every annotated view
 * in the given root, stores it in the activity's fields, and attaches click listeners that forward
 * to onViewClicked. The six clickable views are also kept in this object's own fields, so that
 * unbind can detach their listeners after the activity's references are cleared. Binding must
 * happen after the layout is inflated, since each lookup requires the view to exist. unbind may be
 * called only once per instance.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.views.MyGridView;

public class MemberActivity_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private MemberActivity target;

  /**
   * Held only so unbind can remove the click listener from each clickable view.
   */
  private View imgTitleBackupView;
  private View textTopRegistView;
  private View tvShiyongView;
  private View tvShiyongRefreshView;
  private View tvShiyongFabuView;
  private View tvShiyongChatView;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target)
  {
    // Uses the window's decor view as the search root, so lookups cover the whole inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source)
  {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife includes it in the
    // exception thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    imgTitleBackupView = view;
    // The debouncing listener filters out rapid repeat clicks, then forwards the view to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and cast in one call, so no reference is kept in this
    // binder.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_top_regist, "field 'textTopRegist' and method 'onViewClicked'");
    target.textTopRegist = Utils.castView(view, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    textTopRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPos = Utils.findRequiredViewAsType(source, R.id.tv_user_pos, "field 'tvUserPos'", TextView.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    target.tvTitleTaocan = Utils.findRequiredViewAsType(source, R.id.tv_title_taocan, "field 'tvTitleTaocan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shiyong, "field 'tvShiyong' and method 'onViewClicked'");
    target.tvShiyong = Utils.castView(view, R.id.tv_shiyong, "field 'tvShiyong'", TextView.class);
    tvShiyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyRefresh = Utils.findRequiredViewAsType(source, R.id.tv_money_refresh, "field 'tvMoneyRefresh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shiyong_refresh, "field 'tvShiyongRefresh' and method 'onViewClicked'");
    target.tvShiyongRefresh = Utils.castView(view, R.id.tv_shiyong_refresh, "field 'tvShiyongRefresh'", TextView.class);
    tvShiyongRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyFabu = Utils.findRequiredViewAsType(source, R.id.tv_money_fabu, "field 'tvMoneyFabu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shiyong_fabu, "field 'tvShiyongFabu' and method 'onViewClicked'");
    target.tvShiyongFabu = Utils.castView(view, R.id.tv_shiyong_fabu, "field 'tvShiyongFabu'", TextView.class);
    tvShiyongFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyChat = Utils.findRequiredViewAsType(source, R.id.tv_money_chat, "field 'tvMoneyChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shiyong_chat, "field 'tvShiyongChat' and method 'onViewClicked'");
    target.tvShiyongChat = Utils.castView(view, R.id.tv_shiyong_chat, "field 'tvShiyongChat'", TextView.class);
    tvShiyongChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups are display-only views; a missing id or wrong type still fails the
    // whole binding.
    target.gvMemberInto = Utils.findRequiredViewAsType(source, R.id.gv_member_into, "field 'gvMemberInto'", MyGridView.class);
    target.rl_hy_bg = Utils.findRequiredViewAsType(source, R.id.rl_hy_bg, "field 'rl_hy_bg'", RelativeLayout.class);
    target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
  }

  /**
   * Releases the activity's view references and detaches the click listeners set in the
   * constructor.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    MemberActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call on this instance takes the exception path
    // above.
    this.target = null;

    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.textTopRegist = null;
    target.relTitle = null;
    target.tvUserName = null;
    target.tvUserPos = null;
    target.tvYouxiaoqi = null;
    target.tvTitleTaocan = null;
    target.tvMoney = null;
    target.tvShiyong = null;
    target.tvMoneyRefresh = null;
    target.tvShiyongRefresh = null;
    target.tvMoneyFabu = null;
    target.tvShiyongFabu = null;
    target.tvMoneyChat = null;
    target.tvShiyongChat = null;
    target.gvMemberInto = null;
    target.rl_hy_bg = null;
    target.tv_member_name = null;

    // Each clickable view's listener is reset to null so the anonymous listeners, which capture
    // target, no longer hold the activity.
    imgTitleBackupView.setOnClickListener(null);
    imgTitleBackupView = null;
    textTopRegistView.setOnClickListener(null);
    textTopRegistView = null;
    tvShiyongView.setOnClickListener(null);
    tvShiyongView = null;
    tvShiyongRefreshView.setOnClickListener(null);
    tvShiyongRefreshView = null;
    tvShiyongFabuView.setOnClickListener(null);
    tvShiyongFabuView = null;
    tvShiyongChatView.setOnClickListener(null);
    tvShiyongChatView = null;
  }
}
