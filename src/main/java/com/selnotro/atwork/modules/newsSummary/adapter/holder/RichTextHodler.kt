/*
 * Renders one rich-text row of the news summary list: it parses the message's JSON text into a
 * content container, labels the row, sets the unread dot, time and sender app info, and wires
 * clicks. The base holder supplies the header view, the dot toggle and makeMessageRead, so
 * clicking the header or the content body clears the message's unread state in the background.
 */
package com.selnotro.atwork.modules.newsSummary.adapter.holder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.modules.app.util.displayAppInfo
import com.selnotro.atwork.modules.app.util.AppDisplayInfoParams
import com.selnotro.atwork.modules.newsSummary.data.DataCallBack
import com.selnotro.atwork.modules.newsSummary.data.NewsSummaryRVData
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil
import com.selnotro.atwork.utils.TimeViewUtil
import com.selnotro.atwork.utils.WorkplusTextSizeChangeHelper
import org.json.JSONObject

class RichTextHodler(itemView: View): RvBaseHolder(itemView){
    private val tvTitleName = itemView.findViewById<TextView>(R.id.tvTitleName)
    private val ivAvatar = itemView.findViewById<ImageView>(R.id.chat_item_avatar)
    private val tvSecondTitleName = itemView.findViewById<TextView>(R.id.tvSecondTitleName)
    private val llContainer = itemView.findViewById<LinearLayout>(R.id.llContainer)
    private val tvTitleNTime = itemView.findViewById<TextView>(R.id.tvTitleNTime)


    init {
        // Runs once per holder at construction, not on each bind, so a recycled holder does not
        // apply this avatar size handling again.
        WorkplusTextSizeChangeHelper.handleViewEnlargedTextSizeStatus(ivAvatar, 1.1f)
    }

    override fun bindHolder(activity: Activity, rvData: NewsSummaryRVData, dataCallBack: DataCallBack<NewsSummaryRVData>) {
        // Other message types skip the content, label and unread-dot updates entirely.
        if(rvData.chatPostMessage is RichTextChatMessage) {
            val richTextMessage = rvData.chatPostMessage as RichTextChatMessage
            richTextMessage.text.apply {
                // JSONObject throws if the text is not a JSON object. The content field is
                // replaced by what filterEmptyLineAtLast returns, and the re-serialized JSON is
                // what gets drawn into llContainer.
                val contentJson = JSONObject(this)
                contentJson.put("content", JsonToRichTextUtil.filterEmptyLineAtLast(contentJson))
                JsonToRichTextUtil.showContentView(
                    activity,
                    llContainer,
                    contentJson.toString(),
                    false,
                    null
                )
            }
            tvSecondTitleName.visibility = View.VISIBLE
            tvSecondTitleName.text = activity.resources.getString(R.string.rich_text_label)

            showUnReadDot(richTextMessage.read != ReadStatus.Unread)
        }




        // chatPostMessage must be non-null here, since the double-bang throws otherwise.
        tvTitleNTime.text = TimeViewUtil.getNewsSummaryItemViewTime(BaseApplicationLike.baseContext, rvData.chatPostMessage!!.deliveryTime)

        displayAppInfo(AppDisplayInfoParams(tvTitleName, ivAvatar,  appId = rvData.chatPostMessage!!.from, orgCode = rvData.chatPostMessage!!.mOrgId, fallbackName = rvData.chatPostMessage!!.mDisplayName))


        // A header click hands the row to the caller's callback before marking it read, while a
        // content click only marks it read. If headerView is null, no listener is set.
        headerView?.setOnClickListener {
            dataCallBack.onResult(rvData)

            makeMessageRead(rvData.chatPostMessage)
        }


        llContainer.setOnClickListener {
            makeMessageRead(rvData.chatPostMessage)
        }
    }
}
