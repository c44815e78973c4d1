/*
 * Builder-style setters store options on the fragment, and onCreateView turns them into views
 * once: a title, an optional fixed width, and one inflated row for each entry in data.itemList.
 * The current choice lives in data.itemSelect, which a tap updates unless the org-switch flag is
 * set. Rows are not redrawn after a tap, so the tick stays where it was first drawn.
 */
package com.velbevan.workplus.ui.component.dialogFragment

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.databinding.W6sDialogFragmentBinding
import com.velbevan.workplus.ui.component.databinding.W6sDialogItemViewBinding

/**
 * A centered list of text choices with an optional title; the current choice has a tick. A tap
 * reports the choice to the item listener, then to the confirm listener if one is set (which
 * decides whether to close); without a confirm listener the dialog closes itself.
 */
open class W6sSelectDialogFragment : BasicUIDialogFragment() {

    fun interface OnClickItemListener {
        fun onClick(position: Int, value: String)
    }

    fun interface OnClickConfirmListener {
        fun onClick()
    }

    /**
     * After setData this is the caller's own object, so a tap writes the new choice into the
     * caller's data.
     */
    private var data = CommonPopSelectData()

    private var title: String? = null

    private var titleCenter = false

    private var textContentCenter = false

    /**
     * Card width in dp; 0 or below keeps the width from the layout.
     */
    private var dialogWidthDp = 0

    private var isOrgSwitchView = false

    private var onClickItemListener: OnClickItemListener? = null

    private var onClickConfirmListener: OnClickConfirmListener? = null

    init {
        isWindowBgTransparent = false
    }

    /**
     * Setters return this so options chain. They take effect only when called before the view is
     * created, since nothing rebuilds the views afterwards.
     */
    fun setData(data: CommonPopSelectData): W6sSelectDialogFragment = apply { this.data = data }

    fun setTitle(title: String?): W6sSelectDialogFragment = apply { this.title = title }

    fun setTitleCenter(center: Boolean): W6sSelectDialogFragment = apply { titleCenter = center }

    fun setTextContentCenter(center: Boolean): W6sSelectDialogFragment = apply { textContentCenter = center }

    fun setDialogWidthDp(widthDp: Int): W6sSelectDialogFragment = apply { dialogWidthDp = widthDp }

    /**
     * In the org switch the current org stays ticked until the new one is confirmed.
     */
    fun setIsOrgSwitchView(orgSwitchView: Boolean): W6sSelectDialogFragment = apply { isOrgSwitchView = orgSwitchView }

    fun setOnClickItemListener(listener: OnClickItemListener): W6sSelectDialogFragment = apply { onClickItemListener = listener }

    fun setOnClickConfirm(listener: OnClickConfirmListener): W6sSelectDialogFragment = apply { onClickConfirmListener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = W6sDialogFragmentBinding.inflate(inflater, container, false)
        // A tap on the root layout closes the dialog.
        binding.llRoot.setOnClickListener { dismiss() }
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
        binding.tvTitle.gravity = if (titleCenter) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
        if (0 < dialogWidthDp) {
            binding.llDialog.layoutParams = binding.llDialog.layoutParams.apply {
                // Converts dp to pixels with the screen density and truncates. For example, 280 dp
                // at density 3.0 gives 840 px.
                width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogWidthDp.toFloat(), resources.displayMetrics).toInt()
            }
        }
        data.itemList.forEachIndexed { position, item ->
            val itemBinding = W6sDialogItemViewBinding.inflate(inflater, binding.llItemList, false)
            itemBinding.tvItemContent.text = item
            itemBinding.tvItemContent.gravity = if (textContentCenter) Gravity.CENTER else Gravity.START or Gravity.CENTER_VERTICAL
            // The tick is matched by text, so duplicate item strings all show a tick when they
            // equal the current choice.
            itemBinding.ivTick.visibility = if (item == data.itemSelect) View.VISIBLE else View.GONE
            itemBinding.root.setOnClickListener {
                if (!isOrgSwitchView) {
                    data.itemSelect = item
                }
                // position is the row's index in itemList, and value is its text.
                onClickItemListener?.onClick(position, item)
                val confirm = onClickConfirmListener
                // With a confirm listener set, the dialog stays open unless that listener closes
                // it.
                if (null == confirm) dismiss() else confirm.onClick()
            }
            binding.llItemList.addView(itemBinding.root)
        }
        return binding.root
    }
}
