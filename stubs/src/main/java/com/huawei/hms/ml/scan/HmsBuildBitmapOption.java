/*
 * Stand-in for Huawei Scan Kit's HmsBuildBitmapOption (not served): the colours of a code bitmap
 * that ScanUtil.buildBitmap draws.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Color;

public class HmsBuildBitmapOption {

    private final int bitmapColor;
    private final int backgroundColor;

    private HmsBuildBitmapOption(int bitmapColor, int backgroundColor) {
        this.bitmapColor = bitmapColor;
        this.backgroundColor = backgroundColor;
    }

    public int getBitmapColor() {
        return bitmapColor;
    }

    public int getBitmapBackgroundColor() {
        return backgroundColor;
    }

    public static class Creator {
        private int bitmapColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;

        public Creator setBitmapColor(int color) {
            bitmapColor = color;
            return this;
        }

        public Creator setBitmapBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption(bitmapColor, backgroundColor);
        }
    }
}
