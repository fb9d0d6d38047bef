/*
 * Connects the activity's job-details layout to its view fields and its single click handler, then
 * disconnects them again. The two-argument constructor looks up every required view by resource id
 * under a root view, casts it to the declared type and stores it in the activity. For thirteen of
 * those views it also installs a debouncing listener that forwards to onViewClicked and keeps the
 * view in a private field. unbind() later clears the activity fields, detaches those thirteen
 * listeners and drops the target, so it works only after a successful constructor and only once.
 */
package com.syridex.zhaopin.partactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.views.JobDetailVideoView;
import com.syridex.zhaopin.views.ObservableScrollView;

/**
 * Binds the views of SyridexJobDetailsActivity's layout into the activity's fields and routes
 * clicks on thirteen of them to the activity's onViewClicked. unbind() reverses every step. Each
 * instance is meant to be unbound once.
 */
public class SyridexJobDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set in the constructor and set back to null by unbind(), and
     * that null is what unbind() checks to reject a second call.
     */
    private SyridexJobDetailsActivity target;

    /**
     * Each of the thirteen fields from here on keeps one clickable view, assigned in the
     * constructor right after its listener is attached, so that unbind() can remove the listener
     * without a second lookup. Adding a click binding means adding a field here, an assignment in
     * the constructor and a matching clear-and-null pair at the end of unbind().
     */
    private View view7f0a036b;
    private View view7f0a0ab6;
    private View view7f0a0b76;
    private View view7f0a0a8e;
    private View view7f0a0a61;
    private View view7f0a05c9;
    private View view7f0a09f4;
    private View view7f0a038c;
    private View view7f0a08ff;
    private View view7f0a0a1c;
    private View view7f0a0ac9;
    private View view7f0a1091;
    private View view7f0a0744;
    /**
     * Uses the window's decor view as the search root, so the activity must already have set its
     * content view; otherwise the required lookups below find nothing and the constructor throws
     * before any click listener is attached.
     */
    @UiThread
    public SyridexJobDetailsActivity_ViewBinding(SyridexJobDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order: plain fields are looked up one by one, and each clickable view is
     * found, cast, remembered and given a listener before the next lookup. The first missing or
     * mistyped view aborts construction with an exception, leaving the earlier fields already set
     * on the activity. Because no Unbinder is returned in that case, those partial bindings are
     * never cleared by unbind().
     */
    @UiThread
    public SyridexJobDetailsActivity_ViewBinding(final SyridexJobDetailsActivity target, View source) {
        this.target = target;

        // Temporary holder for the clickable views only: one findRequiredView result feeds the
        // typed field, the saved field for unbind() and setOnClickListener. That saves looking up
        // the same id two or three times.
        View view;
        // findRequiredViewAsType does the lookup and the checked cast in one call. The quoted
        // description is used only to build the error message when the id is absent or the view
        // has another type.
        target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
        // For click targets the description names both the field and the handler method, so a
        // failure message tells which of the two bindings could not be made.
        view = Utils.findRequiredView(source, R.id.img_back_work_details, "field 'imgBackWorkDetails' and method 'onViewClicked'");
        // castView checks that the view already found is an ImageView. A layout that declares a
        // different widget under this id throws here rather than later in the activity.
        target.imgBackWorkDetails = Utils.castView(view, R.id.img_back_work_details, "field 'imgBackWorkDetails'", ImageView.class);
        // Saved before the listener is set, so each of the thirteen saved views is one that also
        // carries a listener. unbind() relies on that pairing when it clears them.
        view7f0a036b = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // previous one has been handled. The suppression is shared by all debounced views, so two
        // quick taps on different buttons can drop the second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onViewClicked with the clicked
                // view. The activity therefore has to tell the thirteen sources apart by that
                // view, usually by its id, and a new clickable id needs handling there too.
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, save and listen sequence as above, here with a RelativeLayout cast; the
        // back image and this row both reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        view7f0a0ab6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clickable ImageView bound with the same four steps; its saved view is cleared third in
        // unbind().
        view = Utils.findRequiredView(source, R.id.share_jobdetails, "field 'shareJobdetails' and method 'onViewClicked'");
        target.shareJobdetails = Utils.castView(view, R.id.share_jobdetails, "field 'shareJobdetails'", ImageView.class);
        view7f0a0b76 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clickable ImageView; the pattern repeats, and the listener holds the final target
        // captured by the constructor parameter.
        view = Utils.findRequiredView(source, R.id.report_jobdetails, "field 'reportJobdetails' and method 'onViewClicked'");
        target.reportJobdetails = Utils.castView(view, R.id.report_jobdetails, "field 'reportJobdetails'", ImageView.class);
        view7f0a0a8e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to the next clickable view, each lookup only assigns a field. Those views get
        // no listener and no saved reference, so unbind() only nulls their activity fields.
        target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
        target.tvWorkDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_work_details_name, "field 'tvWorkDetailsName'", TextView.class);
        target.tvWorkDetailsSalaryTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary_title2, "field 'tvWorkDetailsSalaryTitle2'", TextView.class);
        target.tvWorkDetailsPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_work_details_people_num, "field 'tvWorkDetailsPeopleNum'", TextView.class);
        target.relWorkDetail = Utils.findRequiredViewAsType(source, R.id.rel_work_detail, "field 'relWorkDetail'", RelativeLayout.class);
        target.tvWorkDetailsCity = Utils.findRequiredViewAsType(source, R.id.tv_work_details_city, "field 'tvWorkDetailsCity'", TextView.class);
        target.tvWorkDetailsExp = Utils.findRequiredViewAsType(source, R.id.tv_work_details_exp, "field 'tvWorkDetailsExp'", TextView.class);
        target.tvWorkDetailsDegree = Utils.findRequiredViewAsType(source, R.id.tv_work_details_degree, "field 'tvWorkDetailsDegree'", TextView.class);
        target.linWorkDetailCity = Utils.findRequiredViewAsType(source, R.id.lin_work_detail_city, "field 'linWorkDetailCity'", LinearLayout.class);
        target.tvWorkDetailsHighlights = Utils.findRequiredViewAsType(source, R.id.tv_work_details_highlights, "field 'tvWorkDetailsHighlights'", TextView.class);
        target.linHighPoints = Utils.findRequiredViewAsType(source, R.id.lin_high_points, "field 'linHighPoints'", LinearLayout.class);
        // Looked up as a plain ImageView without a listener. Any click handling for it has to be
        // set up by the activity itself, and unbind() does not detach it.
        target.imgDeletePosition = Utils.findRequiredViewAsType(source, R.id.img_delete_position, "field 'imgDeletePosition'", ImageView.class);
        target.layoutPositionDetailsBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_position_details_base_info, "field 'layoutPositionDetailsBaseInfo'", RelativeLayout.class);
        target.tvComResumeExpectLabel = Utils.findRequiredViewAsType(source, R.id.tv_com_resume_expect_label, "field 'tvComResumeExpectLabel'", TextView.class);
        target.relQiuzhiHope = Utils.findRequiredViewAsType(source, R.id.rel_qiuzhi_hope, "field 'relQiuzhiHope'", RelativeLayout.class);
        target.imgUserPhoto = Utils.findRequiredViewAsType(source, R.id.img_user_photo, "field 'imgUserPhoto'", ImageView.class);
        target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.linBasicInfo = Utils.findRequiredViewAsType(source, R.id.lin_basic_info, "field 'linBasicInfo'", LinearLayout.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        // Clickable RelativeLayout; a tap anywhere in the row, unless a child consumes it, reaches
        // onViewClicked with this layout as the argument.
        view = Utils.findRequiredView(source, R.id.rel_top_message, "field 'relTopMessage' and method 'onViewClicked'");
        target.relTopMessage = Utils.castView(view, R.id.rel_top_message, "field 'relTopMessage'", RelativeLayout.class);
        view7f0a0a61 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The salary lookups that follow mostly come in pairs, a TextView and then a LinearLayout,
        // each with its own id. Both must exist in the layout even if the activity later hides
        // some of them.
        target.tipSalary = Utils.findRequiredViewAsType(source, R.id.tip_salary, "field 'tipSalary'", TextView.class);
        target.tvWorkDetailsBaseSalary = Utils.findRequiredViewAsType(source, R.id.tv_work_details_base_salary, "field 'tvWorkDetailsBaseSalary'", TextView.class);
        target.linDixin = Utils.findRequiredViewAsType(source, R.id.lin_dixin, "field 'linDixin'", LinearLayout.class);
        target.tvWorkDetailsCommission = Utils.findRequiredViewAsType(source, R.id.tv_work_details_commission, "field 'tvWorkDetailsCommission'", TextView.class);
        target.linTicheng = Utils.findRequiredViewAsType(source, R.id.lin_ticheng, "field 'linTicheng'", LinearLayout.class);
        target.tvWorkDetailsSubsidies = Utils.findRequiredViewAsType(source, R.id.tv_work_details_subsidies, "field 'tvWorkDetailsSubsidies'", TextView.class);
        target.linBuzhu = Utils.findRequiredViewAsType(source, R.id.lin_buzhu, "field 'linBuzhu'", LinearLayout.class);
        target.tvWorkDetailsJixiao = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jixiao, "field 'tvWorkDetailsJixiao'", TextView.class);
        target.linJixiao = Utils.findRequiredViewAsType(source, R.id.lin_jixiao, "field 'linJixiao'", LinearLayout.class);
        target.tvWorkDetailsJiaban = Utils.findRequiredViewAsType(source, R.id.tv_work_details_jiaban, "field 'tvWorkDetailsJiaban'", TextView.class);
        target.linJiaban = Utils.findRequiredViewAsType(source, R.id.lin_jiaban, "field 'linJiaban'", LinearLayout.class);
        target.tvWorkDetailsGuojie = Utils.findRequiredViewAsType(source, R.id.tv_work_details_guojie, "field 'tvWorkDetailsGuojie'", TextView.class);
        target.linGuojiefei = Utils.findRequiredViewAsType(source, R.id.lin_guojiefei, "field 'linGuojiefei'", LinearLayout.class);
        target.tvWorkDetailsGongling = Utils.findRequiredViewAsType(source, R.id.tv_work_details_gongling, "field 'tvWorkDetailsGongling'", TextView.class);
        target.linGongling = Utils.findRequiredViewAsType(source, R.id.lin_gongling, "field 'linGongling'", LinearLayout.class);
        target.tvWorkDetailsQuanqin = Utils.findRequiredViewAsType(source, R.id.tv_work_details_quanqin, "field 'tvWorkDetailsQuanqin'", TextView.class);
        target.linQuanqin = Utils.findRequiredViewAsType(source, R.id.lin_quanqin, "field 'linQuanqin'", LinearLayout.class);
        target.tvWorkDetailsOther = Utils.findRequiredViewAsType(source, R.id.tv_work_details_other, "field 'tvWorkDetailsOther'", TextView.class);
        target.linQita = Utils.findRequiredViewAsType(source, R.id.lin_qita, "field 'linQita'", LinearLayout.class);
        target.tvWorkDetailsSalaryTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary_title, "field 'tvWorkDetailsSalaryTitle'", TextView.class);
        target.tvWorkDetailsSalary = Utils.findRequiredViewAsType(source, R.id.tv_work_details_salary, "field 'tvWorkDetailsSalary'", TextView.class);
        target.linYujidaoshou = Utils.findRequiredViewAsType(source, R.id.lin_yujidaoshou, "field 'linYujidaoshou'", LinearLayout.class);
        // The layout must declare SyridexFlowlayoutUtils, or a subclass, under this id. The
        // checked cast rejects any other type.
        target.layoutWelfareJobDetails = Utils.findRequiredViewAsType(source, R.id.layout_welfare_job_details, "field 'layoutWelfareJobDetails'", SyridexFlowlayoutUtils.class);
        // Plain LinearLayout lookup. Like every required lookup here, it fails if the id exists
        // only in a different configuration's layout variant that lacks this view.
        target.layoutPositionDetailsSalary = Utils.findRequiredViewAsType(source, R.id.layout_position_details_salary, "field 'layoutPositionDetailsSalary'", LinearLayout.class);
        target.tipPosMiaoshu = Utils.findRequiredViewAsType(source, R.id.tip_pos_miaoshu, "field 'tipPosMiaoshu'", TextView.class);
        target.tvWorkDetailsDescription = Utils.findRequiredViewAsType(source, R.id.tv_work_details_description, "field 'tvWorkDetailsDescription'", TextView.class);
        // The only FrameLayout click target. castView rejects it if the layout changes this id to
        // another container type, even one that can hold the same children.
        view = Utils.findRequiredView(source, R.id.layout_position_details_pull_down1, "field 'layoutPositionDetailsPullDown1' and method 'onViewClicked'");
        target.layoutPositionDetailsPullDown1 = Utils.castView(view, R.id.layout_position_details_pull_down1, "field 'layoutPositionDetailsPullDown1'", FrameLayout.class);
        view7f0a05c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups resume; several company views below keep underscore field names, and the
        // description strings repeat them as given.
        target.layoutPositionDetailsDescription = Utils.findRequiredViewAsType(source, R.id.layout_position_details_description, "field 'layoutPositionDetailsDescription'", LinearLayout.class);
        target.tipComInfo = Utils.findRequiredViewAsType(source, R.id.tip_com_info, "field 'tipComInfo'", TextView.class);
        target.rlComInfo = Utils.findRequiredViewAsType(source, R.id.rl_com_info, "field 'rlComInfo'", RelativeLayout.class);
        target.rel_company_logo = Utils.findRequiredViewAsType(source, R.id.rel_company_logo, "field 'rel_company_logo'", RelativeLayout.class);
        target.img_company_logo = Utils.findRequiredViewAsType(source, R.id.img_company_logo, "field 'img_company_logo'", ImageView.class);
        target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
        target.rel_hangye_guimo = Utils.findRequiredViewAsType(source, R.id.rel_hangye_guimo, "field 'rel_hangye_guimo'", LinearLayout.class);
        target.tvCompanyGuimo = Utils.findRequiredViewAsType(source, R.id.tv_company_guimo, "field 'tvCompanyGuimo'", TextView.class);
        // findRequiredView without a type, so any View under this id is accepted; this is the one
        // plain field bound without a cast.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
        target.line_top_title = Utils.findRequiredViewAsType(source, R.id.line_top_title, "field 'line_top_title'", TextView.class);
        target.imgPositionDetailAddress = Utils.findRequiredViewAsType(source, R.id.img_position_detail_address, "field 'imgPositionDetailAddress'", ImageView.class);
        target.tvPositionDetailAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_position_detail_address_title, "field 'tvPositionDetailAddressTitle'", TextView.class);
        target.tvPositionDetailAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_position_detail_address_content, "field 'tvPositionDetailAddressContent'", TextView.class);
        target.imgLocal1 = Utils.findRequiredViewAsType(source, R.id.img_local1, "field 'imgLocal1'", ImageView.class);
        // Clickable RelativeLayout; the views bound just before it are fetched separately and get
        // no listener of their own.
        view = Utils.findRequiredView(source, R.id.rel_position_detail_address, "field 'relPositionDetailAddress' and method 'onViewClicked'");
        target.relPositionDetailAddress = Utils.castView(view, R.id.rel_position_detail_address, "field 'relPositionDetailAddress'", RelativeLayout.class);
        view7f0a09f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups for the photo and related-item containers; no listeners and no saved
        // references.
        target.layoutPositionDetailsPhoto3 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_photo3, "field 'layoutPositionDetailsPhoto3'", LinearLayout.class);
        target.layoutPositionDetailsPhotoContent3 = Utils.findRequiredViewAsType(source, R.id.layout_position_details_photo_content3, "field 'layoutPositionDetailsPhotoContent3'", LinearLayout.class);
        target.tipComSee = Utils.findRequiredViewAsType(source, R.id.tip_com_see, "field 'tipComSee'", TextView.class);
        target.llJobDetailRelated = Utils.findRequiredViewAsType(source, R.id.ll_job_detail_related, "field 'llJobDetailRelated'", LinearLayout.class);
        target.llRelatedRecommend = Utils.findRequiredViewAsType(source, R.id.ll_related_recommend, "field 'llRelatedRecommend'", LinearLayout.class);
        target.imgSubmit = Utils.findRequiredViewAsType(source, R.id.img_submit, "field 'imgSubmit'", ImageView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
        // ObservableScrollView is a custom class from the app's views package. The checked cast
        // requires the layout to declare it, or a subclass, under this id.
        target.scrollviewPositionDetails = Utils.findRequiredViewAsType(source, R.id.scrollview_position_details, "field 'scrollviewPositionDetails'", ObservableScrollView.class);
        // Clickable ImageView; it uses the find, cast, save and listen sequence, with its view
        // cleared eighth in unbind().
        view = Utils.findRequiredView(source, R.id.img_collection, "field 'imgCollection' and method 'onViewClicked'");
        target.imgCollection = Utils.castView(view, R.id.img_collection, "field 'imgCollection'", ImageView.class);
        view7f0a038c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The icon and label here are plain fields; only the enclosing row bound next receives
        // clicks, so taps on these children reach the handler through that row unless they consume
        // touches themselves.
        target.imgCallPhone = Utils.findRequiredViewAsType(source, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
        target.phoneNow = Utils.findRequiredViewAsType(source, R.id.phone_now, "field 'phoneNow'", TextView.class);
        // Clickable LinearLayout; castView enforces LinearLayout here, unlike the RelativeLayout
        // rows above.
        view = Utils.findRequiredView(source, R.id.rel_call_phone, "field 'relCallPhone' and method 'onViewClicked'");
        target.relCallPhone = Utils.castView(view, R.id.rel_call_phone, "field 'relCallPhone'", LinearLayout.class);
        view7f0a08ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups for another icon and label pair, followed by a TextView with an underscore
        // field name.
        target.imgTalkWork = Utils.findRequiredViewAsType(source, R.id.img_talk_work, "field 'imgTalkWork'", ImageView.class);
        target.talkWorkNow = Utils.findRequiredViewAsType(source, R.id.talk_work_now, "field 'talkWorkNow'", TextView.class);
        target.tv_pos_name = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tv_pos_name'", TextView.class);
        // Clickable LinearLayout bound like the others; it is the tenth saved view.
        view = Utils.findRequiredView(source, R.id.rel_review_resume, "field 'relReviewResume' and method 'onViewClicked'");
        target.relReviewResume = Utils.castView(view, R.id.rel_review_resume, "field 'relReviewResume'", LinearLayout.class);
        view7f0a0a1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain container and loading-area lookups, plus the root RelativeLayout of the activity
        // layout, which is itself required to carry this id.
        target.layoutPositionDetailsBtm = Utils.findRequiredViewAsType(source, R.id.layout_position_details_btm, "field 'layoutPositionDetailsBtm'", LinearLayout.class);
        target.llJobDetailsLoading = Utils.findRequiredViewAsType(source, R.id.ll_job_details_loading, "field 'llJobDetailsLoading'", LinearLayout.class);
        target.activitySyridexWorkDetails = Utils.findRequiredViewAsType(source, R.id.activity_syridex_work_details, "field 'activitySyridexWorkDetails'", RelativeLayout.class);
        target.ivZhizhao = Utils.findRequiredViewAsType(source, R.id.iv_zhizhao, "field 'ivZhizhao'", ImageView.class);
        target.tvZhizhao = Utils.findRequiredViewAsType(source, R.id.tv_zhizhao, "field 'tvZhizhao'", TextView.class);
        target.ivHuanjing = Utils.findRequiredViewAsType(source, R.id.iv_huanjing, "field 'ivHuanjing'", ImageView.class);
        target.tvHuanjing = Utils.findRequiredViewAsType(source, R.id.tv_huanjing, "field 'tvHuanjing'", TextView.class);
        // Clickable RelativeLayout for the enterprise row; the eleventh saved view.
        view = Utils.findRequiredView(source, R.id.rl_enterprise_info, "field 'rlEnterpriseInfo' and method 'onViewClicked'");
        target.rlEnterpriseInfo = Utils.castView(view, R.id.rl_enterprise_info, "field 'rlEnterpriseInfo'", RelativeLayout.class);
        view7f0a0ac9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // JobDetailVideoView is another custom view type. The checked cast fails unless the layout
        // declares that class, or a subclass, under this id.
        target.recycler_video_demo = Utils.findRequiredViewAsType(source, R.id.recycler_video_demo, "field 'recycler_video_demo'", JobDetailVideoView.class);
        target.rel_remind = Utils.findRequiredViewAsType(source, R.id.rel_remind, "field 'rel_remind'", RelativeLayout.class);
        // A TextView used as a click target; castView checks the TextView type, and the view is
        // saved twelfth.
        view = Utils.findRequiredView(source, R.id.tv_user_want_see, "field 'tv_user_want_see' and method 'onViewClicked'");
        target.tv_user_want_see = Utils.castView(view, R.id.tv_user_want_see, "field 'tv_user_want_see'", TextView.class);
        view7f0a1091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two plain ImageView lookups between the twelfth and thirteenth click targets.
        target.iv_top_yin = Utils.findRequiredViewAsType(source, R.id.iv_top_yin, "field 'iv_top_yin'", ImageView.class);
        target.iv_bottom_yin = Utils.findRequiredViewAsType(source, R.id.iv_bottom_yin, "field 'iv_bottom_yin'", ImageView.class);
        // Last clickable view. It is a LinearLayout whose icon and label, bound just after it, are
        // plain fields without listeners.
        view = Utils.findRequiredView(source, R.id.ll_toujianli, "field 'll_toujianli' and method 'onViewClicked'");
        target.ll_toujianli = Utils.castView(view, R.id.ll_toujianli, "field 'll_toujianli'", LinearLayout.class);
        view7f0a0744 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups are all plain fields. Each one still has to exist, so removing any
        // of these ids from the layout breaks construction even though no listener is involved.
        target.iv_toujianli = Utils.findRequiredViewAsType(source, R.id.iv_toujianli, "field 'iv_toujianli'", ImageView.class);
        target.tv_toujianli = Utils.findRequiredViewAsType(source, R.id.tv_toujianli, "field 'tv_toujianli'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvBaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_base_money, "field 'tvBaseMoney'", TextView.class);
        target.tvCityMore = Utils.findRequiredViewAsType(source, R.id.tv_city_more, "field 'tvCityMore'", TextView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.relVideoTop = Utils.findRequiredViewAsType(source, R.id.rel_video_top, "field 'relVideoTop'", RelativeLayout.class);
        target.imgCompanyDayu = Utils.findRequiredViewAsType(source, R.id.img_company_dayu, "field 'imgCompanyDayu'", ImageView.class);
        target.tvPositionShare = Utils.findRequiredViewAsType(source, R.id.tv_position_share, "field 'tvPositionShare'", TextView.class);
        // Final lookup. After this line every field the binding writes is non-null on the
        // activity, and all thirteen listeners are in place.
        target.linShareWhole = Utils.findRequiredViewAsType(source, R.id.lin_share_whole, "field 'linShareWhole'", LinearLayout.class);
    }

    /**
     * Meant to be called once, typically when the activity is destroyed; afterwards the activity's
     * bound fields are null, so code that touches them later fails with a NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the fields can still be cleared after this.target is set to null
        // on the next lines.
        SyridexJobDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of silently running again,
        // which would otherwise fail on the saved views that were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop, so a call made while this one is still running would also
        // be rejected.
        this.target = null;

        // Each field set by the constructor is nulled, so the activity stops referencing views of
        // a layout it no longer shows. The list must match the constructor one for one; a field
        // left out keeps its view reachable.
        target.tv_look = null;
        target.imgBackWorkDetails = null;
        target.rlBack = null;
        target.shareJobdetails = null;
        target.reportJobdetails = null;
        target.relTitle = null;
        target.tvWorkDetailsName = null;
        target.tvWorkDetailsSalaryTitle2 = null;
        target.tvWorkDetailsPeopleNum = null;
        target.relWorkDetail = null;
        target.tvWorkDetailsCity = null;
        target.tvWorkDetailsExp = null;
        target.tvWorkDetailsDegree = null;
        target.linWorkDetailCity = null;
        target.tvWorkDetailsHighlights = null;
        target.linHighPoints = null;
        target.imgDeletePosition = null;
        target.layoutPositionDetailsBaseInfo = null;
        target.tvComResumeExpectLabel = null;
        target.relQiuzhiHope = null;
        target.imgUserPhoto = null;
        target.txtUsername = null;
        target.tvCompanyName = null;
        target.tvPosition = null;
        target.linBasicInfo = null;
        target.tvHometown = null;
        target.relTopMessage = null;
        target.tipSalary = null;
        target.tvWorkDetailsBaseSalary = null;
        target.linDixin = null;
        target.tvWorkDetailsCommission = null;
        target.linTicheng = null;
        target.tvWorkDetailsSubsidies = null;
        target.linBuzhu = null;
        target.tvWorkDetailsJixiao = null;
        target.linJixiao = null;
        target.tvWorkDetailsJiaban = null;
        target.linJiaban = null;
        target.tvWorkDetailsGuojie = null;
        target.linGuojiefei = null;
        target.tvWorkDetailsGongling = null;
        target.linGongling = null;
        target.tvWorkDetailsQuanqin = null;
        target.linQuanqin = null;
        target.tvWorkDetailsOther = null;
        target.linQita = null;
        target.tvWorkDetailsSalaryTitle = null;
        target.tvWorkDetailsSalary = null;
        target.linYujidaoshou = null;
        target.layoutWelfareJobDetails = null;
        target.layoutPositionDetailsSalary = null;
        target.tipPosMiaoshu = null;
        target.tvWorkDetailsDescription = null;
        target.layoutPositionDetailsPullDown1 = null;
        target.layoutPositionDetailsDescription = null;
        target.tipComInfo = null;
        target.rlComInfo = null;
        target.rel_company_logo = null;
        target.img_company_logo = null;
        target.tvComName = null;
        target.rel_hangye_guimo = null;
        target.tvCompanyGuimo = null;
        target.view_line = null;
        target.tvHangye = null;
        target.line_top_title = null;
        target.imgPositionDetailAddress = null;
        target.tvPositionDetailAddressTitle = null;
        target.tvPositionDetailAddressContent = null;
        target.imgLocal1 = null;
        target.relPositionDetailAddress = null;
        target.layoutPositionDetailsPhoto3 = null;
        target.layoutPositionDetailsPhotoContent3 = null;
        target.tipComSee = null;
        target.llJobDetailRelated = null;
        target.llRelatedRecommend = null;
        target.imgSubmit = null;
        target.linContent = null;
        target.scrollviewPositionDetails = null;
        target.imgCollection = null;
        target.imgCallPhone = null;
        target.phoneNow = null;
        target.relCallPhone = null;
        target.imgTalkWork = null;
        target.talkWorkNow = null;
        target.tv_pos_name = null;
        target.relReviewResume = null;
        target.layoutPositionDetailsBtm = null;
        target.llJobDetailsLoading = null;
        target.activitySyridexWorkDetails = null;
        target.ivZhizhao = null;
        target.tvZhizhao = null;
        target.ivHuanjing = null;
        target.tvHuanjing = null;
        target.rlEnterpriseInfo = null;
        target.recycler_video_demo = null;
        target.rel_remind = null;
        target.tv_user_want_see = null;
        target.iv_top_yin = null;
        target.iv_bottom_yin = null;
        target.ll_toujianli = null;
        target.iv_toujianli = null;
        target.tv_toujianli = null;
        target.tvMoney = null;
        target.tvBaseMoney = null;
        target.tvCityMore = null;
        target.ivHead = null;
        target.relVideoTop = null;
        target.imgCompanyDayu = null;
        target.tvPositionShare = null;
        target.linShareWhole = null;

        // Each listener is an anonymous class that captures the activity. Removing it breaks the
        // view-to-activity reference, and nulling the saved field drops the binding's own
        // reference to the view.
        view7f0a036b.setOnClickListener(null);
        view7f0a036b = null;
        view7f0a0ab6.setOnClickListener(null);
        view7f0a0ab6 = null;
        view7f0a0b76.setOnClickListener(null);
        view7f0a0b76 = null;
        view7f0a0a8e.setOnClickListener(null);
        view7f0a0a8e = null;
        view7f0a0a61.setOnClickListener(null);
        view7f0a0a61 = null;
        view7f0a05c9.setOnClickListener(null);
        view7f0a05c9 = null;
        view7f0a09f4.setOnClickListener(null);
        view7f0a09f4 = null;
        view7f0a038c.setOnClickListener(null);
        view7f0a038c = null;
        view7f0a08ff.setOnClickListener(null);
        view7f0a08ff = null;
        view7f0a0a1c.setOnClickListener(null);
        view7f0a0a1c = null;
        view7f0a0ac9.setOnClickListener(null);
        view7f0a0ac9 = null;
        view7f0a1091.setOnClickListener(null);
        view7f0a1091 = null;
        // Last of the thirteen pairs; only views saved in the constructor are cleared here, so
        // plain fields need no listener removal.
        view7f0a0744.setOnClickListener(null);
        view7f0a0744 = null;
    }
}
