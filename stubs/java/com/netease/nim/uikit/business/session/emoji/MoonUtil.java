// Stand-in for the NetEase IM UIKit (a source module, never published): only what the app's yunxin
// code extends or calls, written from those callers, working on top of the IM client stand-in.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Emoji text. No emoji picture set ships with the app, so emoji tags such as "[微笑]" stay as
 * written and the text is shown as is.
 */
public class MoonUtil {

    /** puts value on the TextView (or EditText) textView; align is the image-span alignment */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(value == null ? "" : value);
        }
    }

    /**
     * scale is ignored in this stub, unlike the UIKit, where it sets the size of the emoji images;
     * with no images drawn here there is nothing for it to size.
     */
    public static void identifyFaceExpression(Context context, View textView, String value, int align, float scale) {
        identifyFaceExpression(context, textView, value, align);
    }
}
