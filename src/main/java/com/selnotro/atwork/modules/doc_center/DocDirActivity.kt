/*
 * Hosts the document directory fragment and acts as its operations listener, turning fragment
 * callbacks into chat forwarding and assistant launches. The intent extras, move mode and
 * single-select flag are read before super.onCreate, so they are in place when createFragment
 * builds the fragment with the move mode and with whether the aibeacon widget is configured.
 * Routing, summary and translation each store a JSON media record in PersonalShareInfo before they
 * open the assistant, and onDestroy clears those records. A child result that carries the dismiss
 * flag closes this activity and passes that result upward.
 */
package com.selnotro.atwork.modules.doc_center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.selnotro.atwork.support.SingleFragmentActivity
import com.w6s.getCtxApp
import com.prirator.REQUEST_CODE_DOC_DIR
import com.prirator.api.request.DocIntentParams
import com.prirator.model.DocShower
import com.prirator.ui.inter.IDocOpsListener
import com.prirator.ui.protal.DocDirFragment
import org.json.JSONException
import org.json.JSONObject

class DocDirActivity: SingleFragmentActivity(), IDocOpsListener {

    private lateinit var fragment: DocDirFragment
    private var bundle: Bundle? = null
    /**
     * Comes from INTENT_MOVE_MODE and is 0 when that extra is absent. It is handed to the
     * fragment's constructor.
     */
    private var moveMode: Int = 0
    private var singleSelect: Boolean = false

    companion object {
        /**
         * Starts a directory browse with a fixed volume tag. All five values reach the fragment
         * through the extras bundle.
         */
        fun startActivity(context: Activity, intentParams: DocIntentParams, showHeader: Boolean, isGlobalSearch: Boolean, canAddFavorite: Boolean) {
            val intent = Intent(context, DocDirActivity::class.java)
            intent.putExtra("INTENT_PARAMS", intentParams)
            intent.putExtra("INTENT_DOC_DIR_SHOW_SET_HEADER", showHeader)
            intent.putExtra("INTENT_VOLUME_TAG_PARAMS", "RelativeDocsRepositoryTag")
            intent.putExtra("INTENT_IS_GLOBAL_SEARCH", isGlobalSearch)
            intent.putExtra("INTENT_DOC_CAN_ADD_FAVORITE", canAddFavorite)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        bundle = intent.extras
        moveMode = intent.getIntExtra("INTENT_MOVE_MODE", 0)
        singleSelect = intent.getBooleanExtra("INTENT_SINGLE_SELECT", false)
        super.onCreate(savedInstanceState)
    }

    override fun createFragment(): Fragment {
        // The fragment gets this activity as its listener, so its send, route, summary and
        // translate actions come back to the overrides below.
        fragment = DocDirFragment(moveMode, isAiBeaconEnable())
        fragment.setDocOpsListener(this)
        fragment.arguments = bundle
        return fragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code REQUEST_CODE_DOC_DIR with RESULT_OK is handled, and a null data intent is ignored.
        // When INTENT_DISMISS_ACTIVITY is true, the same data becomes this activity's result and
        // the activity finishes, so the dismissal moves up the chain of callers.
        if (requestCode == REQUEST_CODE_DOC_DIR && resultCode == Activity.RESULT_OK) {
            data ?: return
            val dismiss = data.getBooleanExtra("INTENT_DISMISS_ACTIVITY", false)
            if (dismiss) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    fun isAiBeaconEnable() : Boolean {
        // A null entry and an empty entry both count as disabled, because TextUtils.isEmpty covers
        // both.
        return !TextUtils.isEmpty(WidgetManager.getWidgetEntry("aibeacon", null, null))
    }

    override fun onSendDocMessage(message: ChatPostMessage) {
        // Wraps the single message in a list and opens the transfer screen from the application
        // context, with the action's maximum set to 500.
        val action = TransferMessageControlAction()
        val arrayList = ArrayList<ChatPostMessage>()
        arrayList.add(message)
        action.setSendMessageList(arrayList)
        action.max = 500
        startActivity(
            TransferMessageActivity.getIntent(
                BaseApplicationLike.baseContext,
                action
            )
        )
    }

    override fun routeUrl(message: ChatPostMessage, appId: String) {
        // Only file-transfer messages are handled, and any other message type does nothing. The
        // record is stored under the media id first, and then the assistant is opened with the
        // caller's app id.
        if (message is FileTransferChatMessage) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("message_id", message.deliveryId)
                jsonObject.put("file_name", message.name)
                jsonObject.put("media_id", message.mediaId)
                jsonObject.put("file_size", message.size)
            } catch (e: JSONException) {
                // A JSON failure is rethrown unchecked, so the assistant is never opened with a
                // partial record.
                throw RuntimeException(e)
            }
            PersonalShareInfo.getInstance().setMediaInfoString(getCtxApp(), message.mediaId, jsonObject.toString())
            WidgetManager.entryAIBeaconByParams(this, "", "file", 0, message.mediaId,appId)
        }
    }

    /**
     * Uses the same record layout as routeUrl but takes its values from the DocShower: itemId
     * becomes message_id, title becomes file_name and fileSize() becomes file_size. The mediaId
     * argument keys the stored record and is passed to the assistant together with summary and
     * 112.
     */
    override fun summaryDoc(doc: DocShower, mediaId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("message_id", doc.itemId)
            jsonObject.put("file_name", doc.title)
            jsonObject.put("media_id", mediaId)
            jsonObject.put("file_size", doc.fileSize())
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        PersonalShareInfo.getInstance().setMediaInfoString(getCtxApp(), mediaId, jsonObject.toString())
        WidgetManager.entryAIBeaconByParams(this, "", "file", 112, mediaId,"summary")
    }

    /**
     * Identical to summaryDoc except that the assistant is opened with translation and 114.
     */
    override fun translateDoc(doc: DocShower, mediaId: String) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("message_id", doc.itemId)
            jsonObject.put("file_name", doc.title)
            jsonObject.put("media_id", mediaId)
            jsonObject.put("file_size", doc.fileSize())
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        PersonalShareInfo.getInstance().setMediaInfoString(getCtxApp(), mediaId, jsonObject.toString())
        WidgetManager.entryAIBeaconByParams(this, "", "file", 114, mediaId,"translation")
    }

    override fun onDestroy() {
        // Drops every media record written by the three assistant actions once the activity is
        // destroyed.
        PersonalShareInfo.getInstance().clearMediaInfoString()
        super.onDestroy()
    }
}
