/*
 * A full-screen pop-up listing options, the current one ticked. Tapping an option reports its
 * position and text and closes the pop-up; tapping outside the list just closes it.
 */
package com.selnotro.atwork.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.databinding.FragmentCommonPopSelectListBinding

class CommonPopSelectListDialogFragment : BasicDialogFragment() {

    interface OnClickItemListener {
        fun onClick(position: Int, value: String)
    }

    /**
     * The data and the listener live only in fields and are not saved as arguments, so an instance
     * recreated by the system starts with empty data and no listener.
     */
    private var data = CommonPopSelectData()

    private var onClickItemListener: OnClickItemListener? = null

    /**
     * Call this before the view is created, because the item views are built only in onCreateView.
     */
    fun setData(data: CommonPopSelectData) {
        this.data = data
    }

    fun setOnClickItemListener(listener: OnClickItemListener) {
        onClickItemListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCommonPopSelectListBinding.inflate(inflater, container, false)
        // The root fills the screen, so a tap that misses an item lands here and only dismisses.
        binding.llRoot.setOnClickListener { dismiss() }
        data.itemList.forEachIndexed { position, value ->
            val itemView = CommonPopSelectItemView(inflater.context)
            itemView.setContent(value)
            // The tick is matched by text, so every item whose text equals itemSelect is ticked.
            if (value == data.itemSelect) itemView.select() else itemView.unselect()
            itemView.setOnClickListener {
                // The listener gets the item's index in itemList and its text before the pop-up
                // closes.
                onClickItemListener?.onClick(position, value)
                dismiss()
            }
            binding.llItemList.addView(itemView)
        }
        return binding.root
    }
}
