/*
 * A view's place on screen, for placing a pop-up above or below it: its left and top edges and
 * its size.
 */
package com.selnotro.atwork.modules.chat.data;

import android.view.View;

public class AnchorInfo {

    public int anchorWidth;

    public int anchorHeight;

    public int chatViewWidth;

    public int chatViewHeight;

    public static AnchorInfo getAnchorInfo(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.anchorWidth = location[0];
        anchorInfo.anchorHeight = location[1];
        anchorInfo.chatViewWidth = view.getWidth();
        anchorInfo.chatViewHeight = view.getHeight();
        return anchorInfo;
    }
}
