/*
 * Edits a person's name, keeps a character counter against a six-character limit, and returns the
 * name with result code 1003 once it is 2 to 6 characters and passes SyridexUtil.isChinese.
 * onCreate binds two fields through ButterKnife, looks up the header views directly, fills the
 * field from the "name" extra, then attaches the watcher and the click handlers.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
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

public class SyridexChangeNameActivity extends SyridexSwipeCloseActivity {
    /**
     * The header views are found with findViewById in onCreate rather than bound by annotation, so
     * they are null until then.
     */
    private ImageView img_back;
    private TextView tv_save;
    private TextView tv_name_title;
    @BindView(R.id.tv_change_user_name)
    EditText tv_change_user_name;
    @BindView(R.id.tv_change_name_num)
    TextView tv_name_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        tv_name_title = (TextView) findViewById(R.id.text_top_title);
        tv_save = (TextView) findViewById(R.id.text_top_regist);
        img_back = (ImageView) findViewById(R.id.img_title_backup);
        tv_name_title.setText("姓名");
        tv_name_title.setTextColor(getResources().getColor(R.color.white));
        tv_save.setText("保存");
        tv_change_user_name.setHint(getResources().getString(R.string.hint_name));
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // Prefill and counter are set only for a non-empty extra; with none, the counter keeps its
        // layout text.
        if (!TextUtils.isEmpty(name)) {
            tv_change_user_name.setText(name);
            tv_change_user_name.setSelection(name.length());
        }
        if (!TextUtils.isEmpty(name)) {
            tv_name_num.setText(name.length() + "/6");
        }
        // Added after the prefill, so the watcher does not run for the initial text, which is why
        // the counter is set above.
        tv_change_user_name.addTextChangedListener(watcher);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0,R.anim.base_slide_right_out);
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = tv_change_user_name.getText().toString();
                // Rejects fewer than 2 or more than 6 characters, or text SyridexUtil.isChinese
                // refuses; a 7-character name shows the toast and the screen stays open.
                if (TextUtils.isEmpty(name) || name.length() < 2 || name.length() > 6 || !SyridexUtil.isChinese(name)) {
                    SyridexToastUtil.toast(SyridexChangeNameActivity.this, "请输入2-6个汉字");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(1003, intent);
                    finish();
                    overridePendingTransition(0,R.anim.base_slide_right_out);
                }
            }
        });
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
            // Counter built from the text after the edit: 4 characters show "4/6"; 7 show "7/6"
            // with "7" in bg_red, the span ending at the index of "/" (1).
            String name = s.length() + "/" + "6";
            if (s.length() > 6) {
                SpannableString spanString = new SpannableString(name);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.bg_red));
                spanString.setSpan(span, 0, name.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_name_num.setText(spanString);
            } else {
                tv_name_num.setText(name);
            }
        }
    };

    //清空姓名
    public void on_clear_name(View view) {
        // Clears the field only for a non-null view whose id is img_name_clear, and other ids do
        // nothing; clearing fires the watcher, which resets the counter to "0/6".
        if (view != null) {
            switch (view.getId()) {
                case R.id.img_name_clear:
                    tv_change_user_name.setText("");
                    break;
            }
        }
    }
}
