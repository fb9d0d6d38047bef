/*
 * Lets callers build glide-transformations' BlurTransformation with a context, passing only the
 * radius and sampling on to it.
 */
package com.syridex.zhaopin.views;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Glide transformation that blurs the picture (e.g. the background behind a video), with a
 * blur radius and a down-sampling factor. The blurring is glide-transformations' own.
 */
public class GlideBlurTransformation extends BlurTransformation {

    public GlideBlurTransformation(Context context, int radius, int sampling) {
        super(radius, sampling);
    }
}
