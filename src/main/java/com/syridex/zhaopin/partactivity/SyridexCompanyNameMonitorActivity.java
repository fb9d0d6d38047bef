/*
 * Lets the user enter a company full name, suggests matching names from the server while typing,
 * and returns the chosen name to the calling activity. onCreate binds the views, prefills the name
 * from the intent and installs the list and text listeners. Each edit calls searchCorporateName,
 * whose results fill the suggestion list, and tapping a suggestion copies it into the input. The
 * confirm button checks length and emoji, then returns the name with result code 0x42, either at
 * once when offline or after asking the server for the enterprise detail, which is added when
 * found. The static showRequestEnterprise builds a separate confirmation dialog that can be shown
 * from any context.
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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 公司名称管控
 */

public class SyridexCompanyNameMonitorActivity extends SyridexBaseActivity {

    @BindView(R.id.img_title_backup)
    ImageView img_title_backup;
    @BindView(R.id.text_top_regist)
    TextView text_top_regist;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.edit_company_name_monitor)
    EditText edit_company_name_monitor;
    @BindView(R.id.lv_corporate_name)
    ListView lv_corporate_name;
    @BindView(R.id.img_prompt)
    ImageView img_prompt;
    @BindView(R.id.rel_company_clear)
    RelativeLayout rel_company_clear;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private ProgressDialog progressDialog;
    /**
     * Set from the "origin" intent extra in getBeforeData; public, so other code can read it.
     */
    public String origin;
    /**
     * 字符匹配
     */
    private CharacterParser characterParser;
    /**
     * 企业名称适配器
     */
    private CorporateNameAdapter adapter;
    private List<CorporateNameModel> SourceDateList;
    private CorporateNameModel corporateNameModel;
    /**
     * Holds the detail the server matched (no == 1) just before it goes into the result bundle.
     */
    private EnterpriseDetailByFullNameModel detailByFullNameModel;
    private int type;

    /**
     * The order matters. ButterKnife.bind needs the content view to be set, and getBeforeData
     * writes to the bound EditText. The text watcher is added only afterwards in
     * bindViewListeners, so a prefilled name starts no search and does not show the suggestion
     * list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_company_name_monitor);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        getBeforeData();
        initLayoutViews();
        bindViewListeners();
    }

    private void getBeforeData() {
        origin = getIntent().getStringExtra("origin");
        // The null check keeps a single dialog per activity, built as a cancelable spinner.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在校验企业全称...");
            progressDialog.setCancelable(true);
        }
        String companyName = getIntent().getStringExtra("companyName");
        // Prefills only on a non-empty extra, with the cursor at the end; for example, a
        // 6-character name puts the selection at 6.
        if (!TextUtils.isEmpty(companyName)) {
            edit_company_name_monitor.setText(companyName);
            edit_company_name_monitor.setSelection(companyName.length());
        }
    }

    @Override
    public void initLayoutViews() {
        tv_content.setText(Html.fromHtml("公司全称与<font color='#fb6749'>营业执照名称</font>保持一致，若不一致将无法通过审核哦"));
        characterParser = CharacterParser.getInstance();
        // Starts with a null list; results arrive later through updateListView.
        adapter = new CorporateNameAdapter(this, null);
        lv_corporate_name.setAdapter(adapter);
        lv_corporate_name.setOnItemClickListener((parent, view, position, id) -> {
            // setText fires the text watcher synchronously, which starts a search for the chosen
            // name and makes the list visible. The two lines after it then hide the list and show
            // the prompt again, so they must stay after setText. The later search response still
            // updates the adapter, but the list stays hidden.
            try {
                String textList = adapter.getItem(position);
                edit_company_name_monitor.setText(textList);
                edit_company_name_monitor.setSelection(textList.length());
                lv_corporate_name.setVisibility(View.GONE);
                img_prompt.setVisibility(View.VISIBLE);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void searchCorporateName(final String condition) {
        // Runs the request on the io scheduler and delivers it on the main thread, so onNext may
        // touch the adapter directly. Each keystroke sends its own request and the subscription is
        // not kept, so the list shows whichever response is handled last; errors leave it
        // unchanged.
        OkRequestParams params = new OkRequestParams();
        params.put("search", condition);
        RetrofitHelper.getServer().searchEnterpriseName(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CorporateNameModel>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CorporateNameModel corporateNameModel) {
                if (corporateNameModel == null) return;
                // Every status goes through the login check first; only status 1 replaces the
                // list, handing the adapter the query string along with the results.
                int status = corporateNameModel.getStatus();
                SyridexUtil.checkLoginIsSuccess(status, SyridexCompanyNameMonitorActivity.this);
                if (status == 1) {
                    List<String> results = corporateNameModel.getResults();
                    adapter.updateListView(results);
                    adapter.setData(condition);
                    adapter.notifyDataSetChanged();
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
        //禁止输入空格
        SyridexUtil.setEditTextInhibitInputSpace(edit_company_name_monitor);
        edit_company_name_monitor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing "ab" calls this twice and sends searches for "a" and then "ab". Clearing
                // the field hides the list and the clear button and brings the prompt back.
                if (s.length() > 0) {
                    searchCorporateName(s.toString());
                    rel_company_clear.setVisibility(View.VISIBLE);
                    lv_corporate_name.setVisibility(View.VISIBLE);
                    img_prompt.setVisibility(View.GONE);
                } else {
                    lv_corporate_name.setVisibility(View.GONE);
                    img_prompt.setVisibility(View.VISIBLE);
                    rel_company_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rel_company_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup:
                finish();
                break;
            case R.id.text_top_regist:
                Editable text = edit_company_name_monitor.getText();
                // Length is counted in chars, 3 to 40 inclusive: 2 is rejected, 3 and 40 pass, and
                // 41 is rejected. TextUtils.isEmpty also covers a null Editable.
                if (TextUtils.isEmpty(text) || text.length() < 3 || text.length() > 40) {
                    toast("请输入3~40个字符的企业名称");
                    return;
                }
                // A true result from noContainsEmoji shows the emoji message and stops. This break
                // ends the method just like the return above, because nothing follows the switch.
                if (SyridexUtil.noContainsEmoji(text.toString())) {
                    toast(getResources().getString(R.string.emoji));
                    break;
                }
                boolean isNetwork = SyridexNetUtils.isNetworkAvailable(this);
                /**
                 * 无网络：直接更新企业名称; 有网络：1.无数据则直接更新；  2.有数据也直接更新（服务端）
                 */
                if (!isNetwork) {  //无网络
                    // When offline, the typed name is returned at once with result code 0x42 and
                    // no detail.
                    Intent intent = new Intent();
                    intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                    setResult(0x42, intent);
                    finish();
                    return;
                } else {  //有网络
                    getEnterpriseDetailByFullName(edit_company_name_monitor.getText().toString());

                }
                break;
            case R.id.rel_company_clear:
                // Clearing runs through the text watcher's empty branch, which hides the list and
                // the clear button.
                edit_company_name_monitor.setText("");
                break;

        }
    }

    /**
     * 根据全称获取企业详情 EnterpriseDetailByFullNameModel
     */
    private void getEnterpriseDetailByFullName(String fullName) {
        // Every outcome except a null response ends the activity with result code 0x42 and the
        // "corporateName" extra. A null response returns early and leaves the screen open.
        OkRequestParams params = new OkRequestParams();
        params.put("fullName", fullName);
        RetrofitHelper.getServer().getEnterpriseDetailByFullName(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EnterpriseDetailByFullNameModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EnterpriseDetailByFullNameModel model) {
                        if (model == null) return;
                        int no = model.getNo();
                        Intent intent = new Intent();
                        switch (no) {
                            case 1:
                                // Only no == 1 adds the Serializable "detail" next to the name; 0
                                // and any other value return the name alone.
                                detailByFullNameModel = model;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("detail", detailByFullNameModel);
                                bundle.putString("corporateName", edit_company_name_monitor.getText().toString());
                                intent.putExtras(bundle);
                                setResult(0x42, intent);
                                finish();
                                break;
                            case 0:
                                intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                                setResult(0x42, intent);
                                finish();
                                break;
                            default:
                                intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                                setResult(0x42, intent);
                                finish();
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still returns the typed name, the same as the offline
                        // path.
                        Intent intent = new Intent();
                        intent.putExtra("corporateName", edit_company_name_monitor.getText().toString());
                        setResult(0x42, intent);
                        finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 公司全称校验提示框
     */
    public static void showRequestEnterprise(final Context context, final Class toClazz,
                                             String title, String diplayInfo, final String okStr,
                                             final int eid) {
        // Because the dialog is not cancelable, the back key and outside taps do not close it;
        // only the two buttons do.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The layout is set on the window after show(), so it replaces the content the dialog
        // installs when it is shown. The findViewById calls must come after it.
        window.setContentView(R.layout.dialog_default);
        RelativeLayout rel_cancel = (RelativeLayout) window.findViewById(R.id.rel_cancel);
        RelativeLayout rel_goto_shenhe = (RelativeLayout) window.findViewById(R.id.rel_goto_shenhe);
        TextView text_not_login = (TextView) window.findViewById(R.id.text_not_login);
        TextView text_goto_login = (TextView) window.findViewById(R.id.text_goto_login);
        TextView text_state_title = (TextView) window.findViewById(R.id.text_state_title);
        text_state_title.setText(title);
        text_not_login.setText(diplayInfo);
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
                // okStr chooses the branch. The first fixed label passes eid, and the second
                // starts toClazz with no extras. Any other text, null included, first records the
                // "enterprise_apply_company" event through SyridexUtil.updataYouMeng and then
                // passes eid. Every branch closes the dialog afterwards.
                if (TextUtils.equals(okStr, "查看详情")) {
                    Intent intent = new Intent(context, toClazz);
                    intent.putExtra("eid", eid);
                    context.startActivity(intent);
                } else if (TextUtils.equals(okStr, "联系客服")) {
                    Intent intent = new Intent(context, toClazz);
                    context.startActivity(intent);
                } else {
                    SyridexUtil.updataYouMeng(context, "enterprise_apply_company");
                    Intent intent = new Intent(context, toClazz);
                    intent.putExtra("eid", eid);
                    context.startActivity(intent);
                }

                dialog.cancel();
            }
        });
    }


    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED and no name.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
