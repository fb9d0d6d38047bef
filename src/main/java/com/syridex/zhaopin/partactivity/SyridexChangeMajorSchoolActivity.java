/*
 * Lets the user enter a school or major name, offers server-matched suggestions while they type,
 * and returns the chosen name and code to the caller. onCreate binds the views, reads the intent
 * extras, sets the title and hint from the "from" extra, then attaches listeners. Each text change
 * drops the picked code unless the text equals the picked suggestion, then queries a school or
 * profession endpoint and fills the list adapter. Picking a list item stores its name and code and
 * puts the name in the field. Save checks length and emoji, then finishes with result 11 for
 * school or 10 for major.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.MajorSchoolNameAdapter;
import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.MajorSchoolModel;
import com.syridex.zhaopin.service.RetrofitHelper;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SyridexChangeMajorSchoolActivity extends SyridexBaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.text_top_regist)
    TextView tv_save;
    @BindView(R.id.img_title_backup)
    ImageView img_back;
    @BindView(R.id.edit_school_major_company)
    EditText tv_change_name;
    @BindView(R.id.tv_change_school_num)
    TextView tv_change_name_num;
    @BindView(R.id.lv_corporate_name)
    ListView lv_corporate_name;
    /**
     * Created with null data in initLayoutViews, filled by search results and emptied when the
     * field is cleared.
     */
    private MajorSchoolNameAdapter adapter;
    /**
     * Name of the last picked suggestion; the watcher keeps code only while the field text equals
     * it.
     */
    private String name;
    @BindView(R.id.rel_clear)
    RelativeLayout rel_clear;
    /**
     * Read from the "from" extra, defaulting to "" when extras exist; "school" and "major" choose
     * the title, endpoint, extra keys and result code, and any other value matches neither case.
     */
    private String from;
    /**
     * Code returned on save: starts as the "content_code" extra, is replaced by a picked
     * suggestion's code, and is reset to "" once the text differs from name.
     */
    private String code;

    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        tv_save.setText("保存");
        switch(from){
            case "school":
                text_top_title.setText("学校名称");
                tv_change_name.setHint("请输入学校名称");
                break;
            case "major":
                text_top_title.setText("专业名称");
                tv_change_name.setHint("请输入专业名称");
                break;
        }
        adapter = new MajorSchoolNameAdapter(this,null);
        lv_corporate_name.setAdapter(adapter);
    }

    @Override
    public void bindViewListeners() {
        super.bindViewListeners();
        img_back.setOnClickListener(v-> finish());
        // Saves whatever the field holds, so text edited after a pick is sent with code "".
        tv_save.setOnClickListener(v -> {
            String name = tv_change_name.getText().toString();
            // Accepts 3 to 15 characters inclusive; "ab" and a 16-character entry both show the
            // toast that names the current title.
            if (TextUtils.isEmpty(name) || name.length() < 3 || name.length() > 15) {
                SyridexToastUtil.toast(SyridexChangeMajorSchoolActivity.this, "请输入3-15个字符的" + text_top_title.getText());
            }else {
                // When SyridexUtil.noContainsEmoji returns true, the emoji string resource is
                // shown and the screen stays open.
                if (SyridexUtil.noContainsEmoji(name)) {
                    toast(getResources().getString(R.string.emoji));
                } else {
                    Intent intent = new Intent();
                    switch(from) {
                        case "school":
                            intent.putExtra("school_name", name);
                            intent.putExtra("school_code", code);
                            // School uses result code 11 with keys school_name and school_code;
                            // the major branch uses 10 with major and major_code.
                            setResult(11, intent);
                            break;
                        case "major":
                            text_top_title.setText("专业名称");
                            intent.putExtra("major", name);
                            intent.putExtra("major_code",code);
                            setResult(10, intent);
                            break;
                    }
                    // Runs for any from value; if neither case matched, no result was set before
                    // finishing.
                    finish();
                    overridePendingTransition(0,R.anim.base_slide_right_out);
                }
            }
        });
        rel_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_change_name.setText("");
            }
        });
        lv_corporate_name.setOnItemClickListener(this);
        // Attached only after getIntentData has put the prefilled text in the field, so that text
        // neither starts a search nor clears the code read from the intent.
        tv_change_name.addTextChangedListener(watcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_school);
        Eyes.setStatusBarLightMode(this);
        // Views must be bound before getIntentData writes to them, and getIntentData must run
        // before initLayoutViews, whose switch reads from.
        ButterKnife.bind(this);
        getIntentData();
        initLayoutViews();
        bindViewListeners();
    }

    void getIntentData(){
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            String content = extras.getString("content"); //默认内容
            from = extras.getString("from", "");
            code = extras.getString("content_code");
            if (!TextUtils.isEmpty(content)) {
                tv_change_name.setText(content);
                tv_change_name.setSelection(content.length());
                // Counter for the prefill, e.g. "4/15" for four characters, set here because the
                // watcher is not attached yet.
                tv_change_name_num.setText(content.length()+"/15");
                rel_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typed text no longer matches the picked suggestion, so drop it
            if (!TextUtils.equals(s, name)) {
                name = "";
                code = "";
            }
            // Non-empty text starts a new request on every change and shows the list and clear
            // button; empty text empties the adapter and hides both.
            if (s.length() > 0) {
                searchCorporateName(s.toString());
                rel_clear.setVisibility(View.VISIBLE);
                lv_corporate_name.setVisibility(View.VISIBLE);
            } else {
                adapter.updateListView(null);
                lv_corporate_name.setVisibility(View.GONE);
                rel_clear.setVisibility(View.GONE);
            }
            // Counter against a 15-character limit: 9 characters show "9/15"; 16 show "16/15" with
            // "16" coloured, the span ending at the index of "/" (2).
            String number = s.length() + "/15";
            if (s.length() > 15) {
                SpannableString spanString = new SpannableString(number);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                spanString.setSpan(span, 0, number.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_change_name_num.setText(spanString);
            } else {
                tv_change_name_num.setText(number);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void searchCorporateName(String condition) {
        String url = SyridexInterfaceUrl.MATCHSCHOOL;
        // Chooses the endpoint by from and re-applies the same title and hint as initLayoutViews;
        // any other value keeps the school endpoint set above.
        switch(from) {
            case "school":
                text_top_title.setText("学校名称");
                tv_change_name.setHint("请输入学校名称");
                url = SyridexInterfaceUrl.MATCHSCHOOL;
                break;
            case "major":
                text_top_title.setText("专业名称");
                tv_change_name.setHint("请输入专业名称");
                url = SyridexInterfaceUrl.MATCHPROFESSION;
                break;
        }
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the adapter and views may be touched.
        RetrofitHelper.getServer().matchSchoolProfession(url,condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MajorSchoolModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MajorSchoolModel model) {
                        if (model == null) {
                            return;
                        }
                        // Only getNo() == 1 with a non-empty result list updates the adapter; any
                        // other reply, and any error, leaves the previous suggestions in place.
                        if (model.getNo() == 1) {
                            List<MajorSchoolModel.ResultBean> result = model.getResult();
                            if (result != null && result.size() > 0) {
                                adapter.setData(condition);
                                adapter.updateListView(result);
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // name and code are set before setText so the watcher sees matching text and keeps code;
        // that setText still starts a search and shows the list, which is hidden again below, and
        // the later results fill the adapter while the list stays hidden.
        MajorSchoolModel.ResultBean bean = adapter.getItem(position);
        name = bean.getName();
        code = bean.getCode();
        tv_change_name.setText(name);
        tv_change_name.setSelection(name.length());
        lv_corporate_name.setVisibility(View.GONE);
    }

}
