/*
 * Grows views with the user's enlarged text size so icons and rows keep up with the bigger text.
 * Level 1 is the normal size; each level above adds a tenth.
 */
package com.selnotro.atwork.utils;

import android.view.View;
import android.view.ViewGroup;

import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;

public class WorkplusTextSizeChangeHelper {

    private static float getScale() {
        int level = PersonalShareInfo.getInstance().getTextSizeLevel(AtworkApplicationLike.baseContext);
        return level > 1 ? 1 + (level - 1) * 0.1f : 1f;
    }

    public static void handleViewEnlargedTextSizeStatus(View view) {
        handleViewEnlargedTextSizeStatus(view, getScale());
    }

    /**
     * Scales the view's fixed width and height by scale when the text is enlarged.
     */
    public static void handleViewEnlargedTextSizeStatus(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (null == params || getScale() <= 1f) {
            return;
        }
        if (params.width > 0) {
            params.width = (int) (params.width * scale);
        }
        if (params.height > 0) {
            params.height = (int) (params.height * scale);
        }
        view.setLayoutParams(params);
    }

    public static void handleHeightEnlargedTextSizeStatus(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        float scale = getScale();
        if (null == params || scale <= 1f || params.height <= 0) {
            return;
        }
        params.height = (int) (params.height * scale);
        view.setLayoutParams(params);
    }
}
