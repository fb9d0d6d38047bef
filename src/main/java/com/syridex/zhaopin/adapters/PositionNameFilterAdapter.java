/*
 * Lists SortModel positions in a ListView as "name（parent name）", highlighting the filter text
 * given to setData when there is one. It also maps rows to alphabetic sections for a letter index.
 * getSectionForPosition and getPositionForSection both work on the char code of the first sort
 * letter, so the list is expected to be ordered by those letters.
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

/**
 * 筛选职位
 */
public class PositionNameFilterAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list = null;
    private Context mContext;

    public PositionNameFilterAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the highlight text. It takes effect at the next getView, so the caller has to
     * refresh the list afterwards, for example through updateListView.
     */
    public void setData(String data) {
        this.mData = data;

    }

    private String mData;

    public int getCount() {
        return this.list.size();
    }

    /**
     * An out-of-range position is caught and gives null instead of an exception.
     */
    public SortModel getItem(int position) {
        SortModel object = null;
        try {
            object = list.get(position);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return object;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        SortModel mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_corporate_name, null);
            viewHolder.tvTitle = (MyTextView) view.findViewById(R.id.mtv_corporate_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Without filter text the plain label is shown. With it, the name, the text to mark, the
        // colour #FB6748 and the parent-name suffix are passed to MyTextView.
        if (mData == null) {
            viewHolder.tvTitle.setText(list.get(position).getName() + "（" + list.get(position).getParentName() + "）");
        } else {
            viewHolder.tvTitle.setSpecifiedTextsColor2(list.get(position).getName(), mData, Color.parseColor("#FB6748"), "（" + list.get(position).getParentName() + "）");

        }


        return view;

    }

    final static class ViewHolder {
        MyTextView tvTitle;
    }


    /**
     * 根据ListView的当前位置获取分类的首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the raw char code of the first sort letter, so sort letters starting with "B"
        // give section 66.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans linearly for the first item whose upper-cased first sort letter equals the section
        // code. It returns -1 when none matches, for example section 90 ('Z') when no name sorts
        // under Z.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    /**
     * 提取英文的首字母，非英文字母用#代替。
     */
    private String getAlpha(String str) {
        // Trims the string, takes its first character and upper-cases it: " wang" gives "W", while
        // "3号" gives "#".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // Returns null; this adapter supplies no section labels.
        return null;
    }
}
