/*
 * Edits one of two values, a person's name or a WeChat ID, chosen by the "type" extra. The type
 * sets the title, counter, hint and input rules, and it picks the validation on save. The "name"
 * extra prefills the field, and a TextWatcher keeps the "count/limit" label current as the user
 * types. Save returns the text in the "content" extra with result code 23 for a name or 24 for a
 * WeChat ID. For any other type, save returns code 0 without checking the text.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

public class SyridexComCheckShortName2Activity extends SyridexSwipeCloseActivity {

    @BindView(R.id.img_title_backup1)
    ImageView img_back;
    @BindView(R.id.text_top_title1)
    TextView tv_title;
    @BindView(R.id.text_top_right1)
    TextView tv_save;
    @BindView(R.id.ed_com_check_short_name)
    EditText editText;
    @BindView(R.id.tv_com_check_short_name_num)
    TextView tv_short_name_num;

    /**
     * Holds "name", "wechat", or any other value including null. It is read in onCreate, save, the
     * watcher and the clear action.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_short_name_change);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        // Must run after ButterKnife.bind, because it sets the text and listeners on the bound
        // title bar views.
        setTitle();

        //根据 type设置activity的UI
        if (!TextUtils.isEmpty(type)) {
            // No length filter is set for names, so the field can hold more than 6 characters. The
            // watcher then shows the count in red.
            if (type.equals("name")) {
                tv_title.setText("姓名");
                tv_short_name_num.setText("0/6");
                editText.setHint("请输入2-6个汉字");
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (type.equals("wechat")) {
                tv_title.setText("微信号");
                tv_short_name_num.setText("0/20");
                tv_title.setText("微信");
                // LengthFilter rejects input beyond 20 chars, so the WeChat counter never passes
                // 20.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
            }
        }


        // 获取传过来的内容，并展示出来
        getIntentData();

        // The watcher is attached after the prefill, so the initial setText does not trigger it.
        // The prefill path writes the counter itself.
        editText.addTextChangedListener(watcher);
    }

    // 获取传过来的内容，并展示出来
    void getIntentData() {

        // The save button is recoloured and enabled only when a non-empty "name" extra arrives.
        // Otherwise it keeps the state set by the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString("name");
            if (!TextUtils.isEmpty(name)) {
                editText.setText(name);
                editText.setSelection(name.length());
                tv_short_name_num.setText(name.length() + "/6");
                tv_save.setTextColor(getResources().getColor(R.color.white));
                tv_save.setEnabled(true);
            }
        }
    }


    // 标题栏控件
    private void setTitle() {
        tv_save.setText("保存");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getText();
            }
        });
    }


    /**
     * 获取修改名称后的返回值
     */
    private void getText() {

        String content = editText.getText().toString();

        //通过intent传值
        Intent intent = new Intent();
        intent.putExtra("content", content);

        // Stays 0 when type is neither "name" nor "wechat". That case skips validation and still
        // returns the text.
        int code = 0;

        // 条件判断
        if (!TextUtils.isEmpty(type) && type.equals("name")) {
            //姓名必须为“汉字”
            if (TextUtils.isEmpty(content) || (content.length() < 2 || content.length() > 6) || !SyridexUtil.isChinese(content)) {
                SyridexToastUtil.toast(this, "请输入2-6个汉字");
                return;
            } else {
                code = 23;
            }
        } else if (!TextUtils.isEmpty(type) && type.equals("wechat")) {
            // A WeChat ID needs 6 to 20 chars. For example, a 5-character entry is rejected and
            // the screen stays open.
            if (TextUtils.isEmpty(content) || (content.length() < 6 || content.length() > 20)) {
                SyridexToastUtil.toast(this, "请输入6-20位微信号");
                return;
            } else {
                code = 24;
            }
        }

        // 发送结果，并关闭activity
        setResult(code, intent);
        // The result is set before finish, so the caller receives code 23, 24 or 0 together with
        // "content".
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For names over 6, only the count before the slash turns red. For 7 characters, num
            // is "7/6", indexOf("/") is 1, and the span covers just "7".
            if ("name".equals(type)) {
                String num = editable.length() + "/6";
                if (editable.length() > 6) {
                    SpannableString spanString = new SpannableString(num);
                    ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.bg_red));
                    spanString.setSpan(span, 0, num.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_short_name_num.setText(spanString);
                } else {tv_short_name_num.setText(num);}

            } else if ("wechat".equals(type)) {
                // WeChat input cannot pass 20 because of the length filter, so no colouring is
                // needed.
                tv_short_name_num.setText(editable.length() + "/20");
            }
        }
    };


    // 点击叉叉，清除内容
    public void on_clear_word(View view) {
        // Setting empty text also fires the watcher. The per-type reset below writes the counter
        // again and reapplies the input type, plus the 20-char filter for WeChat.
        editText.setText("");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("name")) {
                tv_short_name_num.setText("0/6");
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (type.equals("wechat")) {
                tv_short_name_num.setText("0/20");
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
            }
        }
    }
}
