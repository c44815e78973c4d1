/*
 * Lists federations by giving each row a FederationItemView built in code, with no layout file,
 * and having that view draw the federation.
 */
package com.selnotro.atwork.modules.federation.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.modules.federation.component.FederationItemView

/**
 * 联盟列表 Adapter
 *
 * */
class FederationsAdapter(federationList: MutableList<Federation>): BaseQuickAdapter<Federation, FederationItemHolder>(-1, federationList) {

    /**
     * The layout id passed to the base class is -1 because rows are never inflated from a
     * resource; each one is a new FederationItemView.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): FederationItemHolder {
        val view = FederationItemView(context)
        return FederationItemHolder(view)
    }

    override fun convert(holder: FederationItemHolder, item: Federation) {
        holder.federationItemView.refreshItemUI(item)
    }

}
