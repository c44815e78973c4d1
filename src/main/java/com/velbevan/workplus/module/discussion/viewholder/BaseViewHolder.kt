/*
 * Base RecyclerView holder that gives each discussion list row its own drag and expand state
 * objects, as the draggable and expandable item interfaces require. The flag setters and getters
 * only read and write the flags field of those same objects, so flags set through either path show
 * up in the state objects.
 */
package com.velbevan.workplus.module.discussion.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.velbevan.workplus.ui.component.recyclerview.DraggableItemState
import com.velbevan.workplus.ui.component.recyclerview.DraggableItemViewHolder
import com.velbevan.workplus.ui.component.recyclerview.expandable.ExpandableItemState
import com.velbevan.workplus.ui.component.recyclerview.expandable.ExpandableItemViewHolder

abstract class BaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), DraggableItemViewHolder, ExpandableItemViewHolder {

    /**
     * Each holder gets its own state object, so the state stays with the holder instance and this
     * class never resets it.
     */
    private val expandState = ExpandableItemState()

    private val dragState = DraggableItemState()

    override fun setDragStateFlags(flags: Int) {
        dragState.flags = flags
    }

    override fun getDragStateFlags(): Int {
        return dragState.flags
    }

    override fun getDragState(): DraggableItemState {
        return dragState
    }


    override fun getExpandState(): ExpandableItemState {
        return expandState
    }

    override fun getExpandStateFlags(): Int {
        return expandState.flags
    }

    override fun setExpandStateFlags(flags: Int) {
        expandState.flags = flags
    }

}
