/*
 * Setters store the items, title and colors in fields, then call refresh methods that rebuild
 * views only once a binding exists. onViewCreated runs both refreshes, so values set before
 * showing and changes made while shown both reach the screen. onDestroyView drops the binding, and
 * later refreshes do nothing until a new view is created.
 */
package com.velbevan.workplus.ui.component.dialogFragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.velbevan.workplus.ui.component.R
import com.velbevan.workplus.ui.component.databinding.ItemPopupDialogBinding
import com.velbevan.workplus.ui.component.databinding.ViewUserInfoMoreBinding

/**
 * A sheet of text choices at the bottom of the screen, with an optional title and a cancel row.
 * A tap on a choice reports it to the listeners; the items, title and colors may be set before
 * the dialog is shown.
 */
class WorkplusBottomPopDialog @JvmOverloads constructor(transparentBackground: Boolean = false) : BasicUIDialogFragment() {

    fun interface ItemOnListener {
        fun onItemClicked(itemName: String)
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, tag: String?)
    }

    private var items: Array<String> = emptyArray()

    private var title: String? = null

    /**
     * Color by row index; this is checked before the by-text map and the delete rule.
     */
    private val itemTextColors = HashMap<Int, Int>()
    /**
     * Color by item text; it applies to every row with that text.
     */
    private val itemValueTextColors = HashMap<String, Int>()
    /**
     * Runs when the dialog is cancelled, for example by back or the cancel row. The root-view tap
     * calls dismiss and does not trigger it.
     */
    private var onCancelListener: (() -> Unit)? = null
    private var appointTextColor = false

    private var itemOnListener: ItemOnListener? = null

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; each refresh returns early while it is
     * null.
     */
    private var binding: ViewUserInfoMoreBinding? = null

    init {
        isWindowBgTransparent = transparentBackground
    }

    fun refreshData(items: Array<String>) {
        this.items = items
        refreshItems()
    }

    fun refreshData(item: String) {
        // Replaces the whole list with one choice.
        refreshData(arrayOf(item))
    }

    fun setTitle(title: String?) {
        this.title = title
        refreshTitle()
    }

    fun setItemTextColor(index: Int, color: Int) {
        itemTextColors[index] = color
        refreshItems()
    }

    fun setItemTextValueColor(value: String, color: Int) {
        itemValueTextColors[value] = color
        refreshItems()
    }

    /** With true, the delete choice is drawn in the warning red. */
    fun setAppointTextColor(appoint: Boolean) {
        appointTextColor = appoint
        refreshItems()
    }

    /**
     * Returns null when delete coloring does not apply, so the row keeps the layout's color. The
     * match is against the app's delete string.
     */
    private fun appointColor(context: Context, item: String) =
        if (appointTextColor && item == context.getString(R.string.delete)) ContextCompat.getColor(context, R.color.skin_color_ff3535) else null

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke()
    }

    fun setItemOnListener(listener: ItemOnListener) {
        itemOnListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUserInfoMoreBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Uses cancel rather than dismiss so that onCancel and the cancel listener run; dismiss is
        // the fallback when there is no dialog.
        binding.cancel.setOnClickListener { dialog?.cancel() ?: dismiss() }
        // Closes without cancelling, so the cancel listener does not run.
        binding.rootView.setOnClickListener { dismiss() }
        refreshTitle()
        refreshItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun refreshTitle() {
        val binding = binding ?: return
        val visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPopDialogTitle.text = title
        binding.tvPopDialogTitle.visibility = visibility
        binding.tvPopDialogTitleLine.visibility = visibility
    }

    private fun refreshItems() {
        val binding = binding ?: return
        val layout = binding.popDialogContentLayout
        // Each refresh clears and re-inflates every row, so repeated setter calls each cost a full
        // rebuild.
        layout.removeAllViews()
        items.forEachIndexed { index, item ->
            val itemBinding = ItemPopupDialogBinding.inflate(LayoutInflater.from(layout.context), layout, false)
            itemBinding.popupDialogItem.text = item
            (itemTextColors[index] ?: itemValueTextColors[item] ?: appointColor(layout.context, item))?.let { itemBinding.popupDialogItem.setTextColor(it) }
            // The divider is hidden only under the last row.
            itemBinding.popupDialogLine.visibility = if (index == items.size - 1) View.GONE else View.VISIBLE
            itemBinding.root.setOnClickListener {
                // Both listeners fire on a tap. The sheet does not close itself, so closing is
                // left to the listener.
                itemOnListener?.onItemClicked(item)
                onItemClickListener?.onItemClick(index, item)
            }
            layout.addView(itemBinding.root)
        }
    }
}
