/*
 * Connects a MemberUserActivity to the views in its layout and routes their clicks back to it.
 * Construction looks up each view by id under a root view and stores it in the matching activity
 * field, checking that it has the expected widget type. Seventeen of those views also get a
 * debouncing click listener that forwards to the activity's single onViewClicked method, and a
 * reference to each is kept here. unbind reverses all of this once: it clears the activity fields,
 * then removes each stored listener, and a second call throws.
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

/**
 * Binding object returned to the activity; it must stay reachable until unbind so that the stored
 * click views can be detached later.
 */
public class MemberUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private MemberUserActivity target;

  /**
   * Views that carry a click listener, kept apart from the activity's fields because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View imgTitleBackupClick;
  private View tvXufeiClick;
  private View llMqtjClick;
  private View llSpbgClick;
  private View llZxtxClick;
  private View llGdtqClick;
  private View btnRefreshClick;
  private View btnUseClick;
  private View btnCallClick;
  private View ivUninvitedHeadClick;
  private View ivUninvitedHead2Click;
  private View ivUninvitedHead3Click;
  private View ivUninvitedHead4Click;
  private View ivUninvitedHead5Click;
  private View ivUninvitedHead6Click;
  private View btnXufeiClick;
  private View btnYanqiClick;

  /**
   * Must run on the main thread, like every view access here.
   */
  @UiThread
  public MemberUserActivity_ViewBinding(MemberUserActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id; the activity's content view has to be set before this runs or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing or mistyped view throws partway through, leaving the fields assigned so far set on
   * the activity and the rest untouched.
   */
  @UiThread
  public MemberUserActivity_ViewBinding(final MemberUserActivity target, View source) {
    this.target = target;

    // One local slot reused for every view that needs both a field and a listener.
    View view;
    // findRequiredView throws an IllegalStateException naming this description when the id is not
    // under source; the text names both the field and the click method because this view feeds
    // both.
    view = Utils.findRequiredView(source, R.id.img_title_backup, "field 'imgTitleBackup' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports a type mismatch with the
    // given description instead of failing later at the field.
    target.imgTitleBackup = Utils.castView(view, R.id.img_title_backup, "field 'imgTitleBackup'", ImageView.class);
    // Keeps the same view so unbind can later remove its listener.
    imgTitleBackupClick = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // re-enables clicks, so a fast double tap delivers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClicked must branch on v.getId() to tell these
        // seventeen views apart.
        target.onViewClicked(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the type
    // check in one call and attaches no listener.
    target.textTopTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'textTopTitle'", TextView.class);
    target.rl_include_top = Utils.findRequiredViewAsType(source, R.id.rl_include_top, "field 'rl_include_top'", RelativeLayout.class);
    target.textTopRegist = Utils.findRequiredViewAsType(source, R.id.text_top_regist, "field 'textTopRegist'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivMemberBiaozhi = Utils.findRequiredViewAsType(source, R.id.iv_member_biaozhi, "field 'ivMemberBiaozhi'", ImageView.class);
    target.lineScore = Utils.findRequiredViewAsType(source, R.id.line_score, "field 'lineScore'", TextView.class);
    target.ivDayu = Utils.findRequiredViewAsType(source, R.id.iv_dayu, "field 'ivDayu'", ImageView.class);
    target.tvWanshandu = Utils.findRequiredViewAsType(source, R.id.tv_wanshandu, "field 'tvWanshandu'", TextView.class);
    target.tvYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tvYouxiaoqi'", TextView.class);
    // Same lookup, cast, store and listener steps as the header image; tvXufei and btnXufei
    // further down both reach the one handler, separated only by their ids.
    view = Utils.findRequiredView(source, R.id.tv_xufei, "field 'tvXufei' and method 'onViewClicked'");
    target.tvXufei = Utils.castView(view, R.id.tv_xufei, "field 'tvXufei'", TextView.class);
    tvXufeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field lookups with no click handling.
    target.rlHyBg = Utils.findRequiredViewAsType(source, R.id.rl_hy_bg, "field 'rlHyBg'", RelativeLayout.class);
    target.tvTitleTaocan = Utils.findRequiredViewAsType(source, R.id.tv_title_taocan, "field 'tvTitleTaocan'", TextView.class);
    // llMqtj, llSpbg, llZxtx and llGdtq are clickable LinearLayouts, each preceded by a plain
    // TextView lookup.
    view = Utils.findRequiredView(source, R.id.ll_mqtj, "field 'llMqtj' and method 'onViewClicked'");
    target.llMqtj = Utils.castView(view, R.id.ll_mqtj, "field 'llMqtj'", LinearLayout.class);
    llMqtjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSpbg = Utils.findRequiredViewAsType(source, R.id.tv_spbg, "field 'tvSpbg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_spbg, "field 'llSpbg' and method 'onViewClicked'");
    target.llSpbg = Utils.castView(view, R.id.ll_spbg, "field 'llSpbg'", LinearLayout.class);
    llSpbgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZxtx = Utils.findRequiredViewAsType(source, R.id.tv_zxtx, "field 'tvZxtx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zxtx, "field 'llZxtx' and method 'onViewClicked'");
    target.llZxtx = Utils.castView(view, R.id.ll_zxtx, "field 'llZxtx'", LinearLayout.class);
    llZxtxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGdtq = Utils.findRequiredViewAsType(source, R.id.tv_gdtq, "field 'tvGdtq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gdtq, "field 'llGdtq' and method 'onViewClicked'");
    target.llGdtq = Utils.castView(view, R.id.ll_gdtq, "field 'llGdtq'", LinearLayout.class);
    llGdtqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvResumeContent = Utils.findRequiredViewAsType(source, R.id.tv_resume_content, "field 'tvResumeContent'", TextView.class);
    // btnRefresh, btnUse and btnCall are TextViews used as clickable targets; each is stored and
    // debounced like the other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    btnRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvResumeCount = Utils.findRequiredViewAsType(source, R.id.tv_resume_count, "field 'tvResumeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btnUse' and method 'onViewClicked'");
    target.btnUse = Utils.castView(view, R.id.btn_use, "field 'btnUse'", TextView.class);
    btnUseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZslt = Utils.findRequiredViewAsType(source, R.id.tv_zslt, "field 'tvZslt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", TextView.class);
    btnCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Start of six invite slots numbered from the first unsuffixed one up to 6; in each slot only
    // the uninvited head image is clickable, while the invited head image, the content text and
    // the row layout are plain fields.
    target.ivInvitedHead = Utils.findRequiredViewAsType(source, R.id.iv_invited_head, "field 'ivInvitedHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_uninvited_head, "field 'ivUninvitedHead' and method 'onViewClicked'");
    target.ivUninvitedHead = Utils.castView(view, R.id.iv_uninvited_head, "field 'ivUninvitedHead'", ImageView.class);
    ivUninvitedHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout looked up after each uninvited head belongs to the same slot, for example
    // llInvite1 with tvMemberContent and ivUninvitedHead.
    target.tvMemberContent = Utils.findRequiredViewAsType(source, R.id.tv_member_content, "field 'tvMemberContent'", TextView.class);
    target.llInvite1 = Utils.findRequiredViewAsType(source, R.id.ll_invite1, "field 'llInvite1'", LinearLayout.class);
    target.ivInvitedHead2 = Utils.findRequiredViewAsType(source, R.id.iv_invited_head2, "field 'ivInvitedHead2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_uninvited_head2, "field 'ivUninvitedHead2' and method 'onViewClicked'");
    target.ivUninvitedHead2 = Utils.castView(view, R.id.iv_uninvited_head2, "field 'ivUninvitedHead2'", ImageView.class);
    ivUninvitedHead2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberContent2 = Utils.findRequiredViewAsType(source, R.id.tv_member_content2, "field 'tvMemberContent2'", TextView.class);
    target.llInvite2 = Utils.findRequiredViewAsType(source, R.id.ll_invite2, "field 'llInvite2'", LinearLayout.class);
    target.ivInvitedHead3 = Utils.findRequiredViewAsType(source, R.id.iv_invited_head3, "field 'ivInvitedHead3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_uninvited_head3, "field 'ivUninvitedHead3' and method 'onViewClicked'");
    target.ivUninvitedHead3 = Utils.castView(view, R.id.iv_uninvited_head3, "field 'ivUninvitedHead3'", ImageView.class);
    ivUninvitedHead3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberContent3 = Utils.findRequiredViewAsType(source, R.id.tv_member_content3, "field 'tvMemberContent3'", TextView.class);
    target.llInvite3 = Utils.findRequiredViewAsType(source, R.id.ll_invite3, "field 'llInvite3'", LinearLayout.class);
    target.ivInvitedHead4 = Utils.findRequiredViewAsType(source, R.id.iv_invited_head4, "field 'ivInvitedHead4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_uninvited_head4, "field 'ivUninvitedHead4' and method 'onViewClicked'");
    target.ivUninvitedHead4 = Utils.castView(view, R.id.iv_uninvited_head4, "field 'ivUninvitedHead4'", ImageView.class);
    ivUninvitedHead4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberContent4 = Utils.findRequiredViewAsType(source, R.id.tv_member_content4, "field 'tvMemberContent4'", TextView.class);
    target.llInvite4 = Utils.findRequiredViewAsType(source, R.id.ll_invite4, "field 'llInvite4'", LinearLayout.class);
    target.ivInvitedHead5 = Utils.findRequiredViewAsType(source, R.id.iv_invited_head5, "field 'ivInvitedHead5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_uninvited_head5, "field 'ivUninvitedHead5' and method 'onViewClicked'");
    target.ivUninvitedHead5 = Utils.castView(view, R.id.iv_uninvited_head5, "field 'ivUninvitedHead5'", ImageView.class);
    ivUninvitedHead5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberContent5 = Utils.findRequiredViewAsType(source, R.id.tv_member_content5, "field 'tvMemberContent5'", TextView.class);
    target.llInvite5 = Utils.findRequiredViewAsType(source, R.id.ll_invite5, "field 'llInvite5'", LinearLayout.class);
    target.ivInvitedHead6 = Utils.findRequiredViewAsType(source, R.id.iv_invited_head6, "field 'ivInvitedHead6'", ImageView.class);
    // Last invite slot; its llInvite6 lookup below completes the six.
    view = Utils.findRequiredView(source, R.id.iv_uninvited_head6, "field 'ivUninvitedHead6' and method 'onViewClicked'");
    target.ivUninvitedHead6 = Utils.castView(view, R.id.iv_uninvited_head6, "field 'ivUninvitedHead6'", ImageView.class);
    ivUninvitedHead6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemberContent6 = Utils.findRequiredViewAsType(source, R.id.tv_member_content6, "field 'tvMemberContent6'", TextView.class);
    target.llInvite6 = Utils.findRequiredViewAsType(source, R.id.ll_invite6, "field 'llInvite6'", LinearLayout.class);
    // btnXufei and btnYanqi are the last two clickable views, stored and debounced like the rest.
    view = Utils.findRequiredView(source, R.id.btn_xufei, "field 'btnXufei' and method 'onViewClicked'");
    target.btnXufei = Utils.castView(view, R.id.btn_xufei, "field 'btnXufei'", TextView.class);
    btnXufeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yanqi, "field 'btnYanqi' and method 'onViewClicked'");
    target.btnYanqi = Utils.castView(view, R.id.btn_yanqi, "field 'btnYanqi'", TextView.class);
    btnYanqiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Remaining lookups assign plain fields only; a missing id here still throws after every
    // listener above has been attached.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    // llJobDetailsLoading, ll_zengsong and line_white are looked up last; nothing here changes
    // their visibility or content.
    target.llJobDetailsLoading = Utils.findRequiredViewAsType(source, R.id.ll_job_details_loading, "field 'llJobDetailsLoading'", LinearLayout.class);
    target.ll_zengsong = Utils.findRequiredViewAsType(source, R.id.ll_zengsong, "field 'll_zengsong'", LinearLayout.class);
    target.line_white = Utils.findRequiredViewAsType(source, R.id.line_white, "field 'line_white'", TextView.class);
  }

  /**
   * Overrides must call this implementation, otherwise the activity fields and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Local copy, because this.target is cleared on the next lines while the activity's fields
    // still need clearing.
    MemberUserActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any field is touched.
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer holds its views; code
    // that reads these fields after unbind gets null.
    target.imgTitleBackup = null;
    target.textTopTitle = null;
    target.rl_include_top = null;
    target.textTopRegist = null;
    target.relTitle = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.ivMemberBiaozhi = null;
    target.lineScore = null;
    target.ivDayu = null;
    target.tvWanshandu = null;
    target.tvYouxiaoqi = null;
    target.tvXufei = null;
    target.rlHyBg = null;
    target.tvTitleTaocan = null;
    target.llMqtj = null;
    target.tvSpbg = null;
    target.llSpbg = null;
    target.tvZxtx = null;
    target.llZxtx = null;
    target.tvGdtq = null;
    target.llGdtq = null;
    target.tvResumeContent = null;
    target.btnRefresh = null;
    target.tvResumeCount = null;
    target.btnUse = null;
    target.tvZslt = null;
    target.btnCall = null;
    target.ivInvitedHead = null;
    target.ivUninvitedHead = null;
    target.tvMemberContent = null;
    target.llInvite1 = null;
    target.ivInvitedHead2 = null;
    target.ivUninvitedHead2 = null;
    target.tvMemberContent2 = null;
    target.llInvite2 = null;
    target.ivInvitedHead3 = null;
    target.ivUninvitedHead3 = null;
    target.tvMemberContent3 = null;
    target.llInvite3 = null;
    target.ivInvitedHead4 = null;
    target.ivUninvitedHead4 = null;
    target.tvMemberContent4 = null;
    target.llInvite4 = null;
    target.ivInvitedHead5 = null;
    target.ivUninvitedHead5 = null;
    target.tvMemberContent5 = null;
    target.llInvite5 = null;
    target.ivInvitedHead6 = null;
    target.ivUninvitedHead6 = null;
    target.tvMemberContent6 = null;
    target.llInvite6 = null;
    target.btnXufei = null;
    target.btnYanqi = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.tvTitle3 = null;
    target.tvContent3 = null;
    target.tvTitle4 = null;
    target.tvContent4 = null;
    target.llJobDetailsLoading = null;
    target.ll_zengsong = null;
    target.line_white = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null; each removed listener held the activity, so detaching it ends that reference and stops
    // clicks reaching onViewClicked.
    imgTitleBackupClick.setOnClickListener(null);
    // Drops this object's own reference to the view once its listener is gone; the same pair of
    // steps follows for each of the other sixteen clickable views.
    imgTitleBackupClick = null;
    tvXufeiClick.setOnClickListener(null);
    tvXufeiClick = null;
    llMqtjClick.setOnClickListener(null);
    llMqtjClick = null;
    llSpbgClick.setOnClickListener(null);
    llSpbgClick = null;
    llZxtxClick.setOnClickListener(null);
    llZxtxClick = null;
    llGdtqClick.setOnClickListener(null);
    llGdtqClick = null;
    btnRefreshClick.setOnClickListener(null);
    btnRefreshClick = null;
    btnUseClick.setOnClickListener(null);
    btnUseClick = null;
    btnCallClick.setOnClickListener(null);
    btnCallClick = null;
    ivUninvitedHeadClick.setOnClickListener(null);
    ivUninvitedHeadClick = null;
    ivUninvitedHead2Click.setOnClickListener(null);
    ivUninvitedHead2Click = null;
    ivUninvitedHead3Click.setOnClickListener(null);
    ivUninvitedHead3Click = null;
    ivUninvitedHead4Click.setOnClickListener(null);
    ivUninvitedHead4Click = null;
    ivUninvitedHead5Click.setOnClickListener(null);
    ivUninvitedHead5Click = null;
    ivUninvitedHead6Click.setOnClickListener(null);
    ivUninvitedHead6Click = null;
    btnXufeiClick.setOnClickListener(null);
    btnXufeiClick = null;
    // Last of the seventeen clickable views, matching the last listener attached in the
    // constructor.
    btnYanqiClick.setOnClickListener(null);
    btnYanqiClick = null;
  }
}
