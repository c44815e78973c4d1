/*
 * Converting bitmaps to and from bytes, squeezing a bitmap under a byte budget, and the size of
 * an image file.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class BitmapUtil {

    private static final int MIN_QUALITY = 10;
    private static final int QUALITY_STEP = 10;

    /**
     * An image file's pixel size and byte size.
     */
    public static class ImageInfo {
        public int width;
        public int height;
        public long size;
    }

    /**
     * The bitmap as lossless PNG bytes; the bitmap is recycled afterwards.
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        return Bitmap2Bytes(bitmap, true);
    }

    public static byte[] Bitmap2Bytes(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static Bitmap Bytes2Bitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * The bitmap as JPEG, at the best quality that stays within maxSize bytes (the lowest quality
     * tried when none does); null for no bitmap.
     */
    public static byte[] compressImageForQuality(Bitmap bitmap, int maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxSize && quality > MIN_QUALITY) {
            quality -= QUALITY_STEP;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static ImageInfo getImageInfo(String path) {
        ImageInfo info = new ImageInfo();
        if (path == null) {
            return info;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        info.width = Math.max(options.outWidth, 0);
        info.height = Math.max(options.outHeight, 0);
        info.size = new File(path).length();
        return info;
    }
}
