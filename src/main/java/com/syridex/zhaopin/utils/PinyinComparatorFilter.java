/*
 * Orders SortModel entries by sort letter, sending null or "#" letters to the end, and then orders
 * entries by the pinyin of their names.
 */
package com.syridex.zhaopin.utils;

import com.syridex.zhaopin.bean.SortModel;
import com.syridex.zhaopin.views.CharacterParser;

import java.util.Comparator;

/**
 * 职位按首字母 A–Z 排序; entries without a letter (or "#") go last, entries under the same letter
 * by the pinyin of their names.
 */
public class PinyinComparatorFilter implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean last1 = l1 == null || l1.equals("#");
        boolean last2 = l2 == null || l2.equals("#");
        // When exactly one side is "#" or null, that side sorts after the other; for example, "B"
        // comes before "#".
        if (last1 != last2) {
            return last1 ? 1 : -1;
        }
        if (!last1) {
            int byLetter = l1.compareTo(l2);
            if (byLetter != 0) {
                return byLetter;
            }
        }
        // Reached when both letters match or both entries belong at the end; a null name compares
        // as "", which sorts before any pinyin.
        CharacterParser parser = CharacterParser.getInstance();
        String n1 = o1.getName() == null ? "" : parser.getSelling(o1.getName());
        String n2 = o2.getName() == null ? "" : parser.getSelling(o2.getName());
        return n1.compareTo(n2);
    }
}
