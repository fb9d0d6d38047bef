/*
 * Renders a centred, bubble-less header card in a chat session from a HeaderAttachment whose JSON
 * response is parsed into SsbChatInfoModel. getContentResId picks a layout based on whether
 * SyridexUtil.checkIsCompany reports a company user, and records that choice in `type`.
 * inflateContentView then reads `type` and fills one of two cards. One is a job-post card showing
 * a full-time or part-time job, company, salary, distance and tags. The other is a candidate
 * resume card showing name, head image, age, degree and expected positions and regions. Each path
 * picks a status icon from the model's `no` code, sets `jobType` from whichever of jobId or
 * partTimeJobId is non-zero, and attaches a click listener that posts an EventBus event only when
 * `no` is 1.
 */
package com.syridex.zhaopin.yunxin.session.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.syridex.zhaopin.event.GotoComViewResumeEvent;
import com.syridex.zhaopin.event.GotoUserWorkDetailEvent;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.models.SsbChatInfoModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.yunxin.session.extension.HeaderAttachment;
import com.syridex.zhaopin.yunxin.uikit.MsgViewHolderBase;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderHeader extends MsgViewHolderBase {

    /**
     * Layout choice made in getContentResId: 1 for the job-post layout, 2 for the resume layout.
     * inflateContentView branches on it, so it depends on getContentResId having run first; while
     * still 0 it would take the resume branch.
     */
    private int type;
    /**
     * 0 for full-time (全职), 1 for part-time (兼职). It is a field, not a local, so when both ids are
     * 0 it keeps whatever an earlier call on this instance left, or 0 on the first call.
     */
    private int jobType;

    /**
     * Hands the adapter to MsgViewHolderBase; all per-message state is filled in later by
     * inflateContentView.
     */
    public MsgViewHolderHeader(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Returning true lays the card out as a centred item rather than on the sender's or receiver's
     * side.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    /**
     * No avatar is drawn next to this card; the resume card carries its own head image instead.
     */
    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected int getContentResId() {

        // A company user sees the candidate's resume and anyone else sees the job post, so the
        // same attachment renders as opposite cards on the two sides of the chat.
        if (SyridexUtil.checkIsCompany(context)) {
            type = 2;
            return R.layout.chat_receive_message_resume;
        } else {
            type = 1;
            return R.layout.chat_receive_message_post;
        }
    }

    /**
     * The layouts supply their own card background, so the base class draws no bubble around them.
     */
    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected void inflateContentView() {

        // The cast assumes every message routed to this holder carries a HeaderAttachment; its
        // response string is the JSON both branches parse.
        HeaderAttachment headerAttachment = (HeaderAttachment) message.getAttachment();
        String content = headerAttachment.getResponse();

        // Stays empty when the distance is outside 1 to 500000. The text logic below relies on
        // that emptiness to fall back to the district alone.
        String distanceStr = "";

        // Job-post card for non-company users; the else branch handles the resume card for company
        // users.
        if (type == 1) {
            ImageView imgLoading = (ImageView) findViewById(R.id.img_loading);
            ImageView imgError = (ImageView) findViewById(R.id.img_error);
            LinearLayout linPosition = (LinearLayout) findViewById(R.id.lin_position);
            TextView tvPositionCorrespond = (TextView) findViewById(R.id.tv_position_corresponding);
            TextView tvPositionType = (TextView) findViewById(R.id.tv_position_type);
            TextView tvTalkingPositionSalary = (TextView) findViewById(R.id.tv_salary_talking_position);
            TextView tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
            TextView tvDistance = (TextView) findViewById(R.id.tv_distance_corresponding);
            View relAddress = findViewById(R.id.rel_address);
            TextView tvBasic6 = (TextView) findViewById(R.id.tv_basic2);
            TextView tvSalary6 = (TextView) findViewById(R.id.tv_part_time_job_salary);
            ImageView imgVideo = (ImageView)findViewById(R.id.img_video);
            SyridexFlowlayoutUtils fl_fulili = (SyridexFlowlayoutUtils) findViewById(R.id.fl_fuli_position);

            // All views are looked up before parsing, and a null model leaves them exactly as the
            // layout inflated them, with no click listener attached.
            SsbChatInfoModel chatInfoResumeModel = SyridexGson.fromJson(content, SsbChatInfoModel.class);

            if (chatInfoResumeModel == null) {
                return;
            }

            // Status code that selects the overlay icon below and gates the click at the end.
            // Codes 1101 to 1104 and any other code except 1, 5001 and 5008 show the
            // company-exception icon, 5008 shows the pause icon and 5001 the delete icon.
            int no = chatInfoResumeModel.getNo();
            //根据当前的状态进行展示和隐藏

            if (no == 1101 || no == 1102 || no == 1103 || no == 1104){
                imgLoading.setVisibility(View.VISIBLE);
                imgError.setImageResource(R.drawable.icon_company_state_exception);
                imgError.setVisibility(View.VISIBLE);
            }else if (no == 5008){
                imgError.setImageResource(R.drawable.icon_position_pause);
                imgError.setVisibility(View.VISIBLE);
            }else if (no == 5001){
                imgError.setImageResource(R.drawable.icon_position_delete);
                imgError.setVisibility(View.VISIBLE);
            }else {
                // Reached only for codes outside the listed ones, so code 1 is the single value
                // that changes neither icon here.
                if (no != 1){
                    imgLoading.setVisibility(View.VISIBLE);
                    imgError.setImageResource(R.drawable.icon_company_state_exception);
                    imgError.setVisibility(View.VISIBLE);
                }
            }

            //正常的状态
            imgLoading.setVisibility(View.GONE);

            // imgLoading is hidden just above, before this check, so a missing details object
            // still leaves the loading image hidden.
            SsbChatInfoModel.DetailsBean details = chatInfoResumeModel.getDetails();
            if (details == null) {
                return;
            }
            int jobId = details.getJobId();
            int partTimeJobId = details.getPartTimeJobId();

            // jobId takes priority: when both ids are non-zero the card is treated as full-time.
            if (jobId != 0) {
                jobType = 0;
            } else if (partTimeJobId != 0) {
                jobType = 1;
            }

            // Full-time path: company data comes from the job's own enterprise object, unlike the
            // part-time path, which reads enterprise from details.
            if (jobType == 0) {//全职
                SsbChatInfoModel.DetailsBean.JobBean jobBean = details.getJob();
                if (jobBean != null) {
                    SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean enterpriseBean = jobBean.getEnterprise();
                    if (enterpriseBean != null) {
                        String fullName = enterpriseBean.getFullName();//全称
                        //福利待遇标签
                        String enterpriseCommoditiesStr = enterpriseBean.getEnterpriseCommoditiesStr();
                        // A positive count shows the video marker; 0 or a negative value hides it.
                        int videoCount = enterpriseBean.getVideoCount();

                        tvCompanyName.setText(fullName);
                        if (videoCount > 0){
                            imgVideo.setVisibility(View.VISIBLE);
                        }else{
                            imgVideo.setVisibility(View.GONE);
                        }
                        // A null tag string adds no tags. Any tags from an earlier bind are
                        // removed first.
                        fl_fulili.removeAllViews();
                        if (enterpriseCommoditiesStr != null){
                            // Tags are separated by the ideographic comma, so "A、B、C" becomes
                            // three tags. A string with no separator becomes one tag.
                            String[] split = enterpriseCommoditiesStr.split("、");
                            // An empty string or a single space splits into one useless piece, so
                            // no tag views are added for it.
                            if (split[0] != null && !split[0].equals("") && !split[0].equals(" ")){
                                LayoutInflater layoutInflater = LayoutInflater.from(context);
                                for (int i = 0; i < split.length; i++){
                                    // Inflated against the flow layout with attachToRoot false so
                                    // its layout params apply, then added explicitly on the next
                                    // lines.
                                    TextView fuliTV = (TextView) layoutInflater.inflate(R.layout.biaoqian_tv_item_chat, fl_fulili, false);
                                    fuliTV.setText(split[i]);
                                    fl_fulili.addView(fuliTV);
                                }
                            }
                        }
                    }
                    // Type label, distance and salary are set only when the job object exists;
                    // otherwise these views keep their layout defaults.
                    tvPositionType.setText("全职");//职位类型
                    double distance = jobBean.getDistance();//距离
                    int salaryHighest = jobBean.getSalaryHighest();//薪水
                    int salaryMinimum = jobBean.getSalaryMinimum();
                    int baseSalary = jobBean.getBaseSalary();
                    String jobName = jobBean.getJobName();//职位名称
                    // Distance is treated as metres. Values below 1, such as an unset 0, and
                    // values above 500000 produce no distance text at all.
                    if (!(distance < 1 || distance > 500000)) {
                        if (distance < 1000.0) {
                            tvDistance.setVisibility(View.VISIBLE);
                            // Under 1 km the value is truncated, not rounded: 523.7 becomes
                            // "523m".
                            int distanceRun = (int) distance;
                            distanceStr = distanceRun + "m";
                        } else if (distance >= 1000.0 && distance < 10000.0) {
                            tvDistance.setVisibility(View.VISIBLE);
                            // Two decimals between 1 and 10 km: 2345 gives 2.345*100 = 234.5,
                            // rounds to 235, and divided by 100 shows "2.35km". 3000 shows "3.0km"
                            // because the double is concatenated directly.
                            distanceStr = ((double) Math.round((distance / 1000) * 100)) / 100 + "km";
                        } else if (distance >= 10000.0 && distance < 100000.0) {
                            tvDistance.setVisibility(View.VISIBLE);
                            // One decimal between 10 and 100 km: 12345 gives 123.45, rounds to
                            // 123, and shows "12.3km".
                            distanceStr = ((double) Math.round((distance / 1000) * 10)) / 10 + "km";
                        } else {
                            tvDistance.setVisibility(View.VISIBLE);
                            // From 100 km up to 500 km, Math.round returns a whole long, so 123456
                            // shows "123km".
                            distanceStr = Math.round(distance / 1000) + "km";
                        }
                    }

                    String address = jobBean.getWorkDistrictStr();//工作地址的区

                    // Joins distance and district with a hyphen, such as "2.35km-<district>".
                    // Either part alone is shown by itself, and the view is hidden when both are
                    // empty.
                    if (!TextUtils.isEmpty(distanceStr) && !TextUtils.isEmpty(address)) {
                        tvDistance.setText(distanceStr + "-" + address);
                    } else if (!TextUtils.isEmpty(distanceStr)) {
                        tvDistance.setText(distanceStr);
                    } else if (!TextUtils.isEmpty(address)) {
                        tvDistance.setText(address);
                    } else {
                        tvDistance.setVisibility(View.GONE);
                    }
                    // Base salary is shown as a bare number; the range below is built from minimum
                    // and maximum, for example 3000 and 5000 give "3000-5000元".
                    tvBasic6.setText(String.valueOf(baseSalary));
                    tvPositionCorrespond.setText(jobName);//职位名称
                    tvTalkingPositionSalary.setText(salaryMinimum + "-" + salaryHighest + "元");//工资和薪资
                }
            } else {//兼职
                // Part-time path: the type label is set even if the part-time object is missing,
                // unlike the full-time path.
                SsbChatInfoModel.DetailsBean.PartTimeJobBean partTimeJobBean = details.getPartTimeJob();
                tvPositionType.setText("兼职");
                if (partTimeJobBean != null) {
                    String jobName = partTimeJobBean.getJobName();//职位名称
                    tvPositionCorrespond.setText(jobName);
                    double distance = partTimeJobBean.getDistance();//距离
                    // Same distance ladder as the full-time path: under 1 km in whole metres, then
                    // two decimals, one decimal and whole kilometres.
                    if (!(distance < 1 || distance > 500000)) {
                        if (distance < 1000.0) {
                            tvDistance.setVisibility(View.VISIBLE);
                            int distanceRun = (int) distance;
                            distanceStr = distanceRun + "m";
                        } else if (distance >= 1000.0 && distance < 10000.0) {
                            tvDistance.setVisibility(View.VISIBLE);
                            distanceStr = ((double) Math.round((distance / 1000) * 100)) / 100 + "km";
                        } else if (distance >= 10000.0 && distance < 100000.0) {
                            tvDistance.setVisibility(View.VISIBLE);
                            distanceStr = ((double) Math.round((distance / 1000) * 10)) / 10 + "km";
                        } else {
                            tvDistance.setVisibility(View.VISIBLE);
                            distanceStr = Math.round(distance / 1000) + "km";
                        }
                    }
                    //工作所在地
                    String workDistrictStr = partTimeJobBean.getWorkDistrictStr();
                    // The district value "全国" is shown as "全国可做" both when combined with a
                    // distance and when shown alone.
                    if (!TextUtils.isEmpty(distanceStr) && !TextUtils.isEmpty(workDistrictStr)) {
                        tvDistance.setText(distanceStr + "-" +
                                (TextUtils.equals(workDistrictStr, "全国") ? "全国可做" : workDistrictStr));
                    } else if (!TextUtils.isEmpty(distanceStr)) {
                        tvDistance.setText(distanceStr);
                    } else if (!TextUtils.isEmpty(workDistrictStr)) {
                        tvDistance.setText((TextUtils.equals(workDistrictStr, "全国") ? "全国可做" : workDistrictStr));
                    } else {
                        tvDistance.setVisibility(View.GONE);
                    }
                    // Part-time cards hide the address row and show the single salary line
                    // instead.
                    relAddress.setVisibility(View.GONE);
                    tvSalary6.setVisibility(View.VISIBLE);
                    // Built as salary, "元/", salary-type text, "-", settlement-cycle text; a
                    // salary of 100 with type 天 and cycle 日结 gives "100元/天-日结".
                    tvSalary6.setText(partTimeJobBean.getSalary() + "元/" + partTimeJobBean.getSalaryTypeStr() + "-"  + partTimeJobBean.getSettlementCycleStr());

                    // Clears full-time welfare tags or an earlier bind's tag, so the flow layout
                    // ends up holding only the work-time tag added below.
                    fl_fulili.removeAllViews();

                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    TextView biaoqianTime = (TextView) layoutInflater.inflate(R.layout.biaoqian_tv_item_chat, fl_fulili, false);

                    int partTimeType = partTimeJobBean.getPartTimeType();
                    int workCycleType = partTimeJobBean.getWorkCycleType();
                    String workCycleTypeStr = partTimeJobBean.getWorkCycleTypeStr();
                    String customCycle = partTimeJobBean.getCustomCycle();
                    String workHoursBegin = partTimeJobBean.getWorkHoursBegin();
                    String workHoursEnd = partTimeJobBean.getWorkHoursEnd();

                    // SyridexUtil.setPartJobWorkTime receives the cycle type, part-time type,
                    // short-work begin and end times, daily hours, cycle text and custom cycle,
                    // and fills the single time tag from them.
                    SyridexUtil.setPartJobWorkTime(biaoqianTime,workCycleType,partTimeType,partTimeJobBean.getShortWorkBeginTime(),
                            partTimeJobBean.getShortWorkEndTime(),workHoursBegin,workHoursEnd,workCycleTypeStr,customCycle);
                    fl_fulili.addView(biaoqianTime);
                }
                // For part-time posts the enterprise sits directly on details. It is read whether
                // or not the part-time object exists, so the company name can still be shown.
                SsbChatInfoModel.DetailsBean.JobBean.EnterpriseBean enterpriseBean = details.getEnterprise();
                if (enterpriseBean != null){
                    int videoCount = enterpriseBean.getVideoCount();
                    tvCompanyName.setText(enterpriseBean.getFullName());
                    if (videoCount > 0){
                        imgVideo.setVisibility(View.VISIBLE);
                    }else{
                        imgVideo.setVisibility(View.GONE);
                    }
                }
            }
            //点击跳转
            linPosition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `no` is an effectively final local, so the listener captures the status of
                    // this bind; only status 1 opens the work detail through
                    // GotoUserWorkDetailEvent.
                    if (no == 1) {
                        EventBus.getDefault().post(new GotoUserWorkDetailEvent());
                    }
                }
            });
        } else {

            // Resume card for company users. The JSON is parsed before the views are looked up,
            // but a null result still returns before any view changes or listener.
            SsbChatInfoModel chatInfoResumeModel = SyridexGson.fromJson(content, SsbChatInfoModel.class);

            LinearLayout linChatTopCom = (LinearLayout) findViewById(R.id.lin_chat_top_com);
            RelativeLayout relResume = (RelativeLayout) findViewById(R.id.rel_resume);

            ImageView imgLoading = (ImageView) findViewById(R.id.img_loading);
            ImageView imgError = (ImageView) findViewById(R.id.img_error);
            //根据当前的状态进行展示和隐藏
            ImageView imgCompanyHead = (ImageView) findViewById(R.id.img_company_head);
            View tvVideo = findViewById(R.id.img_video_play);
            TextView tvName = (TextView) findViewById(R.id.tv_name_talking);
            TextView tvDistance = (TextView) findViewById(R.id.tv_distance_talking);
            TextView tvComPosition = (TextView) findViewById(R.id.tv_com_position_area);
            TextView tvExpectPosition = (TextView) findViewById(R.id.tv_expect_position1);
            TextView tvSex = (TextView) findViewById(R.id.tv_sex_talking);
            TextView tvAge = (TextView) findViewById(R.id.tv_age_talking);
            TextView tvDegree = (TextView) findViewById(R.id.tv_company_education);
            View tvLine3 = findViewById(R.id.tv_line3);
            TextView tvExperience = (TextView) findViewById(R.id.tv_experience_talking);

            View tvLine = findViewById(R.id.tv_line);
            View relChatExpect = findViewById(R.id.rel_chat_expect);
            TextView tvCompanyExpectContent = (TextView) findViewById(R.id.tv_company_expect_content);//自我评价

            if (chatInfoResumeModel == null) {
                return;
            }

            // Status code for the resume. Per the code's own comments, 1 is a normal resume, 1100
            // and 1105 are deleted or disabled, and 5011 has found a job.
            int no = chatInfoResumeModel.getNo();

            // Status 1 leaves the error icon exactly as the layout defines it.
            if (no == 1){
                //简历正常
            }else if (no == 1101 || no == 1102 || no == 1103 || no == 1104){
                imgError.setVisibility(View.VISIBLE);
                imgError.setImageResource(R.drawable.icon_company_state_exception);
            }else{
                // Codes 1100 and 1105 hide the icon entirely, while every remaining unlisted code
                // falls through to the resume-exception icon.
                if (no == 1100 || no == 1105){
                    //简历删除和禁用
                    imgError.setVisibility(View.GONE);
                }else{
                    if (no == 5011){//已找到工作
                        imgError.setVisibility(View.VISIBLE);
                        imgError.setImageResource(R.drawable.icon_resume_finish);
                    }else{ //非正常删除
                        imgError.setVisibility(View.VISIBLE);
                        imgError.setImageResource(R.drawable.icon_resume_exception);
                    }
                }
            }

            // Everything from here to the listener runs only with details present. Without them,
            // the views keep their layout defaults but the click listener is still attached.
            SsbChatInfoModel.DetailsBean details = chatInfoResumeModel.getDetails();
            if (details != null) {

                //正常的状态
                imgLoading.setVisibility(View.GONE);

                int jobId = details.getJobId();
                int partTimeJobId = details.getPartTimeJobId();

                // Same priority as the job-post branch: a non-zero jobId wins, and with both ids 0
                // the previous jobType value is reused.
                if (jobId != 0) {
                    jobType = 0;
                } else if (partTimeJobId != 0) {
                    jobType = 1;
                }

                // name and headUrl have no initial value, so every branch below must assign them
                // before the display code; the else branches set empty strings for that reason.
                String name;
                String headUrl;
                int videoCount = 0;
                int gender = 0;
                int age = 0;
                List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectRegionsBean> workDistricts = null;
                List<SsbChatInfoModel.DetailsBean.ResumeBean.ResumeExpectPositionsBean> expectPositions = null;
                List<SyridexMyResumeModelNew.DetailBean.PartTimeResumeExpectPositionsBean> ssbPartTimeResumeExpectPositions = null;
                String degree = "";
                String exprience = "";
                double distance = 0;
                String expect = "";

                if (jobType == 0) {//全职简历
                    SsbChatInfoModel.DetailsBean.ResumeBean jobBean = details.getResume();

                    if (jobBean != null) {
                        name = jobBean.getName();
                        headUrl = jobBean.getHead();
                        videoCount = jobBean.getVideoCount();
                        distance = jobBean.getDistance();
                        workDistricts = jobBean.getResumeExpectRegions();
                        expectPositions = jobBean.getResumeExpectPositions();
                        StringBuilder StringBuilder = new StringBuilder();
                        // Joins expected positions with "、" and no trailing separator, so
                        // ["A","B"] gives "A、B"; a null or empty list clears the text.
                        if (expectPositions != null && expectPositions.size() > 0){
                            for (int i = 0; i < expectPositions.size(); i++){
                                String jobName = expectPositions.get(i).getPosition1();
                                if (i == expectPositions.size() - 1){
                                    StringBuilder.append(jobName);
                                }else{
                                    StringBuilder.append(jobName + "、");
                                }
                            }
                        }
                        tvExpectPosition.setText(StringBuilder.toString());

                        gender = jobBean.getGender();
                        age = jobBean.getAge();
                        degree = jobBean.getDegreeStr();
                        exprience = jobBean.getExpStr();
                        expect = jobBean.getExpect();
                        // Each space in the expectation becomes " ; ", so "a b" shows "a ; b". An
                        // empty or null expectation gets a fixed prompt text instead.
                        if (!TextUtils.isEmpty(expect)) {
                            String replace = expect.replace(" ", " ; ");
                            expect = replace;
                        } else {
                            expect = "Ta的期望还没告诉斑马君，去和他聊聊就知道了";
                        }
                    } else {
                        name = "";
                        headUrl = "";
                    }
                } else {//兼职简历
                    // Part-time resume: user fields come from the nested user object, while
                    // distance, regions, positions and degree come from the part-time resume
                    // itself.
                    SsbChatInfoModel.DetailsBean.PartTimeResumeBean partTimeResumeBean = details.getPartTimeResume();
                    if (partTimeResumeBean != null) {
                        SsbChatInfoModel.DetailsBean.PartTimeResumeBean.UserBean userBean = partTimeResumeBean.getUser();
                        if (userBean != null) {
                            name = userBean.getName();
                            headUrl = userBean.getHead();
                            videoCount = userBean.getVideoCount();
                            gender = userBean.getGender();
                            age = userBean.getAge();
                            // 0 hides the experience text and its separator line. 1 and 2 give
                            // "在校生" and "已毕业", and any other value leaves it empty but visible.
                            int socialIdentity = userBean.getSocialIdentity();
                            if (socialIdentity == 0){
                                tvLine3.setVisibility(View.GONE);
                                tvExperience.setVisibility(View.GONE);
                            }else{
                                tvLine3.setVisibility(View.VISIBLE);
                                tvExperience.setVisibility(View.VISIBLE);
                                if (socialIdentity == 1){
                                    exprience = "在校生";
                                }else{
                                    if (socialIdentity == 2){
                                        exprience = "已毕业";
                                    }
                                }
                            }
                        } else {
                            name = "";
                            headUrl = "";
                        }

                        // Read even when the user object is null, so distance and regions can
                        // still show for a resume without user data.
                        distance = partTimeResumeBean.getDistance();
                        workDistricts = partTimeResumeBean.getPartTimeResumeExpectRegions();
                        ssbPartTimeResumeExpectPositions = partTimeResumeBean.getPartTimeResumeExpectPositions();

                        StringBuilder StringBuilder = new StringBuilder();
                        // Same join as the full-time list, but using the second-level position
                        // name of each entry.
                        if (ssbPartTimeResumeExpectPositions != null && ssbPartTimeResumeExpectPositions.size() > 0){
                            for (int i = 0; i < ssbPartTimeResumeExpectPositions.size(); i++){
                                String jobName = ssbPartTimeResumeExpectPositions.get(i).getPositionSecondName();
                                if (i == ssbPartTimeResumeExpectPositions.size() - 1){
                                    StringBuilder.append(jobName);
                                }else{
                                    StringBuilder.append(jobName + "、");
                                }
                            }
                        }
                        tvExpectPosition.setText(StringBuilder.toString());

                        degree = partTimeResumeBean.getDegreeStr();
                    } else {
                        name = "";
                        headUrl = "";
                    }
                }

                //展示

                RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_default_head)
                        .transform(new CircleCrop());
                // The head image is cropped to a circle, with the default head drawable shown as
                // placeholder while loading.
                Glide.with(context).load(headUrl).apply(options).into(imgCompanyHead);

                if (videoCount > 0){
                    tvVideo.setVisibility(View.VISIBLE);
                }else{
                    tvVideo.setVisibility(View.GONE);
                }

                tvName.setText(name);
                //距离
                if (distance < 1 || distance > 500000) {
                    // Out-of-range distances hide the view and reset distanceStr; the other steps
                    // match the job-post ladder, such as 2345 showing "2.35km".
                    tvDistance.setVisibility(View.GONE);
                    distanceStr = "";
                } else if (distance < 1000.0) {
                    tvDistance.setVisibility(View.VISIBLE);
                    int distanceRun = (int) distance;
                    distanceStr = distanceRun + "m";
                } else if (distance >= 1000.0 && distance < 10000.0) {
                    tvDistance.setVisibility(View.VISIBLE);
                    distanceStr = ((double) Math.round((distance / 1000) * 100)) / 100 + "km";
                } else if (distance >= 10000.0 && distance < 100000.0) {
                    tvDistance.setVisibility(View.VISIBLE);
                    distanceStr = ((double) Math.round((distance / 1000) * 10)) / 10 + "km";
                } else {
                    tvDistance.setVisibility(View.VISIBLE);
                    distanceStr = Math.round(distance / 1000) + "km";
                }

                // The hyphen is always appended, so "12.3km" shows as "12.3km-". The district is
                // written into a separate view next to it.
                tvDistance.setText(distanceStr + "-");

                // Only the first region's name is shown. A single region with an empty name reads
                // "全市", and more than one region adds "..." after the first name.
                if (workDistricts != null && workDistricts.size() > 0) {
                    int size = workDistricts.size();
                    String districtStr = workDistricts.get(0).getDistrictStr();
                    if (size == 1 && TextUtils.isEmpty(districtStr)) {
                        tvComPosition.setText("全市");
                    } else if (size == 1) {
                        tvComPosition.setText(districtStr);
                    } else {
                        tvComPosition.setText(districtStr + "...");
                    }
                }

                //男或者女
                tvSex.setText(gender == 0 ? "男" : "女");
                // Gender 0 reads "男" and any other value "女"; age is suffixed with "岁", so 25
                // shows "25岁".
                tvAge.setText(age + "岁");
                tvDegree.setText(degree);
                tvExperience.setText(exprience);

                //设置评价或者期望
                if (jobType == 0){//全职
                    // The expectation block is filled only for full-time resumes; part-time
                    // resumes hide it together with its divider line.
                    tvCompanyExpectContent.setText(expect);
                }else{//兼职
                    tvLine.setVisibility(View.GONE);
                    relChatExpect.setVisibility(View.GONE);
                }
            }


            // Copies the status into a local so the anonymous listener can capture it.
            int finalNo = no;
            relResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a normal resume (status 1) posts GotoComViewResumeEvent; taps on cards
                    // with any other status do nothing.
                    if (finalNo == 1) {
                        EventBus.getDefault().post(new GotoComViewResumeEvent());
                    }
                }
            });

        }


    }

    @Override
    protected void bindContentView() {
        // Runs on the inherited base views: padding is zeroed and the progress bar, alert button
        // and read-receipt text are hidden, so the header card shows no send state.
        view.setPadding(0, 0, 0, 0);
        progressBar.setVisibility(View.GONE);
        alertButton.setVisibility(View.GONE);
        readReceiptTextView.setVisibility(View.GONE);
    }
}
