/*
 * Backs a ListView of SortModel entries, each shown as its name followed by its parent name in
 * full-width parentheses. When a string has been set through setData, rows are drawn through
 * MyTextView with that string and a fixed color. updateListView swaps in a new list and refreshes.
 * The SectionIndexer lookups map a row to the character code of its sort letters, and a code back
 * to the first matching row.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.syridex.zhaopin.bean.SortModel;
import com.syridex.zhaopin.partactivity.R;
import com.syridex.zhaopin.views.MyTextView;

import java.util.List;

public class SortFilterAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list = null;
    private Context mContext;
    private String mData;

    public SortFilterAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setData(String mData) {
        this.mData = mData;
    }

    public int getCount() {
        return this.list.size();
    }

    public SortModel getItem(int position) {
        // An out-of-range position is caught and yields null instead of throwing.
        SortModel item = null;
        try {
            item = list.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        SortModel mContent = list.get(position);
        // A recycled view keeps its ViewHolder in the tag, so findViewById runs only when a row is
        // first inflated.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.want_item_filter, null);
            viewHolder.tvTitle = (MyTextView) view.findViewById(R.id.mytext_want);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Calling setData(null) brings back the plain "name（parent）" text.
        if (mData == null) {
            viewHolder.tvTitle.setText(list.get(position).getName()+"（"+list.get(position).getParentName()+"）");
        } else {
            viewHolder.tvTitle.setSpecifiedTextsColor2(list.get(position).getName(), mData, Color.parseColor("#FB6748"), "（"+list.get(position).getParentName()+"）");
        }
        return view;
    }

    static final class ViewHolder {
        MyTextView tvTitle;
    }

    public int getSectionForPosition(int position) {
        // The section is the char code of the first sort letter, so 'B' gives 66. An empty sort
        // string throws here.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public int getPositionForSection(int section) {
        // Scans linearly and returns the first row whose upper-cased first sort letter equals the
        // section code, or -1 when none does. For section 66, rows sorted under "b" or "B" both
        // match.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private String getAlpha(String str) {
        // Takes the trimmed first character in upper case. Anything outside A to Z, such as a
        // digit or a Chinese character, maps to "#". A blank or empty string throws.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }

    }
}
