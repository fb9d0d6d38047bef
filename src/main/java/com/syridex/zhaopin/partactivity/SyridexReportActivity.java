/*
 * Shows a report screen where the user picks one reason tag and submits it as a report. onCreate
 * inflates the layout and binds the views. initLayoutViews then reads the intent extras and
 * whether the current account is a company, sets the section titles and fills the flow layouts
 * with clickable tags whose int tags are the report type codes. Tapping a tag stores its code in
 * reportIndex and highlights it; the "other problem" code also reveals a free-text box with a live
 * character counter. Submitting sends the code and ids to one of two report endpoints, chosen by
 * isCompany, and on success hands isReport back to the caller with result code 2000.
 */
package com.syridex.zhaopin.partactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.map.ToastUtil;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexFlowlayoutUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

//举报界面
public class SyridexReportActivity extends Activity implements View.OnClickListener {
    /**
     * Back button; onClick finishes the screen without setting a result.
     */
    @BindView(R.id.img_back_work_details)
    ImageView img_back_work_details;//返回键
    @BindView(R.id.tv_content_title1)
    TextView tv_content_title1;//第一排
    /**
     * Row one holds the phone-number tags in both account modes.
     */
    @BindView(R.id.flow_layout1)
    SyridexFlowlayoutUtils flow_layout1;
    /**
     * 第二排
     */
    @BindView(R.id.tv_content_title2)
    TextView tv_content_title2;
    /**
     * Row two holds the false-information tags for a company account and the position tags
     * otherwise.
     */
    @BindView(R.id.flow_layout2)
    SyridexFlowlayoutUtils flow_layout2;
    /**
     * 第三排
     */
    @BindView(R.id.tv_content_title3)
    TextView tv_content_title3;
    /**
     * Row three is filled with company tags only when the account is not a company; in company
     * mode its container lin_report_result3 is hidden instead.
     */
    @BindView(R.id.flow_layout3)
    SyridexFlowlayoutUtils flow_layout3;

    /**
     * 第四排
     */
    @BindView(R.id.tv_content_title4)
    TextView tv_content_title4;
    /**
     * Row four holds the single "other problem" tag, whose code (34 or 44) opens the free-text
     * box.
     */
    @BindView(R.id.flow_layout4)
    SyridexFlowlayoutUtils flow_layout4;

    /**
     * Wrapper around row three, set to GONE for a company account because no tags are added to
     * flow_layout3 in that mode.
     */
    @BindView(R.id.lin_report_result3)
    LinearLayout lin_report_result3;
    /**
     * 输入其他结果
     */
    @BindView(R.id.rel_input_other_results)
    RelativeLayout rel_input_other_results;
    /**
     * Free-text reason; it is sent as "note" only when the selected code is 34 or 44 and the text
     * is not empty.
     */
    @BindView(R.id.edit_other_results)
    EditText edit_other_results;
    /**
     * Live counter in the form "count/50", updated by the TextWatcher in bindViewListeners.
     */
    @BindView(R.id.tv_other_results_count)
    TextView tv_other_results_count;//"/50"

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Id of the reported party from the "id" extra, 0 if absent; it is sent as "uid" in company
     * mode and as "enterpriseId" otherwise.
     */
    private int id;
    /**
     * Source code from the "from" extra; it is sent unchanged except in the non-company case where
     * flag is 1 and from is not 2, which sends 4.
     */
    private int from;
    /**
     * Job id from the "jobId" extra; it is added to the request only when it is not 0.
     */
    private int jobId;//招聘ID
    /**
     * When 1, or when from is 3, row two uses the part-time list with its different codes instead
     * of positionBug.
     */
    private int flag;//0默认
    /**
     * Type code of the selected tag. It stays 0 until a tag is tapped, and every tag code is at
     * least 20, so 0 reliably means nothing chosen and submit returns early.
     */
    private int reportIndex;//选择举报的内容
    /**
     * Decides the section titles, which tag lists are shown, which endpoint is called and which id
     * goes into which request field.
     */
    private boolean isCompany;
    /**
     * Last highlighted tag, kept so that a new selection can restore its unselected background and
     * text colour.
     */
    private TextView viewBefore;
    /**
     * Each label array is turned into codes by adding a per-array offset to the index, so
     * reordering an array changes the codes sent for its labels.
     */
    private String[] phoneNumber = {"号码错误", "空号/停机"};
    private String[] phoneNumberCom = {"不是本人", "空号/停机"};
    /**
     * Its 7 items get codes 37 to 43, directly below the other code 44, so one more item here
     * would produce 44 and share that code.
     */
    private String[] falseInfo = {"不找工作", "简历虚假", "广告", "色情", "违法/政治敏感", "诈骗", "人身攻击"};
    private String[] otherResults = {"其他问题"};
    private String positionBug[] = {"已经招满", "底薪不真实", "待遇与描述不符"};
    private String positionBugPartJob[] = {"已经招满", "薪资不实", "待遇与描述不符", "拖欠工资"};
    /**
     * Its 9 items get codes 25 to 33, directly below the other code 34, so one more item would
     * collide with 34.
     */
    private String companyBug[] = {"虚假公司", "广告", "色情", "职介", "违法/政治敏感", "诈骗", "收费/虚假", "刷钻、刷荣耀等", "人身攻击"};
    /**
     * Created on first use by initProgress and then reused for later submits.
     */
    private ProgressDialog progressDialog;
    /**
     * Current account id from SyridexUtil.getEid; it is sent as "enterpriseId" in company mode and
     * as "uid" otherwise.
     */
    private String eid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_report);
        Eyes.setStatusBarLightMode(this);
        // Binding must come after setContentView so the views exist, and before the two init calls
        // because both use the bound fields.
        ButterKnife.bind(this);
        initLayoutViews();
        bindViewListeners();

    }

    /**
     * 初始化views和数据
     */
    public void initLayoutViews() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 for all four values.
        id = intent.getIntExtra("id", 0);//举报对象的id,用户Id或公司Id
        from = intent.getIntExtra("from", 0);//举报来源
        jobId = intent.getIntExtra("jobId", 0);//招聘ID
        flag = intent.getIntExtra("flag", 0);//0默认
        // Read before the titles and tags are chosen, because both depend on it.
        isCompany = SyridexUtil.checkIsCompany(this);
        if (isCompany) {
            tv_content_title1.setText("号码有误");
            tv_content_title2.setText("信息虚假违法");
            // Company mode has no third row, so the whole block is hidden and title 3 is never
            // set.
            lin_report_result3.setVisibility(View.GONE);
            tv_content_title4.setText("其他问题");
        } else {
            tv_content_title1.setText("号码有误");
            tv_content_title2.setText("职位问题");
            tv_content_title3.setText("公司问题");
            tv_content_title4.setText("其他问题");
        }
        eid = SyridexUtil.getEid(SyridexReportActivity.this);
        // Relies on isCompany, flag and from having been read above.
        addToContentView();
    }

    private void initViewData() {
    }

    /**
     * 将内容加到相应的View中
     */
    private void addToContentView() {
        // Company codes come out as 35–36 (phone), 37–43 (false info) and 44 (other).
        if (isCompany) {
            for (int i = 0, len = phoneNumberCom.length; i < len; i++) {
                // attachToRoot is false, so the view only gets its layout params from the parent
                // and is added once by the addView call below.
                TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout1, false);
                tag_result.setText(phoneNumberCom[i]);
                // For example index 1 gives code 36.
                tag_result.setTag(i + 35);
                tag_result.setOnClickListener(this);
                flow_layout1.addView(tag_result);
            }

            for (int i = 0, len = falseInfo.length; i < len; i++) {
                TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout1, false);
                tag_result.setText(falseInfo[i]);
                tag_result.setTag(i + 37);
                tag_result.setOnClickListener(this);
                flow_layout2.addView(tag_result);
            }

            for (int i = 0, len = otherResults.length; i < len; i++) {
                TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout2, false);
                tag_result.setText(otherResults[i]);
                // Code 44 is the company-mode "other" code that shows the text box and allows a
                // note.
                tag_result.setTag(i + 44);
                tag_result.setOnClickListener(this);
                flow_layout4.addView(tag_result);
            }
        } else {
            // Non-company codes come out as 20–21 (phone), 22–24 or 22, 50, 24, 51 (position),
            // 25–33 (company) and 34 (other).
            for (int i = 0, len = phoneNumber.length; i < len; i++) {
                TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout1, false);
                tag_result.setText(phoneNumber[i]);
                tag_result.setTag(i + 20);
                tag_result.setOnClickListener(this);
                flow_layout1.addView(tag_result);
            }
            int companyBugLen = companyBug.length;
            int len1 = positionBug.length;
            int len2 = positionBugPartJob.length;
            // The part-time list is used when flag is 1 or the source is 3.
            if (flag == 1 || from == 3) {
                for (int i = 0; i < len2; i++) {
                    TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout2, false);
                    // Traced for the four items: i=0 gives 22, i=1 gives 50, i=2 gives 24 and i=3
                    // (the last) gives 51, so the first and third labels keep positionBug's codes
                    // and code 23 is not offered here.
                    if (i == 1) {
                        tag_result.setTag(50);
                    } else if (i == len2 - 1) {
                        tag_result.setTag(51);
                    } else {
                        tag_result.setTag(i + 22);
                    }
                    tag_result.setText(positionBugPartJob[i]);
                    tag_result.setOnClickListener(this);
                    flow_layout2.addView(tag_result);
                }
            } else {
                // Codes 22, 23 and 24 for the three position labels.
                for (int i = 0, len = len1; i < len; i++) {
                    TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout2, false);
                    tag_result.setText(positionBug[i]);
                    tag_result.setTag(i + 22);
                    tag_result.setOnClickListener(this);
                    flow_layout2.addView(tag_result);
                }
            }


            for (int i = 0, len = companyBugLen; i < len; i++) {
                TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout2, false);
                tag_result.setText(companyBug[i]);
                // For example the last of the 9 labels gets 8 + 25 = 33.
                tag_result.setTag(i + 25);
                tag_result.setOnClickListener(this);
                flow_layout3.addView(tag_result);
            }

            for (int i = 0, len = otherResults.length; i < len; i++) {
                TextView tag_result = (TextView) LayoutInflater.from(this).inflate(R.layout.biaoqian_tv_report_uncheck, flow_layout2, false);
                tag_result.setText(otherResults[i]);
                // Code 34 is the non-company "other" code that shows the text box and allows a
                // note.
                tag_result.setTag(i + 34);
                tag_result.setOnClickListener(this);
                flow_layout4.addView(tag_result);
            }
        }


    }

    /**
     * 绑定监听器
     */
    public void bindViewListeners() {
        // Tag views get this same listener in addToContentView, so onClick tells them apart by
        // view id.
        img_back_work_details.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        /*
         * 监听文字变化
         */
        edit_other_results.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after every change; typing is not limited, and the 50 limit is
                // only enforced at submit.
                int count = s.length();
                if (count <= 50) {
                    tv_other_results_count.setText(count + "/50");
                } else {
                    SpannableString sp = new SpannableString(count + "/50");
                    // Only the number is coloured red: for 57 characters the text "57/50" has its
                    // first String.valueOf(57).length() = 2 characters in bg_red.
                    sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_red)), 0, String.valueOf(count).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_other_results_count.setText(sp);
                }
            }
        });
    }

    /**
     * Builds the dialog only once and shows it on every call; the Back key can cancel it, but that
     * does not stop the request.
     */
    private void initProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SyridexReportActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在提交");
            progressDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        }
        progressDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Tags are handled in the R.id.tv_report case, so this switch relies on each inflated tag
        // having that id.
        switch (v.getId()) {

            case R.id.img_back_work_details:
                finish();
                break;

            case R.id.tv_report:
                // The tag was stored as an Integer by setTag, so the cast unboxes the type code.
                reportIndex = (int) v.getTag();
                final TextView viewSee = (TextView) v;
                viewSee.setBackgroundResource(R.drawable.back_report_chose);
                viewSee.setTextColor(getResources().getColor(R.color.bg_red));
                // 先将上一次选中的条目背景清除
                if (viewBefore != null && viewBefore.equals(viewSee)) {
                } else {
                    // Tapping the already selected tag skips this reset, so it stays highlighted.
                    if (viewBefore != null) {
                        viewBefore.setBackgroundResource(R.drawable.back_report_unchose);
                        viewBefore.setTextColor(getResources().getColor(R.color.text3));
                    }
                    viewBefore = viewSee;
                }
                // Only the "other" codes reveal the note box.
                if (reportIndex == 34 || reportIndex == 44) {
                    // The visibility check keeps a repeat tap from running toggleSoftInput again,
                    // which would close the keyboard instead of opening it.
                    if (rel_input_other_results.getVisibility() == View.GONE) {
                        rel_input_other_results.setVisibility(View.VISIBLE);
                        edit_other_results.requestFocus();
                        InputMethodManager showim = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        showim.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                } else {
                    // The typed text is kept while the box is hidden; it is not sent, because the
                    // note is only added for codes 34 and 44.
                    if (rel_input_other_results.getVisibility() == View.VISIBLE) {
                        rel_input_other_results.setVisibility(View.GONE);
                    }
                }
                break;

            case R.id.tv_submit:

                // No tag has been chosen yet.
                if (reportIndex == 0) {
                    return;
                }
                if (reportIndex == 34 || reportIndex == 44) {
                    // Anything over 50 characters blocks the submit with a toast; an empty note
                    // passes and is simply left out of the request.
                    if (!TextUtils.isEmpty(edit_other_results.getText().toString()) && edit_other_results.getText().length() > 50) {
                        ToastUtil.showCenter(SyridexReportActivity.this, "请输入50字以内的举报原因");
                        return;
                    }
                }
                if (isCompany) {
                    OkRequestParams params = new OkRequestParams();
                    // In company mode the own account id goes in "enterpriseId" and the reported
                    // id goes in "uid".
                    params.put("enterpriseId", eid);
                    params.put("uid", String.valueOf(id));
                    params.put("type", String.valueOf(reportIndex));
                    params.put("from", String.valueOf(from));
                    if (reportIndex == 34 || reportIndex == 44) {
                        if (!TextUtils.isEmpty(edit_other_results.getText().toString())) {
                            params.put("note", edit_other_results.getText().toString());
                        }
                    }
                    // The dialog is shown before the request starts and is dismissed on error or
                    // on a non-success status.
                    initProgress();
                    // The request runs on the io scheduler and its callbacks run on the main
                    // thread, so the views and toasts can be touched directly.
                    RetrofitHelper.getServer().userReport(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody body) {
                                    try {
                                        // string() reads the whole body and can throw IOException.
                                        String string = body.string();
                                        JSONObject object = new JSONObject(string);
                                        int status = object.optInt("status");
                                        // Status 1 means success, -3 goes to
                                        // SyridexUtil.errorPage, and any other status shows the
                                        // server's "msg".
                                        if (status == 1) {
                                            ToastUtil.showCenter(SyridexReportActivity.this, "举报成功");
                                            //返回一个boolean值用来判断是否举报成功
                                            Intent intent = getIntent();
                                            intent.putExtra("isReport", true);
                                            // Returns the launching intent itself with isReport
                                            // set to true, under result code 2000, which the
                                            // caller checks.
                                            setResult(2000, intent);
                                            finish();
                                        } else if (status == -3) {
                                            SyridexUtil.errorPage(SyridexReportActivity.this);
                                        } else {
                                            progressDialog.dismiss();
                                            ToastUtil.showCenter(SyridexReportActivity.this, object.optString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Network or HTTP errors end here with a generic retry toast.
                                    progressDialog.dismiss();
                                    ToastUtil.showCenter(SyridexReportActivity.this, "举报失败，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

                } else {
                    // In non-company mode the roles of the two ids are swapped: the reported id is
                    // the enterprise and the own account is the uid.
                    OkRequestParams params = new OkRequestParams();
                    params.put("enterpriseId", String.valueOf(id));
                    params.put("uid", eid);
                    if (jobId != 0) {
                        params.put("jobId", String.valueOf(jobId));
                    }
                    params.put("type", String.valueOf(reportIndex));
                    // For example flag 1 with from 3 sends "4", while flag 0 with from 3 sends
                    // "3".
                    if (from == 2 || flag != 1) {
                        params.put("from", String.valueOf(from));
                    } else {
                        params.put("from", "4");
                    }

                    if (reportIndex == 34 || reportIndex == 44) {
                        if (!TextUtils.isEmpty(edit_other_results.getText().toString())) {
                            params.put("note", edit_other_results.getText().toString());
                        }
                    }
                    initProgress();
                    // Same response handling as the company branch, except that the dialog is
                    // dismissed first, before the body is read.
                    RetrofitHelper.getServer().enterpriseReport(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBody>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBody body) {
                                    try {
                                        progressDialog.dismiss();
                                        String string = body.string();
                                        JSONObject object = new JSONObject(string);
                                        int status = object.optInt("status");
                                        if (status == 1) {
                                            ToastUtil.showCenter(SyridexReportActivity.this, "举报成功");
                                            //返回一个boolean值用来判断是否举报成功
                                            Intent intent = getIntent();
                                            intent.putExtra("isReport", true);
                                            setResult(2000, intent);
                                            finish();
                                        } else if (status == -3) {
                                            SyridexUtil.errorPage(SyridexReportActivity.this);
                                        } else {
                                            ToastUtil.showCenter(SyridexReportActivity.this, object.optString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    progressDialog.dismiss();
                                    ToastUtil.showCenter(SyridexReportActivity.this, "举报失败，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

                break;
        }
    }
}
