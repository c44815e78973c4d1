/*
 * Keeps pinned chat messages in step across three places: an in-memory PinCache, the local
 * PinRepository database and the remote pin service. Lookups check the cache first and fall back
 * to the database, refilling the cache from non-empty results. Remote sync pages through the
 * service, stores enabled pins, drops disabled ones and hands the results to a PinDataListener;
 * the listener's second argument marks remote data. Pin and unpin notifications update the same
 * cache and database, then send a refresh event.
 */
package com.selnotro.atwork.modules.pin.manager

import android.content.Context
import android.os.AsyncTask
import android.text.TextUtils
import com.velbevan.cache.PinCache
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.db.service.repository.pin.PinRepository
import com.velbevan.threadGear.AsyncTaskThreadPool
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.pin.PinAsyncNetService
import com.selnotro.atwork.api.sdk.pin.model.PinDataResponseItem
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.pin.PinNotifyMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PinPersonShareInfo
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.modules.pin.dispatcher.sendRefreshEvent
import com.selnotro.atwork.modules.pin.util.producePinMessageData
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp

object PinMessageManager {

    /**
     * Pin type strings for group discussions and one-to-one chats; checkUserType also compares
     * USER_TYPE with a notification's toType.
     */
    const val DISCUSSION_TYPE = "DISCUSSION"
    const val USER_TYPE = "USER"

    /**
     * Page size for remote pin queries; a page this full triggers a request for the next one.
     */
    private const val BATCH_LIMIT = 100


    /**
     * A cache hit answers at once; otherwise a synchronous database lookup on the caller's thread
     * decides.
     */
    fun isMessagePinned(sessionId: String, messageId: String): Boolean {
        val pinMessageCache = PinCache.getInstance().getPinMessageCache(sessionId, messageId)
        return if (pinMessageCache != null) {
            true
        } else {
            PinRepository.getInstance().queryPinByMsgId(sessionId, messageId) != null
        }
    }

    /**
     * 查询置顶消息
     * @param identifier chatId 或 discussionId
     */
    fun checkAllPinsLocal(identifier: String, listener: PinDataListener<ArrayList<PinMessageData>>) {
        // A non-empty cache is copied into a fresh list and delivered synchronously; an empty or
        // missing cache falls through to the asynchronous database load, which also refills the
        // cache.
        val netPinResultList = ArrayList<PinMessageData>()
        //查询内存缓存
        val pinDataCache = PinCache.getInstance().getPinMessageCache(identifier)
        if (null != pinDataCache && pinDataCache.isNotEmpty()) {
            netPinResultList.addAll(pinDataCache)
            listener.onResult(netPinResultList, false)
            return
        }

        queryAllPinsByLocal(identifier, listener)
    }

    /**
     * With dbQuery true the listener can be called twice: first synchronously with a non-empty
     * cache, then again when the database load finishes. With dbQuery false and an empty cache it
     * is never called.
     */
    fun queryAllPinsByLocal(identifier: String, dbQuery: Boolean, listener: PinDataListener<ArrayList<PinMessageData>>) {
        val netPinResultList = ArrayList<PinMessageData>()
        //查询内存缓存
        val pinDataCache = PinCache.getInstance().getPinMessageCache(identifier)
        if (null != pinDataCache && pinDataCache.isNotEmpty()) {
            netPinResultList.addAll(pinDataCache)
            listener.onResult(netPinResultList, false)
        }

        //查询数据库
        if (dbQuery) {
            queryAllPinsByLocal(identifier, listener)
        }
    }

    /**
     * The local result reaches the listener first with the remote flag false; remote paging then
     * starts from skip and the refresh time stored for this identifier.
     */
    fun queryPinsByRemote(context: Context, pinType: String, identifier: String, skip: Int, listener: PinDataListener<ArrayList<PinMessageData>>) {
        queryAllPinsByLocal(identifier, listener)

        val pinRemoteAccumulateDataList = ArrayList<PinDataResponseItem>()
        doQueryPinsByRemote(context, pinType, identifier, PinPersonShareInfo.getPinRefreshTime(context, identifier), skip, pinRemoteAccumulateDataList, QueryPinsByRemoteListener(listener))
    }

    /**
     * Forwards every listener call unchanged through Kotlin class delegation.
     */
    private class QueryPinsByRemoteListener(private val listener: PinDataListener<ArrayList<PinMessageData>>) : PinDataListener<ArrayList<PinMessageData>> by listener


    /**
     * Pages recursively, sharing one accumulating list across calls. Example with 250 new pins:
     * requests at skip 0, 100 and 200 return 100, 100 and 50 items; the 50-item page ends the
     * chain, so all 250 reach addDataToSql in one call.
     */
    fun doQueryPinsByRemote(context: Context, pinType: String, identifierId: String, beginTime: Long, skip: Int, pinRemoteAccumulateDataList: ArrayList<PinDataResponseItem>, listener: PinDataListener<ArrayList<PinMessageData>>) {
        var skip = skip
        PinAsyncNetService.getPinList(context, pinType, identifierId, beginTime, skip, BATCH_LIMIT, object : BaseNetWorkListener<ArrayList<PinDataResponseItem>> {
            override fun onSuccess(pinRemoteDataList: ArrayList<PinDataResponseItem>?) {
                // A null or empty page with nothing accumulated reports an empty list flagged as
                // remote and stops paging.
                if (pinRemoteDataList.isNullOrEmpty() && pinRemoteAccumulateDataList.isEmpty()) {
                    listener.onResult(ArrayList(), true)
                    return
                }

                pinRemoteAccumulateDataList.addAll(pinRemoteDataList.orEmpty())

                // 满一页时继续拉取下一页
                if (pinRemoteDataList.orEmpty().size >= BATCH_LIMIT) {
                    // skip is a local copy, so advancing it only affects the next request.
                    skip += BATCH_LIMIT
                    doQueryPinsByRemote(context, pinType, identifierId, beginTime, skip, pinRemoteAccumulateDataList, listener)
                    return
                }

                // The stored refresh time is the current time, so the next sync starts from here.
                PinPersonShareInfo.setPinRefreshTime(context, identifierId, System.currentTimeMillis())

                if (pinRemoteAccumulateDataList.isNotEmpty()) {
                    addDataToSql(identifierId, pinRemoteAccumulateDataList, listener)
                }

            }

            // Failures go only to the shared error handler; the listener gets no callback.
            override fun networkFail(errorCode: Int, error: String?) {
                ErrorHandleUtil.handleBaseError(errorCode, error)
            }
        })
    }

    /**
     * Loads all pins for the chat id on the AsyncTask pool and delivers them on the main thread
     * with the remote flag false.
     */
    fun queryAllPinsByLocal(id: String, listener: PinDataListener<ArrayList<PinMessageData>>) {
        object : AsyncTask<Void, Void, ArrayList<PinMessageData>>() {

            override fun doInBackground(vararg params: Void): ArrayList<PinMessageData> {
                return PinRepository.getInstance().queryAllPinListByChatId(id)
            }

            override fun onPostExecute(netPinResultList: ArrayList<PinMessageData>) {
                //rebuild cache
                if (netPinResultList.isNotEmpty()) {
                    PinCache.getInstance().setPinMessagesCache(id, netPinResultList)
                }

                listener.onResult(netPinResultList, false)
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance())
    }

    /**
     * Search results neither read from nor write to the cache.
     */
    fun searchPinsByLocal(id: String, searchValue: String, listener: PinDataListener<ArrayList<PinMessageData>>) {
        SearchPinsByLocalTask(id, searchValue, listener).executeOnExecutor(AsyncTaskThreadPool.getInstance())
    }

    private class SearchPinsByLocalTask(private val id: String, private val searchValue: String, private val listener: PinDataListener<ArrayList<PinMessageData>>) : AsyncTask<Void, Void, ArrayList<PinMessageData>>() {

        override fun doInBackground(vararg voids: Void): ArrayList<PinMessageData> {
            return PinRepository.getInstance().searchPinListByChatId(id, searchValue)
        }

        override fun onPostExecute(pinMessages: ArrayList<PinMessageData>) {
            listener.onResult(pinMessages, false)
        }
    }

    /**
     * Runs on the AsyncTask pool: converts each item using ownerId, then the listener gets the
     * stored pins with the remote flag true.
     */
    fun addDataToSql(ownerId: String, netPinDataList: ArrayList<PinDataResponseItem>, listener: PinDataListener<ArrayList<PinMessageData>>) {
        object : AsyncTask<Void, Void, ArrayList<PinMessageData>>() {

            override fun doInBackground(vararg voids: Void): ArrayList<PinMessageData> {
                val netPinDataResult = ArrayList<PinMessageData>()

                if (netPinDataList.isEmpty()) {
                    return netPinDataResult
                }

                for (pinDataResponseItem in netPinDataList) {
                    val pinMessageData = pinDataResponseItem.toPinMessageData(ownerId)
                    // A disabled item means the pin was withdrawn remotely; any local copy is
                    // removed from cache and database, and the item is left out of the result.
                    if (pinDataResponseItem.disabled) {
                        if (isMessagePinned(pinMessageData.chatId, pinMessageData.msgId)) {
                            removePinMessage(pinMessageData.chatId, pinMessageData.msgId)
                        }
                        continue
                    }

                    netPinDataResult.add(pinMessageData)
                }

                PinRepository.getInstance().batchInsertPinListData(netPinDataResult)

                PinCache.getInstance().addPinMessagesToCache(ownerId, netPinDataResult)

                // Sorted newest pinTime first after caching. For example, pins at 300, 100 and 200
                // come back as 300, 200, 100, while the cache receives them in response order.
                netPinDataResult.sortWith(Comparator { o1, o2 -> o2.pinTime.compareTo(o1.pinTime) })

                return netPinDataResult
            }

            override fun onPostExecute(pinDataResultList: ArrayList<PinMessageData>) {
                listener.onResult(pinDataResultList, true)
            }
        }.executeOnExecutor(AsyncTaskThreadPool.getInstance())
    }

    /**
     * Body types other than PIN and UNPIN are ignored.
     */
    fun pinFromNotify(pinNotifyMessage : PinNotifyMessage) {
        if ("PIN" == pinNotifyMessage.bodyType) {
            addDataToSqlByNotify(pinNotifyMessage);
        } else if ("UNPIN" == pinNotifyMessage.bodyType) {
            unPinDataByNotify(pinNotifyMessage);
        }
    }

    /**
     * 取置顶所属会话 id：单聊中发给自己的通知取 from，否则取 to
     */
    private fun checkUserType(pinNotifyMessage: PinNotifyMessage) = if (USER_TYPE == pinNotifyMessage.toType && pinNotifyMessage.to == LoginUserInfo.getInstance().getLoginUserId(ctxApp)) {
        // Example: user A pins a message in a one-to-one chat with B; on B's device to equals B,
        // so the session id is A, the peer.
        pinNotifyMessage.from
    } else {
        pinNotifyMessage.to
    }

    /**
     * Runs synchronously on the caller's thread and returns silently when the pinned message or
     * its body is not stored locally. Otherwise the body is enriched with local media data before
     * the pin record is built, stored, cached and announced.
     */
    fun addDataToSqlByNotify(pinNotifyMessage: PinNotifyMessage) {
        val context: Context = ctxApp
        val identifier = checkUserType(pinNotifyMessage)
        val message = MessageRepository.getInstance().queryMessage(context, identifier, pinNotifyMessage.pinnedMsgId) ?: return
        val chatBody = message.chatBody ?: return
        // feedModelBody changes chatBody in place, so producePinMessageData receives the enriched
        // body.
        feedModelBody(context, message, chatBody)
        val data = producePinMessageData(identifier, pinNotifyMessage, message, chatBody)
        PinRepository.getInstance().insertPinData(data)
        PinCache.getInstance().addPinMessagesToCache(identifier, ListUtil.makeSingleList(data))
        sendRefreshEvent(data, true)
    }

    /**
     * 收到取消置顶消息
     */
    fun unPinDataByNotify(pinNotifyMessage: PinNotifyMessage) {
        val context: Context = ctxApp
        val identifier = checkUserType(pinNotifyMessage)
        val message = MessageRepository.getInstance().queryMessage(context, identifier, pinNotifyMessage.pinnedMsgId)
        if (message == null) {
            removePinMessage(identifier, pinNotifyMessage.pinnedMsgId)
            return
        }
        feedModelBody(context, message, message.chatBody)
        val chatBody = message.chatBody
        // The record is built for its chatId and msgId, which drive the removal, and for the
        // refresh event.
        val data = producePinMessageData(identifier, pinNotifyMessage, message, chatBody)
        removePinMessage(data.chatId, data.msgId)
        // 发送事件
        sendRefreshEvent(data, false)
    }

    /**
     * Clears the cache entry first, then the database row; the return value reflects only the
     * database removal.
     */
    fun removePinMessage(sessionId: String, messageId: String): Boolean {
        PinCache.getInstance().removePinMessageCache(sessionId, messageId)

        return PinRepository.getInstance().removePin(sessionId, messageId)
    }

    // 将本地缩略图、文件路径等信息补充进消息体
    private fun feedModelBody(context: Context, chatPostMessage: ChatPostMessage, bodyData: MutableMap<String, Any>?) {
        // Each type check is independent. Video and image thumbnails are written under content as
        // Base64; files get local_file_path and local_file_status.
        if (chatPostMessage is MicroVideoChatMessage) {
            bodyData!!.put("content", Base64Util.encode(chatPostMessage.thumbnails))
        }
        if (chatPostMessage is ImageChatMessage) {
            bodyData!!.put("content", Base64Util.encode(ImageShowHelper.getThumbnailImage(context, chatPostMessage.deliveryId)))
        }
        // Path and status are added only when a local path exists; expired_time is removed either
        // way.
        if (chatPostMessage is FileTransferChatMessage) {
            if (!TextUtils.isEmpty(chatPostMessage.filePath)) {
                bodyData!!.put("local_file_path", chatPostMessage.filePath)
                bodyData.put("local_file_status", chatPostMessage.fileStatus)
            }
            bodyData?.remove("expired_time")
        }
        if (chatPostMessage is ReferenceMessage) {
            // A quoted message recurses into the quote's body map with the referenced message, so
            // nested references are enriched too.
            val quote = bodyData!!["quote"] as Map<String, Any>
            val referencingChatMessage = chatPostMessage.referencingChatMessage
            feedModelBody(context, referencingChatMessage, quote["body"] as MutableMap<String, Any>?)
        }
    }
}
