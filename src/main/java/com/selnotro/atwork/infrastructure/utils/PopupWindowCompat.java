/*
 * Shows a popup below its anchor view with the gravity given.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowCompat {

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff, int gravity) {
        popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }
}
