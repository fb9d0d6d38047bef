/*
 * Lets the user edit one text value, such as a company or position name, and hands it back to the
 * caller. onCreate reads the title, a maximum length and optional prefill values and suggestions
 * from the intent extras. It then sets up the hint, the counter and a three-column suggestion
 * grid, and wires the back and save buttons. A TextWatcher keeps the length counter current and
 * marks it when the limit is passed. Saving checks the length range and an emoji test, then
 * returns the text under the extra "content" with result code 14.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.adapters.SimplerItemAdapter;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.util.ArrayList;
import java.util.List;

public class SyridexBianjiInfoActivity extends SyridexSwipeCloseActivity {

    @BindView(R.id.text_top_title)
    TextView tv_title;
    @BindView(R.id.text_top_regist)
    TextView tv_save;
    @BindView(R.id.img_title_backup)
    ImageView img_back;
    @BindView(R.id.tv_bianji)
    EditText tv_bianji;
    @BindView(R.id.tv_bianji_number)
    TextView tv_number;
    //岗位详情
    @BindView(R.id.tv_details_select)
    TextView tv_details_select;
    @BindView(R.id.work_detail_recycle)
    RecyclerView rvWorked;
    @BindView(R.id.ll_worked)
    LinearLayout ll_worked;
    /**
     * Upper length limit, taken from the "number" extra; Bundle.getInt gives 0 when that extra is
     * missing, which makes every save fail the length check.
     */
    private int number;
    private String title;
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianji);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);

        // Shows three suggestions per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        rvWorked.setLayoutManager(linearLayoutManager);

        list = new ArrayList<>();
        Bundle bundle_pos = getIntent().getExtras();

        bundle_pos.getStringArrayList("pos");
        // Suggestion list for the grid; it may be null, and the adapter receives it as is.
        ArrayList<String> pos1List = getIntent().getExtras().getStringArrayList("pos1");

        SimplerItemAdapter mAdapter = new SimplerItemAdapter(this, pos1List);
        rvWorked.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimplerItemAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, String data) {
                // The chosen text comes from the tapped view's tag rather than the data argument.
                // An empty or null tag leaves the input unchanged; otherwise the cursor moves to
                // the end of the new text.
                String tag = (String) view.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    tv_bianji.setText(tag);
                    tv_bianji.setSelection(tag.length());
                }


            }
        });
        if (pos1List != null && pos1List.size() > 0) {
            tv_details_select.setVisibility(View.VISIBLE);
        } else {
            tv_details_select.setVisibility(View.GONE);
        }


        tv_save.setText("保存");
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        number = bundle.getInt("number");

        // Hint example: with number 20, a company name gets "请输入3-20个字符的企业全称", while any other
        // title, such as a position, gets the 2-to-20 form ending in that title.
        if (TextUtils.equals(title, "公司名称")) {
            tv_bianji.setHint("请输入3-" + number + "个字符的企业全称");
        } else {
            tv_bianji.setHint("请输入2-" + number + "位的" + title);
        }

        // A non-null but empty suggestion list still shows this section, while the select label
        // above stays gone.
        if (pos1List != null) {
            ll_worked.setVisibility(View.VISIBLE);
        }
        Log.i("TAG", "onCreate: " + title);
        tv_title.setText(title);

        String positionname = getIntent().getStringExtra("positionname");
        String enterprisename = getIntent().getStringExtra("enterprisename");
        // Prefill prefers positionname; enterprisename is used only when positionname is null or
        // empty.
        if (!TextUtils.isEmpty(positionname)) {
            tv_bianji.setText(positionname);
            tv_bianji.setSelection(positionname.length());
        } else if (!TextUtils.isEmpty(enterprisename)) {
            tv_bianji.setText(enterprisename);
            tv_bianji.setSelection(enterprisename.length());
        }
        // The initial count is set by hand because the watcher is added only afterwards and so
        // misses the prefill.
        tv_number.setText(tv_bianji.getText().length() + "/" + number);
        tv_bianji.addTextChangedListener(watcher);
        SyridexUtil.setEditTextInhibitInputSpace(tv_bianji);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintKbTwo();
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintKbTwo();
                String s = tv_bianji.getText().toString();


                // Company names need 3 to number characters and other titles 2 to number. For
                // example, with number 20 a two-character company name fails and shows the hint
                // text as a toast.
                if (title.equals("公司名称")) {
                    if (!TextUtils.isEmpty(s) && s.length() >= 3 && s.length() <= number) {
                        // A true result from noContainsEmoji shows the emoji message and keeps the
                        // screen open.
                        if (SyridexUtil.noContainsEmoji(s)) {
                            toast(getResources().getString(R.string.emoji));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("content", s);
                            setResult(14, intent);
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }

                    } else {

                        SyridexToastUtil.toast(SyridexBianjiInfoActivity.this, "请输入3-" + number + "个字符的企业全称");
                    }
                } else {
                    if (!TextUtils.isEmpty(s) && s.length() >= 2 && s.length() <= number) {
                        if (SyridexUtil.noContainsEmoji(s)) {
                            toast(getResources().getString(R.string.emoji));
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("content", s);
                            setResult(14, intent);
                            finish();
                            overridePendingTransition(0, R.anim.base_slide_right_out);
                        }

                    } else {

                        SyridexToastUtil.toast(SyridexBianjiInfoActivity.this, "请输入2-" + number + "位的" + title);
                    }
                }

            }
        });
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists, so it does nothing if no view has focus.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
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
        public void afterTextChanged(Editable editable) {

            String text = editable.length() + "/" + number;
            // Over the limit, only the count before the slash is colored: with number 10 and 12
            // characters, the text "12/10" gets its first two characters colored.
            if (editable.length() > number) {
                SpannableString spannable = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FB6749"));
                spannable.setSpan(span, 0, text.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_number.setText(spannable);
            } else {
                tv_number.setText(text);
            }

        }
    };

    /**
     * Empties the input when called with the view whose id is img_word_clear; null and other ids
     * are ignored. setText fires the watcher, so the counter drops to 0/number.
     */
    public void on_clear_word(View view) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_word_clear://清除文字
                tv_bianji.setText("");

                break;
            default:
                break;
        }
    }
}
