/*
 * Pins and unpins chat messages through a network service, and keeps the local pin database, the
 * pin cache and refresh events in step with the server's answer. The pin and unpin entry points
 * launch a coroutine, run doPin or doUnpin on the IO dispatcher, then show a toast on the main
 * thread. doPin stores the returned pin data only when the request succeeds. doUnpin first finds
 * the stored pin, checking the cache before the database, because the server call needs its pinId.
 * checkPinChatDetailFeature separately adds or removes the pin entry in a feature list, depending
 * on whether the session has any local pins.
 */
package com.selnotro.atwork.modules.pin.manager

import android.content.Context
import android.text.TextUtils
import com.velbevan.cache.PinCache
import com.velbevan.db.service.repository.pin.PinRepository
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.pin.PinSyncNetService
import com.selnotro.atwork.api.sdk.pin.model.PinDataNewResponse
import com.selnotro.atwork.api.sdk.pin.model.PinMessageRequest
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.pin.PinChatDetailFeature
import com.selnotro.atwork.modules.pin.dispatcher.sendRefreshEvent
import com.selnotro.atwork.utils.ContactShowNameHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PinMessageManagerV2 : IPinMessageManagerV2 {

    private const val DISCUSSION_TYPE = "DISCUSSION"
    private const val USER_TYPE = "USER"

    private const val BATCH_LIMIT = 100


    /**
     * Edits the given list in place before calling uiBlock, so callers should read features inside
     * uiBlock. An empty result removes every pin feature. A non-empty result adds one only when
     * none exists, so repeated calls never duplicate it.
     */
    override fun checkPinChatDetailFeature(
        sessionId: String,
        features: MutableList<ChatDetailFeature>,
        uiBlock: () -> Unit
    ) {
        PinMessageManager.queryAllPinsByLocal(sessionId, object : PinDataListener<ArrayList<PinMessageData>> {
            override fun onResult(result: ArrayList<PinMessageData>, isFromNet: Boolean) {
                if (result.isEmpty()) {
                    features.removeAll { it.isPinFeature() }
                } else {
                    if (features.none { it.isPinFeature() }) {
                        features.add(PinChatDetailFeature.createPinChatDetailFeature())
                    }
                }

                uiBlock()
            }
        })
    }


    /**
     * The toast reflects only whether the request succeeded, even when doPin could not parse or
     * store any pin data.
     */
    override fun pin(context: Context, session: Session, message: ChatPostMessage) {
        GlobalScope.launch {
            val result = doPin(context, session, message)
            val isSuccess = result.isRequestSuccess
            if (isSuccess) {
                val response: PinDataNewResponse? = result.resultResponse as? PinDataNewResponse
            }

            withContext(Dispatchers.Main) {
                if (result.isRequestSuccess) {
                    AtworkToast.showResToast(R.string.pin_successfully)
                } else {
                    AtworkToast.showResToast(R.string.pin_unsuccessfully)
                }
            }
        }
    }


    /**
     * 逻辑: 先查缓存，找不到再查询数据库
     */
    override fun unpin(context: Context, session: Session, message: ChatPostMessage, needTip: Boolean) {
        // When needTip is false the result is dropped silently. A null result, meaning no local
        // pin record was found, is shown as a failure.
        GlobalScope.launch {
            val result = doUnpin(context, session, message)
            withContext(Dispatchers.Main) {
                if (!needTip) {
                    return@withContext
                }

                if (result?.isRequestSuccess == true) {
                    AtworkToast.showResToast(R.string.unpin_successfully)
                } else {
                    AtworkToast.showResToast(R.string.unpin_unsuccessfully)
                }
            }
        }
    }

    /**
     * Returns the raw HttpResult from the pin call. Local storage happens only when the request
     * succeeded and the response is a PinDataNewResponse with a non-null result; otherwise nothing
     * is cached or broadcast.
     */
    internal suspend fun doPin(context: Context, session: Session, message: ChatPostMessage) =
        withContext(Dispatchers.IO) {
            val pinMessageRequest = buildPinMessageRequest(session, message, context)

            val pinResult = PinSyncNetService.pin(context, pinMessageRequest)

            val isSuccess = pinResult.isRequestSuccess
            if (isSuccess) {
                // 成功时才解析 response
                val response: PinDataNewResponse =
                    pinResult.resultResponse as? PinDataNewResponse ?: return@withContext pinResult

                val pinMessageData: PinMessageData? = response.result?.toPinMessageData(session.identifier)
                if (pinMessageData != null) {
                    // Writing to both the database and the cache lets later doUnpin lookups find
                    // this pin by delivery id. Passing true to the refresh event marks it as an
                    // addition.
                    PinRepository.getInstance().insertPinData(pinMessageData)
                    PinCache.getInstance().addPinMessagesToCache(session.identifier, ListUtil.makeSingleList(pinMessageData))
                    sendRefreshEvent(pinMessageData, true)
                }
            }

            pinResult
        }

    /**
     * Returns null without any network call when the message has no pin record in this session,
     * because the unpin request is keyed by the stored pinId.
     */
    override suspend fun doUnpin(context: Context, session: Session, message: ChatPostMessage) =
        kotlin.run {
            withContext(Dispatchers.IO) {
                val targetMessage = PinCache.getInstance().getPinMessageCache(session.identifier, message.deliveryId)
                    ?: PinRepository.getInstance().queryPinByMsgId(session.identifier, message.deliveryId)

                if (targetMessage == null) {
                    return@withContext null
                }

                // 发起取消置顶消息请求
                val pinType = getPinType(session)
                val unpinResult = PinSyncNetService.unpin(context, targetMessage.pinId, session.identifier, pinType)

                // 取消置顶消息成功，刷新置顶消息卡片视图，并刷新缓存
                if (unpinResult.isRequestSuccess) {
                    // The local pin is removed only after the server reports success, so a failed
                    // request leaves it intact.
                    PinMessageManager.removePinMessage(targetMessage.chatId, targetMessage.msgId)
                    sendRefreshEvent(targetMessage, false)
                }

                unpinResult
            }
        }

    /**
     * The owner fields describe the session and the source fields describe the message's sender.
     * The sender's readable name is fetched synchronously, and doPin calls this on the IO
     * dispatcher.
     */
    internal fun buildPinMessageRequest(
        session: Session,
        message: ChatPostMessage,
        context: Context
    ): PinMessageRequest {
        val chatPostMessageFromDB = message

        val pinMessageRequest = PinMessageRequest()


        pinMessageRequest.ownerId = session.identifier
        pinMessageRequest.ownerType = getPinType(session)
        pinMessageRequest.ownerDomain = session.mDomainId


        pinMessageRequest.sourceId = chatPostMessageFromDB.from
        // The source is always a user, even in a discussion; only the owner type follows the
        // session.
        pinMessageRequest.sourceType = USER_TYPE
        pinMessageRequest.sourceDomain = chatPostMessageFromDB.mFromDomain

        val params = SetReadableNameParams.newSetReadableNameParams()
            .setUserId(chatPostMessageFromDB.from)
            .setDomainId(chatPostMessageFromDB.mFromDomain)
        if (session.isDiscussionType()) {
            params.setDiscussionId(session.identifier)
        }
        val showName = ContactShowNameHelper.getReadableNameSync(params)
        pinMessageRequest.sourceName = showName

        pinMessageRequest.sourceAvatar = chatPostMessageFromDB.mMyAvatar

        pinMessageRequest.deliveryId = chatPostMessageFromDB.deliveryId
        pinMessageRequest.deliveryTime = chatPostMessageFromDB.deliveryTime
        pinMessageRequest.bodyType = chatPostMessageFromDB.mBodyType.stringValue()
        // feedModelBody then edits the map held in body in place.
        pinMessageRequest.body = chatPostMessageFromDB.chatBody

        // 补充本地文件信息等字段
        feedModelBody(context, chatPostMessageFromDB, pinMessageRequest.body)

        // Media ids are appended to the request's list. Null medias add nothing.
        if (chatPostMessageFromDB is HasMediaChatPostMessage) {
            chatPostMessageFromDB.medias?.let { pinMessageRequest.mediaIds.addAll(it) }
        }
        return pinMessageRequest
    }

    /**
     * Every session that is not a discussion maps to USER.
     */
    internal fun getPinType(session: Session): String {
        return if (session.isDiscussionType()) {
            DISCUSSION_TYPE
        } else {
            USER_TYPE
        }
    }

    /**
     * For file transfers, this adds the local path and status only when the path is non-empty, and
     * always removes expired_time. For a reference message it recurses into quote.body with the
     * quoted message. For example, a reply that quotes a file gets local_file_path inside
     * quote.body, not at the top level.
     */
    private fun feedModelBody(context: Context, chatPostMessage: ChatPostMessage, bodyData: MutableMap<String, Any>) {
        if (chatPostMessage is FileTransferChatMessage) {
            if (!TextUtils.isEmpty(chatPostMessage.filePath)) {
                bodyData["local_file_path"] = chatPostMessage.filePath
                bodyData["local_file_status"] = chatPostMessage.fileStatus
            }

            bodyData.remove("expired_time")
        }

        if (chatPostMessage is ReferenceMessage) {
            val quote = bodyData["quote"]
            if (null != quote) {
                // If quote is not a map, or its body is not a mutable map, the safe casts give
                // null and the quoted part is left untouched.
                val bodyMap = (quote as? Map<String, Any>)?.get("body") as? MutableMap<String, Any>
                if (null != bodyMap) {
                    feedModelBody(context, chatPostMessage.referencingChatMessage, bodyMap)
                }
            }
        }
    }

}
