/*
 * Shows a list of Beacon objects, each in an AiAssistantItemView built in code, which is why the
 * layout id passed up is -1. Binding hands the whole Beacon to the item view's setData.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.chat.component.AiAssistantItemView
import com.selnotro.atwork.modules.chat.model.Beacon

class AiAssistantAdapter(private val context : Context, datas : ArrayList<Beacon>): BaseQuickAdapter<Beacon, AiAssistantAdapter.AiAssistantVH>(-1, datas) {
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): AiAssistantVH {
        return AiAssistantVH(AiAssistantItemView(context))
    }

    override fun convert(helper: AiAssistantVH?, item: Beacon) {
        helper?.aiAssistantItemView?.setData(item)
    }

    /**
     * The cast needs every view passed in to be an AiAssistantItemView, which
     * onCreateDefViewHolder always supplies.
     */
    class AiAssistantVH(view: View): BaseViewHolder(view) {

        val aiAssistantItemView = view as AiAssistantItemView
    }
}
