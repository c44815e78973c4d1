/*
 * Binds a list of Ics items to rows in a recycler view. Every holder wraps a new IcsItemView built
 * on the given activity, and convert passes each item to that view.
 */
package com.selnotro.atwork.modules.ics.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.ics.component.IcsItemView
import com.w6s.module.ics.Ics

class IcsAdapter(val context: Activity, csatList: ArrayList<Ics>): BaseQuickAdapter<Ics, IcsAdapter.CsatItemVH>(csatList) {

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): CsatItemVH {
        return CsatItemVH(IcsItemView(context))
    }

    /**
     * A null helper is skipped, so the row keeps whatever it showed before.
     */
    override fun convert(helper: CsatItemVH?, item: Ics) {
        helper?.csatItemView?.setItemData(item)
    }

    class CsatItemVH(view: View?): BaseViewHolder(view) {
        /**
         * The cast holds because onCreateDefViewHolder always passes an IcsItemView.
         */
        val csatItemView = view as IcsItemView
    }
}
