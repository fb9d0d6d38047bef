/*
 * Spreads a TextView's characters apart by putting a non-breaking space between each pair and
 * shrinking those spaces horizontally by a scale derived from `spacing`. setText and setSpacing
 * both rebuild the displayed text from the stored original, and getText returns that original
 * without the inserted spaces.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;

public class SyridexChangeTextSpaceView extends android.support.v7.widget.AppCompatTextView {

    //使用方法，直接在xml里使用这个自定义的textview
    public class Spacing {
        final public static float NORMAL = 0f ;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    private float spacing = Spacing.NORMAL ;
    private CharSequence originalText ;


    public SyridexChangeTextSpaceView(Context context) {
        super(context);
    }

    public SyridexChangeTextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyridexChangeTextSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The BufferType argument is ignored; the text is always set as SPANNABLE.
        originalText = text ;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }

    private void applySpacing() {

        // A null text returns before super.setText is called, so the view keeps whatever it showed
        // before.
        if (originalText == null) return ;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            if (i+1 < originalText.length()) {
                builder.append('\u00A0');
            }
        }

        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Characters sit at even indices and the inserted spaces at odd ones, so stepping by 2
            // from 1 reaches only the spaces. "abc" becomes a 5-character string with spans at 1
            // and 3; spacing 0 scales each space to 0.1 of its width, and spacing 9 keeps it at
            // full width.
            for (int i = 1; i < builder.toString().length(); i+=2) {
                finalText.setSpan(new ScaleXSpan((spacing+1)/10), i, i+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        super.setText(finalText, BufferType.SPANNABLE);
    }
}
