/*
 * A RecyclerView view holder base class that gives each holder its own DraggableItemState. The
 * drag flag getter and setter both read and write that one object, so the flags stay with the
 * holder.
 */
package com.velbevan.workplus.ui.component.recyclerview.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.ui.component.recyclerview.DraggableItemState;
import com.velbevan.workplus.ui.component.recyclerview.DraggableItemViewHolder;

public abstract class AbstractDraggableItemViewHolder extends RecyclerView.ViewHolder implements DraggableItemViewHolder {
    private final DraggableItemState mDragState;

    public AbstractDraggableItemViewHolder(View itemView) {
        super(itemView);

        // The state is created once per holder and never replaced, so getDragState always returns
        // the same object.
        mDragState = new DraggableItemState();
    }

    @Override
    public int getDragStateFlags() {
        return mDragState.getFlags();
    }

    @Override
    public void setDragStateFlags(int flags) {
        mDragState.setFlags(flags);
    }

    @Override
    public DraggableItemState getDragState() {
        return mDragState;
    }
}
