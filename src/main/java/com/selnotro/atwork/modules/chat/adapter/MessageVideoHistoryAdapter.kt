/*
 * Lists service videos, one ServiceVideoHistoryItemView per row, each built and refreshed with the
 * same activity.
 */
package com.selnotro.atwork.modules.chat.adapter

import android.app.Activity
import android.view.ViewGroup

import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.app.model.ServiceVideo
import com.selnotro.atwork.modules.chat.component.history.ServiceVideoHistoryItemView

class MessageVideoHistoryAdapter(
    val activity: Activity,
    dataList: List<ServiceVideo>
) : BaseQuickAdapter<ServiceVideo, MessageVideoHistoryItemViewHolder>(dataList) {
    var shouldLoadMore: Boolean = false

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): MessageVideoHistoryItemViewHolder {
        return MessageVideoHistoryItemViewHolder(ServiceVideoHistoryItemView(activity))
    }

    override fun convert(helper: MessageVideoHistoryItemViewHolder, serviceVideo: ServiceVideo) {
        // The row index is looked up from the video with getItemPosition instead of being taken
        // from the holder, and it is passed to the view along with the activity.
        helper.messageItemView.refreshView(activity, serviceVideo, getItemPosition(serviceVideo))
    }
}
