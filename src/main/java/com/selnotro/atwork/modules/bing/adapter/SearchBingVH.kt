/*
 * Holds one search row, whose whole item view is the BingSearchItemView.
 */
package com.selnotro.atwork.modules.bing.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.bing.component.BingSearchItemView

class SearchBingVH(itemView: View) : BaseViewHolder(itemView) {

    /**
     * Throws ClassCastException if the view is not a BingSearchItemView.
     */
    var searchItem: BingSearchItemView = itemView as BingSearchItemView
}
