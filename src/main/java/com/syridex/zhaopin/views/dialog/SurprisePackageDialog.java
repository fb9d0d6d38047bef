/*
 * Full-screen gift dialog with an open button and a close button. The four-argument constructor
 * stores two reward beans and makes the window fill the screen on a colored background. onCreate
 * sets the layout and has ButterKnife bind the two views. Opening passes the beans, plus the id
 * set through setId, to a new SurprisePackageShareDialog, shows that dialog and closes this one;
 * closing only dismisses.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.models.EveryDayLoginModel;
import com.syridex.zhaopin.partactivity.R;

public class SurprisePackageDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.img_open_package)
    View img_open_package;
    @BindView(R.id.img_close)
    ImageView img_close;

    private Context context;

    private EveryDayLoginModel.RewardMapBean rewardMapBean1;
    private EveryDayLoginModel.RewardMapBean rewardMapBean2;

    /**
     * Passed unchanged to the share dialog; it stays 0 unless setId is called before the open
     * button is tapped.
     */
    private int id;

    public SurprisePackageDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Only this constructor stores the beans. With the other constructors, onClick would pass
     * null beans on.
     */
    public SurprisePackageDialog(@NonNull Context context, int themeResId, EveryDayLoginModel.RewardMapBean rewardMapBean1, EveryDayLoginModel.RewardMapBean rewardMapBean2) {
        super(context, themeResId);

        this.context = context;
        this.rewardMapBean1 = rewardMapBean1;
        this.rewardMapBean2 = rewardMapBean2;

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // The color is set on the decor view itself, so it covers the whole match-parent window.
        dialogWindow.getDecorView().setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);

    }

    protected SurprisePackageDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_surprise_package);
        // Binding must come after setContentView, because the generated binder looks the views up
        // in the window's decor view.
        ButterKnife.bind(this);

        initView();
        bindViewListener();

    }

    public void setId(int id) {
        this.id = id;
    }

    private void initView() {

    }

    private void bindViewListener() {
        img_open_package.setOnClickListener(this);
        img_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_open_package:
                // The share dialog is built from this dialog's context with its own style, so it
                // does not rely on this dialog staying open after the dismiss below.
                SurprisePackageShareDialog shareDialog = new SurprisePackageShareDialog(context, R.style.dialog, rewardMapBean1, rewardMapBean2);
                shareDialog.setId(id);
                shareDialog.show();
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
