/*
 * Bridges actions requested by the web page through Cordova to native chat features. execute
 * dispatches on the action name. Each action either replies at once, finishes the host activity
 * with a result Intent, opens a picker for a result, or builds a chat message and hands it to the
 * transfer screen. Picker results return through onActivityResult, which matches the request code
 * used at launch and replies on the stored callbackContext. callbackContext and sessionId are
 * fields overwritten by every execute call, so a later call made while a picker is open takes over
 * the pending reply. Success payloads are JSON objects with code 0 and a result member.
 */
package com.selnotro.atwork.cordova.plugin

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64

import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.db.service.repository.SessionRepository
import com.velbevan.workplus.module.chat.activity.SelectMessagesActivity
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.scope
import com.selnotro.atwork.api.sdk.app.model.ServiceVideo
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.cordova.plugin.model.SelectMessageData
import com.selnotro.atwork.cordova.plugin.model.SelectMessageDataResponse
import com.selnotro.atwork.cordova.plugin.model.SendMessageInfo
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.modules.chat.service.upload.ImageMediaUploadListener
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.ImageShowHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.app.service.getMediaInfo
import com.selnotro.atwork.modules.chat.component.chat.extension.handleImageThumbnail
import com.selnotro.atwork.modules.discussion.activity.DiscussionMemberSelectActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.google.gson.Gson
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher

import java.util.Locale

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MessagePlugin : CordovaPlugin() {

    /**
     * Action names the JavaScript side passes to execute; each maps to one branch of the when
     * block there.
     */
    private val ACTION_SELECT_MESSAGES = "selectMessages"
    private val ACTION_SHOW_MULTI_MESSAGES = "showMultipartMessage"
    private val ACTION_SEND_MESSAGE = "sendMessage"
    private val ACTION_SELECT_RECENT_SESSION = "selectRecentSession"
    private val ACTION_SELECT_SENDER_FROM_SESSION = "selectSenderFromSession"
    private val ACTION_SUMMARY_MESSAGES = "summaryMessages"
    private val ACTION_PASTE_TEXT = "pasteText"
    private val ACTION_USE_SUMMARY = "useSummary"

    /**
     * Read later by onActivityResult and by coroutines, so asynchronous replies always go to
     * whichever execute call came last.
     */
    internal var callbackContext: CallbackContext? = null


    @Throws(JSONException::class)
    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        // Stored before dispatch because several branches reply only after an activity result or a
        // background lookup, not during this call.
        this.callbackContext = callbackContext
        when {
            ACTION_PASTE_TEXT == action -> {
                // Only the first element of args is read; optJSONObject gives null when it is
                // absent or not an object, and the handler then reports invalid arguments.
                pasteText(args?.optJSONObject(0))
                return true
            }
            ACTION_USE_SUMMARY == action -> {
                useSummary(args?.optJSONObject(0))
                return true
            }
            ACTION_SELECT_RECENT_SESSION == action -> {
                // Needs no arguments: the picker's answer arrives later under REQ_SELECT_SESSION.
                selectSession()
                return true
            }
            ACTION_SELECT_SENDER_FROM_SESSION == action -> {
                selectSenderFromSession(args?.optJSONObject(0))
                return true
            }
            ACTION_SELECT_MESSAGES == action -> {
                startSelectMessage(args?.optJSONObject(0))
                return true
            }
            ACTION_SHOW_MULTI_MESSAGES == action -> {
                showMultipartMessage(args?.optJSONObject(0))
                return true
            }
            ACTION_SUMMARY_MESSAGES == action -> {
                summaryMessages(args?.optJSONObject(0))
                return true
            }
            ACTION_SEND_MESSAGE == action -> {
                // Returning false, for a parse failure here or an unmatched body type below, tells
                // Cordova the action was not handled.
                val sendInfo = NetGsonHelper.fromCordovaJson(args, SendMessageInfo::class.java)
                            ?: return false
                // Matching ignores case, so a body type of "Image" lowercases to "image" and takes
                // the image branch.
                when (sendInfo.bodyType.lowercase(Locale.getDefault())) {
                    "text" -> {
                        val textChatMessage = TextChatMessage
                                .newBuilder()
                                .setText(sendInfo.text)
                                .build()
                        sendMessage(textChatMessage)
                        return true
                    }
                    "image" -> {
                        // The builder gives a message with a mediaId and deliveryId before any
                        // image exists. The thumbnail is saved under that mediaId, and the
                        // deliveryId becomes the identifier of a local Session object. The message
                        // produced by handleImageThumbnail has its thumbnail uploaded; the picture
                        // itself is then uploaded as the chat sends one, and the message, with the
                        // picture's media id, reaches sendMessage.
                        val imageChatMessage = ImageChatMessage
                                .newBuilder()
                                .build()
                        // The Base64 text in sendInfo.base is decoded into the picture's bytes,
                        // which saveThumbnailImage writes as the file.
                        val thumbnailImagePath = ImageShowHelper.saveThumbnailImage(cordova.activity, imageChatMessage.mediaId, Base64.decode(sendInfo.base, Base64.DEFAULT))
                        val session = Session().apply {
                            identifier = imageChatMessage.deliveryId
                        }
                        handleImageThumbnail(cordova.activity, thumbnailImagePath, "", session, AtworkApplicationLike.getLoginUserSync()!!, false) { message ->
                            MediaCenterNetManager.addMediaUploadListener(object : ImageMediaUploadListener(null, message) {
                                override fun uploadSuccess(mediaInfo: String?) {
                                    MediaCenterNetManager.removeMediaUploadListener(this)
                                    message.mediaId = mediaInfo
                                    sendMessage(message)
                                }
                            })
                            MediaCenterNetManager.uploadFile(cordova.activity, UploadFileParamsMaker.newRequest().setType(MediaCenterNetManager.IMAGE_FILE)
                                .setMsgId(message.deliveryId).setFilePath(message.filePath).setNeedCheckSum(false))
                        }
                        return true
                    }
                    "anno_image" -> {
                        // Exactly one id is sent as an ordinary image message with that mediaId,
                        // so sendInfo.text is not attached. Zero or several ids build one
                        // AnnoImageChatMessage with the text as its comment.
                        if (sendInfo.annoImage.size == 1) {
                            val imageChatMessage = ImageChatMessage
                                    .newBuilder()
                                    .build().apply {
                                        mediaId = sendInfo.annoImage[0]
                                    }
                            sendMessage(imageChatMessage)
                            return true
                        }

                        val builder = AnnoImageChatMessage
                                .newBuilder()
                                .setComment(sendInfo.text)


                        // Each media id becomes one ImageContentInfo, keeping the order of
                        // sendInfo.annoImage; an empty list gives no content infos.
                        val infoList = sendInfo.annoImage.map {
                            ImageContentInfo().apply { mediaId = it }
                        }

                        val annoImageChatMessage = builder
                                .setContentInfos(infoList)
                                .build()

                        sendMessage(annoImageChatMessage)
                        return true
                    }
                    "share_video" -> {
                        // videoData is a JSON string parsed into ServiceVideo; Gson returns null
                        // for null or empty input, and the action then reports not handled.
                        val serviceVideo = Gson().fromJson(sendInfo.videoData, ServiceVideo::class.java)
                                ?: return false

                        // Title and summary both take desc, and the cover takes the horizontal
                        // cover media id.
                        val articleItem = ArticleItem().apply {
                            mCoverUrl = serviceVideo.cover.coverHorMediaId
                            url = serviceVideo.videoLink.url
                            title = serviceVideo.desc
                            summary = serviceVideo.desc

                        }
                        // The link attribute carries per-language variants. The En fields take the
                        // en values, while the Tw fields repeat the default desc, url and cover.
                        val chatMessage = ShareChatMessage.newSendShareMessage(cordova.activity, articleItem, BodyType.Share, ShareChatMessage.ShareType.Link).apply {
                            mLinkShareAttribute = ShareChatMessage.LinkShareAttribute().apply {
                                mAppAvatar = serviceVideo.appIcon
                                mAppId = serviceVideo.appId
                                mAppName = serviceVideo.appName
                                mAppEnName = serviceVideo.appEnName
                                mEnIcon = serviceVideo.cover.coverEnHorMediaId
                                mAppTwName = serviceVideo.appTwName
                                mEnSummary = serviceVideo.enDesc
                                mEnUrl = serviceVideo.videoLink.enUrl
                                mEnTitle = serviceVideo.enDesc
                                mTWIcon = serviceVideo.cover.coverHorMediaId
                                mTwTitle = serviceVideo.desc
                                mTwUrl = serviceVideo.videoLink.url
                                mTwSummary = serviceVideo.desc
                                mVideoId = serviceVideo.id
                                mSourceType = "app_video"
                            }
                        }

                        // The attribute list is derived from the mLinkShareAttribute filled in
                        // just above, so this line must stay after that block.
                        articleItem.attribute = ShareChatMessage.toAttributeList(chatMessage.mLinkShareAttribute)
                        sendMessage(chatMessage)
                        return true
                    }
                    "file" -> {
                        // getMediaInfo runs on the IO dispatcher through flowOn, while onEach runs
                        // in the context of scope. The branch returns true before the flow emits,
                        // and a null media info sends nothing.
                        getMediaInfo(sendInfo.filePath)
                                .flowOn(ioDispatcher)
                                .onEach {
                                    it?.let { mediaInfo ->
                                        val fileTransferChatMessage = FileTransferChatMessage().apply {
                                            // The local file path itself serves as the mediaId.
                                            // Size, name, and the file type derived from the name
                                            // come from the looked-up media info.
                                            mediaId = sendInfo.filePath
                                            size = mediaInfo.size
                                            name = mediaInfo.name
                                            fileType = FileData.getFileType(mediaInfo.name)
                                            mBodyType = BodyType.File
                                            chatSendType = ChatSendType.SENDER
                                            chatStatus = ChatStatus.Sending
                                            fileStatus = FileStatus.SENDING
                                        }
                                        sendMessage(fileTransferChatMessage)
                                    }
                                }.launchIn(scope)
                        return true
                    }
                }
                return false
            }
        }
        // Unknown actions fall through to the default CordovaPlugin handling.
        return super.execute(action, args, callbackContext)
    }

    /**
     * Finishes the host activity and returns the text to its caller under the paste_text extra
     * (a page in the chat's AI sheet hands it to the sheet instead). Empty text returns early,
     * before any result is set.
     */
    private fun pasteText(args: JSONObject?) {
        if (args == null) {
            callbackContext?.errorInvalidArguments()
            return
        }
        val pasteText = args.optString("paste_text")
        if (TextUtils.isEmpty(pasteText)) return
        // a page in the chat's AI sheet answers into the chat's input, the chat staying open
        (cordova.fragment?.parentFragment as? com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet)?.let {
            it.paste(pasteText)
            return
        }
        val intent = Intent().apply {
            putExtra("paste_text", pasteText)
        }
        cordova.activity.setResult(Activity.RESULT_OK,intent)
        cordova.activity.finish()
    }

    /**
     * Follows the pasteText result path but carries message_id and content. optString turns
     * missing keys into empty strings, so both extras are always present.
     */
    private fun useSummary(args: JSONObject?) {
        if (args == null) {
            callbackContext?.errorInvalidArguments()
            return
        }
        val intent = Intent().apply {
            putExtra("message_id", args.optString("message_id"))
            putExtra("content", args.optString("content"))
        }
        cordova.activity.setResult(Activity.RESULT_OK,intent)
        cordova.activity.finish()
    }

    /**
     * onActivityResult tells the picker replies apart by these codes, plus the literal 1099 used
     * by startSelectMessage.
     */
    private val REQ_SELECT_USER_FROM_SESSION = 101
    private val REQ_SELECT_SESSION = 100

    /**
     * 选择会话
     */
    private fun selectSession() {
        // Opens the transfer screen in SELECT mode limited to one session; the choice comes back
        // as the INTENT_KEY_SELECTED_SESSION extra.
        cordova.startActivityForResult(this, TransferMessageActivity.getIntent(cordova.activity, TransferMessageControlAction(sendMode = TransferMessageMode.SELECT, selectLimit = 1)), REQ_SELECT_SESSION)
    }

    private fun selectSenderFromSession(args: JSONObject?) {
        if (args == null) {
            callbackContext?.errorInvalidArguments()
            return
        }
        // optString gives an empty string for a missing key, which the emptiness check turns into
        // an invalid-arguments error.
        val sessionId = args.optString("session_id")
        if (TextUtils.isEmpty(sessionId)) {
            callbackContext?.errorInvalidArguments()
            return
        }
        // The session lookup runs off the main thread; if no session is found, the error is sent
        // from the main dispatcher and the coroutine ends.
        scope.launch(ioDispatcher) {
            val session = SessionRepository.getInstance().querySessionById(sessionId)
                    ?: run {
                        scope.launch(mainDispatcher) {
                            callbackContext?.errorInvalidArguments()
                        }
                        return@launch
                    }
            // The picker is opened with the CORDOVA source. A one-to-one session shows only the
            // peer and the logged-in user, and a discussion session scopes it by discussionId.
            val action = DiscussionMemberSelectControlAction(
                    selectSource = UserSelectActivity.SelectSource.CORDOVA,
                    max = 2,
            )
            if (session.isUserType) {
                val user = UserManager.getInstance().queryLocalUser(sessionId)
                val logUser = UserManager.getInstance().queryLocalUser(LoginUserInfo.getInstance().getLoginUserId(cordova.activity))
                action.displayContacts.apply {
                    add(user)
                    add(logUser)
                }

            }
            if (session.isDiscussionType) {
                // If no discussion is found, discussionId stays null.
                action.discussionId = DiscussionManager.getInstance().queryDiscussionSync(cordova.activity, sessionId, false)?.id
            }
            // onActivityResult reads its answer from this shared list, so it is cleared first;
            // otherwise an entry left from an earlier selection could be returned.
            SelectedContactList.getContactList().clear()
            // this@MessagePlugin names the plugin, because inside launch the receiver is the
            // coroutine scope.
            cordova.startActivityForResult(this@MessagePlugin, DiscussionMemberSelectActivity.getIntent(cordova.activity, action), REQ_SELECT_USER_FROM_SESSION)
        }
    }

    /**
     * Session id of the latest selectMessages call, kept so onActivityResult can echo it with the
     * selected items.
     */
    private var sessionId = ""

    /**
     * 选择消息
     */
    private fun startSelectMessage(args: JSONObject?) {
        if (args == null) {
            callbackContext?.errorInvalidArguments()
            return
        }
        // isNull is true both for a missing key and for JSON null, so either is rejected before
        // Gson parsing.
        if (args.isNull("session_id")) {
            callbackContext?.errorInvalidArguments()
            return
        }
        // The whole argument object is parsed, so the field names follow the Gson mapping of
        // SelectMessageData.
        val data = Gson().fromJson(args.toString(), SelectMessageData::class.java)
        sessionId = data.sessionId
        val intent = SelectMessagesActivity.getIntent(cordova.activity, data.sessionId, data.deliveryIds)
        cordova.startActivityForResult(this, intent, 1099)
    }

    /**
     * Builds a plain-text digest of recent messages in a session and replies synchronously with
     * the digest and the delivery ids used.
     */
    private fun summaryMessages(args: JSONObject?) {
        if (args == null) {
            callbackContext?.errorInvalidArguments()
            return
        }
        val sessionId = args.optString("session_id")
        if (TextUtils.isEmpty(sessionId)) {
            callbackContext?.errorInvalidArguments()
            return
        }
        // days defaults to 1 when absent, and the cutoff time is that many days back, computed by
        // TimeUtil.
        val days = args.optInt("days", 1)
        var sender = args.optString("sender")
        if (sender == null) sender = ""
        // read_status 2 keeps only unread messages and 1 keeps locally or absolutely read ones.
        // Any other value, including the default 0, keeps them all.
        val readStatus = args.optInt("read_status")
        val time = TimeUtil.getTimeInMillisDaysBeforeDebug(days)
        // sender narrows the query to one sender; a missing key reaches here as an empty string.
        var messageList = MessageRepository.getInstance().queryMessageAfterTime(cordova.activity, sessionId, sender, time)

        when (readStatus) {
            2 -> {
                messageList = messageList?.filter {
                    it.read == ReadStatus.Unread
                }
            }
            1 -> {
                messageList = messageList?.filter {
                    it.read == ReadStatus.LocalRead || it.read == ReadStatus.AbsolutelyRead
                }
            }
        }
        // Ids and text are appended in one pass, so their order matches; a null list gives an
        // empty id list and empty text.
        val deliveryIds = arrayListOf<String>()
        var messagesText = ""
        messageList?.run {
            forEach {
                deliveryIds.add(it.deliveryId)
                // A message whose sender is not found locally adds no text, but its delivery id is
                // still listed.
                messagesText += makeMessageContent(it)
            }
        }

        // The reply wraps result in the same code/result envelope used by the other actions.
        val result = JSONObject().apply {
            put("delivery_id", JSONArray(deliveryIds))
            put("messages_text", messagesText)
        }
        val json = JSONObject().apply {
            put("code", 0)
            put("result", result)
        }
        callbackContext?.success(json)
    }

    /**
     * Each block is the sender's showName, a space, the delivery time in TimeUtil format 2, a
     * blank line, then sessionShowTitle and a newline.
     */
    private fun makeMessageContent(message: ChatPostMessage): String {
        val user = UserManager.getInstance().queryLocalUser(message.from)
                ?: return ""
        var result = ""
        result += "${user?.showName} "
        result += TimeUtil.getStringForMillis(message.deliveryTime, TimeUtil.getTimeFormat2(ctxApp)) + "\n\n"
        result += message.sessionShowTitle + "\n"
        return result
    }

    /**
     * Checks that the argument object holds a non-empty multipart_message and reports invalid
     * arguments otherwise.
     */
    private fun showMultipartMessage(args: JSONObject?) {
        if (args == null) {
            callbackContext?.errorInvalidArguments()
            return
        }
        val multipartMessage = args.optString("multipart_message")
        if (TextUtils.isEmpty(multipartMessage)) callbackContext?.errorInvalidArguments()

    }

    /**
     * Three independent checks, one per request code; each reads its picker's result and answers
     * the stored callbackContext.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == 1099) {
            // A cancelled message picker sends no reply.
            if (resultCode == Activity.RESULT_CANCELED) return
            if (intent == null) {
                callbackContext?.errorInvalidArguments()
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                // Missing lists become empty lists, so the reply always carries both; sessionId is
                // the one saved by startSelectMessage.
                val preSelectTextList = intent.getStringArrayListExtra("DATA_PRE_SELECT_LIST") ?: arrayListOf<String>()
                val preSelectMediaList = intent.getStringArrayListExtra("DATA_PRE_SELECT_MEDIA_LIST") ?: arrayListOf<String>()
                // The constructor takes the media list before the text list, the reverse of the
                // order read above.
                val data = SelectMessageData(sessionId, preSelectMediaList, preSelectTextList)
                callbackContext?.success(SelectMessageDataResponse(data).apply {
                    code = 0
                })
            }
        }

        // Only an OK result is handled. A missing selected item is reported as code -1 through
        // getErrorJson.
        if (REQ_SELECT_SESSION == requestCode && resultCode == Activity.RESULT_OK) {
            val item: ShowListItem? = intent?.getParcelableExtra("INTENT_KEY_SELECTED_SESSION")
            if (item != null) {
                val result = JSONObject().apply {
                    put("session_id", item.id)
                    put("name", item.title)
                }
                val json = JSONObject().apply {
                    put("code", 0)
                    put("result", result)
                }
                callbackContext?.success(json)
            } else callbackContext?.error(getErrorJson(-1, "选择人员数据错误"))
        }

        // The result code is not consulted here. The answer is the first entry of the shared
        // SelectedContactList cleared in selectSenderFromSession, and an empty list sends no
        // reply.
        if (REQ_SELECT_USER_FROM_SESSION == requestCode) {
            val selectedList = SelectedContactList.getContactList()
            if (selectedList.isEmpty()) return
            val item = selectedList[0]
            if (item != null) {
                val result = JSONObject().apply {
                    put("user_id", item.id)
                    put("name", item.title)
                }
                val json = JSONObject().apply {
                    put("code", 0)
                    put("result", result)
                }
                callbackContext?.success(json)
            } else callbackContext?.error(getErrorJson(-1, "选择人员数据错误"))
        }
    }

    /**
     * Mirrors the success envelope, putting the error code in code and the message text in result,
     * as with -1 and the selection error above.
     */
    private fun getErrorJson(errorCode: Int, errorMsg: String): JSONObject {
        return JSONObject().apply {
            put("code", errorCode)
            put("result", errorMsg)
        }
    }

    /**
     * 发送消息
     */
    private fun sendMessage(sendInfo: ChatPostMessage) {
        val action = TransferMessageControlAction().apply {
            sendMode = TransferMessageMode.SEND
            sendMessageList = ListUtil.makeSingleList(sendInfo)
        }
        cordova.activity.startActivity(TransferMessageActivity.getIntent(cordova.activity, action))
    }

}
