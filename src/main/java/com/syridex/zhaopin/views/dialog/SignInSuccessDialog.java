/*
 * Shows a full-screen message telling the user which reward a sign-in earned. The constructor
 * stores the streak count and the seven-day reward code. onCreate binds the layout and calls
 * initViewData, which picks the text and icon from those two values and colors the amount part of
 * the text. The close button only dismisses; the other button also opens SyridexTaskCenterActivity
 * unless the dialog was shown from that activity.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexTaskCenterActivity;
import com.syridex.zhaopin.utils.SyridexJumpUtils;

/**
 * @package: com.syridex.zhaopin.views.dialog
 * @description: 签到成功
 */
public class SignInSuccessDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.rel_sign_in_success)
    RelativeLayout rel_sign_in_success;
    @BindView(R.id.img_sign_in_success)
    ImageView img_sign_in_success;
    @BindView(R.id.tv_sign_in_success_content)
    TextView tv_sign_in_success_content;
    @BindView(R.id.tv_get_more)
    TextView tv_get_more;
    @BindView(R.id.img_close)
    ImageView img_close;
    /**
     * Used to start the task center activity and to check whether the host already is that
     * activity.
     */
    private Context context;
    private int days;
    /**
     * Only read when days is 7. Codes 1, 2 and 3 select the three reward texts; any other value
     * leaves no text and no icon.
     */
    private int sevenDayReward;

    public SignInSuccessDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Unlike the daily dialog, this window fills the screen in both directions.
     */
    public SignInSuccessDialog(@NonNull Context context, int themeResId, int days, int sevenDayReward) {
        super(context, themeResId);
        this.context = context;
        this.days = days;
        this.sevenDayReward = sevenDayReward;
        //点击Dialog之外的地方取消
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }


    protected SignInSuccessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_sign_in_success);
        ButterKnife.bind(this);
        initViewData();
        tv_get_more.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    private void initViewData() {
        String con = "";
        // Default icon, kept for day 4 and for day 7 with reward code 3; the branches with other
        // rewards overwrite it.
        int conIcon = R.drawable.img_sign_in_success_chat;
        if (days == 1) {
            con = "成功领取10班币";
            conIcon = R.drawable.img_sign_in_success_integral;
        } else if (days == 2) {
            con = "成功领取15班币";
            conIcon = R.drawable.img_sign_in_success_integral;
        } else if (days == 3) {
            con = "成功领取20班币";
            conIcon = R.drawable.img_sign_in_success_integral;
        } else if (days == 4) {
            con = "成功领取人才直聊卡x1";
        } else if (days == 5) {
            con = "成功领取40班币";
            conIcon = R.drawable.img_sign_in_success_integral;
        } else if (days == 6) {
            con = "成功领取职位刷新卡x1";
            conIcon = R.drawable.img_sign_in_success_refresh;
        } else if (days == 7) {
            if (sevenDayReward == 1) {
                con = "成功领取200班币";
                conIcon = R.drawable.img_sign_in_success_integral;
            } else if (sevenDayReward == 2) {
                con = "成功领取电话直拨卡x5";
                conIcon = R.drawable.img_sign_in_success_phone;
            } else if (sevenDayReward == 3) {
                con = "成功领取人才直聊卡x5";
            } else {
                conIcon = 0;
            }
        } else {
            // Counts outside 1 to 7 leave con empty and set the icon to 0, meaning no drawable
            // resource.
            conIcon = 0;
        }
        SpannableString spanText = new SpannableString(con);
        try {
            // Span ranges count characters of the strings above. Days 1 gives indices 4 to 6,
            // covering '10'; day 7 with code 1 gives 4 to 7, covering '200'. The day 4 and day 6
            // texts are 11 characters long, so 9 to 11 covers 'x1'.
            if (days == 1 || days == 2 || days == 3 || days == 5) {
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#e97053")), 4, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else if (days == 7 && sevenDayReward == 1) {
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#e97053")), 4, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#e97053")), 9, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } catch (Exception e) {
            // When con is empty, the span end lies past the text and setSpan throws an
            // IndexOutOfBoundsException. The catch then leaves the text empty and uncolored.
            e.printStackTrace();
        }
        img_sign_in_success.setImageResource(conIcon);
        tv_sign_in_success_content.setText(spanText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_get_more:
                dismiss();
                // Skips the jump when the context already is the task center activity, so tapping
                // from that screen only dismisses.
                if (!(context instanceof SyridexTaskCenterActivity)) {
                    SyridexJumpUtils.doJumpToActivity(context, SyridexTaskCenterActivity.class);
                }
                break;
        }
    }
}
