/*
 * dp and px conversions with the device's density, and dimension resources of the app.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.content.res.Resources;

import androidx.annotation.DimenRes;

import com.w6s.W6sKt;

public class DensityUtil {

    /**
     * Worked out once, when the class loads, from the system display density.
     */
    public static int DP_1O_TO_PX = dip2px(10f);

    public static int DP_8_TO_PX = dip2px(8f);

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5, which is 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(int px) {
        return px2dip((float) px);
    }

    public static float getDimenPx(@DimenRes int resId) {
        // Uses the app's resources, and getDimension gives pixels as a float.
        return W6sKt.getCtxApp().getResources().getDimension(resId);
    }

    public static int getDimenDp(@DimenRes int resId) {
        // The pixel value goes back through px2dip, so the dp it gives is rounded to a whole
        // number.
        return px2dip(getDimenPx(resId));
    }
}
