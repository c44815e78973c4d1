/*
 * Helpers for showing pinned messages in chat. They switch a message's pin flag on or off from a
 * PinCache entry looked up by session id and delivery id. They also build a PinMessageData from a
 * pin notification and the pinned message, and fill in the author name of a quoted message,
 * loading bot names asynchronously. Finally they open a pinned file, either in the image viewer or
 * in a file status dialog.
 */
@file:JvmName("PinHelper")

package com.selnotro.atwork.modules.pin.util

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.velbevan.cache.PinCache
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.pin.PinNotifyMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.bot.ui.displayBotName
import com.selnotro.atwork.modules.chat.component.PinChatView
import com.selnotro.atwork.modules.file.fragement.CommonFileStatusFragment
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.utils.ContactShowNameHelper
import com.google.gson.Gson
import com.w6s.ctxApp
import com.w6s.model.pin.PinFile
import java.util.UUID

/**
 * 刷新 message 的 pin 数据显示
* */
fun refreshMessagePinnedUI(pinView: PinChatView, message: ChatPostMessage){
    // The session id and the delivery id together form the cache key.
    val sessionId = getSessionChatIdFromFromOrTo(message)
    val messageId = message.deliveryId
    val pinCache = PinCache.getInstance().getPinMessageCache(sessionId, messageId)
    LogUtil.e("refreshMessagePinnedUI messageId : $messageId   cache is null ${pinCache == null}")
    // The flag appears only when a cache entry exists, is not disabled and pinning is enabled in
    // the chat config. In every other case the view is set to GONE, so an earlier VISIBLE state on
    // the same view is cleared.
    if (pinCache != null && !pinCache.disabled && AtworkConfig.CHAT_CONFIG.enablePin) {
        pinView.visibility = View.VISIBLE
        pinView.setPinFlagText(isDiscussionType(message), pinCache.operatorName)
    } else {
        pinView.visibility = View.GONE
    }
}

private fun getSessionChatIdFromFromOrTo(message: ChatPostMessage): String? {
    val myId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
    val sessionIdTemp: String = if (isDiscussionType(message)) {
        message.to
    } else {
        if (myId == message.from) message.to else message.from
    }
    return sessionIdTemp
}


/**
 * Local and federation discussions both count as discussions.
 */
private fun isDiscussionType(chatPostMessage: ChatPostMessage): Boolean {
    return chatPostMessage.mToType == ParticipantType.Discussion || chatPostMessage.mToType == ParticipantType.FederationDiscussion
}


/**
 * 把 PinNotifyMessage 以及 ChatPostMessage 中的数据内容提取到 pinMessage 转换到 pin 需要的结构中
 * */
fun producePinMessageData(
    chatId: String,
    data: PinNotifyMessage,
    message: ChatPostMessage,
    chatBody: Map<String, Any>
): PinMessageData {
    val notifyMessage = data
    val pinMessageData = PinMessageData()

    // The pin id and the pinned message id come from the notification, while the source fields
    // describe the sender of the original message.
    pinMessageData.pinId = notifyMessage.pinId
    pinMessageData.chatId = chatId
    pinMessageData.msgId = notifyMessage.pinnedMsgId
    pinMessageData.sourceDomain = message.mFromDomain
    pinMessageData.sourceType = message.mFromType.stringValue()
    pinMessageData.sourceId = message.from
    pinMessageData.sourceName = message.mMyName
    pinMessageData.sourceAvatar = message.mMyAvatar
    pinMessageData.operatorDomain = notifyMessage.operatorDomain
    pinMessageData.operatorType = notifyMessage.operatorType
    pinMessageData.operatorId = notifyMessage.operatorId
    pinMessageData.operatorName = notifyMessage.operatorName
    pinMessageData.bodyType = message.mBodyType.stringValue()
    pinMessageData.bodyString = ""
    pinMessageData.deliveryTime = message.deliveryTime
    // The pin time is the notification's delivery time. The delivery, create and modify times all
    // take the original message's delivery time.
    pinMessageData.pinTime = notifyMessage.deliveryTime
    pinMessageData.createTime = message.deliveryTime
    pinMessageData.modifyTime = message.deliveryTime
    pinMessageData.mCost = 0
    pinMessageData.disabled = false
    // The body is the chatBody map serialized to JSON with Gson. The original message object is
    // also kept in dataMessage.
    pinMessageData.body = Gson().toJson(chatBody)
    pinMessageData.dataMessage = message
    pinMessageData.searchableText = message.searchAbleString
    return pinMessageData
}

/**
 * 消息回复 的 姓名显示（包括 Bot 消息）
 *
 */
fun setAuthorNameView(nameView: TextView, message: ReferenceMessage) {
    if (message.referencingChatMessage.isFromBot()) {
        //bot 消息名称 实现 更替显示处理
        val uuid = UUID.randomUUID().toString()
        nameView.setTag(R.id.key_name_loading, uuid)
        nameView.displayBotName(message.referencingChatMessage) {
            uuid == nameView.getTag(R.id.key_name_loading)
        }
    } else {
        // For senders that are not bots, the name is resolved from the quoted message's sender id
        // and domain.
        val setReadableNameParams = SetReadableNameParams.newSetReadableNameParams().setTextView(nameView).setUserId((message.referencingChatMessage as ChatPostMessage).from).setDomainId(
            (message.referencingChatMessage as ChatPostMessage).mFromDomain)

        // The discussion id is added only when the reference message targets a plain Discussion,
        // not a federation discussion.
        if (ParticipantType.Discussion == message.mToType ) {
            setReadableNameParams.setDiscussionId((message.referencingChatMessage as ChatPostMessage).to)
        }

        ContactShowNameHelper.setReadableNames(setReadableNameParams)
    }
}


fun handlePinFileShow(context: Context, sessionId: String, fileMessage: FileTransferChatMessage, fragmentManager: FragmentManager?) {
    // Images and GIFs open in the image viewer. Every other file type opens in the file status
    // dialog.
    if (fileMessage.fileType == FileData.FileType.File_Image || fileMessage.fileType == FileData.FileType.File_Gif) {
        showImageSwitchFragment(context, fileMessage)
    } else {
        val pinFile = PinFile(fileMessage.mediaId, fileMessage.name, fileMessage.size, fileMessage.fileStatus, fileMessage.filePath, 0)
        val fragment = CommonFileStatusFragment()
        fragment.initBundle(sessionId, pinFile)
        // Both listeners are no-ops, so the dialog reports nothing back here.
        fragment.setUpdateFileDataListener { }
        fragment.setOnFileViewLifecycle {}
        // With a null fragment manager nothing is shown.
        fragmentManager?.let {
            fragment.show(it, "FILE_DIALOG")
        }
    }
}


private fun showImageSwitchFragment(context: Context, message: FileTransferChatMessage) {
    // The shared static list is rebuilt before the index lookup, because the lookup runs against
    // that list.
    refreshImageAttachList(message)
    val index = ImageSwitchInChatActivity.sImageChatMessageList.indexOf(message)
    val intent = Intent()
    // The lookup result is passed under the "image_count" extra.
    intent.putExtra("image_count", index)
    intent.putExtra("DATA_HIDE_INDEX_POS_UI", true)
    // The activity class is bound through the application's base context, but the activity is
    // started from the caller's context.
    intent.setClass(BaseApplicationLike.baseContext, ImageSwitchInChatActivity::class.java)
    context.startActivity(intent)
}

private fun refreshImageAttachList(chatPostMessage: FileTransferChatMessage) {
    // The previous contents are discarded, so the viewer's list holds only this one image.
    ImageSwitchInChatActivity.sImageChatMessageList.clear()
    val imageChatMessage = ImageChatMessage()
    imageChatMessage.mBodyType = BodyType.Image
    imageChatMessage.deliveryId = chatPostMessage.deliveryId
    imageChatMessage.mediaId = chatPostMessage.mediaId
    // The GIF flag is taken from the file type of the file message.
    imageChatMessage.isGif = chatPostMessage.fileType == FileData.FileType.File_Gif
    ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage)
}
