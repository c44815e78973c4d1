/*
 * The grid of the user's own apps in custom-sort mode. Every item can be dragged to a new place
 * (the list passed in is reordered in place) and shows the remove mark, whose tap goes to the
 * item click listener.
 */
package com.selnotro.atwork.modules.app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.workplus.ui.component.recyclerview.DraggableItemAdapter
import com.velbevan.workplus.ui.component.recyclerview.ItemDraggableRange
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.component.AppItemCommonView
import com.selnotro.atwork.modules.app.inter.OnAppItemClickEventListener

class AppGridCustomSortAdapter(private val context: Context, var appBundles: MutableList<AppBundles>) :
    RecyclerView.Adapter<AppGridCustomSortItemViewHolder>(), DraggableItemAdapter<AppGridCustomSortItemViewHolder> {

    private var customModeIconRes = 0

    /** the icon-font name of the remove mark, for skins drawing it as a glyph */
    private var customModeIcfRes = 0

    private var onAppItemClickEventListener: OnAppItemClickEventListener? = null

    init {
        setHasStableIds(true)
    }

    fun setCustomModeIconRes(iconRes: Int) {
        customModeIconRes = iconRes
    }

    fun setCustomModeIcfRes(icfRes: Int) {
        customModeIcfRes = icfRes
    }

    fun setOnAppItemClickEventListener(listener: OnAppItemClickEventListener) {
        onAppItemClickEventListener = listener
    }

    override fun getItemId(position: Int): Long = appBundles[position].mBundleId.hashCode().toLong()

    override fun getItemCount(): Int = appBundles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppGridCustomSortItemViewHolder =
        AppGridCustomSortItemViewHolder(AppItemCommonView(context))

    override fun onBindViewHolder(holder: AppGridCustomSortItemViewHolder, position: Int) {
        val appBundle = appBundles[position]
        holder.appItemView.refreshView(appBundle)
        holder.appItemView.setCustomMode(appBundle, customModeIconRes, onAppItemClickEventListener)
    }

    override fun onCheckCanStartDrag(holder: AppGridCustomSortItemViewHolder, position: Int, x: Int, y: Int): Boolean = true

    override fun onGetItemDraggableRange(holder: AppGridCustomSortItemViewHolder, position: Int): ItemDraggableRange? = null

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        appBundles.add(toPosition, appBundles.removeAt(fromPosition))
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onItemDragStarted(position: Int) {
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        notifyDataSetChanged()
    }
}
