/*
 * Applies emoji reactions and roaming history to chat messages, and offers AI actions for file
 * messages. Reaction events, whether single, batched, or applied to a loaded list, are first
 * matched to a target message. The shared add or remove helpers then change that message's
 * messageReactions list in place. The database variants then save the message and broadcast
 * CHAT_MESSAGE_REACTION. Roaming history goes through hiding, burn-mode expiry, per-message
 * handling and a remote reaction refetch before it is reported. The recent-emoji order is kept in
 * PersonalShareInfo, read by getRecentEmojiList and reordered by updateRecentEmojiList.
 */
package com.selnotro.atwork.modules.chat.component.chat.extension

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.message.MessageSyncNetService
import com.selnotro.atwork.api.sdk.message.model.MessageActionRequest
import com.selnotro.atwork.api.sdk.message.model.MessageReactionsResp
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessage
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ChatReactionMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.util.BurnModeHelper
import com.selnotro.atwork.modules.chat.util.HideMessageHelper
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.utils.ChatMessageHelper
import com.selnotro.atwork.utils.sortReactionMessageClient
import com.selnotro.atwork.scope
import com.selnotro.db.util.ListUtil
import com.w6s.analyticslib.AnalyticsManager
import com.w6s.coroutineScope
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import com.prirator.ui.protal.DocsCenterPortalBaseFragment
import java.io.Serializable
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 上传消息Action
 */
fun postMessageAction(context: Context, messageId: String, action: MessageActionRequest) {
    // The network call runs on the IO dispatcher in the context's coroutine scope, and its result
    // is not examined.
    context.coroutineScope.launch(ioDispatcher) {
        MessageSyncNetService.postMessageAction(messageId, action)
    }
}

/**
 * 处理来自远端或者本地的 对于消息表态的action
 */
fun handleReactionAction(chatReactionMessage: ChatReactionMessage, online: Boolean) {

    scope.launch(ioDispatcher) {

        // The target is looked up by the id from getRecipientId plus reactionMessageId. If no
        // stored message matches, the event is dropped without saving or broadcasting.
        MessageRepository.getInstance()
            .queryMessage(ctxApp, getRecipientId(chatReactionMessage), chatReactionMessage.reactionMessageId)
            ?.let { dbMessage ->
                // 处理表态Action
                if (chatReactionMessage.action == "add") {

                    handleAddReactionMessageLogic(dbMessage, chatReactionMessage)

                } else {

                    handleRemoveReactionMessageLogic(dbMessage, chatReactionMessage)
                }

                // The add and remove helpers change dbMessage.messageReactions in place, so the
                // whole message is written back before listeners are notified.
                MessageRepository.getInstance().insertOrUpdateMessage(ctxApp, dbMessage)

                // 发送广播通知message列表更新
                LocalBroadcastManager.getInstance(ctxApp)
                    .sendBroadcast(
                        Intent("CHAT_MESSAGE_REACTION").apply {
                            // Receivers get the reaction event itself, not the updated message.
                            putExtra(ChatDetailFragment.DATA_NEW_MESSAGE, chatReactionMessage as Serializable)
                        }
                    )
            }
    }

}

/**
 * Batch form of handleReactionAction. Events are applied one after another in a single coroutine,
 * and each is looked up, saved and broadcast separately, so events for the same message apply in
 * list order.
 */
fun handleReactionActionMessages(chatReactionMessages: List<ChatReactionMessage>, online: Boolean) {
    scope.launch(ioDispatcher) {
        chatReactionMessages.forEach {
            MessageRepository.getInstance()
                .queryMessage(ctxApp, getRecipientId(it), it.reactionMessageId)
                ?.let { dbMessage ->
                    // 处理表态Action
                    if (it.action == "add") {

                        handleAddReactionMessageLogic(dbMessage, it)

                    } else {

                        handleRemoveReactionMessageLogic(dbMessage, it)
                    }

                    MessageRepository.getInstance().insertOrUpdateMessage(ctxApp, dbMessage)

                    // 发送广播通知message列表更新
                    LocalBroadcastManager.getInstance(ctxApp)
                        .sendBroadcast(
                            Intent("CHAT_MESSAGE_REACTION").apply {
                                putExtra(ChatDetailFragment.DATA_NEW_MESSAGE, it as Serializable)
                            }
                        )
                }
        }
    }
}

private fun getRecipientId(
    message: ChatPostMessage
): String {
    // Returns the conversation id the message is stored under. A discussion uses to, and a
    // one-to-one chat uses the other party. Example: A's own message to B gives to = B, and B's
    // message received by A gives from = B.
    return when {
        message.isDiscussionChat -> message.to
        else -> if (message.isMyMessage) message.to else message.from
    }
}

/**
 * 输入要处理的message list，方便做表态合并处理
 */
fun handleChatDetailReactionMessage(
    context: Context,
    withTimeMessageList: ArrayList<ChatPostMessage>,
    chatReactionMessage: ChatReactionMessage,
    resultHandler: (isSuccess: Boolean) -> Unit
) {
    // Works on the caller's loaded list instead of the database, so nothing is saved here and the
    // objects in withTimeMessageList are changed in place.
    context.coroutineScope.launch(ioDispatcher) {

        // Matches by deliveryId. When the target is not in the list, the coroutine ends and
        // resultHandler is never called.
        val dbMessage = withTimeMessageList.firstOrNull { it.deliveryId == chatReactionMessage.reactionMessageId } ?: return@launch

        // 处理表态Action
        if (chatReactionMessage.action == "add") {

            handleAddReactionMessageLogic(dbMessage, chatReactionMessage)

        } else {

            handleRemoveReactionMessageLogic(dbMessage, chatReactionMessage)
        }

        // The callback is posted to the main dispatcher and always reports true.
        context.coroutineScope.launch(mainDispatcher) {
            resultHandler.invoke(true)
        }
    }
}

/**
 * Builds the reaction picker order. Stored recent emojis come first, then entries from emojiData
 * not yet present, appended until there are at least six or nothing new remains.
 */
fun getRecentEmojiList(emojiData: List<String>): ArrayList<String> {
    return ArrayList<String>().apply {
        // 查询用户发表表态的顺序
        PersonalShareInfo.getInstance().getReactionMessageEmojiList(ctxApp).forEach {
            add(it)
        }

        // Fills this new list directly, so the stored recents keep their order ahead of the
        // defaults.
        makeFullEmojiList(emojiData, this)
    }
}

/**
 * 处理漫游消息，并广播通知
 */
fun handleRoamingMessages(
    context: Context,
    historyMessages: List<ChatPostMessage>,
    participantId: String,
    participantDomain: String,
    participantType: ParticipantType
) {
    // The steps run in order: hidden and burn-expired messages are marked first, then each message
    // is handled, then the session is updated and a broadcast is sent.
    context.coroutineScope.launch(ioDispatcher) {
        // 隐藏消息
        HideMessageHelper.hideMessageList(historyMessages)
        // 检查是否需要阅后即焚
        BurnModeHelper.checkMsgExpired(historyMessages)

        historyMessages.forEach {
            // 处理消息
            ChatMessageHelper.dealWithChatMessage(context, it, false)
            // 检查是否是表态消息，重新拉取数据
            if (it.mIsReaction) {
                // Blocking network call on this IO coroutine. Its reactions are added to the
                // message before the message reaches the session and the broadcast.
                getMessageReactionsRemote(it)
            }
        }

        // 添加会话
        ChatSessionDataWrap.getInstance().syncBatchAddMessages(participantId, participantDomain, participantType, historyMessages)

        // The broadcast carries the whole history list, cast to Serializable.
        LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(Intent("ROMAING_MESSAGE_RECEIVED").apply {
            putExtra(ChatDetailFragment.DATA_NEW_MESSAGE, historyMessages as Serializable)
        })
    }

}

/**
 * 处理漫游拉取的消息，完成后回调
 */
fun handleRoamingPullMessages(
    context: Context,
    historyMessages: List<ChatPostMessage>,
    resultHandler: (isSuccess: Boolean) -> Unit
) {
    // Same preparation as handleRoamingMessages but without the session sync or broadcast; the
    // caller gets the callback instead.
    context.coroutineScope.launch(ioDispatcher) {
        // 隐藏消息
        HideMessageHelper.hideMessageList(historyMessages)
        // 检查是否需要阅后即焚
        BurnModeHelper.checkMsgExpired(historyMessages)

        historyMessages.forEach {
            // 处理消息
            ChatMessageHelper.dealWithChatMessage(context, it, false)
            // 检查是否是表态消息，重新拉取数据
            if (it.mIsReaction) {
                getMessageReactionsRemote(it)
            }
        }

        // Invoked on the IO dispatcher, not main, and always with true.
        resultHandler.invoke(true)
    }
}

/**
 * Moves selectEmoji to the front of currentEmojiList, removing an earlier occurrence so it appears
 * once, and saves a copy. Example: [a, b, c] with b becomes [b, a, c].
 */
fun updateRecentEmojiList(currentEmojiList: MutableList<String>, selectEmoji: String) {

    ArrayList<String>().apply {
        currentEmojiList.find {
            it == selectEmoji
        }?.run {
            currentEmojiList.remove(this)
        }

        currentEmojiList.add(0, selectEmoji)
        currentEmojiList.forEach {
            add(it)
        }

        // A separate list holding the reordered entries is what gets saved; the caller's list was
        // also changed in place.
        PersonalShareInfo.getInstance().setReactionMessageEmojiList(ctxApp, this)
    }
}

/**
 *  弹出Doc ai 功能列表
 */
fun showFileAiPopup(fragment: Fragment, fileChatMsg: FileTransferChatMessage, scene: String) {
    // Describes the file as JSON and stores it under its mediaId before the dialog opens.
    val jsonObject = JSONObject()
    try {
        jsonObject.put("message_id", fileChatMsg.deliveryId)
        jsonObject.put("file_name", fileChatMsg.name)
        jsonObject.put("media_id", fileChatMsg.mediaId)
        jsonObject.put("file_size", fileChatMsg.size)
    } catch (e: JSONException) {
        // A JSONException is rethrown unchecked and reaches the caller.
        throw RuntimeException(e)
    }
    PersonalShareInfo.getInstance().setMediaInfoString(ctxApp, fileChatMsg.mediaId, jsonObject.toString())
    val dialog = WorkplusBottomPopDialog()
    // The dialog lists only the summary and translate items.
    dialog.refreshData(
        arrayOf(
            ctxApp.getString(R.string.file_ai_summary),
            ctxApp.getString(R.string.file_ai_translate)
        )
    )
    dialog.setTitle(fileChatMsg.name)

    // Items are dispatched by comparing the tapped label with the localized strings, so these
    // labels have to match those passed to refreshData.
    dialog.setItemOnListener {
        when (it) {
            ctxApp.getString(R.string.file_ai_summary) -> {
                AnalyticsManager.INSTANCE.traceEvent("chat-message", "docSummarize")
                WidgetManager.entryAIBeaconByParams(
                    fragment.requireActivity(),
                    "",
                    scene,
                    112,
                    fileChatMsg.mediaId,
                    "summary"
                )
            }
            ctxApp.getString(R.string.file_ai_qa) -> {
                WidgetManager.entryAIBeaconByParams(fragment.requireActivity(), "", scene, 112, fileChatMsg.mediaId, "summary")
            }
            ctxApp.getString(R.string.file_ai_translate) -> {
                AnalyticsManager.INSTANCE.traceEvent("chat-message", "docTranslate")
                WidgetManager.entryAIBeaconByParams(
                    fragment.requireActivity(),
                    "",
                    scene,
                    114,
                    fileChatMsg.mediaId,
                    "translation"
                )
            }

        }
        // The dialog is dismissed after any item tap, including one that matches no branch.
        dialog.dismiss()
    }
    dialog.show(
        fragment.childFragmentManager,
        DocsCenterPortalBaseFragment::class.simpleName
    )
}

/**
 * 远端拉取status表态消息
 */
private fun getMessageReactionsRemote(chatMessage: ChatPostMessage) {
    // Runs synchronously on the calling thread; both callers invoke it from IO coroutines.
    val httpResult = MessageSyncNetService.getMessageReactions(chatMessage.deliveryId)
    // On failure, or on an unexpected response type, the message keeps its existing reactions
    // unchanged.
    if (httpResult.isRequestSuccess && httpResult.resultResponse is MessageReactionsResp) {
        val messageReactions = (httpResult.resultResponse as MessageReactionsResp).toReactionMessage()

        // Each fetched reaction's clients are sorted before merging, to match the order the add
        // path keeps.
        messageReactions.forEach {
            // 确保排序正确
            it.clients.sortReactionMessageClient()
        }

        // 追加远端拉取的表态
        chatMessage.messageReactions.addAll(messageReactions)
    }
}

/**
 * Appends, in order, each emoji from emojiconList that destList lacks. Example: destList [a, b]
 * with emojiconList [a, c, d, e, f] becomes [a, b, c, d, e, f], which reaches six and returns.
 */
private fun makeFullEmojiList(emojiconList: List<String>, destList: MutableList<String>) {
    var added = false
    emojiconList.forEach {
        if (!destList.contains(it)) {
            destList.add(it)
            added = true
        }
    }

    // 数量已足够，或本轮已无可补充的表情时结束
    if (destList.size >= 6 || !added) {
        return
    }

    // A second pass can add nothing, because the first pass already appended every missing entry,
    // so the recursion ends after at most one extra call.
    makeFullEmojiList(emojiconList, destList)
}

private fun handleAddReactionMessageLogic(dbMessage: ChatPostMessage, reactionMessage: ChatReactionMessage) {
    // Any exception while merging is swallowed by runCatching, leaving dbMessage as far as it got.
    // Callers still save or report it.
    kotlin.runCatching {

        val reactions = dbMessage.messageReactions

        // Reactions are grouped by sticker, matched against the event's content.
        val findReaction: ReactionMessage? = reactions.firstOrNull {
            it.sticker == reactionMessage.content
        }

        // The reacting user is built from the event, with null fields replaced by empty strings
        // and the type fixed as User.
        val client = ReactionMessageClient(
            reactionMessage.from ?: "", reactionMessage.deliveryId ?: "",
            "User",
            reactionMessage.mMyName ?: "", reactionMessage.mMyAvatar ?: "",
            reactionMessage.mMyNameTw ?: "", reactionMessage.deliveryTime
        )

        findReaction?.apply {
            // 已表态的用户不重复添加
            val findClient = clients.firstOrNull { it.userId == client.userId }

            // A user already listed under this sticker (same userId) is not added again, so a
            // repeated add event changes nothing.
            if (findClient == null) {
                // 添加表态用户
                clients.add(client)
                // 确保排序正确
                clients.sortReactionMessageClient()
            }

        } ?: run {

            // 避免“添加”更多表态弹窗添加到表态消息之后
            // 获取已有的消息状态的数量
            var nowSize = dbMessage.messageReactions.size
            // Keeps the IconMorePopup placeholder last. Example: [👍, ❤, IconMorePopup] gives
            // nowSize 2, so the new sticker goes in at index 2, before the placeholder; without a
            // placeholder the index equals the list size and the sticker is appended.
            if (!ListUtil.isEmpty(dbMessage.messageReactions) && dbMessage.messageReactions.last().sticker == "IconMorePopup") {
                nowSize -= 1
            }
            // 所有数量小于0，默认从0开始，添加于第一位
            if (nowSize < 0) {
                nowSize = 0
            }

            dbMessage.messageReactions.add(
                nowSize, ReactionMessage(
                    dbMessage.deliveryId,
                    reactionMessage.content
                ).apply {
                    clients.add(client)
                }
            )

            // 确保排序正确
            dbMessage.messageReactions.forEach {
                // Re-sorts the clients of every reaction, not just the new one.
                it.clients.sortReactionMessageClient()
            }
        }
    }

}

/**
 * An unmatched sticker leaves the message unchanged.
 */
private fun handleRemoveReactionMessageLogic(dbMessage: ChatPostMessage, reactionMessage: ChatReactionMessage) {

    val reactions = dbMessage.messageReactions

    val findStatus: ReactionMessage? = reactions.firstOrNull {
        it.sticker == reactionMessage.content
    }

    // 如果有相同的表态，删除
    findStatus?.run {
        // The user is matched by the event's from against userId. If absent, remove(null) leaves
        // clients as they are, but the checks below still run.
        val findClient = clients.firstOrNull { it.userId == reactionMessage.from }

        clients.remove(findClient)

        // 移除末尾的省略占位
        if (!ListUtil.isEmpty(clients) && clients.size <= 12) {
            // Drops a trailing Ellipse placeholder client when the list is non-empty and has at
            // most 12 entries.
            clients.last().takeIf { it.type == "Ellipse" }?.let {
                clients.remove(it)
            }
        }

        // 如果已经无人表态，移除这个表态
        if (clients.isEmpty()) {
            clients.clear()
            dbMessage.messageReactions.remove(this)
        }
    }
}
