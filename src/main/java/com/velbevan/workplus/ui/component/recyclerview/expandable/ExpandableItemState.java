package com.velbevan.workplus.ui.component.recyclerview.expandable;

/**
 * A group row's state, as flags: STATE_FLAG_IS_GROUP / STATE_FLAG_IS_CHILD for the row kind and
 * STATE_FLAG_IS_EXPANDED when its group is open.
 */
public class ExpandableItemState {

    public static final int STATE_FLAG_IS_GROUP = 1;

    public static final int STATE_FLAG_IS_CHILD = 1 << 1;

    public static final int STATE_FLAG_IS_EXPANDED = 1 << 2;

    private int mFlags;

    public int getFlags() {
        return mFlags;
    }

    public void setFlags(int flags) {
        mFlags = flags;
    }

    public boolean isExpanded() {
        return 0 != (mFlags & STATE_FLAG_IS_EXPANDED);
    }
}
