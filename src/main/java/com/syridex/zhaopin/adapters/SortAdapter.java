/*
 * Displays sorted cities with a letter header at the start of each group. getSectionForPosition
 * reads a row's first sort letter as a char code, and getPositionForSection scans for the first
 * row with that letter. getView shows the header only where the two agree, so the list must
 * already be grouped by letter to get one header per letter.
 */
package com.syridex.zhaopin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.syridex.zhaopin.bean.CitySortModel;
import com.syridex.zhaopin.partactivity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * City list sorted by pinyin letter. The first city under each letter shows the letter as a
 * section title above it; the side bar jumps to a letter through getPositionForSection.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private List<CitySortModel> list;
    private final Context mContext;

    public SortAdapter(Context mContext, List<CitySortModel> list) {
        this.mContext = mContext;
        // A null list becomes an empty one here and in updateListView, so getCount never needs a
        // null check.
        this.list = list != null ? list : new ArrayList<CitySortModel>();
    }

    /**
     * Shows a new (e.g. filtered) list.
     */
    public void updateListView(List<CitySortModel> list) {
        // The caller's list is used as it is, not copied.
        this.list = list != null ? list : new ArrayList<CitySortModel>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_city, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            holder.tvTitle = (TextView) view.findViewById(R.id.title);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CitySortModel model = list.get(position);
        // Example: for rows with letters A, A, B the sections are 'A', 'A', 'B'. Row 1's section
        // maps back to row 0, so only rows 0 and 2 show a letter.
        int section = getSectionForPosition(position);
        // Only the first row of a letter carries the letter title.
        if (section != -1 && position == getPositionForSection(section)) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(model.getSortLetters());
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(model.getName());
        return view;
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }

    /**
     * First char of the row's sort letter, -1 when it has none.
     */
    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        if (letters == null || letters.length() == 0) {
            return -1;
        }
        // Returns the char code itself, e.g. 65 for "A", not an index into getSections.
        return letters.charAt(0);
    }

    /**
     * First row whose sort letter starts with {@code section}, or -1 when no city has it.
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan that runs once for every bound row, so each bind can cost a full pass over
        // the list.
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && letters.length() > 0
                    && Character.toUpperCase(letters.charAt(0)) == Character.toUpperCase((char) section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        // No section array is given; callers work with char codes through the two methods above.
        return null;
    }
}
