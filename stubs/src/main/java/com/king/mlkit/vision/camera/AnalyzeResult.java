/*
 * Stand-in for mlkit-camera-core's AnalyzeResult (the version the code needs is not served): the
 * frame an analyzer read, as a bitmap, with what it found in it.
 */
package com.king.mlkit.vision.camera;

import android.graphics.Bitmap;

public class AnalyzeResult<T> {

    private final Bitmap bitmap;
    private final T result;

    public AnalyzeResult(Bitmap bitmap, T result) {
        this.bitmap = bitmap;
        this.result = result;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public T getResult() {
        return result;
    }
}
