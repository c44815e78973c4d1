/*
 * Converts dp to pixels at the screen's density.
 */
package com.selnotro.atwork.infrastructure.utils.qmui;

import android.content.Context;

public class QMUIDisplayHelper {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
