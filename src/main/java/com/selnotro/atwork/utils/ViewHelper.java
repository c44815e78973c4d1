/*
 * Marks the underline of an input row: the theme colour while its field has focus, the divider
 * colour otherwise.
 */
package com.selnotro.atwork.utils;

import android.view.View;

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource;
import com.selnotro.atwork.R;

public class ViewHelper {

    public static void focusOnLine(View line, boolean focus) {
        if (null == line) {
            return;
        }
        line.setBackgroundColor(SkinThemeResource.getColor(line.getContext(), focus ? R.color.skin_primary : R.color.skin_secondary));
    }
}
