/*
 * Shows a centered popup announcing a grade upgrade, filled from an optional UpGradeBean with a
 * grade image loaded by Glide and a "V" grade label. The close view just dismisses it. The action
 * button opens a grade screen chosen by whether the current user is a company account, which is
 * checked when the dialog is created.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syridex.zhaopin.models.CompanyMyMessageModel;
import com.syridex.zhaopin.partactivity.GradeRewardActivity;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexUserGradeActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;
import com.syridex.zhaopin.utils.SyridexUtil;

public class UpgradeTipsDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Set in initViewDatas during onCreate and read in onClick, so it reflects the account type at
     * the time the dialog was first created.
     */
    private boolean isCompany;
    @BindView(R.id.img_close)
    ImageView img_close;//关闭按钮

    @BindView(R.id.img_upgrade_tips)
    ImageView img_upgrade_tips;//图片
    @BindView(R.id.tv_grade)
    TextView tv_grade;//等级
    @BindView(R.id.tv_reward)
    TextView tv_reward;//积分奖励
    @BindView(R.id.btn_upgrade_tips_click)
    TextView btn_upgrade_tips_click;
    private CompanyMyMessageModel.UpGradeBean upGradeBean;

    public UpgradeTipsDialog(@NonNull Context context) {
        super(context);
    }

    protected UpgradeTipsDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Unlike the bottom-sheet dialogs, this window wraps its content and is centered.
     */
    public UpgradeTipsDialog(@NonNull Context context, int themeResId, CompanyMyMessageModel.UpGradeBean upGradeBean) {
        super(context, themeResId);
        mContext = context;
        this.upGradeBean = upGradeBean;
        Window dialogWindow = getWindow();

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // 点击外边可取消
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_upgrade_tips);
        // Binding must follow setContentView, because the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        initViewDatas();
        img_close.setOnClickListener(this);//关闭
        btn_upgrade_tips_click.setOnClickListener(this);
    }

    private void initViewDatas() {
        isCompany = SyridexUtil.checkIsCompany(mContext);
        // With a null bean the image and grade text keep whatever the layout defines.
        if (upGradeBean != null){
            String gradeHead = upGradeBean.getGradeHead();
            Glide.with(mContext).load(gradeHead).into(img_upgrade_tips);
            int grade = upGradeBean.getGrade();
            // The label joins "V", the grade number and the name with no separator. For example,
            // grade 3 with name "N" shows "V3N".
            tv_grade.setText("V"+grade + upGradeBean.getName());
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_upgrade_tips_click:
                // Company users go to GradeRewardActivity and everyone else to
                // SyridexUserGradeActivity. The dialog closes after the jump either way.
                if (isCompany) {
                    SyridexJumpUtils.doJumpToActivity(mContext, GradeRewardActivity.class);
                } else {
                    SyridexJumpUtils.doJumpToActivity(mContext, SyridexUserGradeActivity.class);
                }
                dismiss();
                break;
        }
    }
}
