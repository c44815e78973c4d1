/*
 * Searches the logged-in user's document volume for notes and forwards a note as a chat message,
 * each on a coroutine launched in GlobalScope. Search calls the docs API, parses the JSON reply
 * and passes the note-type hits to a listener. Forwarding asks the repository for a media id, then
 * on the main dispatcher either shows a failure toast or opens TransferMessageActivity in send
 * mode with a built DocChatMessage. Results reach callers only through the listener interfaces.
 */
package com.selnotro.atwork.modules.note

import android.app.Activity
import android.text.TextUtils
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import com.w6s.model.doc.DocNote
import com.prirator.SendDocsManager
import com.prirator.api.DocsApiService
import com.prirator.api.request.DocCommonReq
import com.prirator.api.resp.DocsResult
import com.prirator.model.Doc
import com.prirator.repository.RepositoryManager
import com.prirator.utli.toastMessage
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocNoteManager: SendDocsManager() {

    companion object {

        /**
         * Single shared instance, reached through the companion object.
         */
        val instance = DocNoteManager()
    }

    /**
     * The listener is called from the ioDispatcher coroutine and is not switched to the main
     * thread, so UI work in the callback must post itself. Network failure and request failure
     * both report an empty list rather than an error.
     */
    fun searchNote(activity: Activity, key: String, listener: OnDocNoteSearchListener?) {

        GlobalScope.launch(ioDispatcher){

            val builder = DocCommonReq.Builder(activity)
            builder.volumeId = LoginUserInfo.getInstance().getLoginUserId(ctxApp)
            builder.volumeType = "user"
            builder.ownerCode = AtworkConfig.DOMAIN_ID
            val docList = ArrayList<Doc>()

            val result = DocsApiService.getInstance().searchDocRemote(builder.build(), key, true)
            if(!result.isNetSuccess){

                listener?.onSearchResult(ArrayList())
                return@launch

            }

            // The raw JSON body is parsed into a DocsResult and stored back on result, so
            // isRequestSuccess and the resultResponse cast below are read only after this step.
            result.result(NetGsonHelper.fromNetJson(result.result, DocsResult::class.java))
            if(!result.isRequestSuccess){

                listener?.onSearchResult(ArrayList())
                return@launch

            }

            val docsList = (result.resultResponse as DocsResult).result.records
            docList.clear()

            // keep only the notes among the search hits
            docsList.filter { it.fileType == "note" }.let {

                docList.addAll(it)

            }

            listener?.onSearchResult(docList)
        }
    }

    /**
     * afterForward fires only when a media id was obtained, and right after the transfer screen is
     * started rather than after the user completes the send. An empty media id ends with a toast
     * and no callback.
     */
    fun sendMessage(context: Activity, doc: DocNote, listener: OnDocOptListener?) {

        GlobalScope.launch(ioDispatcher) {

            // The item id depends on collectionType: exactly "User" uses doc.id, and any other
            // value uses get_id().
            val req =
                DocCommonReq.Builder(context)
                    .volumeType(doc.volumeType)
                    .volumeId(doc.volumeId)
                    .ownerCode(doc.ownerCode)
                    .itemId(if (doc.collectionType == "User") doc.id else doc._id)
                    .ops("forward").build()

            val mediaId = withContext(Dispatchers.IO) {
                RepositoryManager.getInstance().commonRepository.getDocMediaId(req)
            }

            // The toast and activity start run on mainDispatcher in a separate launch that the
            // outer coroutine does not wait for.
            GlobalScope.launch(mainDispatcher) {

                if (TextUtils.isEmpty(mediaId)) {
                    toastMessage(context.getString(R.string.doc_ops_fail))
                }else{
                    // Null fields of the doc are passed as empty strings, so the message builder
                    // never receives null for them.
                    val message = DocChatMessage.newSendDocMessage(
                        ctxApp,
                        doc.id?:"",
                        doc.volumeId?:"",
                        doc.volumeType?:"",
                        doc.ownerCode?:"",
                        doc.parentId?:"",
                        "",
                        doc.name?:"",
                        "",
                        doc.size,
                        "note",
                        "doc",
                        false,
                        BodyType.Note,
                        "",
                        false,
                        -1,
                        -1,
                        "",
                        mediaId
                    )

                    // Each forward gets a fresh random delivery id and the current time, so two
                    // forwards of the same note are distinct messages.
                    message.deliveryId = UUID.randomUUID().toString()
                    message.deliveryTime = TimeUtil.getCurrentTimeInMillis()

                    message.buildSenderInfo(ctxApp)

                    val transferMessageControlAction = TransferMessageControlAction()
                    transferMessageControlAction.setSendMessageList(arrayListOf(message))
                    transferMessageControlAction.setSendMode(TransferMessageMode.SEND)

                    context.startActivity(TransferMessageActivity.getIntent(context, transferMessageControlAction))

                    listener?.afterForward()
                }
            }
        }

    }

}
