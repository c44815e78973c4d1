/*
 * Binds a list of ServiceColumn items to RecyclerView rows. Each row is a newly built
 * ServiceColumnItemView wrapped in a ServiceColumnItemViewHolder, and binding hands the item to
 * that view to draw.
 */
package com.velbevan.workplus.module.chat.adapter

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.module.chat.component.ServiceColumnItemView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.infrastructure.model.app.ServiceColumn

class ServiceColumnAdapter(val context: Context, datas: List<ServiceColumn>):
    BaseQuickAdapter<ServiceColumn, ServiceColumnItemViewHolder>(datas) {

    /**
     * The holder may be null, in which case the item is skipped without an error.
     */
    override fun convert(helper: ServiceColumnItemViewHolder?, item: ServiceColumn) {
        helper?.messageItemView?.showColumn(item)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ServiceColumnItemViewHolder {
        return ServiceColumnItemViewHolder(ServiceColumnItemView(context))
    }
}
