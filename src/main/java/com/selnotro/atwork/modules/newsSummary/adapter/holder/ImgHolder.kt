/*
 * List row that shows one image message in the news summary with its sender, time, thumbnail and
 * unread dot. bindHolder fills the views from the row's chatPostMessage and wires two clicks.
 * Tapping the image marks the message read and opens a full-screen preview. Tapping the header
 * hands the row to the callback and marks the message read. The preview reads the static
 * sImageChatMessageList of ImageSwitchInChatActivity, so that list is rebuilt just before the
 * activity starts.
 */
package com.selnotro.atwork.modules.newsSummary.adapter.holder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.app.util.displayAppInfo
import com.selnotro.atwork.modules.app.util.AppDisplayInfoParams
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.newsSummary.data.DataCallBack
import com.selnotro.atwork.modules.newsSummary.data.NewsSummaryRVData
import com.selnotro.atwork.utils.ImageChatHelper
import com.selnotro.atwork.utils.ImageViewUtil
import com.selnotro.atwork.utils.TimeViewUtil
import com.selnotro.atwork.utils.WorkplusTextSizeChangeHelper

class ImgHolder(itemView: View):RvBaseHolder(itemView){
    private var tvTitleName: TextView = itemView.findViewById(R.id.tvTitleName)
    private var ivAvatar : ImageView = itemView.findViewById(R.id.chat_item_avatar)
    private var ivImgContent : ImageView = itemView.findViewById(R.id.chat_image_content)
    init {
        // Runs once per holder at construction, not on every bind, and passes the avatar with
        // factor 1.1f to the text-size helper.
        WorkplusTextSizeChangeHelper.handleViewEnlargedTextSizeStatus(ivAvatar, 1.1f)
    }
    private var tvTitleNTime: TextView = itemView.findViewById(R.id.tvTitleNTime)

    override fun bindHolder(activity: Activity, rvData: NewsSummaryRVData, dataCallBack: DataCallBack<NewsSummaryRVData>) {
        // Only an ImageChatMessage loads a thumbnail, rounds its corners at 5f and updates the
        // unread dot; the lines after this block run for any message.
        if (rvData.chatPostMessage is ImageChatMessage) {
            val message = rvData.chatPostMessage as ImageChatMessage
            ImageChatHelper.initImageContent(message,ivImgContent, R.mipmap.loading_gray_holding, true)
            ImageViewUtil.setRect(ivImgContent, 5f)
            showUnReadDot(message.read != ReadStatus.Unread)
        }
        // The !! asserts that chatPostMessage is set; a row with a null message throws here.
        tvTitleNTime.text = TimeViewUtil.getNewsSummaryItemViewTime(BaseApplicationLike.baseContext, rvData.chatPostMessage!!.deliveryTime)
        displayAppInfo(AppDisplayInfoParams(
                tvNameView = tvTitleName,
                ivAvatarView = ivAvatar,
                appId = rvData.chatPostMessage!!.from,
                domainId = rvData.chatPostMessage!!.mOrgId,
                fallbackName = rvData.chatPostMessage!!.mDisplayName))
        // Listeners are replaced on each bind so they capture this row's rvData, not the data of a
        // recycled position.
        ivImgContent.setOnClickListener {
            makeMessageRead(rvData.chatPostMessage);
            showImageSwitchFragment(activity, rvData.chatPostMessage)
        }
        // The safe call skips the header listener when getHeaderView returns null.
        headerView?.setOnClickListener {
            dataCallBack.onResult(rvData)
            makeMessageRead(rvData.chatPostMessage);
        }
    }
    /**
     * 开启图片预览
     */
    private fun showImageSwitchFragment(context: Context, chatPostMessage: ChatPostMessage?) {
        refreshImageChatMessageList(chatPostMessage)
        val session = Session()
        session.type = SessionType.User
        // After the rebuild the list holds only entries from this message, so the index is its
        // position there, or -1 if it was not added; it is sent under the key image_count.
        val position = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(chatPostMessage)
        val extra = Intent()
        extra.putExtra("image_count", position)
        extra.putExtra("DATA_HIDE_INDEX_POS_UI", true)
        extra.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
        extra.putExtra("session", session as Parcelable)
        context.startActivity(extra)
    }

    private fun refreshImageChatMessageList(chatPostMessage: ChatPostMessage?) {
        // Clearing the shared static list first keeps entries from an earlier preview out of this
        // one.
        ImageSwitchInChatActivity.sImageChatMessageList.clear()
        if (chatPostMessage is ImageChatMessage || chatPostMessage is FileTransferChatMessage) {
            if (chatPostMessage is FileTransferChatMessage) {
                if (chatPostMessage.isGifType() || chatPostMessage.isStaticImgType) {
                    ImageSwitchInChatActivity.sImageChatMessageList.add(chatPostMessage)
                }
            }
            ImageSwitchInChatActivity.sImageChatMessageList.add(chatPostMessage)
        }
        // The comparator passes rhs before lhs, which reverses the order TimeUtil.compareTo gives
        // for deliveryTime.
        ImageSwitchInChatActivity.sImageChatMessageList.sortWith(Comparator {
            lhs, rhs -> TimeUtil.compareTo(rhs.deliveryTime, lhs.deliveryTime)
        })
    }
}
