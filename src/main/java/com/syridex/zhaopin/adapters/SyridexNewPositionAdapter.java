/*
 * Binds one row per ResultsBean: the bean's name as text, followed, for non-search rows, by its
 * parent name in full-width parentheses drawn gray and without underline. Each row's delete icon
 * carries the row position as its tag, and a click hands that position to the registered
 * OnClickListener.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.syridex.zhaopin.models.SyridexHotPositionModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.List;

public class SyridexNewPositionAdapter extends SingleBaseAdapter<SyridexHotPositionModel.ResultsBean> {


    public SyridexNewPositionAdapter(Context context, List<SyridexHotPositionModel.ResultsBean> datas, int resourceIds) {
        super(context, datas, resourceIds);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        // The delete handler calls clickListener without a null check, so this must be called
        // before any delete icon can be tapped.
        this.clickListener = onClickListener;
    }

    private OnClickListener clickListener;

    public interface OnClickListener {
        /**
         * Receives the position tagged on the delete icon at bind time, not a bean or id.
         */
        void deleteHistorySearch(int position);
    }

    @Override
    protected void bindData(SingleBaseAdapter.ViewHolder viewHolder, SyridexHotPositionModel.ResultsBean data) {
        TextView textView = (TextView) viewHolder.getView(R.id.want_item);
        View imgDelete = viewHolder.getView(R.id.img_delete_item);
        // The position is stored on the view, not captured, so the handler reads the index of
        // whatever row the recycled icon is bound to now.
        imgDelete.setTag(viewHolder.position);

        // For a parent name "X" this yields "（X）". When the bean is a search row it is built but
        // not shown.
        String grandParent = "（" + data.getParentName() + "）";
        SpannableStringBuilder builder = new SpannableStringBuilder(data.getName());
        SpannableString parentStr = new SpannableString(grandParent);
        //创建一个 ClickableSpan 匿名内部类，复写updateDrawState与onClick两个方法
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#999999"));
                //去掉下划线
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
            }
        };
        // The span runs from 0 to the full suffix length, so the whole parenthesized suffix,
        // brackets included, is drawn #999999. The empty onClick means tapping it does nothing.
        parentStr.setSpan(span, 0, grandParent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A search row shows only the name. append mutates builder in place, so the text set in
        // the else branch is name plus suffix.
        if (data.isSearch()) {
            textView.setText(builder);
        } else {
            //为我的想做岗位数据加上父岗位名称
            textView.setText(builder.append(parentStr));
        }

        // A fresh listener is attached on every bind. It takes the position from the tag rather
        // than from data.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                clickListener.deleteHistorySearch(position);
            }
        });


    }
}
