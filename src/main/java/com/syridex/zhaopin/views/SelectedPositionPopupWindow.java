/*
 * Shows a popup listing the selected positions above an anchor view, lets the user delete one or
 * all of them, and dims the host activity while it is open. The constructor inflates the layout
 * and creates the adapter in initPopupWindow, then bindPopupWindow attaches click handlers to
 * views found there, so that order must be kept. The class keeps its own copy of the positions in
 * `positions`. Each deletion edits that list, hands it to the adapter and reports the index, or -1
 * for all, to the OnDeletePositionListener. Closing the window goes through onDismiss, which
 * restores full activity brightness.
 */
package com.syridex.zhaopin.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syridex.zhaopin.adapters.SelectedPositionsAdapter;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.ArrayList;

public class SelectedPositionPopupWindow extends PopupWindow implements View.OnClickListener, SelectedPositionsAdapter.OnClickListener, PopupWindow.OnDismissListener {

    private Context mContext;

    RelativeLayout rel_delete ;  //删除全部职位

    private View view_empty ;  //空白区域

    ListView list_positions;   //装所有职位的ListView

    private OnDeletePositionListener onDeletePositionListener ;   //删除职位监听对象

    private SelectedPositionsAdapter selectedPositionsAdapter ;  //装入职位列表的适配器

    private ArrayList<String> positions = new ArrayList<>() ;    //所有选择的职位

    private int popupWidth ;    //PopupWindow宽高

    private int popupHeight ;



    public interface OnDeletePositionListener {
        void onDeletePosition(int position) ;    //position == -1 代表删除全部
    }

    public SelectedPositionPopupWindow(Context context) {
        super(context);
        this.mContext = context ;
        initPopupWindow() ;
        bindPopupWindow() ;
    }

    public void setOnDeletePositionListener(OnDeletePositionListener onDeletePositionListener) {
        this.onDeletePositionListener = onDeletePositionListener;
    }

    /**
     * Replaces the held positions with a copy of the given entries, so deletions here edit only
     * this window's list; the adapter is handed the argument list itself, not `positions`.
     */
    public void setPositionData(ArrayList<String> list) {
        positions.clear();
        positions.addAll(list);
        selectedPositionsAdapter.updateData(list);
    }

    public void initPopupWindow() {

        //加载布局view
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_ppw_selected_position, null) ;
        //绑定布局
        setContentView(contentView);

        //设置宽高 和 一些属性
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same 407dp is stored in popupHeight below, and showUp places the window with
        // popupHeight, so the two values must change together.
        setHeight(SyridexDensityUtil.dip2px(mContext, 407));
        // A fully transparent background drawable, together with focusable and outside-touchable,
        // lets a touch outside the window or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setOnDismissListener(this);

        //绑定控件
        rel_delete = contentView.findViewById(R.id.rel_delete) ;
        list_positions = contentView.findViewById(R.id.list_positions) ;
        view_empty = contentView.findViewById(R.id.view_empty) ;

        popupHeight = SyridexDensityUtil.dip2px(mContext, 407);
        popupWidth = SyridexDensityUtil.getScreenWidthSize(mContext) - SyridexDensityUtil.dip2px(mContext, 15) * 2;
        Log.e("TAG", "initPopupWindow: " + popupHeight + "-" + popupWidth);

        // The adapter starts with no data (null) until setPositionData supplies it, and it reports
        // each row's delete tap to onDeleteClick.
        selectedPositionsAdapter = new SelectedPositionsAdapter(mContext, null, R.layout.item_selected_position) ;
        selectedPositionsAdapter.setOnClickListener(this);
        list_positions.setAdapter(selectedPositionsAdapter);

    }

    private void bindPopupWindow() {
        //设置点击事件
        rel_delete.setOnClickListener(this);
        view_empty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rel_delete:     //删除全部职位
                // Clearing leaves the list empty, so after the listener hears -1 the window is
                // always dismissed.
                positions.clear();
                selectedPositionsAdapter.updateData(positions);

                if (onDeletePositionListener != null) {
                    onDeletePositionListener.onDeletePosition(-1);
                }

                if (positions.size() == 0) {
                    dismiss();
                }

                break ;

            case R.id.view_empty:
                dismiss();
                break ;

            default:break;
        }

    }

    @Override
    public void onDeleteClick(int position) {     //单个职位删除接口

        // The index comes from the adapter row and is removed by index. The same index is then
        // passed to the listener so the caller can drop the matching entry from its own list, and
        // removing the last entry closes the window.
        positions.remove(position);
        selectedPositionsAdapter.updateData(positions);

        if (onDeletePositionListener != null) {
            onDeletePositionListener.onDeletePosition(position);
        }

        if (positions.size() == 0) {
            dismiss();
        }

    }

    @Override
    public void onDismiss() {
        // Runs for each dismissal path (outside touch, the empty area, or deleting the last entry)
        // and undoes the 0.5 dimming set in showUp.
        darkenBackground(1F);
    }


    public void showUp(View fromView, View rootView) {
        int[] location = new int[2];
        //获取在屏幕上的绝对坐标
        fromView.getLocationOnScreen(location);
        Log.e("TAG", "showUp: " + location[0] + "-" + location[1]);
        // x starts 5dp right of the anchor's left edge, and y puts the window's bottom 9dp above
        // the anchor's top: at density 3 with the anchor top at 1800px, y = 1800 - 1221 - 27 =
        // 552.
        showAtLocation(rootView,
                Gravity.NO_GRAVITY,
                location[0] + SyridexDensityUtil.dip2px(mContext, 5),
                location[1] - popupHeight - SyridexDensityUtil.dip2px(mContext, 9));
        darkenBackground(0.5F);
    }

    /**
     * mContext must be an Activity or these casts throw ClassCastException. The alpha is applied
     * to the activity window's attributes: 0.5 dims it and 1 restores it.
     */
    private void darkenBackground(Float bgcolor) {
        //控制PopupWindow弹出时的屏幕背景色
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        ((Activity)mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

}
