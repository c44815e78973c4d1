/*
 * Caps the list's measured height: the constructor reads android:maxHeight in pixels, the setter
 * changes the cap and asks for a new layout, and onMeasure rewrites the height spec before
 * RecyclerView measures its rows.
 */
package com.velbevan.workplus.ui.component.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that grows with its items up to the max list height (android:maxHeight in a layout),
 * then scrolls. 0 means no limit.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxListViewHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the TypedArray is android.R.attr.maxHeight, the only attribute asked for; it
        // reads 0 when the layout leaves it out.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        mMaxListViewHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    public int getMaxListViewHeight() {
        return mMaxListViewHeight;
    }

    public void setMaxListViewHeight(int maxListViewHeight) {
        mMaxListViewHeight = maxListViewHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With a cap of 300 px, an unbounded spec or any spec over 300 (say EXACTLY 500) becomes
        // AT_MOST 300; a spec of AT_MOST 200 is left as is, so a tighter parent still wins.
        if (0 < mMaxListViewHeight
                && (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED
                || View.MeasureSpec.getSize(heightSpec) > mMaxListViewHeight)) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(mMaxListViewHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
