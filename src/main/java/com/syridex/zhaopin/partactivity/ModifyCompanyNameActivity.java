/*
 * Screen where the user edits the company's full name, with a suggestion list and a submit button.
 * onCreate binds the views, then reads the intent extras into the field, then wires listeners;
 * clicks on the registered views all arrive in onClick. Submitting checks the length (3 to 40
 * characters) and the emoji rule. When the device is offline, the typed name goes back to the
 * caller with result code 66. When online, postCompanyName sends it with the enterprise id and
 * finishes with result 200 once the reply's "no" equals 1.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.CorporateNameAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.CorporateNameModel;
import com.syridex.zhaopin.models.EnterpriseDetailByFullNameModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexNetUtils;
import com.syridex.zhaopin.utils.SyridexUtil;
import com.syridex.zhaopin.views.CharacterParser;
import com.syridex.zhaopin.views.MyTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for the title and button views, so every click
 * registered in bindViewListeners is routed through onClick below.
 */
public class ModifyCompanyNameActivity extends SyridexBaseActivity {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title) TextView textTopTitle;
    @BindView(R.id.text_top_regist) TextView text_top_regist;
    @BindView(R.id.rel_title) RelativeLayout relTitle;
    @BindView(R.id.tv_content) TextView tv_content;
    @BindView(R.id.img_company_name_monitor)
    ImageView imgCompanyNameMonitor;
    @BindView(R.id.edit_company_name_monitor)
    EditText edit_company_name_monitor;
    @BindView(R.id.rel_company_clear)
    RelativeLayout rel_company_clear;
    @BindView(R.id.rel_company_name_monitor)
    RelativeLayout relCompanyNameMonitor;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.ll_prompt)
    LinearLayout ll_prompt;
    @BindView(R.id.tv_post_auth)
    TextView tvPostAuth;
    @BindView(R.id.tv_upload_pic)
    TextView tvUploadPic;
    @BindView(R.id.lv_corporate_name)
    ListView lv_corporate_name;
    /**
     * Taken from the "origin" extra in getBeforeData; null when the caller did not supply it.
     */
    public String origin;//判断来源
    /**
     * Set only when the full-name check returns no == 1, just before the model is handed back
     * under the "detail" extra.
     */
    private EnterpriseDetailByFullNameModel detailByFullNameModel;
    private int type;

    private CharacterParser characterParser;
    private CorporateNameModel corporateNameModel;
    private List<CorporateNameModel> SourceDateList;
    private CorporateNameAdapter adapter;
    /**
     * Created once in getBeforeData as a cancelable spinner with a full-name verification message.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_company_name);
        Eyes.setStatusBarLightMode(this);
        // Must run after setContentView and before getBeforeData, because getBeforeData writes
        // into edit_company_name_monitor, which is null until bound.
        ButterKnife.bind(this);
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    /**
     * Reads the caller's extras, builds the progress dialog only if none exists yet, and pre-fills
     * the name field.
     */
    private void getBeforeData() {
        origin = getIntent().getStringExtra("origin");
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在校验企业全称...");
            progressDialog.setCancelable(true);
        }
        String companyName = getIntent().getStringExtra("companyName");
        // An empty or missing name leaves the field as laid out. Otherwise the cursor is placed
        // after the last character, e.g. a 7-character name puts the selection at 7.
        if (!TextUtils.isEmpty(companyName)) {
            edit_company_name_monitor.setText(companyName);
            edit_company_name_monitor.setSelection(companyName.length());
        }
    }

    @Override
    public void initLayoutViews() {
        text_top_regist.setVisibility(View.GONE);
        // Html.fromHtml renders the font tag, so only the business-licence-name phrase is shown in
        // the given colour.
        tv_content.setText(Html.fromHtml("公司全称与<font color='#fb6749'>营业执照名称</font>保持一致，若不一致将无法通过审核哦"));
        characterParser = CharacterParser.getInstance(); // 实例化汉字转拼音类
        // The adapter starts with no data; rows appear only after searchCorporateName pushes
        // results into it.
        adapter = new CorporateNameAdapter(this, null);
        lv_corporate_name.setAdapter(adapter);
        // Tapping a suggestion copies that row's text into the name field, puts the cursor at its
        // end and hides the list, so one pick closes the suggestions.
        lv_corporate_name.setOnItemClickListener((parent, view, position, id) -> {
            MyTextView tv = (MyTextView) view.findViewById(R.id.mtv_corporate_name);
            CharSequence content = tv.getText();
            edit_company_name_monitor.setText(content.toString());
            edit_company_name_monitor.setSelection(content.length());
            lv_corporate_name.setVisibility(View.GONE);

        });
    }

    /**
     * Runs the search on the io scheduler and handles the reply on the main thread. The list is
     * replaced only when the status is 1 and the results are non-empty; otherwise, or on error,
     * the list keeps its previous rows. The search term is also handed to the adapter through
     * setData.
     */
    private void searchCorporateName(final String s) {
        OkRequestParams params = new OkRequestParams();
        params.put("search", s);
        RetrofitHelper.getServer().searchEnterpriseName(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CorporateNameModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CorporateNameModel value) {
                        if (value == null){
                            return;
                        }
                        int status = value.getStatus();
                        // The status is passed to this check before it is tested for 1, so it is
                        // called for every non-null reply.
                        SyridexUtil.checkLoginIsSuccess(status, ModifyCompanyNameActivity.this);
                        if (status == 1){
                            List<String> results = value.getResults();
                            if (results != null && results.size() > 0){
                                adapter.updateListView(results);
                                adapter.setData(s);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindViewListeners() {
        img_title_backup.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);
        SyridexUtil.setEditTextInhibitInputSpace(edit_company_name_monitor);
        // All three watcher callbacks are empty, so typing does not start a search or change the
        // suggestion list.
        edit_company_name_monitor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rel_company_clear.setOnClickListener(this);
        tvPostAuth.setOnClickListener(this);
        tvUploadPic.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and the upload button both close the screen without setting a result.
            case R.id.img_title_backup:
            case R.id.tv_upload_pic:
                finish();
                break;
            case R.id.rel_company_clear://清空
                edit_company_name_monitor.setText("");
                break;
            case R.id.tv_post_auth:
                Editable companyName = edit_company_name_monitor.getText();
                // TextUtils.isEmpty also covers a null Editable. For example, 2 characters or 41
                // characters are rejected, while anything from 3 to 40 inclusive passes to the
                // emoji check.
                if (TextUtils.isEmpty(companyName) || companyName.length() < 3 || companyName.length() > 40) {
                    toast("请输入3~40个字符的企业名称");
                    return;
                }
                // When this returns true, the emoji error string is shown and submission stops.
                if (SyridexUtil.noContainsEmoji(companyName.toString())) {
                    toast(getResources().getString(R.string.emoji));
                    return;
                }
                /**
                 *   检查当前网络是否可用
                 */
                boolean networkAvailable = SyridexNetUtils.isNetworkAvailable(ModifyCompanyNameActivity.this);
                // When offline, the server is not contacted: the caller receives the typed name
                // under "corporateName" with result code 66, and the screen closes.
                if (!networkAvailable){
                    Intent intent = new Intent();
                    intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                    setResult(66, intent);
                    finish();
                    return;
                }
                // Online path: the name is saved on the server and the screen stays open unless
                // the reply reports success.
                postCompanyName();
                break;
        }
    }

    /**
     * 校验企业全称
     */
    private void getEnterpriseDetailByFullName(String fullName) {
        // Every outcome finishes the screen with result code 66 and the typed name under
        // "corporateName": no equal to 1, 0 or any other value, and also an error. Only no == 1
        // adds the returned model under "detail". A null model returns without finishing.
        OkRequestParams params = new OkRequestParams();
        params.put("fullName", fullName);
        RetrofitHelper.getServer().getEnterpriseDetailByFullName(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnterpriseDetailByFullNameModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EnterpriseDetailByFullNameModel model) {
                        if (model == null) {
                            return;
                        }
                        int no = model.getNo();
                        Intent intent = new Intent();
                        switch (no) {
                            case 1:
                                // Kept in the field before it is serialized into the bundle that
                                // goes back to the caller.
                                detailByFullNameModel = model;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("detail", detailByFullNameModel);
                                bundle.putString("corporateName", edit_company_name_monitor.getText().toString());
                                intent.putExtras(bundle);
                                setResult(66, intent);
                                finish();
                                break;
                            case 0:
                                intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                                setResult(66, intent);
                                finish();
                                break;
                            default:
                                intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                                setResult(66, intent);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is handled like a non-matching name: the caller still
                        // gets the typed name with code 66.
                        Intent intent = new Intent();
                        intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                        setResult(66, intent);
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 显示企业提示对话框
     */
    public static void showRequestEnterprise(final Context context, final Class cls,
                                             String title, String message, final String okStr, final int eid) {
        // Static helper that needs only a Context and the activity class to open. The dialog is
        // shown first and its window content is replaced with dialog_default afterwards. Because
        // of that order, the view lookups below must come after setContentView, since the views
        // come from that layout.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // With cancel disabled, back and outside touches do nothing; only the cancel area or the
        // confirm area closes the dialog.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_default);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        text_state_title.setText(title);
        text_not_login.setText(message);
        text_goto_login.setText(okStr);
        rel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rel_goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action depends on the confirm text. "查看详情" opens cls with the eid. "联系客服"
                // opens cls without an eid. Any other text first reports the event
                // "enterprise_apply_company" through updataYouMeng, then opens cls with the eid.
                if (TextUtils.equals(okStr, "查看详情")) {
                    Intent intent = new Intent(context, cls);
                    intent.putExtra("eid", eid);
                    context.startActivity(intent);
                } else if (TextUtils.equals(okStr, "联系客服")) {
                    Intent intent = new Intent(context, cls);
                    context.startActivity(intent);
                } else {
                    SyridexUtil.updataYouMeng(context, "enterprise_apply_company");
                    Intent intent = new Intent(context, cls);
                    intent.putExtra("eid", eid);
                    context.startActivity(intent);
                }
                // The dialog is closed only after the navigation intent has been started.
                dialog.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the title arrow: the screen closes and no result is set.
        finish();
    }

    /**
     * Sends the stored enterprise id and the current field text. The reply body is parsed as JSON:
     * no == 1 shows msg, sets result 200 and finishes; any other value shows msg and keeps the
     * screen open. onError is empty, so a failed request leaves the screen unchanged with no
     * message.
     */
    void postCompanyName() {
        OkRequestParams params = new OkRequestParams();
        params.put("enterpriseId", SyridexUtil.getEnterpriseId());
        params.put("name", edit_company_name_monitor.getText().toString());
        RetrofitHelper.getServer().updateEnterpriseName(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // string() consumes the response body, so it is read exactly once
                            // here.
                            String string = value.string();
                            JSONObject jsonObject = new JSONObject(string);
                            // optInt yields 0 when "no" is missing or not numeric, so such replies
                            // take the failure branch.
                            int no = jsonObject.optInt("no");
                            if (no == 1) {//表示成功
                                toast(jsonObject.optString("msg"));
                                setResult(200);
                                finish();
                            } else {//失败
                                toast(jsonObject.optString("msg"));
                            }
                        } catch (IOException e) {
                            // Read and parse failures are only printed; the user sees no toast and
                            // the screen stays open.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
