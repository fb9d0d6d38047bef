/*
 * Compares two cities in three steps. A missing or "#" sort letter sorts after any real letter.
 * Real letters then compare as strings. Ties fall to comparing the strings
 * CharacterParser.getSelling makes from the names.
 */
package com.syridex.zhaopin.views;

import com.syridex.zhaopin.bean.CitySortModel;

import java.util.Comparator;

/**
 * Orders cities by their sort letter A–Z; cities without a letter (or "#") go last. Cities under
 * the same letter are ordered by the pinyin of their names.
 */
public class PinyinComparator implements Comparator<CitySortModel> {

    @Override
    public int compare(CitySortModel o1, CitySortModel o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean last1 = l1 == null || l1.equals("#");
        boolean last2 = l2 == null || l2.equals("#");
        if (last1 != last2) {
            // For example, "B" against "#" returns -1, so B comes first. Two "#" cities go
            // straight to the name step.
            return last1 ? 1 : -1;
        }
        if (!last1) {
            int byLetter = l1.compareTo(l2);
            if (byLetter != 0) {
                return byLetter;
            }
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getName()).compareTo(parser.getSelling(o2.getName()));
    }
}
