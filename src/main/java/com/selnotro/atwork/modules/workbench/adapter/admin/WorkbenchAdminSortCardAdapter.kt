/*
 * Shows a reorderable list of workbench cards split into groups by title rows, and plugs into the
 * draggable RecyclerView component for drag sorting. dataList drives everything: its title and
 * card entries decide the view type, stable id, bound content and allowed drag range. The adapter
 * never edits dataList itself. Handle-icon taps and drag moves are passed as positions to
 * OnCardsChangedListener, which has to be assigned before the first card row is created or moved.
 * Drag start and finish rebind every row.
 */
package com.selnotro.atwork.modules.workbench.adapter.admin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velbevan.workplus.ui.component.recyclerview.DraggableItemAdapter
import com.velbevan.workplus.ui.component.recyclerview.ItemDraggableRange
import com.velbevan.workplus.ui.component.recyclerview.utils.AbstractDraggableItemViewHolder
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.workbench.model.WorkbenchSortCardItem

@SuppressLint("NotifyDataSetChanged")
class WorkbenchAdminSortCardAdapter(var dataList: MutableList<WorkbenchSortCardItem>) : RecyclerView.Adapter<AbstractDraggableItemViewHolder>(), DraggableItemAdapter<AbstractDraggableItemViewHolder> {


    /**
     * View-type keys returned by getItemViewType and checked in onCreateViewHolder. Title rows use
     * 0 and card rows use 1.
     */
    var ITEM_TYPE_TITLE = 0
        private set
    val ITEM_TYPE_CARD_ITEM = 1

    init {
        setHasStableIds(true)
    }

    /**
     * lateinit, so a handle tap or item move before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onMovedItemChangedListener: OnCardsChangedListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == ITEM_TYPE_TITLE) {
        val titleView = LayoutInflater.from(parent.context).inflate(R.layout.component_workbench_admin_sort_cards_item_title, parent, false)
        AdminSortCardTitleViewHolder(titleView)
    } else {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.component_workbench_admin_sort_cards_item, parent, false)
        AdminSortCardItemViewHolder(itemView).apply {
            ivHandleIcon.setOnClickListener {
                // Passes the holder's current adapterPosition rather than a captured one, so the
                // position is still correct after rows have moved.
                onMovedItemChangedListener.onAddOrRemove(this.adapterPosition)
            }
        }


    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return if (item.isTitle()) {
            ITEM_TYPE_TITLE
        } else ITEM_TYPE_CARD_ITEM
    }

    /**
     * Stable ids are enabled, so each item's id has to be unique and unchanging across the list. A
     * log line is written on every call.
     */
    override fun getItemId(position: Int): Long {
        val item = dataList[position]
        val longId = item.id

        LogUtil.e("WorkbenchCustomSortCardAdapter longId -> " + longId)
        return longId
    }

    override fun onBindViewHolder(holder: AbstractDraggableItemViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is AdminSortCardTitleViewHolder) {
            holder.tvTitle.text = data.titleContent
        } else if (holder is AdminSortCardItemViewHolder) {
            val card = data.card
            if (card != null) {
                holder.tvCardName.text = card.getNameI18n(AtworkApplicationLike.baseContext)
            }
            holder.ivSort.visibility = if (showSortBtn(data)) View.VISIBLE else View.GONE
            // Displayed cards show a remove icon if deletable, or a cannot-delete icon otherwise.
            // Hidden cards show an add icon. A displayed item is assumed to carry a non-null card.
            if (data.cardDisplay) {
                if (data.card!!.deletable) {
                    holder.ivHandleIcon.setImageResource(R.mipmap.w6s_skin_img_icon_remove)
                } else {
                    holder.ivHandleIcon.setImageResource(R.mipmap.icon_workbench_cannot_delete)
                }
            } else {
                holder.ivHandleIcon.setImageResource(R.mipmap.w6s_skin_img_icon_add)
            }
        }
    }

    /**
     * 只有工作台已显示的卡片才显示排序按钮
     */
    private fun showSortBtn(sortCardItem: WorkbenchSortCardItem): Boolean {
        // The result is simply cardDisplay, so hidden cards get no sort handle and so cannot start
        // a drag.
        if (!sortCardItem.cardDisplay) {
            return false
        }
        return true

    }

    override fun onGetItemDraggableRange(holder: AbstractDraggableItemViewHolder, position: Int): ItemDraggableRange {
        //不允许跨组别移动
        //获取当前操作的列表最后一个title位置
        var lastTitleIndex = -1
        // Walks backwards from the end. After previous() returns a title, nextIndex() is that
        // title's own index. For [title, a, b, title, c, d], lastTitleIndex becomes 3 and the
        // range is 0..2.
        val listIterator: MutableListIterator<WorkbenchSortCardItem> = dataList.listIterator(dataList.size)
        while (listIterator.hasPrevious()) {
            if (listIterator.previous().isTitle()) {
                lastTitleIndex = listIterator.nextIndex()
                break
            }
        }
        // With no title (-1) or a title only at index 0, maxSize is the whole list, so every
        // position from 0 to size-1 is allowed.
        val maxSize = if (lastTitleIndex > 0) {
            lastTitleIndex
        } else {
            dataList.size
        }
        return ItemDraggableRange(0, maxSize - 1)
    }

    override fun onCheckCanStartDrag(holder: AbstractDraggableItemViewHolder, position: Int, x: Int, y: Int): Boolean {
        if (holder is AdminSortCardItemViewHolder) {
            // A drag starts only on card rows, and only when the touch falls on the sort icon.
            return hitTest(holder.ivSort, x, y)
        }
        return false
    }


    override fun onItemDragStarted(position: Int) {
        notifyDataSetChanged()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        // The adapter only forwards the move. Any reorder of dataList and notification is left to
        // the listener.
        onMovedItemChangedListener.onMoveItem(fromPosition, toPosition)
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        notifyDataSetChanged()
    }

    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        // Translation is rounded to the nearest pixel by adding 0.5 before truncating. For
        // example, 2.6 becomes 3. This shifts the view's parent-relative bounds.
        val translationX = (v.translationX + 0.5f).toInt()
        val translationY = (v.translationY + 0.5f).toInt()
        val left = v.left + translationX
        val right = v.right + translationX
        val top = v.top + translationY
        val bottom = v.bottom + translationY

        // Edges are inclusive, so a touch exactly on the border counts as a hit.
        return x >= left && x <= right && y >= top && y <= bottom
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        // Every drop target is accepted, so the limit on where an item can move comes only from
        // onGetItemDraggableRange.
        return true
    }



    class AdminSortCardTitleViewHolder(itemView: View) : AbstractDraggableItemViewHolder(itemView) {

        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)

    }

    class AdminSortCardItemViewHolder(itemView: View) : AbstractDraggableItemViewHolder(itemView) {

        var rlRoot : RelativeLayout = itemView.findViewById(R.id.rl_root)
        var ivHandleIcon: ImageView = itemView.findViewById(R.id.iv_handle_icon)
        var tvCardName: TextView = itemView.findViewById(R.id.tv_card_name)
        var ivSort: ImageView = itemView.findViewById(R.id.iv_sort)

        init {
            ivHandleIcon.visibility = View.GONE
        }

    }


    /**
     * Receives only positions. The owner decides how dataList changes for additions, removals and
     * moves.
     */
    interface OnCardsChangedListener {
        fun onAddOrRemove(position: Int)
        fun onMoveItem(fromPosition: Int, toPosition: Int)
    }

}
