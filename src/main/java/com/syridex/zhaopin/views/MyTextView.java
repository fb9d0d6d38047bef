/*
 * Adds helpers to the support text view that color parts of a string with ForegroundColorSpan. Two
 * overloads color every non-overlapping occurrence of a substring, and one of them also appends a
 * gray, underline-free clickable tail. The numbered variant colors each occurrence of every single
 * character, with a case-insensitive fallback, and appends the tail only when it is non-empty.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setSpecifiedTextsColor(String tv, String spec, int color, String specperson) {
        List<Integer> indexList = new ArrayList<Integer>();
        int specLen = spec.length();
        int indexOfStr;
        int startIndex = 0;
        int indexI = 0;
        String basic = tv;
        // Each pass searches the rest of the text after the last match and converts the hit back
        // to an index in tv, so matches never overlap. In "abab" with spec "ab" the indices are 0
        // and 2; in "aaa" with "aa" there is only 0. An empty spec yields no matches, which also
        // stops the loop at once.
        do {
            indexOfStr = specLen == 0 ? -1 : basic.indexOf(spec);
            if (indexOfStr != -1) {
                indexI = indexOfStr + startIndex;
                indexList.add(indexI);
                startIndex = indexI + specLen;
                basic = tv.substring(startIndex);
            }
        } while (indexOfStr != -1);

        SpannableStringBuilder spannable = new SpannableStringBuilder(tv);

        for (Integer index : indexList) {
            CharacterStyle span = new ForegroundColorSpan(color);
            spannable.setSpan(span, index, index + specLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // specperson is appended after the colored text and must be non-null here. Its clickable
        // span only sets the draw color and removes the underline; clicking it does nothing.
        SpannableString spannableString = new SpannableString(specperson);
        ClickableSpan uClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#999999"));
                ds.setUnderlineText(false);      //去除超链接的下划线
            }

            @Override
            public void onClick(View view) {
            }
        };
        spannableString.setSpan(uClick, 0, specperson.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable = spannable.append(spannableString);

        this.setText(spannable);
    }

    public void setSpecifiedTextsColor2(String tv, String specialStr, int color, String specperson) {
        List<Integer> indexList = new ArrayList<Integer>();
        int specialStrLen = specialStr.length();

        // Every character of specialStr is searched on its own, so "ab" colors each a and each b.
        // A character repeated in specialStr adds a second span at the same positions.
        for (int i = 0; i < specialStrLen; i++) {
            String separate = String.valueOf(specialStr.charAt(i));
            String specLowerCase = separate.toLowerCase();

            int indexOfStr;
            int startIndex = 0;
            int indexI = 0;
            String basic = tv;
            String lowerCaseTv = tv.toLowerCase();

            do {
                // An exact-case match in the remaining text wins, and the lowercase search runs
                // only when none is left. So in "aA" searching "A" marks index 1 only, in "ABC"
                // searching "b" falls back and marks 1, and in "Java" searching "J" marks 0 and
                // then stops.
                indexOfStr = basic.indexOf(separate);
                if (indexOfStr == -1) {
                    indexOfStr = lowerCaseTv.indexOf(specLowerCase);
                }
                if (indexOfStr != -1) {
                    indexI = indexOfStr + startIndex;
                    indexList.add(indexI);
                    startIndex = indexI + 1;
                    basic = tv.substring(startIndex);
                    lowerCaseTv = basic.toLowerCase();
                }
            } while (indexOfStr != -1);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(tv);

        for (Integer index : indexList) {
            CharacterStyle span = new ForegroundColorSpan(color);
            // Each span covers one character, since every match here is a single character.
            spannable.setSpan(span, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(specperson)) {
            SpannableString spannableString = new SpannableString(specperson);
            ClickableSpan uClick = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#999999"));
                    ds.setUnderlineText(false);      //去除超链接的下划线
                }

                @Override
                public void onClick(View view) {
                }
            };
            spannableString.setSpan(uClick, 0, specperson.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable = spannable.append(spannableString);
        }

        this.setText(spannable);
    }


    /**
     * Same search and coloring as the four-argument overload, but nothing is appended after the
     * text.
     */
    public void setSpecifiedTextsColor(String tv, String spec, int color) {
        List<Integer> indexList = new ArrayList<Integer>();
        int specLen = spec.length();
        int indexOfStr;
        int startIndex = 0;
        int indexI = 0;
        String basic = tv;
        do {
            indexOfStr = specLen == 0 ? -1 : basic.indexOf(spec);
            if (indexOfStr != -1) {
                indexI = indexOfStr + startIndex;
                indexList.add(indexI);
                startIndex = indexI + specLen;
                basic = tv.substring(startIndex);
            }
        } while (indexOfStr != -1);

        SpannableStringBuilder spannable = new SpannableStringBuilder(tv);
        for (Integer index : indexList) {
            CharacterStyle span = new ForegroundColorSpan(color);
            spannable.setSpan(span, index, index + specLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        this.setText(spannable);
    }
}
