/*
 * Lets the user set a part-time job's requirements (sex, identity, education, age range and health
 * certificate) and hands them back to the caller. Starting values arrive as int extras on the
 * launching Intent. They are copied into fields and shown by checking radio buttons and setting
 * texts. Edits then update the same fields through the shared radio listener and two dialogs.
 * Saving puts all six fields back as extras under the same keys with result code 8, so the caller
 * can pass them in again next time. onCreate must bind views before initLayoutViews and
 * getBeforeData, because both touch bound views.
 */
package com.syridex.zhaopin.partactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.zhaopin.bases.SyridexBaseActivity;
import com.syridex.zhaopin.utils.Eyes;
import com.syridex.zhaopin.utils.SyridexDensityUtil;
import com.syridex.zhaopin.views.dialog.AgeSelectDialog;
import com.syridex.zhaopin.views.dialog.SingleChoiceDialog;

public class JobRequirementActivity extends SyridexBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.img_title_backup1)
    ImageView imgTitleBackup1;
    @BindView(R.id.text_top_title1)
    TextView textTopTitle1;
    @BindView(R.id.text_top_right1)
    TextView textTopRight1;
    @BindView(R.id.share_mine_company)
    ImageView shareMineCompany;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.rb_sex)
    RadioButton rbSex;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_identity)
    RadioButton rbIdentity;
    @BindView(R.id.rb_student)
    RadioButton rbStudent;
    @BindView(R.id.rb_graduation)
    RadioButton rbGraduation;
    @BindView(R.id.rg_identity)
    RadioGroup rgIdentity;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.rl_education)
    RelativeLayout rlEducation;
    @BindView(R.id.rb_health_certificate_need)
    RadioButton rbHealthCertificateNeed;
    @BindView(R.id.rb_health_certificate_no)
    RadioButton rbHealthCertificateNo;
    @BindView(R.id.rg_health_certificate)
    RadioGroup rgHealthCertificate;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    int sex; //不限：0  男：1  女：2
    int identity; //不限：0  学生：1  毕业生：2
    private String degreeStr; //学历
    int degree; //学历：不限：0  初中及以下：1  高中：2  中专/技校：3  大专：4  本科：5  硕士及以上：6
    /**
     * When ageMinimum and ageHighest are both 0 there is no age limit; getBeforeData and the age
     * dialog both treat that pair as 不限.
     */
    int ageMinimum;   //最小年龄
    int ageHighest; //最大年龄

    int healthCertificate;  //0不要  1要

    /**
     * The position in this array is the degree code. The education dialog's index is stored
     * straight into degree, and getBeforeData's switch uses the same strings, so this order must
     * match the codes above (for example, index 4 is 大专).
     */
    private String[] degreeArr = {"不限", "初中及以下", "高中", "中专/技校", "大专", "本科", "硕士及以上"};
    private boolean haveDegree;

    /**
     * initLayoutViews registers the radio listener before getBeforeData checks buttons. Because of
     * this, each setChecked there also runs onCheckedChanged, which writes back the code just
     * read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partjob_requirements);
        Eyes.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        initLayoutViews();
        getBeforeData();
    }

    private void getBeforeData() {
        // A missing extra reads as 0, which means no restriction for sex, identity, degree and
        // age, and no certificate needed.
        sex = getIntent().getIntExtra("sex", 0);
        identity = getIntent().getIntExtra("identity", 0);
        degree = getIntent().getIntExtra("degree", 0); //学历：不限：0  初中及以下：1  高中：2  中专/技校：3  大专：4  本科：5  硕士及以上：6
        ageMinimum = getIntent().getIntExtra("ageMinimum", 0);
        ageHighest = getIntent().getIntExtra("ageHighest", 0);
        healthCertificate = getIntent().getIntExtra("healthCertificate", 0);
        // A value outside 0..2 checks no button. The field keeps that value and is returned
        // unchanged on save unless the user picks another option.
        switch (sex) {
            case 0:
                rbSex.setChecked(true);
                break;
            case 1:
                rbMale.setChecked(true);


                break;
            case 2:
                rbFemale.setChecked(true);
                break;
            default:
                break;

        }
        // Identity follows the same rule as sex: an unknown code checks nothing and passes through
        // to the result.
        switch (identity) {
            case 0:
                rbIdentity.setChecked(true);
                break;
            case 1:
                rbStudent.setChecked(true);
                break;
            case 2:
                rbGraduation.setChecked(true);
                break;
            default:
                break;
        }
        // Labels match degreeArr by index. An unknown code leaves tvEducation's layout text in
        // place while degree still carries that code.
        switch (degree) {
            case 0:
                tvEducation.setText("不限");
                break;
            case 1:
                tvEducation.setText("初中及以下");
                break;
            case 2:
                tvEducation.setText("高中");
                break;
            case 3:
                tvEducation.setText("中专/技校");
                break;
            case 4:
                tvEducation.setText("大专");
                break;
            case 5:
                tvEducation.setText("本科");
                break;
            case 6:
                tvEducation.setText("硕士及以上");
                break;
            default:
                break;
        }
        // Only the pair 0,0 shows 不限; any other pair is shown as a range. For example, 18 and 25
        // give 18岁-25岁, and 0 with 30 gives 0岁-30岁.
        if (ageMinimum == 0 && ageHighest == 0) {
            tvAge.setText("不限");
        } else {
            tvAge.setText(ageMinimum + "岁-" + ageHighest + "岁");
        }
        // Any nonzero value counts as needed. For example, 2 checks the need button, and
        // onCheckedChanged then stores 1.
        if (healthCertificate == 0) {
            rbHealthCertificateNo.setChecked(true);
        } else {
            rbHealthCertificateNeed.setChecked(true);
        }
    }

    /**
     * Sets the title bar texts, then attaches this activity as the listener for all three radio
     * groups. Because one handler serves every group, it tells them apart only by button id.
     */
    @Override
    public void initLayoutViews() {
        super.initLayoutViews();
        textTopTitle1.setText("职位要求");
        textTopRight1.setText("保存");
        rgSex.setOnCheckedChangeListener(this);
        rgIdentity.setOnCheckedChangeListener(this);
        rgHealthCertificate.setOnCheckedChangeListener(this);
        initRadioButton();
    }

    /**
     * setCompoundDrawables draws a drawable at its current bounds, and a new drawable's bounds are
     * empty. So each selector icon is given a 15dp square, converted to pixels for the screen
     * density, before it is placed to the left of its button.
     */
    private void initRadioButton() {

        Drawable drawableSex = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableSex.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbSex.setCompoundDrawables(drawableSex, null, null, null);

        Drawable drawableMale = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableMale.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbMale.setCompoundDrawables(drawableMale, null, null, null);

        Drawable drawableFemale = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableFemale.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbFemale.setCompoundDrawables(drawableFemale, null, null, null);

        Drawable drawableIdentity = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableIdentity.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbIdentity.setCompoundDrawables(drawableIdentity, null, null, null);

        Drawable drawableStudent = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableStudent.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbStudent.setCompoundDrawables(drawableStudent, null, null, null);

        Drawable drawableGraduation = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableGraduation.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbGraduation.setCompoundDrawables(drawableGraduation, null, null, null);

        Drawable drawableHealthNeed = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableHealthNeed.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbHealthCertificateNeed.setCompoundDrawables(drawableHealthNeed, null, null, null);

        Drawable drawableHealthNo = getResources().getDrawable(R.drawable.radio_time_selector);
        drawableHealthNo.setBounds(0, 0, SyridexDensityUtil.dip2px(this, 15), SyridexDensityUtil.dip2px(this, 15));
        rbHealthCertificateNo.setCompoundDrawables(drawableHealthNo, null, null, null);
    }

    /**
     * One handler serves the back icon, age row, education row and save text; the binding class
     * routes all four views here.
     */
    @OnClick({R.id.img_title_backup1, R.id.rl_age, R.id.rl_education, R.id.text_top_right1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_backup1:
                // Leaves without calling setResult, so the caller gets a canceled result and
                // nothing edited here is returned.
                finish();
                break;
            case R.id.rl_age:
                showageSelectDialog();
                break;
            case R.id.rl_education:
                // A new dialog is built on each tap. Its callback gives the chosen position and
                // label, and the position becomes the degree code.
                SingleChoiceDialog dialog = new SingleChoiceDialog(this, R.style.transparentFrameWindowStyle, degreeArr);
                dialog.setOnClickListener((index, degreeS) -> {
                    tvEducation.setText(degreeS);
                    degree = index;
                    haveDegree = true;
                });
                dialog.show();
                break;
            case R.id.text_top_right1:
                // Keys and meanings mirror getBeforeData, so the caller can relaunch with exactly
                // these extras.
                Intent intent = new Intent();
                intent.putExtra("sex", sex);
                intent.putExtra("identity", identity);
                intent.putExtra("degree", degree);
                intent.putExtra("ageMinimum", ageMinimum);
                intent.putExtra("ageHighest", ageHighest);
                intent.putExtra("healthCertificate", healthCertificate);
                // The caller must check for result code 8 to read these values.
                setResult(8, intent);
                finish();
                break;
            default:
                break;

        }

    }

    /**
     * Created on first use and kept, so later taps reopen the same dialog; its listener is set
     * again on every open.
     */
    AgeSelectDialog ageSelectDialog;

    void showageSelectDialog() {
        if (ageSelectDialog == null) {
            ageSelectDialog = new AgeSelectDialog(this, R.style.transparentFrameWindowStyle);
        }
        ageSelectDialog.setOnItemClickListener((age1, age2) -> {
            // Choosing 不限, or an empty first value, clears the limit to 0,0 and shows age1 as it
            // is. When age1 is empty, the label is left empty.
            if (TextUtils.equals(age1, "不限") || TextUtils.isEmpty(age1)) {
                tvAge.setText(age1);
                ageMinimum = 0;
                ageHighest = 0;
            } else if (TextUtils.isEmpty(age2) || TextUtils.isEmpty(age1)) {
                tvAge.setText(age1);
                ageMinimum = 0;
                ageHighest = 0;
            } else {
                // Each label must start with two digits, which become the bound. For example, 18岁
                // and 25岁 give 18 and 25 and the text 18岁-25岁.
                tvAge.setText(age1 + "-" + age2);
                ageMinimum = Integer.parseInt(age1.substring(0, 2));
                ageHighest = Integer.parseInt(age2.substring(0, 2));
            }
        });

        ageSelectDialog.show();

    }

    /**
     * Shared by all three groups, this maps the newly checked button id to the same codes used in
     * the extras. Any other id, such as -1 after a group is cleared, falls to default and changes
     * nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_sex:
                rbSex.setChecked(true);
                sex = 0;
                break;
            case R.id.rb_male:
                rbMale.setChecked(true);
                sex = 1;
                break;
            case R.id.rb_female:
                rbFemale.setChecked(true);
                sex = 2;
                break;
            case R.id.rb_identity:
                rbIdentity.setChecked(true);
                identity = 0;
                break;
            case R.id.rb_student:
                rbStudent.setChecked(true);
                identity = 1;
                break;
            case R.id.rb_graduation:
                rbGraduation.setChecked(true);
                identity = 2;
                break;
            case R.id.rb_health_certificate_no:
                rbHealthCertificateNo.setChecked(true);
                healthCertificate = 0;
                break;
            case R.id.rb_health_certificate_need:
                rbHealthCertificateNeed.setChecked(true);
                healthCertificate = 1;
                break;
            default:
                break;
        }
    }
}
