/*
 * A comment sheet for a fullscreen video: it inflates its layout, binds its views with
 * ButterKnife, and sets up an empty vertical comment list and a close button. It takes focus and
 * resizes with the soft keyboard so the comment box can be typed in. Its height starts at 487dp.
 * On Android 7.0 and later, showAsDropDown replaces that height with the space between the
 * anchor's visible bottom and the bottom of the display.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.R;
import com.syridex.zhaopin.adapters.SyridexCommentAdapter;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.List;

public class VideoCommentPopupWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * This id comes from com.netease.nim.uikit.R, while the other views use
     * com.syridex.zhaopin.partactivity.R; both ids must exist in the inflated layout.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(com.syridex.zhaopin.partactivity.R.id.tv_comment_number)
    TextView tv_comment_number;
    @BindView(com.syridex.zhaopin.partactivity.R.id.img_close)
    ImageView img_close;
    @BindView(com.syridex.zhaopin.partactivity.R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(com.syridex.zhaopin.partactivity.R.id.edit_comment)
    EditText edit_comment;
    private SyridexCommentAdapter commentAdapter;


    public VideoCommentPopupWindow(Context context) {
        super(context);
        this.context = context;
        initPopupWindow();

    }

    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(com.syridex.zhaopin.partactivity.R.layout.layout_dialog_fullscreen_video_comment, null);
        setContentView(contentView);
        // Binding must come before the recycler and close-button setup below, which use the bound
        // fields.
        ButterKnife.bind(this,contentView);
        //设置弹窗的宽和高
        setWidth(SyridexDensityUtil.getScreenWidthSize(context));
        setHeight(SyridexDensityUtil.dip2px(context,487));

        // Alpha 00 makes the background fully transparent, so only the layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00FFFFFF")));
        // Focus lets edit_comment take keyboard input, and outside touches do not dismiss the
        // sheet.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);

        //弹窗随软键盘调整大小
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗弹出的动画
        this.setAnimationStyle(com.syridex.zhaopin.partactivity.R.style.mypopwindow_anim_style);

        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recycler_list.setLayoutManager(manager);
        commentAdapter = new SyridexCommentAdapter(context,null);
        recycler_list.setAdapter(commentAdapter);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Android 7.0 及以上按锚点位置重新计算弹窗高度
     * @param anchor
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0及以上的版本处理
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: with heightPixels 1920 and the anchor's visible bottom at 600, the height
            // becomes 1320, so the sheet fills from the anchor down to the bottom of the display.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        // Below Android 7.0, the 487dp height from initPopupWindow is kept.
        super.showAsDropDown(anchor);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    public interface OnItemClickListener{
        void onItemClick(List<ScreenCondition> conditions);
    }
}
