package com.velbevan.workplus.ui.component.recyclerview;

/**
 * A row that can be dragged to another place in its list; RecyclerViewDragDropManager keeps its
 * drag state.
 */
public interface DraggableItemViewHolder {

    void setDragStateFlags(int flags);

    int getDragStateFlags();

    DraggableItemState getDragState();
}
