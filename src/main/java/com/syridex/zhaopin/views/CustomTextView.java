/*
 * Sets a bold italic condensed typeface, looked up by family name, in every constructor;
 * everything else is AppCompatTextView's behaviour.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view for grade numbers ("V3", reward counts), drawn in a bold condensed face.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super has applied the layout's attributes, so it replaces any typeface set
        // there.
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD_ITALIC));
    }
}
