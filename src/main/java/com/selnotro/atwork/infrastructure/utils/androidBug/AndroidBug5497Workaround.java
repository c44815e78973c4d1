/*
 * Resizes the activity's root content view so its height follows the visible part of the window,
 * shrinking it when something such as the soft keyboard covers the bottom and restoring it
 * afterwards. assistActivity builds an instance that registers a global-layout listener on the
 * content frame's first child. Each layout pass schedules possiblyResizeChildOfContent, which
 * reads the visible frame's bottom through computeUsableHeight and, when that value changed,
 * rewrites the view's layout height and requests a new layout. usableHeightPrevious is the only
 * state carried from one pass to the next.
 */
package com.selnotro.atwork.infrastructure.utils.androidBug;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.selnotro.atwork.infrastructure.utils.ScreenUtils;

public class AndroidBug5497Workaround {
    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    public static void assistActivity (Activity activity) {
        // The instance is not stored here; the listener it registers keeps it reachable for as
        // long as the view tree holds that listener.
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    /**
     * Starts at 0, so the first check resizes unless the visible bottom is itself 0.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // getChildAt(0) returns null when the frame has no child yet, and the next line would then
        // throw.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Defers the check by 200 milliseconds through the view's message queue instead of
                // running it inside the layout callback.
                mChildOfContent.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        possiblyResizeChildOfContent();

                    }

                }, 200L);

            }
        });
        // Holds the view's own params object, so setting its height later changes the view
        // directly; the cast assumes the child sits in a FrameLayout.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // requestLayout below triggers another global layout; this comparison is what ends that
        // cycle once the height stops changing.
        if (usableHeightNow != usableHeightPrevious) {
            int screenHeight = ScreenUtils.getScreenHeight(mChildOfContent.getContext());
            int heightDifference = screenHeight - usableHeightNow;
            // Example: screen 2000 and visible bottom 1200 give a difference of 800, above 500, so
            // the height becomes 1200; a visible bottom of 1900 gives 100 and restores 2000.
            if (heightDifference > (screenHeight / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = screenHeight - heightDifference;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = screenHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        // The bottom edge is used rather than the frame's height, so area above the frame's top
        // still counts toward the usable height.
        mChildOfContent.getWindowVisibleDisplayFrame(r);

        int temp = r.bottom;
        return temp;
    }

}
