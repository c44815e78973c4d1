/*
 * Gives a row holder its own ExpandableItemState, which AbstractExpandableItemAdapter fills with
 * flags before each bind; subclasses read it through getExpandState to draw open and closed
 * groups.
 */
package com.velbevan.workplus.ui.component.recyclerview.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevan.workplus.ui.component.recyclerview.expandable.ExpandableItemState;
import com.velbevan.workplus.ui.component.recyclerview.expandable.ExpandableItemViewHolder;

public abstract class AbstractExpandableItemViewHolder extends RecyclerView.ViewHolder implements ExpandableItemViewHolder {

    /**
     * One state object per holder, reused across binds, so its flags are those of the row last
     * bound.
     */
    private final ExpandableItemState mExpandState = new ExpandableItemState();

    public AbstractExpandableItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setExpandStateFlags(int flags) {
        mExpandState.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return mExpandState.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return mExpandState;
    }
}
