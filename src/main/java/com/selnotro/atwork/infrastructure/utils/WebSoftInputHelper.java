/*
 * Keeps an activity's content above the soft keyboard by setting its bottom padding to the gap
 * between the content's bottom and the visible window frame, rechecked on every global layout pass
 * of the decor view.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class WebSoftInputHelper {
    //原始屏幕
    View mDecorView;

    private final View mContentParent;
    /**
     * Last applied bottom padding, so padding is set only when the gap changes.
     */
    private int keyboardHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The instance stays reachable through the listener registered on the decor view.
        new WebSoftInputHelper(activity);
    }

    private WebSoftInputHelper(Activity activity){
        mDecorView = activity.getWindow().getDecorView();

        mContentParent= mDecorView.findViewById(android.R.id.content);
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });

    }

    /**
     * 作用是当软键盘弹出的时候，压缩界面，这样button始终在软键盘上面
     */
    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mContentParent.getWindowVisibleDisplayFrame(r);
        // Example: content bottom 1920, visible bottom 1100 gives 820; with the keyboard hidden
        // both are 1920, giving 0.
        int paddingBottom = mContentParent.getBottom() - r.bottom;

        if (paddingBottom != keyboardHeightPrevious) {
            mContentParent.setPadding(mContentParent.getPaddingLeft(), mContentParent.getPaddingTop(), mContentParent.getPaddingRight(), paddingBottom);
            keyboardHeightPrevious = paddingBottom;

        }
    }

}
