/*
 * Sorts SortModel entries by count, highest first.
 */
package com.syridex.zhaopin.utils;

import com.syridex.zhaopin.bean.SortModel;

import java.util.Comparator;

/**
 * 搜索结果排序: entries sharing more characters with the search text (SortModel.count) first.
 */
public class SameCountComparatorFilter implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // The arguments are swapped to give descending order, and Integer.compare avoids
        // subtraction overflow; for example, counts 3 and 1 put 3 first.
        return Integer.compare(o2.getCount(), o1.getCount());
    }
}
