/*
 * Clips an image view to a rounded rectangle whose corner radius is given in dp.
 */
package com.selnotro.atwork.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class ImageViewUtil {

    public static void setRect(ImageView imageView, float radiusDp) {
        if (null == imageView) {
            return;
        }
        float radiusPx = radiusDp * imageView.getResources().getDisplayMetrics().density;
        imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radiusPx);
            }
        });
        imageView.setClipToOutline(true);
    }
}
