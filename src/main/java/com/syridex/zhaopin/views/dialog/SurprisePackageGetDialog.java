/*
 * Full-screen dialog that shows up to two rewards, each with an image, a name and a count, plus
 * one validity notice. The four-argument constructor stores the reward beans and makes the window
 * fill the screen. onCreate sets the layout, binds the views with ButterKnife, fills them from the
 * beans and then attaches the click handlers. The left button opens SyridexBannerActivity at a
 * fixed page and the right button opens SyridexPropsMallActivity; each also dismisses the dialog,
 * and close only dismisses.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.syridex.zhaopin.constants.SyridexInterfaceUrl;
import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.partactivity.SyridexBannerActivity;
import com.syridex.zhaopin.partactivity.SyridexPropsMallActivity;

public class SurprisePackageGetDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_reward1)
    ImageView img_reward1;
    @BindView(R.id.tv_reward1)
    TextView tv_reward1;
    @BindView(R.id.tv_data1)
    TextView tv_data1;
    @BindView(R.id.img_reward2)
    ImageView img_reward2;
    @BindView(R.id.tv_reward2)
    TextView tv_reward2;
    @BindView(R.id.tv_data2)
    TextView tv_data2;
    @BindView(R.id.img_btn_left)
    TextView img_btn_left;
    @BindView(R.id.img_btn_right)
    TextView img_btn_right;

    private Context context;

    /**
     * Either bean may be null; initView then leaves that reward's views as the layout defines
     * them.
     */
    private EveryDayLoginModel.RewardMapBean rewardMapBean1;
    private EveryDayLoginModel.RewardMapBean rewardMapBean2;

    public SurprisePackageGetDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor stores the beans; with the others, initView sees both as null and
     * fills nothing.
     */
    public SurprisePackageGetDialog(@NonNull Context context, int themeResId, EveryDayLoginModel.RewardMapBean rewardMapBean1, EveryDayLoginModel.RewardMapBean rewardMapBean2) {
        super(context, themeResId);

        this.context = context;
        this.rewardMapBean1 = rewardMapBean1;
        this.rewardMapBean2 = rewardMapBean2;

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);

    }

    protected SurprisePackageGetDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_surprise_package_get);
        ButterKnife.bind(this);

        initView();
        bindViewListener();

    }

    private void initView() {
        // Both times start at 0, which the branches below treat as having no validity period, so a
        // null bean counts as one without a period.
        int rewardMapBean1time = 0;
        int rewardMapBean2time = 0;
        if (rewardMapBean1 != null) {
            // The text is the name, a literal x, then the count; a bean named card with count 2
            // gives cardx2.
            tv_reward1.setText(rewardMapBean1.getName() + "x" + rewardMapBean1.getCount());
            // Glide loads the image from the bean's URL into the view, tied to this dialog's
            // context.
            Glide.with(context).load(rewardMapBean1.getImgUrl()).into(img_reward1);
            rewardMapBean1time = rewardMapBean1.getTime();
        }
        if (rewardMapBean2 != null) {
            tv_reward2.setText(rewardMapBean2.getName() + "x" + rewardMapBean2.getCount());
            Glide.with(context).load(rewardMapBean2.getImgUrl()).into(img_reward2);
            rewardMapBean2time = rewardMapBean2.getTime();
        }
        // At most one validity notice is shown. With both times set, say 7 and 3, tv_data1 shows
        // the 7 days and tv_data2 is removed with GONE, so reward 2's period is not displayed.
        if (rewardMapBean1time != 0 && rewardMapBean2time != 0) {
            tv_data1.setVisibility(View.VISIBLE);
            tv_data2.setVisibility(View.GONE);
            tv_data1.setText("(道具有效期" + rewardMapBean1time + "天, 请尽快使用)");
        } else if (rewardMapBean1time != 0) {
            tv_data1.setVisibility(View.VISIBLE);
            tv_data2.setVisibility(View.INVISIBLE);
            tv_data1.setText("(道具有效期" + rewardMapBean1time + "天, 请尽快使用)");
        } else if (rewardMapBean2time != 0) {
            tv_data1.setVisibility(View.INVISIBLE);
            tv_data2.setVisibility(View.VISIBLE);
            tv_data2.setText("(道具有效期" + rewardMapBean2time + "天, 请尽快使用)");
        }

    }

    private void bindViewListener() {
        img_close.setOnClickListener(this);
        img_btn_left.setOnClickListener(this);
        img_btn_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_left:
                Intent intent = new Intent(context, SyridexBannerActivity.class);
                // The page address goes in the extra key url and a flag value in flag.
                intent.putExtra("url", "http://social.jobs.example/operationalactivities/newInfo?id=34");
                intent.putExtra("flag", "show");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.img_btn_right:
                Intent intJumpKuchong = new Intent(context, SyridexPropsMallActivity.class);
                // The props mall receives its start address in the extra key urlFromBefore.
                intJumpKuchong.putExtra("urlFromBefore", SyridexInterfaceUrl.MYPROP);
                context.startActivity(intJumpKuchong);
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;

        }
    }
}
