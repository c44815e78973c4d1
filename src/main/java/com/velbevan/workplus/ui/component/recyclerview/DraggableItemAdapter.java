package com.velbevan.workplus.ui.component.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows can be reordered by dragging (see RecyclerViewDragDropManager): it says
 * which rows may start a drag and where they may go, and moves its data when told.
 */
public interface DraggableItemAdapter<VH extends RecyclerView.ViewHolder> {

    boolean onCheckCanStartDrag(VH holder, int position, int x, int y);

    /**
     * @return the allowed drop positions, or null for the whole list
     */
    ItemDraggableRange onGetItemDraggableRange(VH holder, int position);

    void onMoveItem(int fromPosition, int toPosition);

    boolean onCheckCanDrop(int draggingPosition, int dropPosition);

    void onItemDragStarted(int position);

    void onItemDragFinished(int fromPosition, int toPosition, boolean result);
}
