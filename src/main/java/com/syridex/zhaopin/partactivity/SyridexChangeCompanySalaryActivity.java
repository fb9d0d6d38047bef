/*
 * Runs the screen where the user enters an expected income range, a base salary and up to eight
 * optional income items, and sends them back to the calling screen. Incoming intent extras fill
 * the fields when the screen opens, and each item row can be shown or hidden with its label or
 * close icon. Text watchers call salaryChange, bashSalaryChange and bashSalaryChange2, which set
 * four boolean flags and post message 0 to MyHandler. MyHandler enables the save button only while
 * all four flags are true. Tapping save runs its own checks again, which may lead to a
 * confirmation dialog, and then getChange returns a result bundle and finishes.
 */
package com.syridex.zhaopin.partactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.R;
import com.syridex.zhaopin.bases.SyridexSwipeCloseActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexToastUtil;
import com.syridex.zhaopin.utils.SyridexUtil;

import java.lang.ref.WeakReference;

/**
 * Save-button state comes from four flags: ed_one, ed_two, ed_dixin and ed_bash_salary. The code
 * here sets them and MyHandler reads them, so any new check that should gate saving needs its own
 * flag, a handler message and a matching term in the handler's condition.
 */
public class SyridexChangeCompanySalaryActivity extends SyridexSwipeCloseActivity {
    @BindView(R.id.img_title_backup1)
    ImageView img_back;
    @BindView(R.id.text_top_title1)
    TextView tv_title;
    @BindView(R.id.text_top_right1)
    TextView tv_save;
    @BindView(R.id.et_change_com_salary_get12)
    EditText ed_get1;
    @BindView(R.id.et_change_com_salary_get22)
    EditText ed_get2;
    @BindView(R.id.edit_base_salary)
    EditText edit_base_salary;
    //底薪栏
    @BindView(R.id.rel_base_salary)
    RelativeLayout dixin;
    //补助栏
    @BindView(R.id.et_change_com_salary_buzhu2)
    EditText ed_buzhu;
    @BindView(R.id.tv_change_com_select22)
    TextView tv_buzhu;
    @BindView(R.id.rel_change_com_salary_ticheng2)
    RelativeLayout buzhu;
    //提成
    @BindView(R.id.et_change_com_salary_ticheng2)
    EditText ed_ticheng;
    @BindView(R.id.tv_change_com_select32)
    TextView tv_ticheng;
    @BindView(R.id.rel_change_com_salary_fangbu2)
    RelativeLayout ticheng;
    //绩效
    @BindView(R.id.et_change_com_salary_jixiao2)
    EditText et_jixiao;
    @BindView(R.id.tv_change_com_select52)
    TextView tv_jixiao;
    @BindView(R.id.rel_change_com_salary_jixiao2)
    RelativeLayout jixiao;
    //加班
    @BindView(R.id.et_change_com_salary_jiaban2)
    EditText et_jiaban;
    @BindView(R.id.tv_change_com_select92)
    TextView tv_jiaban;
    @BindView(R.id.rel_change_com_salary_jiaban2)
    RelativeLayout jiaban;
    //国节
    @BindView(R.id.et_change_com_salary_guojie2)
    EditText et_guojie;
    @BindView(R.id.tv_change_com_select62)
    TextView tv_guojie;
    @BindView(R.id.rel_change_com_salary_guojie2)
    RelativeLayout guojie;
    //工龄
    @BindView(R.id.et_change_com_salary_gongling2)
    EditText et_gongling;
    @BindView(R.id.tv_change_com_select72)
    TextView tv_gongling;
    @BindView(R.id.rel_change_com_salary_gongling2)
    RelativeLayout gongling;
    //全勤
    @BindView(R.id.et_change_com_salary_quanqin2)
    EditText et_quanqin;
    @BindView(R.id.tv_change_com_select82)
    TextView tv_quanqin;
    @BindView(R.id.rel_change_com_salary_quanqin2)
    RelativeLayout quanqin;
    //其他
    @BindView(R.id.et_change_com_salary_qita2)
    EditText et_other;
    @BindView(R.id.tv_change_com_select42)
    TextView tv_other;
    @BindView(R.id.rel_change_com_salary_qita2)
    RelativeLayout other;
    @BindView(R.id.tv_change_com_salary2_line)
    TextView tv_line;

    @BindView(R.id.rel_hint_close)
    RelativeLayout rel_hint_close;
    @BindView(R.id.rel_salary_warning)
    RelativeLayout rel_salary_warning;

    /**
     * Among the flags below, an is_ flag equal to true means the next setVisibility call on that
     * row will show it. After showing, the flag is false, so the next call hides the row again.
     */
    private int type;
    private String get_money, get_xiangmu;
    private String url;
    private String get_buzhu, get_ticheng, get_base_salary1;
    //底薪
    private boolean is_dixin = true;
    /**
     * These start at true, which makes the first toggle of each row show it. getBeforData depends
     * on that when it reveals rows that arrived with text.
     */
    private boolean is_buzhu = true, is_ticheng = true, is_jixiao = true, is_jiaban = true;
    private boolean is_guojie = true, is_gongling = true, is_quanqin = true, is_other = true;
    /**
     * Set to true the first time the minimum-income field is non-empty. Nothing in this class sets
     * it back to false, so clearing that field later does not reset it.
     */
    private boolean ed_one = false;
    /**
     * True only when both income bounds parse as integers and the maximum lies between the minimum
     * and twice the minimum, inclusive. salaryChange writes it.
     */
    private boolean ed_two = false;
    /**
     * bashSalaryChange writes this flag. Some input combinations leave it unchanged, so its value
     * can depend on an earlier call.
     */
    private boolean ed_dixin = false;
    //底薪工资
    private boolean ed_bash_salary = false;
    //判断是否含有emoji表情
    private boolean ed_ishave_emoji = false;
    /**
     * Created in onCreate before any watcher is attached. Every validator posts to it, so it must
     * exist before the first setText runs.
     */
    private MyHandler handler;

    /**
     * Setup order matters here. Views are bound, the handler is created and watchers are attached
     * before getBeforData calls setText, so prefilled values go through the same validation as
     * typed ones.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_com_salary2);
        //设置状态栏文字为深色
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        handler = new MyHandler(this);
        setTitleData();
        // Watchers must be attached before getBeforData runs. Otherwise the prefilled values would
        // never set ed_one, ed_two, ed_dixin or ed_bash_salary, and the save button would stay
        // disabled.
        doTextChangeListener();
        //回填以前的数据
        getBeforData();
        //根据必填项是否已填设置保存按钮状态
        if (TextUtils.isEmpty(ed_get1.getText().toString()) || TextUtils.isEmpty(ed_get2.getText().toString()) || TextUtils.isEmpty(edit_base_salary.getText().toString())) {
            // This sets the button from the three required fields right away. The handler messages
            // posted during getBeforData run on the main looper after onCreate returns, and they
            // then replace this state with the four-flag result.
            tv_save.setTextColor(getResources().getColor(R.color.bg_translucent_white));
            tv_save.setEnabled(false);
        } else {
            tv_save.setTextColor(getResources().getColor(R.color.white));
            tv_save.setEnabled(true);
        }
    }

    /**
     * Watches the minimum-income field. It is the only place that sets ed_one. It then re-runs all
     * three validators, because the range check and the base-versus-minimum check both depend on
     * this value.
     */
    private TextWatcher watcher1 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty field skips this branch but leaves ed_one true, so the range checks are
            // what disable saving once the minimum has been cleared.
            if (editable.length() > 0) {
                ed_one = true;
                handler.sendEmptyMessage(0);
            }
            // salaryChange runs before bashSalaryChange, so with an invalid range the user can see
            // the range message followed by the base-salary message for the same edit.
            salaryChange();
            bashSalaryChange(edit_base_salary, ed_get1, dixin);
            bashSalaryChange2();
        }
    };
    /**
     * Watches the maximum-income field. The range check depends on it, and the other two
     * validators run again so that their flags and the posted message reflect the same edit.
     */
    private TextWatcher watcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            salaryChange();
            bashSalaryChange(edit_base_salary, ed_get1, dixin);
            bashSalaryChange2();
        }
    };
    /**
     * Shared by all eight optional item fields. Any edit to them only needs the item check, which
     * sets ed_bash_salary and the per-row space and emoji flags.
     */
    private TextWatcher watcher3 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            bashSalaryChange2();
        }
    };

    /**
     * Attaches watchers and focus listeners and limits the item fields' length: 30 characters for
     * seven items and 100 for the other field.
     */
    private void doTextChangeListener() {
        //薪资范围最小值
        ed_get1.addTextChangedListener(watcher1);
        //最大值
        ed_get2.addTextChangedListener(watcher2);
        // The base-salary watcher re-runs the range check and the base-versus-minimum check. It
        // does not run the item check.
        edit_base_salary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                salaryChange();
                bashSalaryChange(edit_base_salary, ed_get1, dixin);
            }
        });
        //底薪补助
        ed_buzhu.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // Every item field shares one focus listener. On gaining focus it clears whitespace-only
        // text and resets the hint color that saveSalary turned red.
        ed_buzhu.setOnFocusChangeListener(focusChangeListener);
        ed_buzhu.addTextChangedListener(watcher3);
        //提成
        ed_ticheng.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        ed_ticheng.setOnFocusChangeListener(focusChangeListener);
        ed_ticheng.addTextChangedListener(watcher3);
        //绩效
        et_jixiao.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_jixiao.setOnFocusChangeListener(focusChangeListener);
        et_jixiao.addTextChangedListener(watcher3);
        //加班底薪
        et_jiaban.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_jiaban.setOnFocusChangeListener(focusChangeListener);
        et_jiaban.addTextChangedListener(watcher3);
        //国节底薪
        et_guojie.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_guojie.setOnFocusChangeListener(focusChangeListener);
        et_guojie.addTextChangedListener(watcher3);
        //工龄补助
        et_gongling.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_gongling.setOnFocusChangeListener(focusChangeListener);
        et_gongling.addTextChangedListener(watcher3);
        //全勤补助
        et_quanqin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_quanqin.setOnFocusChangeListener(focusChangeListener);
        et_quanqin.addTextChangedListener(watcher3);
        //其他底薪
        et_other.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // The other field is set up the same way as the items above, but its length cap is 100
        // instead of 30.
        et_other.setOnFocusChangeListener(focusChangeListener);
        et_other.addTextChangedListener(watcher3);
    }

    /**
     * Sets the header text and starts the save button disabled. It also makes the close control on
     * the warning banner hide that banner for good, since nothing here shows it again.
     */
    private void setTitleData() {
        tv_title.setText("收入明细");
        tv_save.setText("保存");
        tv_save.setTextColor(getResources().getColor(R.color.bg_translucent_white));
        // Starting disabled means the button stays off if there are no intent extras and so no
        // handler message is ever posted.
        tv_save.setEnabled(false);
        img_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        // Only hides the warning layout. It changes none of the validation flags.
        rel_hint_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_salary_warning.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Prefills from the launching intent's extras, keyed get1, get2, bash_salary and one key per
     * item. Note that getChange returns the base salary under base_salary, which is a different
     * key from the one read here.
     */
    private void getBeforData() {
        //回填预计收入
        Intent intent = getIntent();
        // Without extras, every field stays empty and no watcher fires. Only setTitleData and
        // onCreate then decide the button state.
        if (intent.getExtras() != null) {
            String pay0 = intent.getStringExtra("get1");
            String pay1 = intent.getStringExtra("get2");
            ed_get1.setText(pay0);
            ed_get2.setText(pay1);
            // Called explicitly even though the watchers already ran on setText, so ed_two
            // reflects both values together rather than the state after only the first setText.
            salaryChange();
            //回填底薪金额
            String dixin = intent.getStringExtra("bash_salary");
            // An empty or missing base salary is skipped. edit_base_salary stays empty, and
            // bashSalaryChange will later leave ed_dixin false while its row is visible.
            if (!TextUtils.isEmpty(dixin)) {
                edit_base_salary.setText(dixin);
                // The third argument is the outer field dixin, the base-salary row layout. The
                // local string named dixin shadows it, so the field is reached through the
                // class-qualified this.
                bashSalaryChange(edit_base_salary, ed_get1, SyridexChangeCompanySalaryActivity.this.dixin);
            }
            // For each item the text is set before the row is toggled. With is_ flags starting
            // true, setVisibility shows the row and does not clear what was just written.
            String str_buzhu = intent.getStringExtra("buzhu");
            if (!TextUtils.isEmpty(str_buzhu)) {
                ed_buzhu.setText(str_buzhu);
                // The returned false records that this row is now shown, so the user's next tap on
                // its label or close icon hides it.
                is_buzhu = setVisibility(is_buzhu, buzhu, tv_buzhu, ed_buzhu);
            }
            String str_ticheng = intent.getStringExtra("ticheng");
            if (!TextUtils.isEmpty(str_ticheng)) {
                ed_ticheng.setText(str_ticheng);
                is_ticheng = setVisibility(is_ticheng, ticheng, tv_ticheng, ed_ticheng);
            }
            String str_jixiao = intent.getStringExtra("jixiao");
            if (!TextUtils.isEmpty(str_jixiao)) {
                et_jixiao.setText(str_jixiao);
                is_jixiao = setVisibility(is_jixiao, jixiao, tv_jixiao, et_jixiao);
            }
            String str_jiaban = intent.getStringExtra("jiaban");
            if (!TextUtils.isEmpty(str_jiaban)) {
                et_jiaban.setText(str_jiaban);
                is_jiaban = setVisibility(is_jiaban, jiaban, tv_jiaban, et_jiaban);
            }
            String str_guojie = intent.getStringExtra("guojie");
            if (!TextUtils.isEmpty(str_guojie)) {
                et_guojie.setText(str_guojie);
                is_guojie = setVisibility(is_guojie, guojie, tv_guojie, et_guojie);
            }
            String str_gongling = intent.getStringExtra("gongling");
            if (!TextUtils.isEmpty(str_gongling)) {
                et_gongling.setText(str_gongling);
                is_gongling = setVisibility(is_gongling, gongling, tv_gongling, et_gongling);
            }
            String str_quanqin = intent.getStringExtra("quanqin");
            if (!TextUtils.isEmpty(str_quanqin)) {
                et_quanqin.setText(str_quanqin);
                is_quanqin = setVisibility(is_quanqin, quanqin, tv_quanqin, et_quanqin);
            }
            String str_other = intent.getStringExtra("other");
            if (!TextUtils.isEmpty(str_other)) {
                et_other.setText(str_other);
                is_other = setVisibility(is_other, other, tv_other, et_other);
            }
            // A final item check after all rows are in place. The watcher3 calls during filling
            // ran while later rows were still hidden and empty, so their results can be stale.
            bashSalaryChange2();
        }
    }

    /**
     * Builds the result for the caller from the current text of every field. Result code 22
     * carries the bundle, and the activity then finishes with a slide-out.
     */
    private void getChange() {
        String editDixin = edit_base_salary.getText().toString();
        String editBuzhu = ed_buzhu.getText().toString();
        String editTicheng = ed_ticheng.getText().toString();
        String editOther = et_other.getText().toString();
        String pay0 = ed_get1.getText().toString();
        String pay1 = ed_get2.getText().toString();
        String jixiao = et_jixiao.getText().toString();
        String jiaban = et_jiaban.getText().toString();
        String guojie = et_guojie.getText().toString();
        String gongling = et_gongling.getText().toString();
        String quanqin = et_quanqin.getText().toString();
        // All eight item keys are always written. A row hidden through setVisibility has had its
        // field cleared, so it is sent as an empty string.
        Intent intent = new Intent();
        Bundle b3 = new Bundle();
        b3.putString("base_salary", editDixin);
        b3.putString("buzhu", editBuzhu);
        b3.putString("ticheng", editTicheng);
        b3.putString("jixiao", jixiao);
        b3.putString("jiaban", jiaban);
        b3.putString("guojie", guojie);
        b3.putString("gongling", gongling);
        b3.putString("quanqin", quanqin);
        b3.putString("other", editOther);
        b3.putString("get1", pay0);
        b3.putString("get2", pay1);
        intent.putExtras(b3);
        // The caller must look for result code 22. The back button path in onClick finishes
        // without setting any result.
        setResult(22, intent);
        finish();
        // Must come right after finish so the exit uses the slide-right animation instead of the
        // default transition.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 输入框获得焦点时，清空只含空格的内容，并恢复提示文字颜色
     */
    public View.OnFocusChangeListener focusChangeListener =
            new View.OnFocusChangeListener() {
                // Only focus gain is handled. Losing focus does nothing, so a field keeps
                // whitespace-only text until it is focused again or saved.
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        EditText et = (EditText) v;
                        // Clearing the text fires watcher3, which runs bashSalaryChange2. A
                        // visible row that is now empty turns ed_bash_salary off and disables
                        // save.
                        if (TextUtils.isEmpty(et.getText().toString().trim()))
                            et.setText("");
                        // Undoes the red hint set by saveSalary for whitespace-only fields, so it
                        // is red only until the user returns to the field.
                        et.setHintTextColor(getResources().getColor(R.color.text9));
                    }
                }
            };

    /**
     * Maps each item's close icon and its label to the same toggle, so either one flips the row.
     * Unknown ids and a null view do nothing.
     */
    public void change_salary(View v) {
        if (v != null) {
            switch (v.getId()) {
                //底薪补助
                case R.id.img_buzhu_close:
                case R.id.tv_change_com_select22:
                    // setVisibility returns the new flag. It must be assigned back, or the next
                    // tap would repeat the same show or hide.
                    is_buzhu = setVisibility(is_buzhu, buzhu, tv_buzhu, ed_buzhu);
                    // A false flag means the row was just shown and is empty. Re-running the item
                    // check drops ed_bash_salary so save stays disabled until the row is filled. A
                    // hidden row's text is cleared instead, which fires watcher3.
                    if (!is_buzhu) {
                        bashSalaryChange2();
                    }
                    break;
                //提成
                case R.id.img_ticheng_close:
                case R.id.tv_change_com_select32:
                    is_ticheng = setVisibility(is_ticheng, ticheng, tv_ticheng, ed_ticheng);
                    if (!is_ticheng) {
                        bashSalaryChange2();
                    }
                    break;
                //绩效
                case R.id.img_jixiao_close:
                case R.id.tv_change_com_select52:
                    is_jixiao = setVisibility(is_jixiao, jixiao, tv_jixiao, et_jixiao);
                    if (!is_jixiao) {
                        bashSalaryChange2();
                    }
                    break;
                //加班底薪
                case R.id.img_jiaban_close:
                case R.id.tv_change_com_select92:
                    is_jiaban = setVisibility(is_jiaban, jiaban, tv_jiaban, et_jiaban);
                    if (!is_jiaban) {
                        bashSalaryChange2();
                    }
                    break;
                //国节底薪
                case R.id.img_guojie_close:
                case R.id.tv_change_com_select62:
                    is_guojie = setVisibility(is_guojie, guojie, tv_guojie, et_guojie);
                    if (!is_guojie) {
                        bashSalaryChange2();
                    }
                    break;
                //工龄补助
                case R.id.img_gongling_close:
                case R.id.tv_change_com_select72:
                    is_gongling = setVisibility(is_gongling, gongling, tv_gongling, et_gongling);
                    if (!is_gongling) {
                        bashSalaryChange2();
                    }
                    break;
                //全勤补助
                case R.id.img_quanqin_close:
                case R.id.tv_change_com_select82:
                    is_quanqin = setVisibility(is_quanqin, quanqin, tv_quanqin, et_quanqin);
                    if (!is_quanqin) {
                        bashSalaryChange2();
                    }
                    break;
                //其他
                case R.id.img_qita_close:
                case R.id.tv_change_com_select42:
                    is_other = setVisibility(is_other, other, tv_other, et_other);
                    if (!is_other) {
                        bashSalaryChange2();
                    }
                    break;
            }
        }
    }

    //栏目的关闭
    public void onClick_close(View view) {
        // Closing a row uses the same toggle as the label, so a close tap on a shown row hides it
        // and clears its text.
        change_salary(view);
    }

    /**
     * This overload does the same toggle as the four-argument version. It also shows tv_line when
     * any of has_buzhu, has_money or has_xiangmu is true and hides it when all three are false.
     */
    public boolean setVisibility(boolean has_boolean, boolean has_buzhu, boolean has_money, boolean has_xiangmu,
                                 RelativeLayout li, TextView tv, EditText en, TextView tv_line) {
        // tv_line visibility is decided before the toggle and depends only on the three flags
        // passed in, not on has_boolean.
        if (!has_buzhu && !has_money && !has_xiangmu) {
            tv_line.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
        }
        // The return value is the inverse of has_boolean. A true input shows the row and returns
        // false, and a false input hides the row and returns true.
        if (has_boolean) {
            li.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.fuli_select);
            tv.setTextColor(Color.WHITE);
            return false;
        } else {
            li.setVisibility(View.GONE);
            tv.setBackgroundResource(R.drawable.biaoqian_comment_shape);
            tv.setTextColor(getResources().getColor(R.color.text9));
            // Clearing the text on hide makes a hidden item return an empty value. It also fires
            // any text watcher attached to that field.
            en.setText("");
            return true;
        }
    }

    /**
     * Toggles one item row. When has_boolean is true the row is shown and its label styled as
     * selected. When it is false the row is hidden, the label restyled with the text9 color and
     * the field cleared. The method returns the next flag value.
     */
    public boolean setVisibility(boolean has_boolean, RelativeLayout li, TextView tv, EditText en) {
        if (has_boolean) {
            li.setVisibility(View.VISIBLE);
            tv.setBackgroundResource(R.drawable.fuli_select);
            tv.setTextColor(Color.WHITE);
            return false;
        } else {
            li.setVisibility(View.GONE);
            tv.setBackgroundResource(R.drawable.biaoqian_comment_shape);
            tv.setTextColor(getResources().getColor(R.color.text9));
            // Hidden rows hold no stale text, so getChange and bashSalaryChange2 treat them as
            // empty.
            en.setText("");
            return true;
        }
    }

    //    判断预计到手的薪资
    void salaryChange() {
        // Validates the expected-income range. Both trimmed values must parse as int. Text that
        // does not parse sets ed_two to false with no toast. For example, min 3000 and max 6000
        // pass because 6000 is not above 3000*2, while max 6001 or 2999 fails with a toast.
        String pay0 = ed_get1.getText().toString().trim();
        String pay1 = ed_get2.getText().toString().trim();
        if (!TextUtils.isEmpty(pay0) && !TextUtils.isEmpty(pay1)) {
            int b;
            int a;
            try {
                b = Integer.parseInt(pay1);
                a = Integer.parseInt(pay0);
            } catch (NumberFormatException e) {
                ed_two = false;
                handler.sendEmptyMessage(0);
                return;
            }
            if (b > a * 2) {
                toast("最高值不得大于最低值一倍");
                ed_two = false;
                handler.sendEmptyMessage(0);
            } else {
                if (b < a) {
                    toast("最低收入不能高于最高收入");
                    ed_two = false;
                    handler.sendEmptyMessage(0);
                } else {
                    ed_two = true;
                    handler.sendEmptyMessage(0);
                }
            }
        } else {
            ed_two = false;
            handler.sendEmptyMessage(0);
        }
    }

    //    判断底薪收入的变化
    void bashSalaryChange(EditText ed_bashSalary, EditText ed_pay0, RelativeLayout rel_bashSalary) {
        // Compares the base salary with the minimum income, but only while the base-salary row is
        // visible. Some input combinations return without touching ed_dixin, so its earlier value
        // stands.
        String str_bashSalary = ed_bashSalary.getText().toString();
        String str_pay0 = ed_pay0.getText().toString();
        try {
            //判断底薪EditText的根控件是否是显示的,如果是显示的状态
            if (rel_bashSalary.getVisibility() == View.VISIBLE) {
                //判断最低收入和底薪EditText是否是空
                if (!TextUtils.isEmpty(str_bashSalary) && !TextUtils.isEmpty(str_pay0)) {
                    //如果没有上述两问题，将底薪收入和最低收入转化为整型进行判断，底薪是否大于最低收入
                    int bashSalary = Integer.parseInt(str_bashSalary);
                    // Both strings are known to be non-empty here, but either may still fail to
                    // parse. The outer catch then only logs, leaving ed_dixin unchanged and
                    // posting nothing.
                    int pay0 = Integer.parseInt(str_pay0);
                    // A base salary equal to the minimum is allowed. With minimum 3000, a base of
                    // 3000 passes and 3001 sets ed_dixin to false and shows a toast.
                    if (bashSalary > pay0) {
                        ed_dixin = false;
                        handler.sendEmptyMessage(0);
                        toast("底薪不能高于预计到手最低值");
                    } else {
                        // Both branches set ed_dixin to true, so a base of zero is treated the
                        // same as any other base that does not exceed the minimum.
                        if (bashSalary == 0) {
                            ed_dixin = true;
                            handler.sendEmptyMessage(0);
                        } else {
                            ed_dixin = true;
                            handler.sendEmptyMessage(0);
                        }
                    }
                } else {
                    //如果两个EditText有问题将底薪保存按钮置为灰色不可点击状态
                    if (TextUtils.isEmpty(str_bashSalary)) {
                        // A non-empty base with an empty minimum does not reach this line, so
                        // ed_dixin keeps its previous value in that case.
                        ed_dixin = false;
                        handler.sendEmptyMessage(0);
                    }
                }
            } else {
                // When the base-salary row is hidden, an empty base is accepted as long as the
                // minimum is filled. Any other combination leaves ed_dixin as it was.
                if (!TextUtils.isEmpty(str_pay0)) {
                    if (TextUtils.isEmpty(str_bashSalary)) {
                        ed_dixin = true;
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * One flag per item, set by bashSalaryChange2 when a visible row holds only whitespace.
     * saveSalary reads them to clear those fields and refuse the save.
     */
    boolean isTichengSpace = false;
    boolean isBuzhuSpace = false;
    boolean isJixiaoSpace = false;
    boolean isJiabanSpace = false;
    boolean isGuojieSpace = false;
    boolean isGonglingSpace = false;
    boolean isQuanqinSpace = false;
    boolean isOtherSpace = false;

    //检查已显示的收入项是否为空、只含空格或含有emoji表情
    private void bashSalaryChange2() {
        // Checks the visible item rows in a fixed order, starting with ticheng and ending with
        // other. Each row goes through the same three cases: empty, whitespace only, or text
        // passed to noContainsEmoji.
        try {
            int tichengIshaveEmoji = 0;
            // A hidden row resets its space flag to false and adds nothing to the emoji count.
            if (ticheng.getVisibility() == View.VISIBLE) {
                String str_ticheng = ed_ticheng.getText().toString();
                if (TextUtils.isEmpty(str_ticheng)) {
                    // The first visible empty row disables save and returns at once. Later rows
                    // keep their old space flags, and ed_ishave_emoji is not updated on this path.
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    // Whitespace-only text does not block the button. It only sets the space flag,
                    // and the refusal happens later in saveSalary.
                    if (TextUtils.isEmpty(str_ticheng.trim())) {
                        isTichengSpace = true;
                    } else {
                        // A true result from SyridexUtil.noContainsEmoji marks this row in the
                        // emoji tally below. Note that this branch does not reset the row's space
                        // flag.
                        boolean b = SyridexUtil.noContainsEmoji(str_ticheng);
                        if (b) {
                            tichengIshaveEmoji = 1;
                        } else {
                            isTichengSpace = false;
                        }
                    }
                }
            } else {
                // Same reset for a hidden row as described above. The seven blocks that follow
                // repeat this pattern with their own fields and flags.
                isTichengSpace = false;
            }
            int buzhuIshaveEmoji = 0;
            if (buzhu.getVisibility() == View.VISIBLE) {
                String str_buzhu = ed_buzhu.getText().toString();
                if (TextUtils.isEmpty(str_buzhu)) {
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    if (TextUtils.isEmpty(str_buzhu.trim())) {
                        isBuzhuSpace = true;
                    } else {
                        boolean b = SyridexUtil.noContainsEmoji(str_buzhu);
                        if (b) {
                            buzhuIshaveEmoji = 1;
                        } else {
                            isBuzhuSpace = false;
                        }
                    }
                }
            } else {
                isBuzhuSpace = false;
            }
            int jixiaoIshaveEmoji = 0;
            if (jixiao.getVisibility() == View.VISIBLE) {
                String str_jixiao = et_jixiao.getText().toString();
                if (TextUtils.isEmpty(str_jixiao)) {
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    if (TextUtils.isEmpty(str_jixiao.trim())) {
                        isJixiaoSpace = true;
                    } else {
                        boolean b = SyridexUtil.noContainsEmoji(str_jixiao);
                        if (b) {
                            jixiaoIshaveEmoji = 1;
                        } else {
                            isJixiaoSpace = false;
                        }
                    }
                }
            } else {
                isJixiaoSpace = false;
            }
            int jiabanIshaveEmoji = 0;
            if (jiaban.getVisibility() == View.VISIBLE) {
                String str_jiaban = et_jiaban.getText().toString();
                if (TextUtils.isEmpty(str_jiaban)) {
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    if (TextUtils.isEmpty(str_jiaban.trim())) {
                        isJiabanSpace = true;
                    } else {
                        boolean b = SyridexUtil.noContainsEmoji(str_jiaban);
                        if (b) {
                            jiabanIshaveEmoji = 1;
                        } else {
                            isJiabanSpace = false;
                        }
                    }
                }
            } else {
                isJiabanSpace = false;
            }
            int guojieIshaveEmoji = 0;
            if (guojie.getVisibility() == View.VISIBLE) {
                String str_guojie = et_guojie.getText().toString();
                if (TextUtils.isEmpty(str_guojie)) {
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    if (TextUtils.isEmpty(str_guojie.trim())) {
                        isGuojieSpace = true;
                    } else {
                        boolean b = SyridexUtil.noContainsEmoji(str_guojie);
                        if (b) {
                            guojieIshaveEmoji = 1;
                        } else {
                            isGuojieSpace = false;
                        }
                    }
                }
            } else {
                isGuojieSpace = false;
            }
            int gonglingIshaveEmoji = 0;
            if (gongling.getVisibility() == View.VISIBLE) {
                String str_gongling = et_gongling.getText().toString();
                if (TextUtils.isEmpty(str_gongling)) {
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    if (TextUtils.isEmpty(str_gongling.trim())) {
                        isGonglingSpace = true;
                    } else {
                        boolean b = SyridexUtil.noContainsEmoji(str_gongling);
                        if (b) {
                            gonglingIshaveEmoji = 1;
                        } else {
                            isGonglingSpace = false;
                        }
                    }
                }
            } else {
                isGonglingSpace = false;
            }
            int quanqinIshaveEmoji = 0;
            if (quanqin.getVisibility() == View.VISIBLE) {
                String str_quanqin = et_quanqin.getText().toString();
                if (TextUtils.isEmpty(str_quanqin)) {
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    if (TextUtils.isEmpty(str_quanqin.trim())) {
                        isQuanqinSpace = true;
                    } else {
                        boolean b = SyridexUtil.noContainsEmoji(str_quanqin);
                        if (b) {
                            quanqinIshaveEmoji = 1;
                        } else {
                            isQuanqinSpace = false;
                        }
                    }
                }
            } else {
                isQuanqinSpace = false;
            }
            int otherIshaveEmoji = 0;
            if (other.getVisibility() == View.VISIBLE) {
                String str_other = et_other.getText().toString();
                if (TextUtils.isEmpty(str_other)) {
                    ed_bash_salary = false;
                    handler.sendEmptyMessage(0);
                    return;
                } else {
                    if (TextUtils.isEmpty(str_other.trim())) {
                        isOtherSpace = true;
                    } else {
                        boolean b = SyridexUtil.noContainsEmoji(str_other);
                        if (b) {
                            otherIshaveEmoji = 1;
                        } else {
                            isOtherSpace = false;
                        }
                    }
                }
            } else {
                isOtherSpace = false;
            }
            // ed_ishave_emoji becomes true if any visible row was counted above. Like the space
            // flags, it only affects saveSalary and the dialog, not the button state.
            if (tichengIshaveEmoji == 0 && buzhuIshaveEmoji == 0 && jixiaoIshaveEmoji == 0 && jiabanIshaveEmoji == 0 && guojieIshaveEmoji == 0 && gonglingIshaveEmoji == 0 && quanqinIshaveEmoji == 0 && otherIshaveEmoji == 0) {
                ed_ishave_emoji = false;
            } else {
                //有emoji表情
                ed_ishave_emoji = true;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // This line is reached whenever no visible row is empty. For example, a single visible row
        // holding "  " enables ed_bash_salary and sets isTichengSpace, so save becomes tappable
        // and then refuses.
        ed_bash_salary = true;
        handler.sendEmptyMessage(0);
    }

    /**
     * The back icon finishes without a result, so the caller gets no data. The save text starts
     * the checks in saveSalary.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_backup1:
                finish();
                overridePendingTransition(0, R.anim.base_slide_right_out);
                break;
            case R.id.text_top_right1:
                saveSalary();
                break;
        }
    }

    /**
     * Checks run in this order: both income values present, base present, then a split on
     * isNumeric and sign. The range, base-versus-minimum, whitespace and emoji checks follow
     * before getChange is called.
     */
    private void saveSalary() {
        String pay0 = ed_get1.getText().toString();
        String pay1 = ed_get2.getText().toString();
        String str_bashSalary = edit_base_salary.getText().toString();
        //项目编辑最小值栏目获取焦点
        ed_get1.requestFocus();
        //判断各项是否只含空格
        boolean isSpaceBoolean = false;
        // Clearing the text fires watcher3 and the item check. Its empty-row path returns without
        // resetting this flag, so isSpaceBoolean below still sees it.
        if (isTichengSpace) {
            ed_ticheng.setText("");
            ed_ticheng.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (isBuzhuSpace) {
            ed_buzhu.setText("");
            ed_buzhu.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (isJixiaoSpace) {
            et_jixiao.setText("");
            et_jixiao.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (isJiabanSpace) {
            et_jiaban.setText("");
            et_jiaban.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (isGuojieSpace) {
            et_guojie.setText("");
            et_guojie.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (isGonglingSpace) {
            et_gongling.setText("");
            et_gongling.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (isQuanqinSpace) {
            et_quanqin.setText("");
            et_quanqin.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        if (isOtherSpace) {
            et_other.setText("");
            et_other.setHintTextColor(getResources().getColor(R.color.text_red));
        }
        // Read after the clearing above, so it reflects the flags from the last item check and not
        // the now-emptied fields.
        if (isTichengSpace || isBuzhuSpace || isJixiaoSpace || isJiabanSpace || isGuojieSpace || isGonglingSpace || isQuanqinSpace || isOtherSpace) {
            isSpaceBoolean = true;
        }
        // An empty maximum or minimum refuses the save here. The base salary is checked only after
        // both are present.
        if (!TextUtils.isEmpty(pay0) && !TextUtils.isEmpty(pay1)) {
            if (TextUtils.isEmpty(str_bashSalary)) {
                SyridexToastUtil.toast(this, "无责底薪不能为空");
            } else {
                // When isNumeric accepts the base and its value is zero or more, the confirmation
                // dialog opens and performs the remaining checks. The direct-save chain under this
                // branch runs only for a negative base.
                if (!TextUtils.isEmpty(str_bashSalary) && SyridexUtil.isNumeric(str_bashSalary)) {
                    // A negative base goes straight to the range and base-versus-minimum checks.
                    // For example, with minimum 3000, maximum 5000 and a base of -100, the range
                    // passes, -100 is below 3000, and getChange runs if no whitespace or emoji
                    // flag is set.
                    if (Integer.parseInt(str_bashSalary) < 0) {
                        if (Integer.parseInt(pay1) > Integer.parseInt(pay0) * 2) {
                            SyridexToastUtil.toast(this, "最高值不得大于最低值一倍");
                        } else {
                            if (Integer.parseInt(str_bashSalary) > Integer.parseInt(pay0)) {
                                SyridexToastUtil.toast(this, "底薪不能高于预计到手最低值");
                            } else {
                                if (isSpaceBoolean) {
                                    toast("输入内容不能为空");
                                } else {
                                    if (ed_ishave_emoji) {
                                        toast(getResources().getString(R.string.emoji));
                                    } else {
                                        getChange();
                                    }
                                }
                            }
                        }
                    } else {
                        // The current strings are passed in so the dialog validates the values
                        // present when save was tapped, even if fields change while it is open.
                        showWarningDialog(SyridexChangeCompanySalaryActivity.this, pay0, pay1, str_bashSalary);
                    }
                } else {
                    // This branch runs when isNumeric rejects the base. It repeats the same range,
                    // base, whitespace and emoji checks without showing the dialog.
                    if (Integer.parseInt(pay1) > Integer.parseInt(pay0) * 2) {
                        SyridexToastUtil.toast(this, "最高值不得大于最低值一倍");
                    } else {
                        if (Integer.parseInt(str_bashSalary) > Integer.parseInt(pay0)) {
                            SyridexToastUtil.toast(this, "底薪不能高于预计到手最低值");
                        } else {
                            if (isSpaceBoolean) {
                                toast("输入内容不能为空");
                            } else {
                                if (ed_ishave_emoji) {
                                    toast(getResources().getString(R.string.emoji));
                                } else {
                                    getChange();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            SyridexToastUtil.toast(this, "预计到手不能为空");
        }
    }

    //底薪确认弹窗，确认后再校验并保存
    public void showWarningDialog(Context contexts, String pay0, String pay1, String str_bashSalary) {
        // The dialog is created and shown before its window content is set. The soft-input flags
        // and the salary_tip layout are applied to the window only after show.
        final AlertDialog dlg = new android.app.AlertDialog.Builder(contexts, R.style.dialog).create();
        dlg.setCancelable(true);
        Window window = dlg.getWindow();
        dlg.show();
        //清除掉这两个Flag，否则dialog无法弹出软键盘
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to be visible whenever the dialog's window takes focus.
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);//设置模式
        // The cancel and confirm views are looked up from this layout, so it must contain
        // txt_cancel and txt_enter.
        window.setContentView(R.layout.salary_tip);
        TextView txt_cancel = (TextView) window.findViewById(R.id.txt_cancel);
        TextView txt_enter = (TextView) window.findViewById(R.id.txt_enter);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        // Confirm repeats the save checks with the captured strings, but reads the live space and
        // emoji flags. For example, minimum 3000 with maximum 7000 fails because 7000 is above
        // 6000.
        txt_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are combined again at tap time, so a field fixed while the dialog was
                // open is accepted here.
                boolean isSpaceBoolean = false;
                if (isTichengSpace || isBuzhuSpace || isJixiaoSpace || isJiabanSpace || isGuojieSpace || isGonglingSpace || isQuanqinSpace || isOtherSpace) {
                    isSpaceBoolean = true;
                }
                // The same income-range presence check as in saveSalary, but applied to the
                // strings captured when the dialog opened.
                if (!TextUtils.isEmpty(pay0) && !TextUtils.isEmpty(pay1)) {
                    if (TextUtils.isEmpty(str_bashSalary)) {
                        SyridexToastUtil.toast(SyridexChangeCompanySalaryActivity.this, "无责底薪不能为空");
                    } else {
                        // The check order matches saveSalary: range first, then base against the
                        // minimum, then whitespace, then emoji.
                        if (Integer.parseInt(pay1) > Integer.parseInt(pay0) * 2) {
                            SyridexToastUtil.toast(SyridexChangeCompanySalaryActivity.this, "最高值不得大于最低值一倍");
                        } else {
                            if (Integer.parseInt(str_bashSalary) > Integer.parseInt(pay0)) {
                                SyridexToastUtil.toast(SyridexChangeCompanySalaryActivity.this, "底薪不能高于预计到手最低值");
                            } else {
                                if (isSpaceBoolean) {
                                    toast("输入内容不能为空");
                                } else {
                                    if (ed_ishave_emoji) {
                                        toast(getResources().getString(R.string.emoji));
                                    } else {
                                        // On success getChange sets result 22 and finishes the
                                        // activity. Cancel only dismisses the dialog and leaves
                                        // every field as it was.
                                        getChange();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    SyridexToastUtil.toast(SyridexChangeCompanySalaryActivity.this, "预计到手不能为空");
                }
            }
        });
    }

    /**
     * Holds the activity through a WeakReference, so queued messages do not keep the activity
     * object reachable.
     */
    static class MyHandler extends Handler {
        /**
         * get() returns null once the activity has been collected. handleMessage uses the returned
         * reference directly.
         */
        WeakReference<SyridexChangeCompanySalaryActivity> mActivity;

        MyHandler(SyridexChangeCompanySalaryActivity activity) {
            mActivity = new WeakReference<SyridexChangeCompanySalaryActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Resolves the activity each time a message arrives instead of holding a strong field.
            SyridexChangeCompanySalaryActivity activity = mActivity.get();
            switch (msg.what) {
                case 0:
                    // Save is enabled only when all four flags are true. For example, a filled
                    // range and base with one visible but empty item leaves ed_bash_salary false,
                    // so the button stays disabled.
                    if (activity.ed_one && activity.ed_two && activity.ed_dixin && activity.ed_bash_salary) {
                        activity.tv_save.setTextColor(activity.getResources().getColor(R.color.bg_red));
                        activity.tv_save.setEnabled(true);
                    } else {
                        // The disabled state uses this fixed parsed color and clears the enabled
                        // flag, overriding the color set in setTitleData and onCreate.
                        activity.tv_save.setTextColor(Color.parseColor("#60000000"));
                        activity.tv_save.setEnabled(false);
                    }
                    break;
            }
        }
    }
}
