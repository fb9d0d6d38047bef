/*
 * Crops Glide images to the target size and then rounds their corners. transform does the pixel
 * work. equals, hashCode and updateDiskCacheKey all include the radius, so Glide's memory and disk
 * caches keep results for different radii apart.
 */
package com.syridex.zhaopin.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that fills the target (centre crop) and rounds the corners by a radius in
 * pixels.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.syridex.zhaopin.views.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first, so the radius applies to a bitmap that is already at the output
        // size and is measured in output pixels.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added after the ID as four big-endian bytes, so radius 8 and radius 16
        // give different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
