package com.vn.syderia.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rotates the picture by the given angle in degrees (the photo view's
 * rotate button steps it by 90).
 */
public class ImageTransformation extends BitmapTransformation {

    private static final String ID = "com.vn.syderia.common.ImageTransformation";

    private final int rotate;

    public ImageTransformation(int rotate) {
        this.rotate = rotate;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (rotate % 360 == 0) return toTransform;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation && ((ImageTransformation) o).rotate == rotate;
    }

    @Override
    public int hashCode() {
        return (ID + rotate).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + rotate).getBytes(StandardCharsets.UTF_8));
    }
}
