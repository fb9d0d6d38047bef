/*
 * Edits a WeChat ID of at most 20 characters and hands it back to the caller. onCreate fills the
 * field from the "wechat" extra and sets the n/20 counter, and only then attaches the watcher and
 * the 20-character filter. The watcher rewrites the counter on every edit. The save text accepts 6
 * to 20 characters and returns them under "wechat" with result code 1011, while the back arrow
 * closes without setting a result.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.utils.SyridexToastUtil;

public class SyridexChangeWeChatActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.tv_change_user_name)
    EditText tv_change_user_name;
    @BindView(R.id.tv_change_name_num)//输入的微信号的字符长度
            TextView tv_name_num;
    private TextView tv_name_title;
    private TextView tv_save;
    private ImageView img_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_wechat);
        ButterKnife.bind(this);
        tv_name_title = (TextView) findViewById(R.id.text_top_title);
        tv_save = (TextView) findViewById(R.id.text_top_regist);
        img_back = (ImageView) findViewById(R.id.img_title_backup);
        tv_name_title.setText("微信号");
        tv_save.setText("保存");
        tv_change_user_name.setHint(getResources().getString(R.string.hint_wechat));
        String wechat = getIntent().getStringExtra("wechat");
        // Places the cursor at the end of the prefilled text.
        if (!TextUtils.isEmpty(wechat)){
            tv_change_user_name.setText(wechat);
            tv_change_user_name.setSelection(wechat.length());
        }
        // The counter is set by hand here because the watcher is attached afterwards and never
        // sees the prefill; for example, a prefill "abc123" shows "6/20".
        if (!TextUtils.isEmpty(wechat)){
            tv_name_num.setText(wechat.length()+"/"+"20");
        }else {
            tv_name_num.setText("0/"+"20");//设置初始为0
        }
        tv_change_user_name.addTextChangedListener(watcher);
        // The filter is added after setText, so a prefill longer than 20 is kept whole; only later
        // edits are capped at 20.
        tv_change_user_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});//控制输入的字符数量
        //返回键
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SyridexChangeWeChatActivity.this.finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        //保存
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String re_wechat = tv_change_user_name.getText().toString();
                // Example: "abc12" has 5 characters and gets the hint, while "abc123" passes. The
                // upper bound catches an over-long prefill that was never filtered.
                if (TextUtils.isEmpty(re_wechat)||re_wechat.length()<6 ||re_wechat.length()>20){
                    SyridexToastUtil.toast(SyridexChangeWeChatActivity.this,"请输入6-20位微信号");
                }else {
                    Intent data = new Intent();
                    data.putExtra("wechat", re_wechat );
                    setResult(1011, data );
                    SyridexChangeWeChatActivity.this.finish();
                    overridePendingTransition(0, R.anim.base_slide_right_out);
                }

            }
        });
    }

    /**
     * Clears the field when the view has id img_name_clear; a null view or any other id does
     * nothing. Clearing fires the watcher, which resets the counter to 0/20.
     */
    public void on_clear_name(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()){
            case R.id.img_name_clear:
                tv_change_user_name.setText("");
                break;
            default:break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: 24 characters give "24/20". The span then covers indices 0 up to 2, so only
            // the count is colored.
            String value = s.length()+"/"+"20";
            // Typing is capped by the length filter, so this branch is reached only by editing a
            // prefill longer than 20, for example deleting one of 25 characters.
            if (s.length()>20){
                SpannableString spanText = new SpannableString(value);
                Log.e(TAG, "afterTextChanged: "+value.indexOf("/") );
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FB6749")), 0, value.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_name_num.setText(spanText);
            }else {
                tv_name_num.setText(value);
            }
        }
    };
}
