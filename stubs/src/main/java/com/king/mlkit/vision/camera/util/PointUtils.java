/*
 * Stand-in for mlkit-camera-core's PointUtils (the version the code needs is not served): maps a
 * point of the analyzed image onto the preview. With isFit the image fills the preview as
 * PreviewView's FILL_CENTER does (one scale, centred, the overflow cut off); otherwise each axis is
 * stretched on its own.
 */
package com.king.mlkit.vision.camera.util;

import android.graphics.Point;

public class PointUtils {

    public static Point transform(int x, int y, int srcWidth, int srcHeight, int destWidth, int destHeight, boolean isFit) {
        float scaleX = (float) destWidth / srcWidth;
        float scaleY = (float) destHeight / srcHeight;
        if (!isFit) {
            return new Point((int) (x * scaleX), (int) (y * scaleY));
        }
        float scale = Math.max(scaleX, scaleY);
        float offsetX = (destWidth - srcWidth * scale) / 2;
        float offsetY = (destHeight - srcHeight * scale) / 2;
        return new Point((int) (x * scale + offsetX), (int) (y * scale + offsetY));
    }
}
