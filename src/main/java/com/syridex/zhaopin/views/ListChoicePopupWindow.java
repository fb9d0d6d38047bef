/*
 * Full-width drop-down popup that lets the user pick one sort order from a fixed list of three.
 * The list is built once in the constructor with the first entry preselected. Tapping an entry
 * makes it the only selected one, resets both tab indicators, reports the list and index to the
 * listener and closes the popup. The cancel button also closes it and resets the indicators, so
 * setShowView must be called before either is used.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syridex.zhaopin.adapters.ListConditionChoiceAdapter;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ListChoicePopupWindow extends PopupWindow implements View.OnClickListener, ListConditionChoiceAdapter.OnItemClickListener {
    private Context context;
    private FixedTabIndicator fixedTabIndicator;
    private FixedTabIndicator fixedTabIndicator2;
    private ListConditionChoiceAdapter adapter;
    /**
     * Labels and the parameter values sent for them are paired by index, so both arrays must keep
     * the same length and order.
     */
    private String[] orderByStrs = new String[]{"最近活跃","最新发布","离我最近"};
    private String[] orderByUrl = new String[]{"0","1","2"};

    /**
     * 设定显示的view
     * @param fixedTabIndicator
     * @param fixedTabIndicator2
     */
    public void setShowView(FixedTabIndicator fixedTabIndicator,FixedTabIndicator fixedTabIndicator2){
        this.fixedTabIndicator=fixedTabIndicator;
        this.fixedTabIndicator2=fixedTabIndicator2;

    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(List<ScreenCondition> datas, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public ListChoicePopupWindow(Context context) {
        super(context);
        this.context=context;
        initPopupWindow();
        initPopupWindowData();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ppw_list_choice, null);
        setContentView(view);
        setWidth(SyridexDensityUtil.getScreenWidthSize(context));
        // Starts as match-parent; showAsDropDown replaces this height on Android N and later.
        super.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));  //点外面可关闭，一般与popupwindow.setOutsideTouchable(true);结合使用，这个void  setBackgroundDrawable  (  Drawable  background)背景设置成透明，但可以点击
        setFocusable(true);// 聚焦
        setTouchable(true); // 是否能触摸弹出框
        setOutsideTouchable(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerView recycler_choice = view.findViewById(R.id.recycler_choice);
        recycler_choice.setLayoutManager(linearLayoutManager);
        adapter = new ListConditionChoiceAdapter(context, null);
        adapter.setOnItemClickListener(this);
        // Change animations are turned off so that refreshing after a selection redraws rows
        // without a cross-fade; the cast relies on the RecyclerView keeping its default animator.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recycler_choice.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recycler_choice.setAdapter(adapter);
        View btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(this);

    }

    /**
     * 初始化pop的数据
     */
    private void initPopupWindowData(){

        ArrayList<ScreenCondition> datas = new ArrayList<>();
        for (int i = 0,size=orderByStrs.length;i<size;i++){
            ScreenCondition screenCondition = new ScreenCondition();
            screenCondition.setContent(orderByStrs[i]);//名称
            screenCondition.setUpParam(orderByUrl[i]);
            if (i==0){//默认是选中的第一个
                screenCondition.setChoice(true);
            }else{
                screenCondition.setChoice(false);
            }
            datas.add(screenCondition);
        }
        adapter.updateRes(datas);

    }
    @Override
    public void showAsDropDown(View anchor) {
        // From API 24, height is the display height minus the anchor's bottom on screen; for
        // example, 1920 minus 400 gives a 1520px popup that fills the space below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                // Both indicators are reset along with the dismiss; they stay null until
                // setShowView is called.
                fixedTabIndicator.resetAll();
                fixedTabIndicator2.resetAll();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        List<ScreenCondition> datas = adapter.getData();
        // Single choice: only the tapped row stays selected and all the others are cleared.
        for (int i =0,size=datas.size();i<size;i++){
            if (i==position){
                datas.get(i).setChoice(true);

            }else{
                datas.get(i).setChoice(false);
            }
        }
        // A full refresh is used because up to two rows changed.
        adapter.notifyDataSetChanged();

        //页面复原
        fixedTabIndicator.resetAll();
        fixedTabIndicator2.resetAll();
        //选择了之后的回调
        if (onItemClickListener!=null){
            // The listener gets the adapter's whole list with the new flags, so it can read the
            // chosen entry's parameter at position.
            onItemClickListener.onItemClick(datas,position);
        }
        // The popup closes only after the callback has run.
        dismiss();
    }
}
