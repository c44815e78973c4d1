/*
 * Merged (multipart) messages: the messages merged into one are written, one JSON message each,
 * into a file that goes to the media center; the merged message carries only that file's media id,
 * a title, a short preview and who took part. Opening it downloads the file (once; later opens read
 * the copy kept in the cache) and reads the messages back.
 */
package com.selnotro.atwork.modules.chat.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.w6s.ctxApp
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

object MultipartMsgHelper {

    interface OnLoadDataListener {
        fun onStart()

        /** The file is not here yet and is being downloaded. */
        fun onNetStart()

        fun onSuccess(chatPostMessageList: MutableList<out ChatPostMessage>)

        fun onError()
    }

    interface OnMessageFileUploadedListener {
        fun onSuccess(multipartChatMessage: MultipartChatMessage)

        fun onError(errorCode: Int, errorMsg: String)
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun fileOf(context: Context, mediaId: String): File = File(File(context.cacheDir, "multipart"), mediaId)

    /**
     * The merged message's title: "A, B: chat history", made from who took part.
     */
    @JvmStatic
    fun getTitle(message: MultipartChatMessage): String {
        if (message.mParticipators.isNullOrEmpty()) {
            return message.mTitle ?: ""
        }
        return ctxApp.getString(R.string.multipart_chat_history_title, message.mParticipators.joinToString("、"))
    }

    /**
     * The days the messages were sent on: "2024-05-01" or "2024-05-01 ~ 2024-05-03".
     */
    @JvmStatic
    fun getTimeRange(messages: List<ChatPostMessage>): String {
        if (messages.isEmpty()) {
            return ""
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val first = format.format(Date(messages.minOf { it.deliveryTime }))
        val last = format.format(Date(messages.maxOf { it.deliveryTime }))
        return if (first == last) first else "$first ~ $last"
    }

    /**
     * Writes the merged messages to a file and uploads it; on success the message has its file id.
     */
    @JvmStatic
    fun doUploadMultiPartFile(activity: Activity, message: MultipartChatMessage, sourceSession: Session?, listener: OnMessageFileUploadedListener) {
        val messages = message.mMsgList
        if (messages.isNullOrEmpty()) {
            listener.onError(-1, "no messages")
            return
        }
        executor.execute {
            val file = File(File(activity.cacheDir, "multipart"), message.deliveryId)
            try {
                file.parentFile?.mkdirs()
                val array = JSONArray()
                messages.forEach { array.put(JSONObject(MessageCovertUtil.covertMessageToJson(it))) }
                file.writeText(array.toString())
            } catch (e: Exception) {
                mainHandler.post { listener.onError(-1, e.message ?: "") }
                return@execute
            }
            MediaCenterNetManager.addMediaUploadListener(object : MediaCenterNetManager.MediaUploadListener {
                override fun getMsgId(): String = message.deliveryId

                override fun getType(): MediaCenterNetManager.UploadType = MediaCenterNetManager.UploadType.COMMON_FILE

                override fun uploadSuccess(mediaInfo: String?) {
                    MediaCenterNetManager.removeMediaUploadListener(this)
                    message.mFileId = mediaInfo
                    mediaInfo?.let { file.renameTo(fileOf(activity, it)) }
                    listener.onSuccess(message)
                }

                override fun uploadFailed(errorCode: Int, errorMsg: String?, doRefreshView: Boolean) {
                    MediaCenterNetManager.removeMediaUploadListener(this)
                    listener.onError(errorCode, errorMsg ?: "")
                }

                override fun uploadProgress(progress: Double) {}
            })
            MediaCenterNetManager.uploadFile(activity, UploadFileParamsMaker.newRequest()
                .setType(MediaCenterNetManager.COMMON_FILE)
                .setMsgId(message.deliveryId)
                .setFilePath(file.absolutePath)
                .setNeedCheckSum(false))
        }
    }

    /**
     * Reads the messages merged in the file mediaId; with useCache a copy already downloaded is
     * read instead of downloading again.
     */
    @JvmStatic
    fun loadData(activity: Activity?, mediaId: String?, useCache: Boolean, listener: OnLoadDataListener) {
        val context = activity ?: ctxApp
        listener.onStart()
        if (mediaId.isNullOrEmpty()) {
            listener.onError()
            return
        }
        executor.execute {
            val file = fileOf(context, mediaId)
            if (!useCache || !file.exists()) {
                mainHandler.post { listener.onNetStart() }
                file.parentFile?.mkdirs()
                val result = MediaCenterNetManager.syncDownloadFile(context, mediaId, mediaId, file.absolutePath)
                if (!result.isNetSuccess || !file.exists()) {
                    file.delete()
                    mainHandler.post { listener.onError() }
                    return@execute
                }
            }
            val messages = try {
                val array = JSONArray(file.readText())
                (0 until array.length()).mapNotNull { MessageCovertUtil.covertJsonToMessage(array.getJSONObject(it).toString()) as? ChatPostMessage }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (null == messages) listener.onError() else listener.onSuccess(messages.sortedBy { it.deliveryTime }.toMutableList())
            }
        }
    }
}
