/*
 * Lets a user enter a company's full name, suggesting matching companies as they type. Every text
 * change clears the chosen enterprise id, and non-empty text sends a search. A response is shown
 * only if it still matches the current text. Picking a suggestion fills the field and stores that
 * result's enterpriseId. The top-right text submits the name after length and emoji checks. When
 * offline or when the request fails, it returns the name to the caller with result code 66.
 * Otherwise it posts the name, plus enterpriseId if one was picked, and finishes when the server
 * answers no == 1.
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

import com.syridex.zhaopin.adapters.CorporateNameAdapter2;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.models.EnterpriseDetailByFullNameModel;
import com.syridex.zhaopin.models.SearchEnterpriseModel;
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
 * 信息录入 -> 公司全称
 */
public class SearchEnterpriseActivity extends SyridexBaseActivity {
    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.edit_company_name_monitor)
    EditText edit_company_name_monitor;
    @BindView(R.id.lv_corporate_name)
    ListView lv_corporate_name;
    @BindView(R.id.ll_prompt)
    LinearLayout ll_prompt;
    @BindView(R.id.rel_company_clear)
    RelativeLayout rel_company_clear;
    @BindView(R.id.tv_content)
    TextView tv_content;


    private CorporateNameAdapter2 adapter;

    private List<SearchEnterpriseModel> SourceDateList;
    /**
     * Read from the "origin" extra in getBeforeData.
     */
    public String origin;
    private CharacterParser characterParser;
    private SearchEnterpriseModel corporateNameModel;
    private ProgressDialog progressDialog;
    private int type;

    private EnterpriseDetailByFullNameModel detailByFullNameModel;

    /**
     * 0 means no pick; it is reset on every text change, so only a pick made after the last edit
     * is sent.
     */
    private int enterpriseId = 0; //选择公司后保存


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_enterprise);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Runs before bindViewListeners, so a prefilled company name is set before the TextWatcher
        // exists and starts no search.
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    private void getBeforeData() {
        origin = getIntent().getStringExtra("origin");
        // The dialog is built once and reused if getBeforeData runs again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在校验企业全称...");
            progressDialog.setCancelable(true);
        }
        String companyName = getIntent().getStringExtra("companyName");
        if (!TextUtils.isEmpty(companyName)) {
            edit_company_name_monitor.setText(companyName);
            // Places the cursor after the prefilled text.
            edit_company_name_monitor.setSelection(companyName.length());
        }

    }

    @Override
    public void initLayoutViews() {
        // fromHtml renders the font tag, so only the licence-name part is colored.
        tv_content.setText(Html.fromHtml("公司全称与<font color='#fb6749'>营业执照名称</font>保持一致，若不一致将无法通过审核哦"));

        characterParser = CharacterParser.getInstance();

        // Starts with no data; the list is filled by searchCorporateName.
        adapter = new CorporateNameAdapter2(this, null);
        lv_corporate_name.setAdapter(adapter);
        lv_corporate_name.setOnItemClickListener((parent, view, position, id) -> {
            MyTextView mtv = (MyTextView) view.findViewById(R.id.mtv_corporate_name);
            CharSequence filterString = mtv.getText();
            edit_company_name_monitor.setText(filterString.toString());
            // setText above runs the TextWatcher at once, which resets enterpriseId, starts a new
            // search and shows the list, so the steps below must come after it to hide the list
            // again and keep the picked id.
            edit_company_name_monitor.setSelection(filterString.length());

            // 隐藏搜索列表，显示提示Ui
            lv_corporate_name.setVisibility(View.GONE);
            ll_prompt.setVisibility(View.VISIBLE);
            //便于后来保存
            try {
                // The id is taken from corporateNameModel at the clicked position; any exception,
                // such as no model yet, is only logged and this click sets no id.
                enterpriseId = corporateNameModel.getResults().get(position).getEnterpriseId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Called on every text change, so several requests can be in flight. corporateNameModel holds
     * the response whose results are shown in the list.
     */
    private void searchCorporateName(final String condition) {

        final OkRequestParams bodys = new OkRequestParams();
        bodys.put("search", condition);

        RetrofitHelper.getServer().searchEnterpriseNameV371(bodys)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchEnterpriseModel>() {
                    // Held per request, so each in-flight search keeps its own response until it
                    // completes.
                    private SearchEnterpriseModel model;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchEnterpriseModel searchEnterpriseModel) {
                        model = searchEnterpriseModel;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Errors and empty emissions leave the current list unchanged.
                        if (model == null) return;
                        int no = model.getNo();
                        SyridexUtil.checkLoginIsSuccess(no, SearchEnterpriseActivity.this);
                        // Stale responses are dropped: typing "ab" then "abc" sends two searches,
                        // and if the "ab" reply arrives after the field reads "abc", the condition
                        // no longer equals the text and it is ignored.
                        if (no == 1 && TextUtils.equals(condition, edit_company_name_monitor.getText().toString())) {
                            List<SearchEnterpriseModel.ResultsBean> results = model.getResults();
                            // An empty result keeps the previous list and model, so positions
                            // still match corporateNameModel.
                            if (results != null && results.size() > 0) {
                                corporateNameModel = model;
                                adapter.updateListView(results);
                                adapter.setData(condition);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * 绑定控件的一些监听事件
     */
    @Override
    public void bindViewListeners() {
        // Both clicks are handled in onClick below.
        img_title_backup.setOnClickListener(this);
        text_top_regist.setOnClickListener(this);

        SyridexUtil.setEditTextInhibitInputSpace(edit_company_name_monitor);

        // 给搜索框添加 输入改变事件
        edit_company_name_monitor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops an earlier pick, so a hand-changed name is never sent with
                // another company's id.
                enterpriseId = 0;
                int corporateNameLength = s.length();
                // Non-empty text sends one request per change; empty text hides the list and the
                // clear button.
                if (corporateNameLength > 0) {
                    searchCorporateName(s.toString());
                    rel_company_clear.setVisibility(View.VISIBLE);
                    // 展示搜索结果列表
                    lv_corporate_name.setVisibility(View.VISIBLE);
                    // 隐藏输入提示
                    ll_prompt.setVisibility(View.GONE);
                } else {
                    // 公司名称为空, 隐藏搜索列表并显示提示
                    lv_corporate_name.setVisibility(View.GONE);

                    ll_prompt.setVisibility(View.VISIBLE);

                    rel_company_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rel_company_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.rel_company_clear:
                // Clearing the text fires the TextWatcher's empty branch, which hides the list and
                // this button.
                edit_company_name_monitor.setText("");
                break;
            case R.id.text_top_regist:
                final Editable cfull_name = edit_company_name_monitor.getText();
                // Accepts 3 to 40 characters inclusive; for example, "AB" with length 2 gets the
                // length toast.
                if (!TextUtils.isEmpty(cfull_name) && cfull_name.length() >= 3 && cfull_name.length() <= 40) {
                    // Proceeds only when noContainsEmoji returns false; otherwise the emoji string
                    // resource is shown.
                    if (!SyridexUtil.noContainsEmoji(cfull_name.toString())) {
                        // When offline, the typed name goes back to the caller with code 66
                        // without any server check.
                        if (!SyridexNetUtils.isNetworkAvailable(this)) {
                            Intent intent = new Intent();
                            intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                            setResult(66, intent);
                            finish();
                        } else {
                            getEnterpriseDetailByFullName(edit_company_name_monitor.getText().toString());
                        }
                    } else {
                        toast(getResources().getString(R.string.emoji));
                    }
                } else {
                    toast("请输入3~40个字符的企业名称");
                }
                break;
        }
    }

    private void getEnterpriseDetailByFullName(String fullName) {
        OkRequestParams params = new OkRequestParams();
        params.put("uid", SyridexUtil.getEid(null));
        params.put("fullName", fullName);
        // enterpriseId is sent only when a suggestion was picked after the last edit.
        if (enterpriseId > 0) {
            params.put("enterpriseId", enterpriseId + "");
        }
        RetrofitHelper.getServer().addScreenEnterprise(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String json = body.string();
                            JSONObject js = new JSONObject(json);
                            int no = js.optInt("no");
                            // Only no == 1 closes the screen, without setting a result here; every
                            // other code just shows the server message and stays.
                            switch (no) {    // 企业全称校验
                                case 1:
                                    toast(js.optString("msg"));
                                    finish();
                                    break;
                                case 2:
                                    toast(js.optString("msg"));
                                    break;
                                default:
                                    toast(js.optString("msg"));

                            }
                        } catch (IOException e) {
                            // Read or parse failures are only logged and the screen stays open.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request falls back to the offline path, returning the typed
                        // name with code 66.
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
     * 企业提示对话框，确认后跳转到指定页面
     */
    public static void showRequestEnterprise(Context context, final Class activity, String title, String content, final String okStr, final int eid) {

        // Non-cancelable, so only the two buttons close the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The layout is put into the window after show(), and the views below are looked up in it.
        window.setContentView(R.layout.dialog_default);
        RelativeLayout cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView tv = (TextView) window.findViewById(R.id.text_state_title);
        tv.setText(title);
        text_not_login.setText(content);
        text_goto_login.setText(okStr);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        goto_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label selects the branch: "查看详情" passes eid, "联系客服" passes no extras,
                // and any other label records the "enterprise_apply_company" event through
                // updataYouMeng and passes eid.
                if (TextUtils.equals(okStr, "查看详情")) {
                    Intent intent = new Intent(context, activity);
                    intent.putExtra("eid", eid);
                    context.startActivity(intent);
                } else if (TextUtils.equals(okStr, "联系客服")) {
                    Intent intent = new Intent(context, activity);
                    context.startActivity(intent);
                } else {
                    SyridexUtil.updataYouMeng(context, "enterprise_apply_company");
                    Intent intent = new Intent(context, activity);
                    intent.putExtra("eid", eid);
                    context.startActivity(intent);
                }
                // The dialog is closed after the target activity is started.
                dialog.cancel();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result.
        finish();
    }
}
