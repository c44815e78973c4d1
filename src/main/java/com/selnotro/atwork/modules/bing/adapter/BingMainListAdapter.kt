/*
 * Lists Bing to-do items on the home page as BingContentItem rows, and passes each Bing together
 * with the current batch-selection flag.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.bing.component.BingContentItem
import com.selnotro.atwork.modules.bing.listener.OnBingItemMoreClickListener
import com.w6s.module.bing.model.Bing

/**
 * Bing首页待办list的adapter
 */
class BingMainListAdapter(
        val fragment: Fragment,
        /**
         * 当前adapter所添加的bings
         */
        val bingList: ArrayList<Bing>,
        val listener: OnBingItemMoreClickListener?
): BaseQuickAdapter<Bing, BingContentItemVH?>(bingList) {


    /**
     *  是否批量操作模式
     */
    var isSelectedMode = false

    /**
     * 是否应加载更多
     */
    var shouldLoadMore = false

    /**
     * 是否批量操作模式
     */
    fun setSelectMode(selectMode: Boolean) {
        isSelectedMode = selectMode

        // Every row is rebound, so each one redraws in or out of selection mode.
        notifyDataSetChanged()
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BingContentItemVH? {
        // Each row gets the fragment and the optional more-click listener when it is created.
        return BingContentItemVH(BingContentItem(fragment, listener))
    }


    override fun convert(helper: BingContentItemVH?, item: Bing) {
        with(item) {
            // isSelectedMode is read at bind time, so changing it directly without setSelectMode
            // leaves visible rows stale.
            helper?.bingContentItem?.setBingRoom(this, isSelectedMode)
        }
    }

}
