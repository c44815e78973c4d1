/*
 * A plain row of the news summary list, for a summary that is neither an image nor rich text (a
 * text, for one): its words, the sender app, the time and the unread dot. Tapping the header hands
 * the row to the callback and marks the message read; tapping the words marks it read.
 */
package com.selnotro.atwork.modules.newsSummary.adapter.holder

import android.app.Activity
import android.view.View
import com.selnotro.atwork.databinding.HolderNewSummaryWordsBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.modules.app.util.AppDisplayInfoParams
import com.selnotro.atwork.modules.app.util.displayAppInfo
import com.selnotro.atwork.modules.newsSummary.data.DataCallBack
import com.selnotro.atwork.modules.newsSummary.data.NewsSummaryRVData
import com.selnotro.atwork.utils.TimeViewUtil

class WordsHolder(itemView: View) : RvBaseHolder(itemView) {

    private val row = HolderNewSummaryWordsBinding.bind(itemView)

    override fun bindHolder(activity: Activity, siftRVData: NewsSummaryRVData, dataCallBack: DataCallBack<NewsSummaryRVData>) {
        val message = siftRVData.chatPostMessage!!
        row.tvContent.text = message.searchAbleString
        row.tvTitleNTime.text = TimeViewUtil.getNewsSummaryItemViewTime(BaseApplicationLike.baseContext, message.deliveryTime)
        showUnReadDot(message.read != ReadStatus.Unread)
        displayAppInfo(AppDisplayInfoParams(row.tvTitleName, row.chatItemAvatar, appId = message.from, orgCode = message.mOrgId, fallbackName = message.mDisplayName))
        headerView?.setOnClickListener {
            dataCallBack.onResult(siftRVData)
            makeMessageRead(message)
        }
        row.tvContent.setOnClickListener { makeMessageRead(message) }
    }
}
