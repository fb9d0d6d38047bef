/*
 * Lets the user type or pick a company name and returns it to the calling screen. Views are bound
 * first, then intent extras prefill the field, then listeners are attached. Each edit of the field
 * runs a server search whose results fill the suggestion list, and tapping a suggestion copies it
 * into the field. Save checks the text and hands it back as a result in the content extra, while
 * back just closes the screen. The fields name and code are shared state that the text watcher
 * resets whenever the text no longer matches name.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.OkRequestParams;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SyridexChangeCompanyNameActivity extends SyridexBaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView tv_save;
    @BindView(R.id.img_title_backup)
    ImageView img_back;
    @BindView(R.id.edit_school_major_company)
    EditText tv_change_name; //公司名称编辑框
    @BindView(R.id.tv_change_school_num)
    TextView tv_change_name_num; //编辑字数
    @BindView(R.id.lv_corporate_name)
    ListView lv_corporate_name; //搜索列表
    @BindView(R.id.rel_clear) RelativeLayout rel_clear; //删除编辑框内容

    private CorporateNameAdapter adapter; //搜索列表Adapter
    private String name;// 当前选中的公司名称
    /**
     * Starts as the content_code extra and is emptied by the text watcher once the text changes.
     */
    private String code;

    private String from; // 由谁个页面传送过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_school);
        Eyes.setStatusBarLightMode(this);
        // Views must be bound before getIntentData writes to them. getIntentData runs before
        // bindViewListeners so prefilled text does not reach the watcher and start a search, and
        // initLayoutViews creates the adapter before the watcher can use it.
        ButterKnife.bind(this);

        getIntentData();
        initLayoutViews();
        bindViewListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard tied to the name field whenever the screen leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_change_name.getWindowToken(), 0);
    }

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        tv_save.setText("保存");
        text_top_title.setText("公司名称");
        tv_change_name.setHint("请输入公司名称");
        // Starts with no data; the list is filled later from search results.
        adapter = new CorporateNameAdapter(this, null);
        lv_corporate_name.setAdapter(adapter);
    }

    /**
     * 绑定监听器
     */
    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String com_name = tv_change_name.getText().toString();
                // Accepts 3 to 40 characters; for example, "AB" is rejected with a toast and the
                // screen stays open.
                if(TextUtils.isEmpty(com_name) || com_name.length() < 3 || com_name.length() > 40) {
                    SyridexToastUtil.toast(SyridexChangeCompanyNameActivity.this, "请输入3-40个字符的公司名称");
                    return;
                }
                // When this check returns true, the emoji message is shown and no result is
                // returned.
                if(SyridexUtil.noContainsEmoji(com_name)) {
                    toast(getResources().getString(R.string.emoji));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("content", com_name);
                    // Result code 14, with the content extra, carries the name back to the caller.
                    setResult(14, intent);
                    finish();
                    // Replaces the closing animation with a slide to the right.
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }
            }
        });

        rel_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_change_name.setText("");
            }
        });
        //选择列表的某一个公司
        lv_corporate_name.setOnItemClickListener(this);
        //输入框手动输入数据响应
        tv_change_name.addTextChangedListener(watcher);
    }

    void getIntentData() {
        // With no extras, nothing is prefilled and from and code stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String content = bundle.getString("content");
            from = bundle.getString("from", "");
            code = bundle.getString("content_code");
            if(!TextUtils.isEmpty(content)) {
                tv_change_name.setText(content);
                tv_change_name.setSelection(content.length());
                // The counter is written plainly here even past 15 characters, because the
                // coloring happens only in the watcher, which is not attached yet.
                tv_change_name_num.setText(content.length() + "/15");
                rel_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // setText fires the watcher, which starts another search and shows the list. The last step
        // then hides the list again, so a later response only refills a hidden list.
        String item = adapter.getItem(position);
        tv_change_name.setText(item);
        tv_change_name.setSelection(item.length());
        lv_corporate_name.setVisibility(View.GONE);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Once the text differs from name, both name and code are reset to empty.
            if(!TextUtils.equals(s, name)) {
                name = ""; code = "";
            }
            // Every non-empty change sends a search request, one per keystroke. Empty text clears
            // the adapter and hides both the list and the clear button.
            if(s.length() > 0) {
                searchCorporateName(s.toString());
                rel_clear.setVisibility(View.VISIBLE);
                lv_corporate_name.setVisibility(View.VISIBLE);
            } else {
                adapter.updateListView(null);
                lv_corporate_name.setVisibility(View.GONE);
                rel_clear.setVisibility(View.GONE);
            }

            // Counts characters against 15. For example, 18 characters give "18/15"; the slash is
            // at index 2, so the span colors "18" in #FB6749.
            String size = s.length() + "/15";
            if (s.length() > 15) {
                SpannableString string = new SpannableString(size);
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")), 0,
                        size.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_change_name_num.setText(string);
            } else {
                tv_change_name_num.setText(size);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 根据输入的关键字查找公司
     */
    private void searchCorporateName(final String search) {
        // Sends the keyword as the search parameter and delivers the response on the main thread,
        // where the adapter is touched.
        OkRequestParams params = new OkRequestParams();
        params.put("search", search);
        RetrofitHelper.getServer()
                .searchEnterpriseName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CorporateNameModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CorporateNameModel model) {
                        if(model == null) return;
                        // The status goes to checkLoginIsSuccess first, and only status 1 goes on
                        // to use the results.
                        int status = model.getStatus();
                        SyridexUtil.checkLoginIsSuccess(status, SyridexChangeCompanyNameActivity.this);
                        if(status != 1) return;
                        List<String> list = model.getResults();
                        // A null or empty result list leaves the previous suggestions on screen.
                        if(list != null && list.size() > 0) {
                            // The keyword goes to the adapter together with the list it produced.
                            adapter.setData(search);
                            adapter.updateListView(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

}
