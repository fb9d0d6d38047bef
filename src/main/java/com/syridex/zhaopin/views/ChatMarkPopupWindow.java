/*
 * Shows a full-width popup with the six labels of marks in a three-column grid and turns taps into
 * chosen states on the adapter's ScreenCondition items. The constructor builds the view and
 * adapter, then fills the adapter. In single mode one item is chosen; in multi mode the first item
 * excludes all others. With a listener set, each tap dismisses the popup and reports the index and
 * its label.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.syridex.zhaopin.adapters.ChatMarkChoiceAdapter;
import com.syridex.zhaopin.models.ScreenCondition;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.utils.SyridexDensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatMarkPopupWindow extends PopupWindow implements View.OnClickListener,
        ChatMarkChoiceAdapter.OnItemClickListener {
    private Context context;
    private List<ScreenCondition> addressCityData;
    /**
     * Array order fixes positions: onItemClick reports marks[position], so the adapter must hold
     * one item per entry, in this order.
     */
    private String[] marks = new String[]{"已找到工作", "待跟进", "待面试", "待入职", "不合适", "已入职"};
    private ChatMarkChoiceAdapter adapter;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * True lets several items be chosen with the first kept exclusive; false keeps exactly one
     * chosen.
     */
    private boolean isMoreChoice;

    public ChatMarkPopupWindow(Context context, boolean isMoreChoice) {
        super(context);
        this.context = context;
        this.isMoreChoice = isMoreChoice;
        // initPopupWindow creates the adapter that initPopupWindowData fills, so swapping these
        // calls would reach a null adapter.
        initPopupWindow();//初始化
        initPopupWindowData();
    }

    private void initPopupWindow() {
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_ppw_chat_mark, null);
        this.setContentView(popView);
        this.setWidth(SyridexDensityUtil.getScreenWidthSize(context));
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        this.setFocusable(false);
        this.setTouchable(true);
        // Outside taps don't close it; btn_cancel or an item tap with a listener set does.
        this.setOutsideTouchable(false);
        GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        RecyclerView recyclerChoice = (RecyclerView) popView.findViewById(R.id.recycler_choice);
        recyclerChoice.setLayoutManager(manager);
        recyclerChoice.addItemDecoration(new SpaceItemDecoration(SyridexDensityUtil.dip2px(context, 2), SyridexDensityUtil.dip2px(context, 11)));//添加分割线
        adapter = new ChatMarkChoiceAdapter(context, null);
        adapter.setOnItemClickListener(this);
        ((DefaultItemAnimator) recyclerChoice.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerChoice.setAdapter(adapter);

        popView.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    private void initPopupWindowData() {
        List<ScreenCondition> data = new ArrayList<>();
        int length = marks.length;
        for (int i = 0; i < length; i++) {
            ScreenCondition screenCondition = new ScreenCondition();
            screenCondition.setContent(marks[i]);
            data.add(screenCondition);
        }
        adapter.updateRes(data);
    }

    /**
     * Chooses only the item at index and clears the rest; an index outside 0..size-1, such as -1,
     * leaves nothing chosen. No listener is called.
     */
    public void updataDatas(int index){
        List<ScreenCondition> data = adapter.getData();
        int size = data.size();
        for(int i = 0; i < size; i++){
            if(i==index){
                data.get(i).setChoice(true);
            } else {
                data.get(i).setChoice(false);
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24, the height becomes the room below the anchor: heightPixels 1920 with an
        // anchor bottom of 300 gives 1620 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(int position) {
        List<ScreenCondition> data = adapter.getData();
        if (isMoreChoice) {
            if (position == 0) {
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        data.get(0).setChoice(true);
                    } else {
                        data.get(i).setChoice(false);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {

                int size = data.size();
                boolean isUnFillAll = false;//是否有选中项
                // The tapped item is toggled before its state is read, so the scan sees its new
                // state; starting at 1 skips the first item.
                for (int i = 1; i < size; i++) {
                    if (i == position) {
                        ScreenCondition sc = data.get(position);
                        sc.setChoice(!sc.isChoice());
                    }

                    if (data.get(i).isChoice()) {
                        isUnFillAll = true;
                    }
                }
                // The first item is chosen exactly when no other is: if item 2 was the only choice
                // and is tapped again, it turns off and item 0 turns on.
                if (isUnFillAll) {
                    data.get(0).setChoice(false);
                } else {
                    data.get(0).setChoice(true);
                }

                // Only these two rows can have changed.
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(position);
            }
        } else {

            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (i == position) {
                    data.get(i).setChoice(true);
                } else {
                    data.get(i).setChoice(false);
                }
            }

            adapter.notifyDataSetChanged();
        }


        // Dismissal comes before reporting, so with a listener even multi mode closes after one
        // tap; without one nothing is reported and the popup stays open.
        if (onItemClickListener != null) {
            dismiss();
            onItemClickListener.onItemClick(position,marks[position]);
        }
    }

    //标签点击回调
    public interface OnItemClickListener {
        void onItemClick(int position,String value);
    }

    //创建一个类去继承RecyclerView.ItemDecoration
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int rightDistance;
        private int bottomDistance;

        /**
         * Both distances are pixels; the popup passes 2dp and 11dp converted.
         */
        public SpaceItemDecoration(int rightDistance, int bottomDistance) {
            this.rightDistance = rightDistance;
            this.bottomDistance = bottomDistance;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildLayoutPosition(view);
            int position = parent.getChildAdapterPosition(view);


            // Columns come from position modulo 3, matching the three spans: position 4 gives 1, a
            // middle column with rightDistance on both sides; the left column gets space only on
            // its right, the right column only on its left.
            if (itemPosition % 3 == 0) {//余数为0的为最左侧
                outRect.left = 0;
                outRect.right = rightDistance;
            } else if (position % 3 == 2) {//最右侧 (position+1) % 列数 = 0
                outRect.left = rightDistance;
                outRect.right = 0;
            } else {
                outRect.left = outRect.right = rightDistance;
            }
            //只在底部加间距
            outRect.top = 0;
            // Every item, the last row included, gets the bottom gap.
            outRect.bottom = bottomDistance;
        }
    }
}
