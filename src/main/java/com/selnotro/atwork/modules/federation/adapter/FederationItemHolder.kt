/*
 * Row holder that gives the list adapter direct, typed access to its FederationItemView.
 */
package com.selnotro.atwork.modules.federation.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnotro.atwork.modules.federation.component.FederationItemView

/**
 * 联盟 ViewHolder
 *
 * */
class FederationItemHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The cast throws if the row view is anything other than a FederationItemView.
     */
    val federationItemView = itemView as FederationItemView
}
