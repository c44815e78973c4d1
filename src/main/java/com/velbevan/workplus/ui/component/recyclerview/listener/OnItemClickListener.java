/*
 * Turns single taps on a list into item clicks. The gesture detector is made on the first event
 * and sees every touch the list passes in. On a tap up it finds the row under the finger, takes
 * the adapter's header rows away from its position and calls onSimpleItemClick only for a position
 * inside the data.
 */
package com.velbevan.workplus.ui.component.recyclerview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter;

/**
 * Reports a tap on an item of a list with a BaseQuickAdapter: the item's view and its data
 * position (header rows left out).
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
        if (null == mGestureDetector) {
            mGestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(@NonNull MotionEvent event) {
                    View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                    if (null == child || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                    // Example: with one header, the row at list position 3 is data item 2; the
                    // header itself gives -1 and rows after the data fall past its size, so
                    // neither is reported.
                    int position = recyclerView.getChildAdapterPosition(child) - adapter.getHeaderLayoutCount();
                    if (0 <= position && position < adapter.getData().size()) {
                        onSimpleItemClick(adapter, child, position);
                        return true;
                    }
                    return false;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        // Returns false even after a tap, so scrolling and child clicks still work.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
