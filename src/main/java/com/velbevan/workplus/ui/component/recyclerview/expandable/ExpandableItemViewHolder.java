package com.velbevan.workplus.ui.component.recyclerview.expandable;

/**
 * A row of an expandable list (see AbstractExpandableItemAdapter), which keeps its state.
 */
public interface ExpandableItemViewHolder {

    void setExpandStateFlags(int flags);

    int getExpandStateFlags();

    ExpandableItemState getExpandState();
}
