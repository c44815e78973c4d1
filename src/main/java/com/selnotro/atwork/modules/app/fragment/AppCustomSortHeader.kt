/*
 * Shows a four-column header grid of app bundles that the user can reorder by long-press drag or
 * shrink with a delete icon. setSortData must run before anything else, because it is the only
 * place that sets the lateinit adapter, drag manager and wrapped adapter. It builds the adapter,
 * wraps it through the drag-drop manager and attaches both to the RecyclerView. A tap on an item's
 * delete icon removes it from the list held here, then notifies the listener and redraws the grid.
 */
package com.selnotro.atwork.modules.app.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.recyclerview.RecyclerViewDragDropManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.HeaderAppCustomSortBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.adapter.AppGridCustomSortAdapter
import com.selnotro.atwork.modules.app.adapter.AppGridCustomSortItemViewHolder
import com.selnotro.atwork.modules.app.inter.OnAppItemClickEventListener
import com.selnotro.atwork.modules.app.inter.OnAppSortListener

@SuppressLint("ViewConstructor")
class AppCustomSortHeader(val context: Activity, val listener: OnAppSortListener?): LinearLayout(context){

    val binding = inflate(HeaderAppCustomSortBinding::inflate)

    private lateinit var gridCustomSortAdapter: AppGridCustomSortAdapter

    private lateinit var recyclerViewDragDropManager: RecyclerViewDragDropManager

    private lateinit var customSortWrappedAdapter: RecyclerView.Adapter<AppGridCustomSortItemViewHolder>

    /**
     * Holds the caller's list reference rather than a copy, so removals here change the caller's
     * list too.
     */
    private lateinit var customAppBundleSortItems: ArrayList<AppBundles>

    fun setSortData(sortList: ArrayList<AppBundles>) {
        customAppBundleSortItems = sortList

        gridCustomSortAdapter = AppGridCustomSortAdapter(context, customAppBundleSortItems)
            .apply {

                setCustomModeIconRes(R.mipmap.w6s_skin_img_icon_remove)
                setCustomModeIcfRes(R.string.w6s_skin_c_accent0_icf_common_delete)
                setOnAppItemClickEventListener(object : OnAppItemClickEventListener{
                    override fun onCustomModeClick(appBundle: AppBundles) {
                        // The click listener removes the item from the same list reference the
                        // adapter was built with.
                        customAppBundleSortItems.remove(appBundle)
                        refreshAppViews()
                    }
                })
            }


        // The wrapper must exist before it is set as the adapter, and the manager that creates it
        // is attached to the RecyclerView only afterwards.
        initCustomSortWrapAdapter()
        binding.rvAppCustomSort.adapter = customSortWrappedAdapter

        binding.rvAppCustomSort.layoutManager = GridLayoutManager(context, 4)

        recyclerViewDragDropManager.attachRecyclerView(binding.rvAppCustomSort)
    }

    private fun initCustomSortWrapAdapter() {
        recyclerViewDragDropManager = RecyclerViewDragDropManager()
        // Dragging starts only after a 750 ms long press, never on a plain move gesture.
        recyclerViewDragDropManager.setInitiateOnLongPress(true)
        recyclerViewDragDropManager.setInitiateOnMove(false)
        recyclerViewDragDropManager.setLongPressTimeout(750)
        recyclerViewDragDropManager.setDragStartItemAnimationDuration(250)

        recyclerViewDragDropManager.setDraggingItemRotation(15.0f)

        customSortWrappedAdapter = recyclerViewDragDropManager.createWrappedAdapter(gridCustomSortAdapter) as RecyclerView.Adapter<AppGridCustomSortItemViewHolder>
    }


    /**
     * Calling this before setSortData throws, since refreshAppViews reads the lateinit adapter.
     */
    fun updateData(sortList: ArrayList<AppBundles>){
        customAppBundleSortItems = sortList
        gridCustomSortAdapter.appBundles = sortList
        refreshAppViews()
    }

    /**
     * Tells the listener first, then redraws every grid cell.
     */
    private fun refreshAppViews() {
        listener?.refreshAppViews()
        gridCustomSortAdapter.notifyDataSetChanged()
    }

}
