/*
 * Shows a resume as a shareable picture and sends that picture to WeChat or QQ through the Umeng
 * share SDK. onCreate binds the views, reads the intent extras, fills the layout from a resume
 * JSON string, sizes the header area to the screen width, and draws a QR code built from the user
 * id. When a share button is tapped, the scroll view is captured into a bitmap, wrapped in a
 * UMImage held in a field, and passed to a ShareAction for the chosen platform. The intent extras
 * must be read before the QR code is built, because the QR code depends on the uid they provide.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.SyridexCompanyViewResumeModel;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexQRCodeUtil;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.SyridexSeeResumView;
import com.syridex.zhaopin.views.SyridexSeeResumView2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/**
 * 分享图片
 * 分享简历的页面
 */

public class SyridexResumeSharePictureActivity extends SyridexBaseActivity {

    /**
     * Receives the QR bitmap built in onCreate from the share URL and the processed uid.
     */
    @BindView(R.id.img_QR_code)
    ImageView img_QR_code;
    /**
     * Both come from intent extras: from selects which JSON model parses resumeStr, and resumeStr
     * holds the resume JSON itself.
     */
    private String from,resumeStr;
    @BindView(R.id.img_preview_photo)
    ImageView img_preview_photo;
    @BindView(R.id.tv_my_resume_uername)
    TextView tv_my_resume_uername;
    @BindView(R.id.tv_my_resume_sex)
    TextView tv_my_resume_sex;
    @BindView(R.id.tv_my_resume_age)
    TextView tv_my_resume_age;
    @BindView(R.id.tv_my_resume_education)
    TextView tv_my_resume_education;
    @BindView(R.id.tv_my_resume_experience)
    TextView tv_my_resume_experience;

    /**
     * Hidden when the resume has no province; otherwise it shows the hometown as
     * province-city-district.
     */
    @BindView(R.id.rel_info_hometown)
    LinearLayout rel_info_hometown;
    @BindView(R.id.text_hometown)
    TextView text_hometown;
    /**
     * Shown only when the combined expected-product text is non-empty.
     */
    @BindView(R.id.rel_my_expect)
    RelativeLayout rel_my_expect;

    /**
     * Cleared, then filled with one SyridexSeeResumView per work-experience entry.
     */
    @BindView(R.id.lin_my_resume_oldwork)
    LinearLayout lin_my_resume_oldwork;

    @BindView(R.id.lin_my_resume_edu)
    LinearLayout lin_my_resume_edu;
    @BindView(R.id.tv_my_resume_education_time)
    TextView tv_my_resume_education_time;
    @BindView(R.id.tv_my_resume_school)
    TextView tv_my_resume_school;
    @BindView(R.id.lin_major)
    LinearLayout lin_major;
    @BindView(R.id.tv_my_resume_major)
    TextView tv_my_resume_major;
    @BindView(R.id.rl_honer)
    RelativeLayout rl_honer;
    @BindView(R.id.lin_my_resume_honer)
    LinearLayout lin_my_resume_honer;
    @BindView(R.id.tv_getJob_city)
    TextView tv_getJob_city;
    @BindView(R.id.rl_salary)
    RelativeLayout rl_salary;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    /**
     * Holds one tag per previously held position and is cleared before it is refilled.
     */
    @BindView(R.id.flow_have_done)
    SyridexFlowlayoutUtils flow_have_done;
    @BindView(R.id.rel_have_done)
    RelativeLayout rel_have_done;
    /**
     * Receives one inflated tag per expected position (ResumeExpectPositionsBean), added in list
     * order.
     */
    @BindView(R.id.flowlayout_oldwork)
    SyridexFlowlayoutUtils flowlayout_oldwork;
    @BindView(R.id.rel_edu)
    RelativeLayout rel_edu;
    /**
     * These four share targets and btn_cancle all route their clicks to onClick through
     * bindViewListeners.
     */
    @BindView(R.id.lin_weixin_friend)
    View lin_weixin_friend;
    @BindView(R.id.lin_weixin_circle)
    View lin_weixin_circle;
    @BindView(R.id.lin_qq_friend)
    View lin_qq_friend;
    @BindView(R.id.lin_qq_space)
    View lin_qq_space;

    @BindView(R.id.btn_cancle)
    View btn_cancle;
    @BindView(R.id.text_old_exp)
    TextView text_old_exp;
    @BindView(R.id.text_old_high)
    TextView text_old_high;
    @BindView(R.id.rel_work_history)
    RelativeLayout rel_work_history;
    /**
     * Its height is set in onCreate to a fixed fraction of the screen width.
     */
    @BindView(R.id.rel_background)
    RelativeLayout rel_background;
    /**
     * The whole content of this scroll view is captured as the shared image, so anything laid out
     * inside it appears in the picture.
     */
    @BindView(R.id.scroll_share_picture)
    ScrollView scroll_share_picture;


    /**
     * Null until the first share tap; initShareData replaces it with a fresh capture on every
     * share.
     */
    private UMImage web;

    /**
     * Defaults to 0 when the intent has no "uid" extra, and the QR code is then built from that 0.
     */
    private int uid;
    /**
     * Chooses between the two statistics codes, 10 and 11, sent on each share tap.
     */
    private boolean isCompany;
    /**
     * The included share panel, found by id rather than by ButterKnife, with its background set to
     * the share-picture color.
     */
    LinearLayout lin_layout;

    /**
     * Order matters: ButterKnife.bind must run before initLayoutViews and initViewData touch the
     * bound views, and initLayoutViews must set uid before the QR code is generated below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_resume_share_picture);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        initViewData();

        //设置比例，画布截取不该的位置
        int screenWidth = SyridexDensityUtil.getScreenWidthSize(this);
        // Keeps the header at a 360:177 width-to-height ratio using integer math; for example, a
        // 1080 px wide screen gives 1080 * 177 / 360 = 531 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rel_background.getLayoutParams();
        layoutParams.height = screenWidth * 177 / 360;
        rel_background.setLayoutParams(layoutParams);
        // The uid passes through SyridexUtil.ssbEncription, is appended to
        // SyridexInterfaceUrl.USERSHARERESUME, and is rendered by createQRImage as a 240 by 240
        // bitmap.
        String shareUid = SyridexUtil.ssbEncription(String.valueOf(uid));
        Bitmap linBitmap = SyridexQRCodeUtil.createQRImage(SyridexInterfaceUrl.USERSHARERESUME+shareUid, 240, 240);
        img_QR_code.setImageBitmap(linBitmap);

    }

    /**
     * Reads the "from", "content" and "uid" extras into fields and works out whether the current
     * account is a company; it runs before initViewData, which needs these values.
     */
    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        Intent intent = getIntent();
        //来源
        from = intent.getStringExtra("from");
        resumeStr = intent.getStringExtra("content");
        uid = intent.getIntExtra("uid",0);

        // isCompany is stored here; the result of SyridexUtil.getEid on the next line is not kept.
        isCompany = SyridexUtil.checkIsCompany(this);
        SyridexUtil.getEid(this);

        lin_layout = (LinearLayout) findViewById(R.id.include_share);
        lin_layout.setBackgroundResource(R.color.color_share_picture);
    }

    /**
     * Registers this activity as the click listener, so every tap reaches the switch in onClick.
     */
    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        lin_weixin_friend.setOnClickListener(this);
        lin_weixin_circle.setOnClickListener(this);
        lin_qq_friend.setOnClickListener(this);
        lin_qq_space.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
    }

    /**
     * Parses resumeStr into a DetailBean and fills each resume section, hiding a section when its
     * data is empty. Sections use both text checks and visibility toggles, so a view that is never
     * set keeps its layout default.
     */
    private void initViewData() {

        SyridexMyResumeModelNew.DetailBean detailBean = null;
        // Fills the layout only when from is "resume" or "myResume" and the content is non-empty;
        // any other source leaves the layout as inflated.
        if ((TextUtils.equals(from, "resume")||TextUtils.equals(from,"myResume")) && !TextUtils.isEmpty(resumeStr)) {
            if (TextUtils.equals(from, "resume")){
                // The "resume" source uses the company-view model, while "myResume" uses the job
                // seeker's own model. Both return the same DetailBean type, so the code after this
                // branch is shared.
                SyridexCompanyViewResumeModel syridexCompanyViewResumeModel = new Gson().fromJson(resumeStr, SyridexCompanyViewResumeModel.class);
                detailBean = syridexCompanyViewResumeModel.getDetail();
            }else if (TextUtils.equals(from, "myResume")){
                SyridexMyResumeModelNew syridexMyResumeModel = new Gson().fromJson(resumeStr, SyridexMyResumeModelNew.class);
                detailBean = syridexMyResumeModel.getDetail();
            }

            // A JSON body without a detail object gives a null bean, and the views then keep their
            // defaults.
            if (detailBean != null) {
                String resumeName = detailBean.getName();
                tv_my_resume_uername.setText(resumeName);
                //头像
                String head = detailBean.getHead();

                // Shows a placeholder while loading, crops the avatar to a circle, and caches
                // every size Glide produces.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.icon_wait_head)//展位图
                        .transform(new CircleCrop())
                        .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

                // The application context ties the request to the app rather than to this
                // activity. A fixed query parameter is appended to the avatar URL before it is
                // loaded.
                Glide.with(getApplicationContext())
                        .load(head+"?x-oss-process=image/resize,p_50")
                        .apply(options)
                        .into(img_preview_photo);

                int gender = detailBean.getGender();
                String sex;
                // A gender of 0 is shown as 男 and any other value as 女.
                if (gender == 0) {
                    sex = "男";
                    tv_my_resume_sex.setText(sex);
                } else {
                    sex = "女";
                    tv_my_resume_sex.setText(sex);
                }
                int age = detailBean.getAge();
                // An age of 0 leaves the age view untouched, so it shows no "0岁".
                if (age != 0) {
                    tv_my_resume_age.setText(age + "岁");
                }
                String degree = detailBean.getDegreeStr();
                if (!TextUtils.isEmpty(degree)) {
                    tv_my_resume_education.setText(degree);
                }
                //工作年限 3年
                String workExperience = detailBean.getExpStr();
                // Appends 经验 to the experience text; for example, "3年" becomes "3年经验".
                if (!TextUtils.isEmpty(workExperience)) {
                    tv_my_resume_experience.setText(workExperience + "经验");
                }
                //籍贯
                String userProvinceStr = detailBean.getUserProvinceStr();
                if (TextUtils.isEmpty(userProvinceStr)) {
                    rel_info_hometown.setVisibility(View.GONE);
                } else {
                    rel_info_hometown.setVisibility(View.VISIBLE);
                    // For the four municipalities (北京, 天津, 上海, 重庆) the province is left out, so
                    // only city-district is shown; other provinces show province-city-district.
                    if (TextUtils.equals(userProvinceStr, "北京") || TextUtils.equals(userProvinceStr, "天津") || TextUtils.equals(userProvinceStr, "上海") || TextUtils.equals(userProvinceStr, "重庆")) {
                        String hometdistrict = detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr();
                        text_hometown.setText(hometdistrict);
                    } else {
                        String homet = userProvinceStr + "-" + detailBean.getUserCityStr() + "-" + detailBean.getUserDistrictStr();
                        text_hometown.setText(homet);
                    }
                }
                //个人亮点
                String inheritStr = detailBean.getHighlights();
                // A missing highlight is replaced by a fixed prompt, so this section always has
                // text.
                if (!TextUtils.isEmpty(inheritStr)) {
                    text_old_high.setText(inheritStr);
                } else {
                    text_old_high.setText("亮点太多，Ta想亲自跟您说，快去聊吧");
                }
                //期望岗位
                List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> resumeExpectPositions = detailBean.getResumeExpectPositions();
                // A null or empty list adds no tags; each entry's getPosition1 becomes one tag.
                if (resumeExpectPositions != null) {
                    int size = resumeExpectPositions.size();
                    if (size > 0) {
                        LayoutInflater from = LayoutInflater.from(this);
                        for (int i = 0; i < size; i++) {
                            // Inflating with attachToRoot false gives the tag the flow layout's
                            // layout params without adding it twice; it is added explicitly just
                            // below.
                            TextView textView = (TextView) from.inflate(R.layout.biaoqian_tv_item12, flowlayout_oldwork, false);
                            String position1 = resumeExpectPositions.get(i).getPosition1();
                            textView.setText(position1);
                            flowlayout_oldwork.addView(textView);
                        }
                    }
                }

                //期望工作
                String cityStr = detailBean.getCityStr();
                String districtStr = detailBean.getDistrictStr();
                List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> resumeExpectRegions = detailBean.getResumeExpectRegions();
                // Joins the region districts in parentheses. For example, regions (city A, X) and
                // (city B, Y) give "(X、" then "Y)", and the text becomes "B(X、Y)". Districts that
                // are null are skipped.
                if (resumeExpectRegions != null && resumeExpectRegions.size() > 0) {
                    int size = resumeExpectRegions.size();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        if (i == 0) {
                            if (resumeExpectRegions.get(i).getDistrictStr() != null) {
                                if (i == (size - 1)) {
                                    String districtStr1 = resumeExpectRegions.get(i).getDistrictStr();
                                    builder.append("(" + districtStr1 + ")");
                                } else {
                                    String districtStr1 = resumeExpectRegions.get(i).getDistrictStr();
                                    builder.append("(" + districtStr1 + "、");
                                }
                            }

                        } else {
                            if (resumeExpectRegions.get(i).getDistrictStr() != null) {
                                if (i == (size - 1)) {
                                    String districtStr1 = resumeExpectRegions.get(i).getDistrictStr();
                                    builder.append(districtStr1 + ")");
                                } else {
                                    String districtStr1 = resumeExpectRegions.get(i).getDistrictStr();
                                    builder.append(districtStr1 + "、");
                                }
                            }
                        }

                        // Only the last region's city is written, prefixed to the district list,
                        // once the loop reaches the final index.
                        if (i == (size - 1)) {
                            String cityStr1 = resumeExpectRegions.get(i).getCityStr();
                            tv_getJob_city.setText(cityStr1 + builder.toString());
                        }
                    }
                } else {
                    // With no region list, the single city and district fields are used instead:
                    // city(district), city alone, or district alone.
                    if (!TextUtils.isEmpty(cityStr)) {
                        if (!TextUtils.isEmpty(districtStr)) {
                            tv_getJob_city.setText(cityStr + "(" + districtStr + ")");
                        } else {
                            tv_getJob_city.setText(cityStr);
                        }
                    } else {
                        if (!TextUtils.isEmpty(districtStr)) {
                            tv_getJob_city.setText(districtStr);
                        }
                    }
                }
                //期望产品
                String expect = "";
                // Every commodity name is followed by 、, so ["A","B"] builds "A、B、".
                if (detailBean.getResumeExpectCommodities() != null) {
                    int size = detailBean.getResumeExpectCommodities().size();
                    for (int i = 0; i < size; i++) {
                        String commodityStr = detailBean.getResumeExpectCommodities().get(i).getCommodityStr();
                        expect = expect + commodityStr + "、";
                    }
                }
                // If there is free-text expect, it is appended after the last 、, as in "A、B、C".
                // Otherwise the trailing 、 is cut off, giving "A、B".
                if (!TextUtils.isEmpty(detailBean.getExpect())) {
                    expect = expect + detailBean.getExpect();
                } else {
                    if (!TextUtils.isEmpty(expect) && expect.length() > 0) {
                        expect = expect.substring(0, expect.length() - 1);
                    }
                }

                if (!TextUtils.isEmpty(expect)) {
                    rel_my_expect.setVisibility(View.VISIBLE);
                    text_old_exp.setText(expect);
                } else {
                    rel_my_expect.setVisibility(View.GONE);
                }
                //期望工资（面议）
                if ((detailBean.getExpectSalaryMin() == -1) && (detailBean.getExpectSalaryHigh() == -1)) {
                    // Both salary bounds at -1 means the salary is negotiable (面议). Otherwise a
                    // positive minimum shows a range such as "3000-5000元/月", and a minimum of 0 or
                    // less hides the row.
                    rl_salary.setVisibility(View.VISIBLE);
                    tv_salary.setText("面议");
                } else {
                    if (detailBean.getExpectSalaryMin() > 0) {
                        rl_salary.setVisibility(View.VISIBLE);
                        tv_salary.setText(detailBean.getExpectSalaryMin() + "-" + detailBean.getExpectSalaryHigh() + "元/月");
                    } else {
                        rl_salary.setVisibility(View.GONE);
                    }
                }
                //已做职位
                List<SyridexMyResumeModelNew.DetailBean.ResumeEverPositionsBean> resumeEverPositions = detailBean.getResumeEverPositions();
                // The previously held positions are shown as tags below; the same list also
                // decides whether the work-history section is visible.
                if (resumeEverPositions != null && resumeEverPositions.size() > 0) {
                    rel_have_done.setVisibility(View.VISIBLE);
                    int size = resumeEverPositions.size();
                    LayoutInflater from = LayoutInflater.from(this);
                    // Clears existing tags so the list is not duplicated if this section is filled
                    // again.
                    flow_have_done.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        TextView textView = (TextView) from.inflate(R.layout.biaoqian_tv_item_qiuzhi, flow_have_done, false);
                        String position1 = resumeEverPositions.get(i).getPosition1();
                        textView.setText(position1);
                        flow_have_done.addView(textView);
                    }
                } else {
                    rel_have_done.setVisibility(View.GONE);
                }
                //工作经历
                if ((detailBean.getResumeEverPositions() != null && detailBean.getResumeEverPositions().size() > 0) ||
                        (detailBean.getResumeWorkExperiences() != null && detailBean.getResumeWorkExperiences().size() > 0)) {
                    // The work-history block is shown if either previously held positions or work
                    // experiences exist, since it contains both.
                    rel_work_history.setVisibility(View.VISIBLE);
                } else {
                    rel_work_history.setVisibility(View.GONE);
                }
                if (detailBean.getResumeWorkExperiences() != null && detailBean.getResumeWorkExperiences().size() > 0) {
                    int size = detailBean.getResumeWorkExperiences().size();
                    List<SyridexMyResumeModelNew.DetailBean.ResumeWorkExperiencesBean> resumeWorkExperiences = detailBean.getResumeWorkExperiences();
                    System.out.println(resumeWorkExperiences.size() + "size");
                    // Clears earlier entries, then adds one row per experience in list order.
                    lin_my_resume_oldwork.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        // Every row after the first gets a margin of 30, which spaces the rows
                        // apart; the first row gets 0.
                        int margin = 0;
                        if (i > 0) {
                            //非第一个
                            margin = 30;
                        }

                        SyridexSeeResumView scview = new SyridexSeeResumView(this, margin);

                        String enterpriseName = null;
                        if (resumeWorkExperiences.get(i).getEnterpriseName() != null) {
                            enterpriseName = resumeWorkExperiences.get(i).getEnterpriseName();
                        }
                        String positionName = null;
                        if (resumeWorkExperiences.get(i).getPositionName() != null) {
                            positionName = resumeWorkExperiences.get(i).getPositionName();
                        }
                        String workContent = null;
                        if (resumeWorkExperiences.get(i).getWorkContent() != null) {
                            workContent = resumeWorkExperiences.get(i).getWorkContent();
                        }

                        // A row gets its text only when both dates are present; otherwise the row
                        // is still added but left unfilled. Dates are split on a space and then on
                        // "-", so "2018-03-01 00:00:00" becomes "2018.03".
                        if (resumeWorkExperiences.get(i).getStartDate() != null && resumeWorkExperiences.get(i).getFinishDate() != null) {
                            String startDate = resumeWorkExperiences.get(i).getStartDate();
                            String[] start = startDate.split(" ");
                            String[] sta = start[0].split("-");
                            String finishDate = resumeWorkExperiences.get(i).getFinishDate();
                            String[] finish = finishDate.split(" ");
                            String[] fin = finish[0].split("-");
                            // A finish date equal to "1970-11-11" is shown as 至今 instead of a
                            // month, as in "2018.03- 至今".
                            if (finish[0].equals("1970-11-11")) {
                                scview.setUI(sta[0] + "." + sta[1] + "- 至今", enterpriseName, positionName, workContent);
                            } else {
                                scview.setUI(sta[0] + "." + sta[1] + "-" + fin[0] + "." + fin[1], enterpriseName, positionName, workContent);
                            }
                        }

                        lin_my_resume_oldwork.addView(scview);

                    }
                }
                //教育经历
                if (detailBean.getEduStartDate() != null && detailBean.getEduFinishDate() != null && detailBean.getSchoolName() != null) {
                    // The education block appears only when the start date, finish date and school
                    // name are all non-null.
                    rel_edu.setVisibility(View.VISIBLE);
                    lin_my_resume_edu.setVisibility(View.VISIBLE);

                    if (detailBean.getEduStartDate() != null && detailBean.getEduFinishDate() != null) {
                        String startDate = detailBean.getEduStartDate();
                        String[] start = startDate.split(" ");
                        String[] sta = start[0].split("-");
                        String finishDate = detailBean.getEduFinishDate();
                        String[] finish = finishDate.split(" ");
                        String[] fin = finish[0].split("-");
                        tv_my_resume_education_time.setVisibility(View.VISIBLE);
                        // Shows years only; for example, "2014-09-01" to "2018-06-30" becomes
                        // "2014 - 2018".
                        tv_my_resume_education_time.setText(sta[0] + " - " + fin[0]);
                    } else {
                        tv_my_resume_education_time.setVisibility(View.GONE);
                    }

                    if (detailBean.getSchoolName() != null) {
                        String value = detailBean.getSchoolName();
                        tv_my_resume_school.setText(value);
                    }
                    // The major row is hidden when the specialty is null or empty.
                    String edu_major = detailBean.getSpecialty();
                    if (!TextUtils.isEmpty(edu_major)) {
                        lin_major.setVisibility(View.VISIBLE);
                        tv_my_resume_major.setText(edu_major);
                    } else {
                        lin_major.setVisibility(View.GONE);
                    }
                } else {
                    rel_edu.setVisibility(View.GONE);
                    lin_my_resume_edu.setVisibility(View.GONE);
                }
                //荣誉奖项
                if (detailBean.getResumeHonors() != null && detailBean.getResumeHonors().size() > 0) {
                    // Each honor becomes a SyridexSeeResumView2 built with the same margin rule as
                    // the work rows; the list is cleared before it is rebuilt.
                    rl_honer.setVisibility(View.VISIBLE);
                    lin_my_resume_honer.setVisibility(View.VISIBLE);

                    int size = detailBean.getResumeHonors().size();
                    List<SyridexMyResumeModelNew.DetailBean.ResumeHonorsBean> resumeHonors = detailBean.getResumeHonors();
                    System.out.println(resumeHonors.size() + "size");
                    lin_my_resume_honer.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        int margin = 0;
                        if (i > 0) {
                            //非第一个
                            margin = 30;
                        }

                        SyridexSeeResumView2 scview = new SyridexSeeResumView2(this, margin);

                        String resumeHonorsName = resumeHonors.get(i).getName();
                        String honorExplain = resumeHonors.get(i).getHonorExplain();
                        String appGetTime = resumeHonors.get(i).getAppGetTime();

                        // The arguments go in the order name, time, explanation, which differs
                        // from the getter order above.
                        scview.setUI(resumeHonorsName, appGetTime, honorExplain);

                        lin_my_resume_honer.addView(scview);

                    }
                } else {
                    rl_honer.setVisibility(View.GONE);
                    lin_my_resume_honer.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * The four share cases follow one pattern: record a statistic, check that the target client is
     * installed, capture the picture, then share it. Cancel closes the page with a slide-down
     * animation.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lin_weixin_friend:
                //分享图片的分享
                if (isCompany){
                    // The statistic is recorded before the install check, so it is logged even
                    // when the client is missing. The second argument is 10 for companies and 11
                    // otherwise, and the fourth argument (1 to 4) differs per share target.
                    SyridexUtil.shareStatistics(this,10,9,1,"");
                }else {
                    SyridexUtil.shareStatistics(this,11,9,1,"");
                }
                // Sharing requires the WeChat client; without it, only a centered toast is shown.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    // Must run before withMedia reads web; otherwise web would be null on the
                    // first share or show an old capture on later ones.
                    initShareData();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装微信客户端");
                }
                break;
            case R.id.lin_weixin_circle:
                //分享图片的分享
                if (isCompany){
                    SyridexUtil.shareStatistics(this,10,9,2,"");
                }else {
                    SyridexUtil.shareStatistics(this,11,9,2,"");
                }
                // Moments sharing checks WEIXIN_CIRCLE, but shows the same missing-WeChat toast.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    initShareData();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装微信客户端");
                }
                break;
            case R.id.lin_qq_friend:
                //分享图片的分享
                if (isCompany){
                    SyridexUtil.shareStatistics(this,10,9,3,"");
                }else {
                    SyridexUtil.shareStatistics(this,11,9,3,"");
                }
                // The QQ and QZONE cases show the same missing-QQ toast when the client is absent.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    initShareData();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装QQ客户端");
                }
                break;
            case R.id.lin_qq_space:
                //分享图片的分享
                if (isCompany){
                    SyridexUtil.shareStatistics(this,10,9,4,"");
                }else {
                    SyridexUtil.shareStatistics(this,11,9,4,"");
                }
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
                    initShareData();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                            .withMedia(web)
                            .share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装QQ客户端");
                }
                break;
            case R.id.btn_cancle:
                finish();
                // Called after finish so that the exit uses the slide-down animation and no enter
                // animation.
                overridePendingTransition(0, R.anim.base_slide_bottom_out);
                break;
        }
    }

    /**
     * Passed to every ShareAction; all four callbacks are empty, so starting, finishing, failing
     * or cancelling a share leaves the screen unchanged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Renders the whole scroll view, including any part scrolled out of sight, into a bitmap and
     * wraps it as the image to share.
     */
    private void initShareData() {
        //截取图片
        Bitmap bitmap = SyridexUtil.getScrollViewBitmap(scroll_share_picture);
        web = new UMImage(this, bitmap);
    }

    @Override
    public void onBackPressed() {
        // Back uses the same slide-down exit animation as the cancel button.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards results from the external share client to the Umeng SDK; any exception it
            // throws is printed and swallowed so that it does not crash the activity.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
