package com.velbevan.workplus.ui.component.recyclerview;

/**
 * A list row's drag state, as flags: STATE_FLAG_DRAGGING while some row is being dragged,
 * STATE_FLAG_IS_ACTIVE on the dragged row itself.
 */
public class DraggableItemState {

    public static final int STATE_FLAG_DRAGGING = 1;

    public static final int STATE_FLAG_IS_ACTIVE = 1 << 1;

    private int mFlags;

    public int getFlags() {
        return mFlags;
    }

    public void setFlags(int flags) {
        mFlags = flags;
    }
}
