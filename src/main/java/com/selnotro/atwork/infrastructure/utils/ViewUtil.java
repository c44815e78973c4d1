/*
 * Small layout changes made from code: visibility, size and margins of a view, and the width a
 * text takes in a TextView.
 */
package com.selnotro.atwork.infrastructure.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtil {

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // A false flag gives GONE, so the hidden view takes no room in the layout. A null view
            // is ignored here, but the size setters below need a non-null view.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has not been added to a parent may have no params yet, so plain LayoutParams
        // are made with the asked size.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        // setLayoutParams runs even when the existing params were changed in place, so the view is
        // laid out again.
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With no params the height falls back to WRAP_CONTENT; otherwise the current height is
        // kept.
        setSize(view, width, params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With no params the width falls back to MATCH_PARENT; otherwise the current width is
        // kept.
        setSize(view, params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width, height);
    }

    public static void setTopMargin(View view, int topMargin) {
        // marginParams may return a new object, so the setLayoutParams below is what makes the
        // margin take effect.
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    public static void setBottomMargin(View view, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            params.bottomMargin = bottomMargin;
            view.setLayoutParams(params);
        }
    }

    public static void setRightMarginDp(View view, int rightMarginDp) {
        ViewGroup.MarginLayoutParams params = marginParams(view);
        if (params != null) {
            // The margin is given in dp and converted to pixels through DensityUtil.dip2px.
            params.rightMargin = DensityUtil.dip2px(rightMarginDp);
            view.setLayoutParams(params);
        }
    }

    /**
     * The width in pixels the text takes in the TextView's font.
     */
    public static int getTextLength(TextView textView, String text) {
        // measureText returns a float, which is rounded up, so 12.2 px becomes 13. A null text
        // measures as an empty one.
        return (int) Math.ceil(textView.getPaint().measureText(text == null ? "" : text));
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) params;
        }
        // Plain params are copied into MarginLayoutParams, keeping width and height with zero
        // margins. With no params, both sides start as WRAP_CONTENT.
        return params == null ? new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : new ViewGroup.MarginLayoutParams(params);
    }
}
