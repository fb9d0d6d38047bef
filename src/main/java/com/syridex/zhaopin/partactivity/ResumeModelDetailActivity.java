/*
 * Shows one resume template passed in by intent (name, two preview images, usage count and, for
 * member templates, the required level) and decides what the enter button offers. On enter it
 * checks the flag extra, the user's member level against the template's, and a cached resume
 * score. When all pass, it fetches the user's resume with Retrofit and RxJava and opens
 * ResumeModelActivity with it. Otherwise one of two dialogs leads to the membership web page, to
 * the resume editor, or to a detail fetch that opens SyridexChangeGetJobActivity for request 1000,
 * whose result may set flag. An EventBus CloseResumeDetailEvent finishes the screen, so the
 * register in onCreate pairs with the unregister in onDestroy.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.event.CloseResumeDetailEvent;
import com.syridex.zhaopin.models.ResumeListModel;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew;
import com.syridex.zhaopin.models.SyridexMyResumeModelNew2;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.ACache;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexGson;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexPreferenceManager;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ResumeModelDetailActivity extends SyridexBaseActivity {

    @BindView(R.id.img_title_backup)
    ImageView imgTitleBackup;
    @BindView(R.id.text_top_title)
    TextView textTopTitle;
    @BindView(R.id.text_top_regist)
    TextView textTopRegist;
    @BindView(R.id.include_top_title)
    RelativeLayout includeTopTitle;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_enter)
    TextView btnEnter;
    @BindView(R.id.rl_company_comment_title)
    RelativeLayout rlCompanyCommentTitle;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    /**
     * Template from the resumeListData extra. When it is null the header is left unfilled, yet the
     * enter-button path and the jump to ResumeModelActivity still read its type, member level and
     * name.
     */
    private ResumeListModel.ObjBean data;
    private int position;
    /**
     * Set in onNext of getMyResumeData and checked in onComplete before the jump; it keeps the
     * last fetched value across calls.
     */
    private SyridexMyResumeModelNew2 myResumeModel;
    private SyridexMyResumeModelNew myResumeModelNew;
    /**
     * Districts joined with 、, or 全市 when any region has no district; built in getData.
     */
    private String districtStrEnd;// 市区，逗号分割
    /**
     * City followed by districtStrEnd in full-width parentheses, sent as the district extra; when
     * a response has no regions it keeps whatever an earlier response set.
     */
    private String expectRegions;// 市区，逗号分割
    /**
     * Comes from the flag extra and later from the result of SyridexChangeGetJobActivity; false
     * makes the enter button show the improve-resume dialog instead of using the template.
     */
    boolean flag;
    String resumeData;
    /**
     * Names and ids of the expected positions, cleared and refilled on each getData response and
     * passed as pos, pos1, posId and posId1 at matching indexes.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> lists1 = new ArrayList<>();
    private ArrayList<Integer> listsId = new ArrayList<>();
    private ArrayList<Integer> listsId1 = new ArrayList<>();
    /**
     * From the templateType extra, default 0; reported through memberResumeTemplate and forwarded
     * to ResumeModelActivity.
     */
    private int templateType;
    /**
     * Static, assigned in initLayoutViews from the application context and read only for the
     * scoreResume key.
     */
    private static ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_detail);
        // 侵入式状态栏，黑色字体
        Eyes.setStatusBarLightMode(this);
        // Registered here and unregistered in onDestroy, so a CloseResumeDetailEvent can finish
        // this screen only while it exists.
        EventBus.getDefault().register(this);
        // Binding must follow setContentView so the views exist, and must come before
        // initLayoutViews, which writes to the bound views.
        ButterKnife.bind(this);
        initLayoutViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        aCache = ACache.get(getApplicationContext());
        textTopRegist.setVisibility(View.GONE);
        position = getIntent().getIntExtra("position", 0);
        templateType = getIntent().getIntExtra("templateType", 0);
        // A missing extra gives null, which skips all header setup below.
        data = (ResumeListModel.ObjBean) getIntent().getSerializableExtra("resumeListData");
        flag = getIntent().getBooleanExtra("flag", false);
        resumeData = getIntent().getStringExtra("resumeData");
        // 简历列表数据
        if (data != null) {
            textTopTitle.setText(data.getName());
            Glide.with(getApplicationContext()).load(data.getFirstUrl()).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(iv1);
            Glide.with(getApplicationContext()).load(data.getSecondUrl()).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(iv2);
            tvTitle.setText(data.getName());
            tvCount.setText(intChange2Str(data.getUserCount()));
            // Type 1 is treated as a member template: the level badge replaces tvType, so
            // memberType 3 shows V3.
            if (data.getType() == 1) {
                tvType.setVisibility(View.GONE);
                llMember.setVisibility(View.VISIBLE);
                tvLevel.setText("V" + data.getMemberType());
                // 用户会员等级不是1 且 当前会员等级小于模版会员等级
                if ((SyridexPreferenceManager.getInstance().getUserMemberLevel() != 1
                        && SyridexPreferenceManager.getInstance().getApplyJobGrade() < data.getMemberType())) {
                    btnEnter.setText("开通会员解锁所有模板");
                    btnEnter.setBackgroundResource(R.drawable.bg_king_jianbian);
                } else {
                    btnEnter.setText("立即使用");
                    btnEnter.setBackgroundResource(R.drawable.bg_red_jianbian);
                }
            } else {
                tvType.setVisibility(View.VISIBLE);
                llMember.setVisibility(View.GONE);
                btnEnter.setText("立即使用");
                btnEnter.setBackgroundResource(R.drawable.bg_red_jianbian);
            }
        }
    }


    /**
     * int类型转字符串 次 个
     */
    private String intChange2Str(int applyCount) {
        String resultStr;
        if (applyCount <= 0) {
            resultStr = "";
        } else if (applyCount < 10000) {
            resultStr = applyCount + "次使用";
        } else {
            BigDecimal cntDecimal = new BigDecimal(((double) applyCount) / 10000);
            cntDecimal = cntDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            resultStr = cntDecimal.doubleValue() + "万次使用";
        }
        return resultStr;
    }

    @OnClick(R.id.img_title_backup)
    public void onViewClicked() {
        finish();
    }

    @OnClick({R.id.img_title_backup, R.id.btn_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.btn_enter:
                // Taps inside SyridexUtil's double-click window are ignored, so one tap starts at
                // most one fetch or dialog.
                if (SyridexUtil.isFastDoubleClick()) return;
                // flag false means the resume does not yet support templates, so the
                // improve-resume dialog is shown instead.
                if (flag) {
                    if (data.getType() == 1) {
                        if (SyridexPreferenceManager.getInstance().getUserMemberLevel() != 1
                                && SyridexPreferenceManager.getInstance().getApplyJobGrade() < data.getMemberType()) {
                            // Locked member template: opens the membership introduction page in a
                            // web view instead of using the template.
                            SyridexJumpUtils.doJumpToActivityWebView(ResumeModelDetailActivity.this,
                                    MemberUserIntroActivity.class, SyridexInterfaceUrl.PERMEMBERHOME);
                        } else {
                            // A cached score of at least 80 reports the usage, fetches the resume
                            // and then opens the template screen. A lower score shows showTip, and
                            // a missing score does nothing.
                            if (!TextUtils.isEmpty(aCache.getAsString("scoreResume"))) {
                                if (Integer.parseInt(aCache.getAsString("scoreResume")) >= 80) {
                                    SyridexUtil.memberResumeTemplate("1", templateType + "");
                                    // 获取简历数据
                                    getMyResumeData(null, 0);
                                } else {
                                    showTip();
                                }
                            }
                        }
                    } else {
                        // Non-member templates skip the level check but need the same score of 80.
                        if (!TextUtils.isEmpty(aCache.getAsString("scoreResume"))) {
                            if (Integer.parseInt(aCache.getAsString("scoreResume")) >= 80) {
                                SyridexUtil.memberResumeTemplate("1", templateType + "");
                                // 获取简历数据
                                getMyResumeData(null, 0);
                            } else {
                                showTip();
                            }
                        }
                    }
                } else {
                    showImproveResumeTip("简历模板暂时仅支持全职简历，请完善简历信息后继续使用", "取消", "去完善");
                }
                break;
        }
    }

    /**
     * 设置请完善简历的弹窗
     */
    public void showImproveResumeTip(String message, String cancel, String next) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_resume_tip);
        RelativeLayout rlCreate = window.findViewById(R.id.rl_create);
        RelativeLayout rlGoToResume = window.findViewById(R.id.rl_goto_resume);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        TextView tvCancel = window.findViewById(R.id.text_not_login);
        TextView tvNext = window.findViewById(R.id.text_goto_login);
        // 修改页面内容
        tvTitle.setText(message);
        tvCancel.setText(cancel);
        tvNext.setText(next);
        rlCreate.setOnClickListener(v -> dialog.dismiss());
        rlGoToResume.setOnClickListener(v -> {
            // 跳转填写简历
            getData(dialog);
        });
    }

    // 完善简历弹出框
    public void showTip() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_resume_tip);
        RelativeLayout rlCreate = window.findViewById(R.id.rl_create);
        RelativeLayout rlGoToResume = window.findViewById(R.id.rl_goto_resume);
        TextView tvTitle = window.findViewById(R.id.tv_title);
        tvTitle.setText(Html.fromHtml("完善<font color='#fb6749'>亮点/教育经历/工作经历/荣誉</font><br/>生成简历效果更好哦～"));
        rlCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取简历数据
                getMyResumeData(alertDialog, 0);
            }
        });

        rlGoToResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag string tells the resume editor that it was opened from the template
                // flow.
                SyridexJumpUtils.doJumpToActivityFlag(ResumeModelDetailActivity.this,
                        SyridexMyResumeActivityNew.class, "fromResumeModel");
                alertDialog.dismiss();
            }
        });
    }

    @Subscribe
    public void onEvent(CloseResumeDetailEvent event) {
        if (event != null) {
            finish();
        }
    }

    /**
     * 获取简历数据
     */
    private void getMyResumeData(AlertDialog dialog, int i) {
        Map<String, String> map = new HashMap<>();
        map.put("id", SyridexUtil.getResumeId(this));
        Log.e(TAG, "getData: " + map.toString());

        RetrofitHelper.getServer().getResumeInfoNew2(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SyridexMyResumeModelNew2>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SyridexMyResumeModelNew2 syridexMyResumeModelNew2) {
                myResumeModel = syridexMyResumeModelNew2;
            }

            @Override
            public void onError(Throwable e) {
                toast("请检查网络");
                toast(e.getMessage());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onComplete() {
                // If the fetch completes with no model ever set, both the jump and the dismiss are
                // skipped.
                if (myResumeModel != null) {
                    if (i == 0) {
                        // 跳转简历模版
                        Intent intent = new Intent(ResumeModelDetailActivity.this, ResumeModelActivity.class);
                        intent.putExtra("resumeData", myResumeModel);
                        intent.putExtra("name", data.getName());
                        intent.putExtra("templateType", templateType);
                        startActivity(intent);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 获取简历数据
     */
    private void getData(AlertDialog dialog) {
        Map<String, String> map = new HashMap<>();
        map.put("id", SyridexUtil.getResumeId(this));

        RetrofitHelper.getServer().getResumeInfoNewRes(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {
                String jsonData = "";
                JSONObject jsonObject = null;
                try {
                    jsonData = body.string();
                    jsonObject = new JSONObject(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // optInt gives 0 for a missing status, so only an explicit -3 leads to the error
                // page.
                if (jsonObject.optInt("status") == -3) {
                    SyridexUtil.errorPage(ResumeModelDetailActivity.this);
                } else {
                    myResumeModelNew = SyridexGson.fromJson(jsonData, SyridexMyResumeModelNew.class);
                    // 跳入填写简历页面
                    Intent intent = new Intent(ResumeModelDetailActivity.this, SyridexChangeGetJobActivity.class);
                    Bundle bundle = new Bundle();
                    // 详情模块
                    SyridexMyResumeModelNew.DetailBean detailBean = myResumeModelNew.getDetail();
                    if (detailBean != null) {
                        // 求职意向
                        // 期望工作地
                        List<SyridexMyResumeModelNew.DetailBean.ResumeExpectRegionsBean> regionsBeans = detailBean.getResumeExpectRegions();
                        // The city comes from the first region only. Districts are joined with 、,
                        // and the first region with no district replaces the whole string with 全市
                        // and stops the loop. Districts A and B give A、B、, which is trimmed to
                        // A、B, so with city C expectRegions becomes C（A、B）.
                        if (regionsBeans != null && !regionsBeans.isEmpty()) {
                            String cityStr = detailBean.getResumeExpectRegions().get(0).getCityStr();
                            int districtLength = detailBean.getResumeExpectRegions().size();
                            String districtStr = "";
                            for (int i = 0; i < districtLength; i++) {
                                if (TextUtils.isEmpty(detailBean.getResumeExpectRegions().get(i).getDistrictStr())) {
                                    districtStr = "全市";
                                    break;
                                } else {
                                    districtStr += detailBean.getResumeExpectRegions().get(i).getDistrictStr() + "、";
                                }
                            }
                            // Only the joined form ends with the extra 、 that must be cut; 全市 is
                            // used as it is.
                            if (!"全市".equals(districtStr)) {
                                districtStrEnd = districtStr.substring(0, districtStr.length() - 1);
                            } else {
                                districtStrEnd = districtStr;
                            }
                            expectRegions = cityStr + "（" + districtStrEnd + "）";
                        }
                        bundle.putString("resume", detailBean.getId() + "");
                        //                            具体地点
                        bundle.putString("province", detailBean.getProvinceStr());
                        bundle.putString("city", detailBean.getCityStr());
                        bundle.putString("district", expectRegions);
                        // These casts hold only when the bean lists are ArrayLists of Parcelable
                        // beans.
                        bundle.putParcelableArrayList("ResumeExpectRegions", (ArrayList<? extends Parcelable>) detailBean.getResumeExpectRegions());
                        bundle.putParcelableArrayList("resumeExpectCommodities", (ArrayList<? extends Parcelable>) detailBean.getResumeExpectCommodities());
                        //                            求职类型
                        bundle.putString("except", detailBean.getExpect());
                        // 薪资
                        bundle.putInt("salaryLow", detailBean.getExpectSalaryMin());
                        bundle.putInt("salaryHigh", detailBean.getExpectSalaryHigh());
                        // 期望职业
                        List<SyridexMyResumeModelNew.DetailBean.ResumeExpectPositionsBean> list = detailBean.getResumeExpectPositions();
                        // A null position list gives four empty lists; otherwise each expected
                        // position adds one entry to each list at the same index.
                        int length = list == null ? 0 : list.size();
                        lists.clear();
                        lists1.clear();
                        listsId.clear();
                        listsId1.clear();
                        for (int i = 0; i < length; i++) {
                            lists.add(list.get(i).getPosition());
                            lists1.add(list.get(i).getPosition1());
                            listsId.add(list.get(i).getPositionId());
                            listsId1.add(list.get(i).getPositionId1());
                        }
                        bundle.putStringArrayList("pos", lists);
                        bundle.putStringArrayList("pos1", lists1);
                        bundle.putIntegerArrayList("posId", listsId);
                        bundle.putIntegerArrayList("posId1", listsId1);
                    }
                    // If the response has no detail, an empty Bundle is sent.
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1000);

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                toast("请检查网络");
                toast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == 100 && data != null) {
                    // 获取结果
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        this.flag = bundle.getBoolean("flag");
                    }
                    break;
                }
        }
    }

}
