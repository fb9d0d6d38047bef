/*
 * Shows a bottom sheet for choosing a profile photo, with two panels inside one layout. The first
 * panel offers gallery, camera and choose-avatar actions, and the gallery and camera actions only
 * call the listener. Choose-avatar swaps to the second panel, which holds a grid of default
 * avatars. Tapping a grid cell turns its position into an image URL, hands it to onItemHead and
 * dismisses. Every dismissal, by cancel, outside touch or a pick, resets the panels so the next
 * show starts on the first one.
 */
package com.syridex.zhaopin.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.zhaopin.adapters.BaseGridViewAdapter;
import com.syridex.zhaopin.partactivity.R;

public class UploadHeadDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener, AdapterView.OnItemClickListener {

    private Context context;
    @BindView(R.id.gv_head)
    GridView gv_head;//头像列表，选择系统自带头像
    @BindView(R.id.ll_choose_gallary1)
    LinearLayout ll_choose_gallary1;//从相册选取
    @BindView(R.id.ll_dialog_camera1)
    LinearLayout ll_dialog_camera1;//拍摄
    @BindView(R.id.ll_choose_head)
    LinearLayout ll_choose_head;//选择头像
    @BindView(R.id.txt_choose_cancel)
    TextView txt_choose_cancel;//取消
    @BindView(R.id.ll_top1)
    LinearLayout ll_top1;//上边部分
    @BindView(R.id.ll_top2)
    LinearLayout ll_top2;//下边的部分


    private OnItemClickListener onItemClickListener;


    public UploadHeadDialog(@NonNull Context context) {
        super(context);
    }

    protected UploadHeadDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public UploadHeadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        Window win = getWindow();

        win.getDecorView().setPadding(0, 0, 0, 0);
        // 设置窗口的动画效果
        win.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; // 新位置X坐标
        // The cast requires an Activity context, and the y offset is set to that Activity's
        // display height.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        win.setAttributes(lp);
        // 点击外边可取消
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_camera1);
        ButterKnife.bind(this);
        initView();
        bindViewListener();
    }

    private void bindViewListener() {
        ll_choose_gallary1.setOnClickListener(this);
        ll_dialog_camera1.setOnClickListener(this);
        ll_choose_head.setOnClickListener(this);
        gv_head.setOnItemClickListener(this);
        txt_choose_cancel.setOnClickListener(this);
        // The dialog is its own dismiss listener. A Dialog holds only one, so a caller setting
        // another would stop the panel reset in onDismiss.
        this.setOnDismissListener(this);
    }

    private void initView() {
    }

    //外面传过来一个监听器
    public void setOnItemClickListener(UploadHeadDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_choose_gallary1://从相册获取
                if (null != onItemClickListener) {
                    // Gallery and camera leave the dialog open, so closing it is up to the
                    // listener.
                    onItemClickListener.onItemGallery();
                }
                break;
            case R.id.ll_dialog_camera1://拍摄
                if (null != onItemClickListener) {
                    onItemClickListener.onItemCamera();
                }
                break;
            case R.id.ll_choose_head://选择头像
                ll_top1.setVisibility(View.GONE);
                ll_top2.setVisibility(View.VISIBLE);
                // The adapter is created only on the first switch to the avatar panel and is
                // reused on later shows.
                if (gv_head.getAdapter() == null) {

                    BaseGridViewAdapter adapter = new BaseGridViewAdapter(context);
                    gv_head.setAdapter(adapter);
                }
                break;
            case R.id.txt_choose_cancel:
                dismiss();
                break;
        }
    }

    //自定义的接口
    public interface OnItemClickListener {
        void onItemHead(String headUrl);//头像

        void onItemCamera();//拍照

        void onItemGallery();//相册
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores the first panel so that reopening the dialog does not land on the avatar grid.
        ll_top1.setVisibility(View.VISIBLE);
        ll_top2.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String headUrl;
        // Grid positions 0 to 3 map to women images 1 to 4, and later positions map to men images
        // numbered from 1. For example, position 2 gives women3 and position 5 gives men2.
        if (position < 4) {
            headUrl = "http://img.example/users/defaulthead/enp_v1_women" + (position + 1) + ".png";
        } else {
            headUrl = "http://img.example/users/defaulthead/enp_v1_men" + (position - 3) + ".png";
        }
        if (null != onItemClickListener) {
            onItemClickListener.onItemHead(headUrl);
        }
        // Dismissing after the callback also runs onDismiss, which resets the panels.
        dismiss();
    }
}
