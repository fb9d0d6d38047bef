/*
 * Shows one job posting as a shareable poster and sends a snapshot of it to WeChat or QQ through
 * the Umeng share SDK. onCreate binds the views, reads the posting JSON and a source tag from the
 * launching Intent, then fills every text field and welfare tag from one of two model shapes
 * chosen by that tag. Filling the page also starts an asynchronous Retrofit request whose returned
 * image bytes become the mini-program QR code, and whose arrival also resizes the header
 * background. When a share button is tapped, the scroll view is rendered to a bitmap at that
 * moment and handed to the chosen platform. Share results come back through onActivityResult.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.models.CompanyPositionResults;
import com.syridex.zhaopin.models.JobDetailModel;
import com.syridex.zhaopin.service.DataManager;
import com.syridex.zhaopin.service.RetrofitService;
import com.syridex.zhaopin.utils.LenientGsonConverterFactory;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SyridexJobDetailSharePictureActivity extends SyridexBaseActivity {

    /**
     * Id of the posting on screen, set by initViewData from whichever model was parsed and passed
     * to getQrUrl to build the scene string.
     */
    private int jobDetailId;
    /**
     * Set once in initLayoutViews from SyridexUtil.checkIsCompany.
     */
    private boolean isCompany;
    /**
     * Enterprise id copied from the parsed model only when its enterprise object is present;
     * otherwise it keeps the int default of 0.
     */
    private int enterpriseId;
    /**
     * Raw JSON of the posting taken from the "content" extra; initViewData fills nothing when it
     * is null or empty.
     */
    private String positionStr;
    /**
     * Value of the "from" extra. Only the exact string "myPosition" selects the
     * CompanyPositionResults shape; anything else, including null, selects JobDetailModel.
     */
    private String from;
    private String qrUrl;

    /**
     * Looked up by hand in initLayoutViews rather than bound, so it is only valid after that call
     * has run.
     */
    LinearLayout lin_layout;
    @BindView(R.id.tv_work_details_commission)         //提成
            TextView tvWorkDetailsCommission;
    @BindView(R.id.tv_work_details_jixiao)
    TextView tvWorkDetailsJixiao;                     //绩效
    @BindView(R.id.tv_work_details_jiaban)
    TextView tvWorkDetailsJiaban;                     //加班
    @BindView(R.id.tv_work_details_guojie)
    TextView tvWorkDetailsGuojie;                     //过节费
    @BindView(R.id.tv_work_details_subsidies)
    TextView tvWorkDetailsSubsidies;                   //补助
    @BindView(R.id.tv_work_details_gongling)
    TextView tvWorkDetailsGongling;                   //工龄
    @BindView(R.id.tv_work_details_quanqin)
    TextView tvWorkDetailsQuanqin;                   //全勤
    @BindView(R.id.tv_work_details_other)
    TextView tvWorkDetailsOther;                      //其他
    /**
     * Each lin_* container wraps one optional income row. initViewData hides the container when
     * the matching field is empty, so no label is left without a value.
     */
    @BindView(R.id.lin_ticheng)
    LinearLayout linTicheng;                     //提成总布局
    @BindView(R.id.lin_buzhu)
    LinearLayout linBuzhu;                        //补助总布局
    @BindView(R.id.lin_jixiao)
    LinearLayout linJixiao;                       //绩效总布局
    @BindView(R.id.lin_jiaban)
    LinearLayout linJiaban;                       //加班总布局
    @BindView(R.id.lin_guojiefei)
    LinearLayout linGuojiefei;                     //过节费总布局
    @BindView(R.id.lin_gongling)
    LinearLayout linGongling;                     //工龄总布局
    @BindView(R.id.lin_quanqin)
    LinearLayout linQuanqin;                      //全勤总布局
    @BindView(R.id.lin_qita)
    LinearLayout linQita;                          //其他总布局
    //***************基本的一些布局控件开始********************
    @BindView(R.id.img_QR_code)       //小程序二维码
            ImageView img_QR_code;
    /**
     * Root of the poster content. initShareData renders this view into the share bitmap, so
     * whatever is visible inside it ends up in the shared picture.
     */
    @BindView(R.id.scroll_share_picture)  //原整个scrollView
            ScrollView scroll_share_picture;
    @BindView(R.id.tv_position_name)
    TextView tv_position_name;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_company_short_name)
    TextView tv_company_short_name;
    @BindView(R.id.tv_company_full_name)
    TextView tv_company_full_name;
    /**
     * Row holding company size and industry; it is hidden when both values are empty.
     */
    @BindView(R.id.lin_scale_num)
    LinearLayout lin_scale_num;
    @BindView(R.id.tv_people_count)
    TextView tv_people_count;
    /**
     * Divider between the size and industry texts, shown only when both are present.
     */
    @BindView(R.id.line_scale_num)
    View line_scale_num;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    /**
     * Flow layout that receives one inflated tag view per welfare entry, from both the split
     * string and the custom list.
     */
    @BindView(R.id.layout_welfare_job_details)
    SyridexFlowlayoutUtils layoutWelfareJobDetails;
    @BindView(R.id.tv_work_details_base_salary)
    TextView tv_work_details_base_salary;
    @BindView(R.id.tv_work_details_salary)
    TextView tvWorkDetailsSalary;
    @BindView(R.id.tv_company_describe)
    TextView tv_company_describe;
    /**
     * Header background whose height getQrUrl rescales once the QR image response arrives.
     */
    @BindView(R.id.rel_background)
    RelativeLayout rel_background;

    //***************基本的一些布局控件结束********************

    @BindView(R.id.lin_weixin_friend)       //分享微信好友
            View lin_weixin_friend;
    @BindView(R.id.lin_weixin_circle)       //分享微信朋友圈
            View lin_weixin_circle;
    @BindView(R.id.lin_qq_friend)           //分享qq好友
            View lin_qq_friend;
    @BindView(R.id.lin_qq_space)            //分享qq空间
            View lin_qq_space;
    /**
     * Together with the four share views above, this gets the activity as its click listener in
     * bindViewListeners, so all five taps end up in onClick.
     */
    @BindView(R.id.btn_cancle)
    View btn_cancle;
    /**
     * Share payload rebuilt by initShareData right before each share call, so it holds the screen
     * as it looked at tap time. It is null until the first share tap on an installed app.
     */
    private UMImage web;

    /**
     * The order of steps matters here. The layout must be set before ButterKnife binds to it.
     * initLayoutViews must read the Intent extras before initViewData parses them. Listeners are
     * set on views that exist only after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_job_detail_share_picture);
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();
        initViewData();
    }

    /**
     * 将inputStream转化为byte[]
     */
    public static byte[] getBytesFromInputStream(InputStream inputStream) throws IOException {
        // Copies the stream into memory in chunks of up to 1024 bytes until read reports end of
        // stream with -1. An empty stream yields an empty array.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // read returns how many bytes it actually filled, which can be fewer than 1024, so only
        // len bytes are written on each pass. For example, a 2500-byte body might arrive as reads
        // of 1024, 1024 and 452.
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        // Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray still
        // returns everything written.
        outputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * 获取二维码
     */
    void getQrUrl(int positionId) {
        // Request parameters are a mini-program page path plus a scene string built from the
        // position id. For example, id 42 gives scene "42_share".
        OkRequestParams requestParams = new OkRequestParams();
        requestParams.put("page", "pages/positionDetail/positionDetail");
        requestParams.put("scene", positionId + "_share");
        LenientGsonConverterFactory create = LenientGsonConverterFactory.create();
        OkHttpClient build = DataManager.genericClient().build();
        // A separate Retrofit instance is built for this one call. It uses its own base URL, the
        // client from DataManager.genericClient() and the LenientGsonConverterFactory converter.
        // The RxJava2 adapter is registered, but getUnlimitedForApp is used here through the plain
        // Call type.
        RetrofitService retrofitService = new Retrofit.Builder()
                .baseUrl("https://portals.example/")
                .client(build)
                .addConverterFactory(create)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RetrofitService.class);
        Call<ResponseBody> call = retrofitService.getUnlimitedForApp(requestParams);
        // enqueue runs the request off the main thread. Retrofit on Android delivers these
        // callbacks on the main thread, which is why views are changed directly inside them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit leaves body() null for a non-success HTTP status. In that case
                    // neither the header size nor the QR image is changed.
                    if (response.body() != null){
                        // The whole body is read into memory as a byte array, which is then given
                        // to Glide to decode.
                        byte[] bytes = getBytesFromInputStream(response.body().byteStream());
                        int screenWidthSize = SyridexDensityUtil.getScreenWidthSize(SyridexJobDetailSharePictureActivity.this);
                        // The cast requires rel_background to sit directly inside a LinearLayout.
                        // Any other parent type would throw ClassCastException here.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_background.getLayoutParams();
                        int height = 177;
                        int width = 360;
                        // Keeps the header at a 360:177 width-to-height ratio of the screen width.
                        // Multiplying before dividing keeps precision in integer math. For
                        // example, a 1080 px wide screen gives 1080 * 177 / 360 = 531 px, whereas
                        // 177 / 360 alone would already be 0.
                        layoutParams.height = screenWidthSize * height / width;
                        rel_background.setLayoutParams(layoutParams);
                        // Glide is given the application context, so the load is bound to the
                        // application's lifetime rather than this activity's.
                        Glide.with(getApplicationContext()).load(bytes).into(img_QR_code);
                    }
                } catch (IOException e) {
                    // A read failure is only printed. The header then keeps its new height, but no
                    // QR image is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged. The poster stays on screen and can still be
                // shared, just without a QR code.
                Log.e(TAG, "onFailure: ", t);
            }
        });
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        // The extras read below are the only input initViewData works from, which is why onCreate
        // calls this method before it.
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        positionStr = intent.getStringExtra("content");
        isCompany = SyridexUtil.checkIsCompany(this);
        SyridexUtil.ssbEncription(SyridexUtil.getEid(this));
        // include_share is not one of the bound fields, so it is found directly. The cast requires
        // the included root to be a LinearLayout.
        lin_layout = (LinearLayout) findViewById(R.id.include_share);
        lin_layout.setBackgroundResource(R.color.color_share_picture);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        // The activity itself is the listener, so each tap reaches onClick, which dispatches on
        // the view id.
        lin_weixin_friend.setOnClickListener(this);        //分享微信好友
        lin_weixin_circle.setOnClickListener(this);       //分享微信朋友圈
        lin_qq_friend.setOnClickListener(this);          //分享qq好友
        lin_qq_space.setOnClickListener(this);          //分享qq空间
        btn_cancle.setOnClickListener(this);
    }

    /**
     * 初始化界面中的文搞数据
     */
    private void initViewData() {
        // With no content extra, every view keeps whatever its layout XML defines.
        if (!TextUtils.isEmpty(positionStr)) {
            // Both source shapes carry the same fields. CompanyPositionResults holds them at the
            // top level, while JobDetailModel nests them under getDetail(). Each branch therefore
            // repeats the same filling steps on a different object.
            if (TextUtils.equals(from, "myPosition")) {
                CompanyPositionResults companyPositionResults = SyridexGson.fromJson(positionStr, CompanyPositionResults.class);
                // A null parse result stops here, before any view is touched and before the QR
                // request is sent.
                if (companyPositionResults == null) return;
                CompanyPositionResults.EnterpriseBean enterprise = companyPositionResults.getEnterprise();
                // The company section is skipped entirely when the enterprise object is missing.
                // The job section below still runs and still requests the QR code.
                if (enterprise != null) {
                    enterpriseId = enterprise.getId();
                    String shortName = enterprise.getShortName();
                    tv_company_short_name.setText(shortName);        //企业简称
                    String fullName = enterprise.getFullName();
                    tv_company_full_name.setText(fullName);         //企业全称
                    String scaleStr = enterprise.getScaleStr();
                    String industryStr = enterprise.getIndustryStr();
                    // If both size and industry are empty, the whole row is hidden. If only one is
                    // empty, the row shows, but the divider and the empty text are hidden. If both
                    // are present, all three show. For example, size "100-499" with an empty
                    // industry shows only the size text, without a divider.
                    if (TextUtils.isEmpty(scaleStr) && TextUtils.isEmpty(industryStr)) {
                        lin_scale_num.setVisibility(View.GONE);
                    } else {
                        lin_scale_num.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(scaleStr) || TextUtils.isEmpty(industryStr)) {
                            line_scale_num.setVisibility(View.GONE);
                        } else {
                            line_scale_num.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(scaleStr)) {
                            tv_people_count.setVisibility(View.GONE);
                        } else {
                            tv_people_count.setVisibility(View.VISIBLE);
                            tv_people_count.setText(scaleStr);          //企业人数
                        }
                        if (TextUtils.isEmpty(industryStr)) {
                            tv_company_type.setVisibility(View.GONE);
                        } else {
                            tv_company_type.setVisibility(View.VISIBLE);
                            tv_company_type.setText(industryStr);       //企业所在的行业
                        }
                    }
                    String commoditiesStr = enterprise.getEnterpriseCommoditiesStr();
                    // Welfare entries arrive as one string separated by the full-width "、" mark.
                    // For example, "A、B、C" becomes three tags.
                    if (!TextUtils.isEmpty(commoditiesStr)) {
                        // Existing children are cleared first, so repeated filling does not stack
                        // duplicate tags. When commoditiesStr is empty, this clear does not
                        // happen.
                        layoutWelfareJobDetails.removeAllViews();
                        String[] commoditiesArray = commoditiesStr.split("、");
                        for (String aCommoditiesArray : commoditiesArray) {
                            // Inflating with the flow layout as parent but attachToRoot false
                            // gives the tag layout params generated by that parent, without adding
                            // the tag yet.
                            final TextView tvTag = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item_f5f6, layoutWelfareJobDetails, false);
                            tvTag.setText(aCommoditiesArray);
                            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            tvTag.setTextColor(Color.parseColor("#666666"));
                            ViewGroup.LayoutParams layoutParams = tvTag.getLayoutParams();
                            ViewGroup.MarginLayoutParams marginLayoutParams;
                            // The params are wrapped in MarginLayoutParams when the parent did not
                            // already supply that type, so margins can be set either way.
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams)
                                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            else
                                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                            // Margins are 0 dp left, 5 dp top, 10 dp right and 5 dp bottom,
                            // converted to pixels for this screen's density by dip2px.
                            marginLayoutParams.setMargins(0, SyridexDensityUtil.dip2px(this, 5), SyridexDensityUtil.dip2px(this, 10), SyridexDensityUtil.dip2px(this, 5));
                            layoutWelfareJobDetails.addView(tvTag, marginLayoutParams);
                        }
                    }
                    List<CompanyPositionResults.EnterpriseBean.CommodityCustomsBean> commodityCustoms = enterprise.getCommodityCustoms();
                    // Custom welfare entries are appended after the split ones without clearing,
                    // so they appear at the end of the same flow layout. A null or empty list adds
                    // nothing.
                    if (commodityCustoms != null && commodityCustoms.size() > 0) {
                        //自定义的
                        int cCustomsSize = enterprise.getCommodityCustoms().size();
                        // Each custom entry contributes only its name, styled and spaced exactly
                        // like the split tags above.
                        for (int i = 0; i < cCustomsSize; i++) {
                            final TextView tvTag = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item_f5f6, layoutWelfareJobDetails, false);
                            tvTag.setText(commodityCustoms.get(i).getName());
                            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            tvTag.setTextColor(Color.parseColor("#666666"));
                            ViewGroup.LayoutParams layoutParams = tvTag.getLayoutParams();
                            ViewGroup.MarginLayoutParams marginLayoutParams;
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams)
                                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            else
                                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                            marginLayoutParams.setMargins(0, SyridexDensityUtil.dip2px(this, 5), SyridexDensityUtil.dip2px(this, 10), SyridexDensityUtil.dip2px(this, 5));
                            layoutWelfareJobDetails.addView(tvTag, marginLayoutParams);
                        }
                    }
                }

                //职位介绍部分
                jobDetailId = companyPositionResults.getId();
                // The QR request starts as soon as the id is known, while the rest of the page is
                // still being filled. Its result arrives later on the main thread.
                getQrUrl(jobDetailId);
                String jobName = companyPositionResults.getJobName();
                tv_position_name.setText(jobName);               //职位名称

                String workProvinceStr = companyPositionResults.getWorkProvinceStr();
                String workCityStr = companyPositionResults.getWorkCityStr();
                String workDistrictStr = companyPositionResults.getWorkDistrictStr();
                // With no district, the location reads province followed by city. Otherwise it
                // reads city followed by district, and the province is dropped. Neither case adds
                // a separator between the parts.
                if (TextUtils.isEmpty(workDistrictStr)) {
                    tv_city.setText(workProvinceStr + workCityStr);
                } else {
                    tv_city.setText(workCityStr + workDistrictStr);
                }

                String experienceStr = companyPositionResults.getExperienceStr();
                // An empty or null value falls back to "不限" before the "经验" suffix is appended;
                // the education line below uses the same rule.
                tv_experience.setText((TextUtils.isEmpty(experienceStr) ? "不限" : experienceStr) + "经验");    //工作经验

                String educationStr = companyPositionResults.getEducationStr();
                tv_education.setText((TextUtils.isEmpty(educationStr) ? "不限" : educationStr) + "学历");        //学历

                int salaryMinimum = companyPositionResults.getSalaryMinimum();
                int salaryHighest = companyPositionResults.getSalaryHighest();
                // The two bounds are joined with a hyphen and no unit. For example, minimum 5000
                // and highest 8000 show "5000-8000".
                tv_salary.setText(salaryMinimum + "-" + salaryHighest);         //工资

                int baseSalary = companyPositionResults.getBaseSalary();
                // Base salary is an int, so it always prints a number. A value of 0 shows as
                // "0元/月".
                tv_work_details_base_salary.setText(baseSalary + "元/月");         //底薪

                //补充信息
                String commission = companyPositionResults.getCommission();
                // The commission container is only ever hidden here. When a value exists, its
                // visibility is whatever the layout gives it.
                if (!TextUtils.isEmpty(commission)) {
                    tvWorkDetailsCommission.setText(commission);          //提成
                } else {
                    linTicheng.setVisibility(View.GONE);
                }

                String subsidies = companyPositionResults.getSubsidies();
                // The remaining optional rows follow one rule. A non-empty value makes its
                // container visible and fills the text. An empty or null value hides the whole
                // container.
                if (!TextUtils.isEmpty(subsidies)) {
                    linBuzhu.setVisibility(View.VISIBLE);
                    tvWorkDetailsSubsidies.setText(subsidies);             //补助
                } else {
                    linBuzhu.setVisibility(View.GONE);
                }

                String incomeItem1 = companyPositionResults.getIncomeItem1();
                if (!TextUtils.isEmpty(incomeItem1)) {
                    linJixiao.setVisibility(View.VISIBLE);
                    tvWorkDetailsJixiao.setText(incomeItem1);               //绩效
                } else {
                    linJixiao.setVisibility(View.GONE);
                }

                String incomeItem2 = companyPositionResults.getIncomeItem2();
                if (!TextUtils.isEmpty(incomeItem2)) {
                    linJiaban.setVisibility(View.VISIBLE);
                    tvWorkDetailsJiaban.setText(incomeItem2);                //加班
                } else {
                    linJiaban.setVisibility(View.GONE);
                }


                String incomeItem3 = companyPositionResults.getIncomeItem3();
                if (!TextUtils.isEmpty(incomeItem3)) {
                    linGuojiefei.setVisibility(View.VISIBLE);
                    tvWorkDetailsGuojie.setText(incomeItem3);                //过节费
                } else {
                    linGuojiefei.setVisibility(View.GONE);
                }

                String incomeItem4 = companyPositionResults.getIncomeItem4();
                if (!TextUtils.isEmpty(incomeItem4)) {
                    linGongling.setVisibility(View.VISIBLE);
                    tvWorkDetailsGongling.setText(incomeItem4);            //工龄
                } else {
                    linGongling.setVisibility(View.GONE);
                }

                String fullTime = companyPositionResults.getFullTime();
                if (!TextUtils.isEmpty(fullTime)) {
                    linQuanqin.setVisibility(View.VISIBLE);
                    tvWorkDetailsQuanqin.setText(fullTime);                 //全勤
                } else {
                    linQuanqin.setVisibility(View.GONE);
                }

                String other = companyPositionResults.getOther();
                if (!TextUtils.isEmpty(other)) {
                    linQita.setVisibility(View.VISIBLE);
                    // Every "&" in the other-income text is shown as ":". For example, "a&b"
                    // becomes "a:b".
                    String replace = other.replace("&", ":");
                    tvWorkDetailsOther.setText(replace);                    //其他
                } else {
                    linQita.setVisibility(View.GONE);
                }

                // Same range as the header salary, with the 元 unit added, for example
                // "5000-8000元".
                tvWorkDetailsSalary.setText(salaryMinimum + "-" + salaryHighest + "元");         //工资

                //职位描述信息
                String description = companyPositionResults.getDescription();
                // A null description simply leaves the text view empty.
                tv_company_describe.setText(description);
            } else {
                // Any source other than "myPosition" is parsed as a JobDetailModel.
                JobDetailModel jobDetailModel = SyridexGson.fromJson(positionStr, JobDetailModel.class);
                // A null model or a missing detail object aborts here, before any view changes and
                // before the QR request.
                if (jobDetailModel == null || jobDetailModel.getDetail() == null) return;
                JobDetailModel.DetailBean detail = jobDetailModel.getDetail();
                // The enterprise object sits inside the detail here, not at the top level. It goes
                // through the same visibility and tag rules as the first branch.
                JobDetailModel.DetailBean.EnterpriseBeanXX enterprise = detail.getEnterprise();
                if (enterprise != null) {
                    enterpriseId = enterprise.getId();
                    String shortName = enterprise.getShortName();
                    tv_company_short_name.setText(shortName);        //企业简称
                    String fullName = enterprise.getFullName();
                    tv_company_full_name.setText(fullName);         //企业全称
                    String scaleStr = enterprise.getScaleStr();
                    String industryStr = enterprise.getIndustryStr();
                    if (TextUtils.isEmpty(scaleStr) && TextUtils.isEmpty(industryStr)) {
                        lin_scale_num.setVisibility(View.GONE);
                    } else {
                        lin_scale_num.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(scaleStr) || TextUtils.isEmpty(industryStr)) {
                            line_scale_num.setVisibility(View.GONE);
                        } else {
                            line_scale_num.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(scaleStr)) {
                            tv_people_count.setVisibility(View.GONE);
                        } else {
                            tv_people_count.setVisibility(View.VISIBLE);
                            tv_people_count.setText(scaleStr);          //企业人数
                        }
                        if (TextUtils.isEmpty(industryStr)) {
                            tv_company_type.setVisibility(View.GONE);
                        } else {
                            tv_company_type.setVisibility(View.VISIBLE);
                            tv_company_type.setText(industryStr);       //企业所在的行业
                        }
                    }
                    // The same splitting, clearing and margin rules as in the first branch apply
                    // to this enterprise type.
                    String commoditiesStr = enterprise.getEnterpriseCommoditiesStr();
                    if (!TextUtils.isEmpty(commoditiesStr)) {
                        layoutWelfareJobDetails.removeAllViews();
                        String[] commoditiesArray = commoditiesStr.split("、");
                        for (String aCommoditiesArray : commoditiesArray) {
                            final TextView tvTag = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item_f5f6, layoutWelfareJobDetails, false);
                            tvTag.setText(aCommoditiesArray);
                            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            tvTag.setTextColor(Color.parseColor("#666666"));
                            ViewGroup.LayoutParams layoutParams = tvTag.getLayoutParams();
                            ViewGroup.MarginLayoutParams marginLayoutParams;
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams)
                                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            else
                                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                            marginLayoutParams.setMargins(0, SyridexDensityUtil.dip2px(this, 5), SyridexDensityUtil.dip2px(this, 10), SyridexDensityUtil.dip2px(this, 5));
                            layoutWelfareJobDetails.addView(tvTag, marginLayoutParams);
                        }
                    }
                    List<JobDetailModel.DetailBean.EnterpriseBeanXX.CommodityCustomsBean> commodityCustoms = enterprise.getCommodityCustoms();
                    if (commodityCustoms != null && commodityCustoms.size() > 0) {
                        //自定义的
                        int cCustomsSize = enterprise.getCommodityCustoms().size();
                        for (int i = 0; i < cCustomsSize; i++) {
                            final TextView tvTag = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_item_f5f6, layoutWelfareJobDetails, false);
                            tvTag.setText(commodityCustoms.get(i).getName());
                            tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                            tvTag.setTextColor(Color.parseColor("#666666"));
                            ViewGroup.LayoutParams layoutParams = tvTag.getLayoutParams();
                            ViewGroup.MarginLayoutParams marginLayoutParams;
                            if (layoutParams instanceof ViewGroup.MarginLayoutParams)
                                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            else
                                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                            marginLayoutParams.setMargins(0, SyridexDensityUtil.dip2px(this, 5), SyridexDensityUtil.dip2px(this, 10), SyridexDensityUtil.dip2px(this, 5));
                            layoutWelfareJobDetails.addView(tvTag, marginLayoutParams);
                        }
                    }
                }

                //职位介绍部分
                jobDetailId = detail.getId();
                // As in the first branch, the QR request is sent with the detail's id before the
                // remaining fields are filled.
                getQrUrl(jobDetailId);
                String jobName = detail.getJobName();
                tv_position_name.setText(jobName);               //职位名称

                String workProvinceStr = detail.getWorkProvinceStr();
                String workCityStr = detail.getWorkCityStr();
                String workDistrictStr = detail.getWorkDistrictStr();
                // Same location rule as the first branch: province plus city without a district,
                // city plus district with one.
                if (TextUtils.isEmpty(workDistrictStr)) {
                    tv_city.setText(workProvinceStr + workCityStr);
                } else {
                    tv_city.setText(workCityStr + workDistrictStr);
                }

                String experienceStr = detail.getExperienceStr();
                tv_experience.setText((TextUtils.isEmpty(experienceStr) ? "不限" : experienceStr) + "经验");    //工作经验

                String educationStr = detail.getEducationStr();
                tv_education.setText((TextUtils.isEmpty(educationStr) ? "不限" : educationStr) + "学历");        //学历

                int salaryMinimum = detail.getSalaryMinimum();
                int salaryHighest = detail.getSalaryHighest();
                tv_salary.setText(salaryMinimum + "-" + salaryHighest);         //工资
                int baseSalary = detail.getBaseSalary();
                tv_work_details_base_salary.setText(baseSalary + "元/月");         //底薪

                //补充信息
                String commission = detail.getCommission();
                if (!TextUtils.isEmpty(commission)) {
                    tvWorkDetailsCommission.setText(commission);          //提成
                } else {
                    linTicheng.setVisibility(View.GONE);
                }

                String subsidies = detail.getSubsidies();
                if (!TextUtils.isEmpty(subsidies)) {
                    linBuzhu.setVisibility(View.VISIBLE);
                    tvWorkDetailsSubsidies.setText(subsidies);             //补助
                } else {
                    linBuzhu.setVisibility(View.GONE);
                }

                String incomeItem1 = detail.getIncomeItem1();
                if (!TextUtils.isEmpty(incomeItem1)) {
                    linJixiao.setVisibility(View.VISIBLE);
                    tvWorkDetailsJixiao.setText(incomeItem1);               //绩效
                } else {
                    linJixiao.setVisibility(View.GONE);
                }

                String incomeItem2 = detail.getIncomeItem2();
                if (!TextUtils.isEmpty(incomeItem2)) {
                    linJiaban.setVisibility(View.VISIBLE);
                    tvWorkDetailsJiaban.setText(incomeItem2);                //加班
                } else {
                    linJiaban.setVisibility(View.GONE);
                }


                String incomeItem3 = detail.getIncomeItem3();
                if (!TextUtils.isEmpty(incomeItem3)) {
                    linGuojiefei.setVisibility(View.VISIBLE);
                    tvWorkDetailsGuojie.setText(incomeItem3);                //过节费
                } else {
                    linGuojiefei.setVisibility(View.GONE);
                }

                String incomeItem4 = detail.getIncomeItem4();
                if (!TextUtils.isEmpty(incomeItem4)) {
                    linGongling.setVisibility(View.VISIBLE);
                    tvWorkDetailsGongling.setText(incomeItem4);            //工龄
                } else {
                    linGongling.setVisibility(View.GONE);
                }

                String fullTime = detail.getFullTime();
                if (!TextUtils.isEmpty(fullTime)) {
                    linQuanqin.setVisibility(View.VISIBLE);
                    tvWorkDetailsQuanqin.setText(fullTime);                 //全勤
                } else {
                    linQuanqin.setVisibility(View.GONE);
                }

                String other = detail.getOther();
                if (!TextUtils.isEmpty(other)) {
                    linQita.setVisibility(View.VISIBLE);
                    String replace = other.replace("&", ":");
                    tvWorkDetailsOther.setText(replace);                    //其他
                } else {
                    linQita.setVisibility(View.GONE);
                }

                tvWorkDetailsSalary.setText(salaryMinimum + "-" + salaryHighest + "元");         //工资

                //职位描述信息
                String description = detail.getDescription();
                tv_company_describe.setText(description);
            }


        }
    }

    private void addCommodities() {
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each share button first reports a statistics call, where only the third shareStatistics
        // argument differs between the four buttons. It then checks that the target app is
        // installed. If so, the bitmap is captured and shared; if not, a toast is shown and
        // nothing is captured.
        switch (v.getId()) {
            case R.id.lin_qq_friend:
                SyridexUtil.shareStatistics(this, 7, 8, 3, "");
                // The install check comes before initShareData, so no bitmap is rendered when
                // sharing cannot go ahead.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    initShareData();
                    // The share gets umShareListener and the image just built. Each tap creates a
                    // new ShareAction.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装QQ客户端");
                }
                break;
            case R.id.lin_qq_space:
                SyridexUtil.shareStatistics(this, 7, 8, 4, "");
                // A Qzone share is checked against SHARE_MEDIA.QZONE, and its missing-app toast
                // names the QQ client, the same as the QQ friend button.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
                    initShareData();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装QQ客户端");
                }
                break;
            case R.id.lin_weixin_circle:
                SyridexUtil.shareStatistics(this, 7, 8, 2, "");
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    initShareData();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装微信客户端");
                }
                break;
            case R.id.lin_weixin_friend:
                SyridexUtil.shareStatistics(this, 7, 8, 1, "");
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    initShareData();
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withMedia(web).share();
                } else {
                    ToastUtil.showCenter(this, "当前手机没有安装微信客户端");
                }
                break;
            case R.id.btn_cancle:
                // finish is followed by a transition with no enter animation and a slide-down
                // exit, matching onBackPressed.
                finish();
                overridePendingTransition(0, R.anim.base_slide_bottom_out);
                break;
        }
    }

    /**
     * Passed to every share call. All four callbacks have empty bodies, so start, success, error
     * and cancel leave the page unchanged.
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
     * Called on every share tap that passes the install check, so each share uses the latest state
     * of the screen.
     */
    private void initShareData() {
        //*******************生成图片版本分享********************
        Bitmap shareBitmap = SyridexUtil.getScrollViewBitmap(scroll_share_picture);   //得到生成的分享图片的bitmap
        // The bitmap comes from the scroll view at tap time. The QR code is therefore included
        // only if getQrUrl has already loaded it into img_QR_code.
        web = new UMImage(this, shareBitmap);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition replaces the default exit animation only when it is called
        // right after the finish that super.onBackPressed performs.
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwarding the result lets the Umeng SDK receive the outcome of share flows that
            // return to this activity. Any exception it throws is printed rather than allowed to
            // crash the activity.
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
