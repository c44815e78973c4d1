package com.velbevan.workplus.ui.component.recyclerview;

/**
 * The positions (both ends included) a dragged row may be dropped at.
 */
public class ItemDraggableRange {

    private final int mStart;

    private final int mEnd;

    public ItemDraggableRange(int start, int end) {
        mStart = start;
        mEnd = end;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public boolean checkInRange(int position) {
        return mStart <= position && position <= mEnd;
    }
}
