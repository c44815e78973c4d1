/*
 * The contacts picked in a select-to-handle flow (a message transfer or a service-app open),
 * shared by every picker screen of that flow, and what is done with them: the limit check, and
 * handing the picks to the action — a transfer shows the forward confirmation, whose send goes
 * to each picked chat, or first to a group chat created from the picks.
 */
package com.selnotro.atwork.modules.group.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.component.forwardDialog.ForwardMessageDialog
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.modules.chat.service.ChatSendOnMainViewService
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager
import com.selnotro.atwork.modules.federation.manager.federationDiscussionCreateFromContacts
import com.selnotro.atwork.modules.group.fragment.INTENT_KEY_SELECTED_SESSION
import com.selnotro.atwork.modules.group.module.SelectToHandleAction
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.selnotro.atwork.utils.ErrorHandleUtil

object SelectToHandleActionService {

    private val contactList = ArrayList<ShowListItem>()

    fun getContactList(): MutableList<ShowListItem> = contactList

    fun clear() {
        contactList.clear()
    }

    /** Adds a picked contact, or takes off one unpicked, by its id. */
    fun handleSelect(contact: ShowListItem) {
        contactList.removeAll { it.id == contact.id }
        if (contact.isSelect) {
            contactList.add(contact)
        }
    }

    /**
     * True, with the limit's toast, when picking one more contact (not yet picked) would pass the
     * action's max; -1 means no limit.
     */
    fun checkIsToThresholdSync(context: Context, action: SelectToHandleAction?, contact: ShowListItem? = null): Boolean {
        val max = limitOf(action)
        if (-1 == max) {
            return false
        }
        if (null != contact && contactList.any { it.id == contact.id }) {
            return false
        }
        if (contactList.size + 1 > max) {
            AtworkToast.showToast(context.getString(R.string.user_select_max_tip, max))
            return true
        }
        return false
    }

    fun checkIsToThreshold(context: Context, action: SelectToHandleAction?, contact: ShowListItem? = null): Boolean =
        checkIsToThresholdSync(context, action, contact)

    private fun limitOf(action: SelectToHandleAction?): Int {
        if (action is TransferMessageControlAction && TransferMessageMode.SELECT == action.sendMode && 0 < action.selectLimit) {
            return action.selectLimit
        }
        return action?.max ?: -1
    }

    /**
     * Hands the picks to the action: a chat pick (SELECT) goes back to the caller as the result;
     * messages to transfer are confirmed in the forward dialog first.
     */
    fun action2(activity: FragmentActivity, action: SelectToHandleAction?, contacts: List<ShowListItem>) {
        if (contacts.isEmpty()) {
            return
        }
        if (action is TransferMessageControlAction) {
            if (TransferMessageMode.SELECT == action.sendMode) {
                activity.setResult(Activity.RESULT_OK, Intent().putExtra(INTENT_KEY_SELECTED_SESSION, contacts[0]))
                activity.finish()
                return
            }
            ForwardMessageDialog(activity, contacts, action).apply {
                showPreviewMessageUI(activity)
                show()
            }
        }
    }

    /** Sends the messages, then the added note when there is one, to every contact. */
    fun sendMessage(activity: Activity, messages: List<ChatPostMessage>, contacts: List<ShowListItem>, additionMessage: String?) {
        contacts.forEach { contact -> sendTo(activity, messages, additionMessage, contact.id, contact.domainId, participantTypeOf(contact), contact) }
        AtworkToast.showResToast(R.string.send_success)
        finishFlow(activity)
    }

    fun createDiscussionOrSendMessage(activity: Activity, messages: List<ChatPostMessage>, contacts: List<ShowListItem>, additionMessage: String?) {
        DiscussionManager.getInstance().createDiscussion(activity, contacts, null, null, null, null, true, object : DiscussionAsyncNetService.OnCreateDiscussionListener {
            override fun onDiscussionSuccess(discussion: Discussion) {
                sendTo(activity, messages, additionMessage, discussion.mDiscussionId, discussion.mDomainId, ParticipantType.Discussion, discussion)
                AtworkToast.showResToast(R.string.send_success)
                finishFlow(activity)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg)
            }
        })
    }

    fun createFederationDiscussionOrSendMessage(activity: Activity, federationSerialNo: String, messages: List<ChatPostMessage>, contacts: List<ShowListItem>, additionMessage: String?) {
        FederationDiscussionManager.federationDiscussionCreateFromContacts(activity, federationSerialNo, contacts, object : BaseNetWorkListener<FederationDiscussion> {
            override fun onSuccess(discussion: FederationDiscussion?) {
                discussion ?: return
                sendTo(activity, messages, additionMessage, discussion.discussionId, federationSerialNo, ParticipantType.FederationDiscussion, discussion)
                AtworkToast.showResToast(R.string.send_success)
                finishFlow(activity)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg)
            }
        })
    }

    private fun participantTypeOf(contact: ShowListItem): ParticipantType = when (contact) {
        is Discussion -> ParticipantType.Discussion
        is FederationDiscussion -> ParticipantType.FederationDiscussion
        is FederationUser -> ParticipantType.FederationUser
        else -> ParticipantType.User
    }

    /** A fresh copy of each message, addressed to the chat and sent through the IM socket. */
    private fun sendTo(context: Context, messages: List<ChatPostMessage>, additionMessage: String?, to: String?, toDomain: String?, type: ParticipantType, target: ShowListItem) {
        messages.forEach { message ->
            val copy = message.clone() as ChatPostMessage
            copy.reGenerate(context, to, toDomain, type, null, message.mOrgId, target)
            ChatSendOnMainViewService.sendNewMessageToIM(context, copy)
        }
        if (!additionMessage.isNullOrBlank()) {
            val note = TextChatMessage.newBuilder().setText(additionMessage).build()
            note.reGenerate(context, to, toDomain, type, null, null, target)
            ChatSendOnMainViewService.sendNewMessageToIM(context, note)
        }
    }

    private fun finishFlow(activity: Activity) {
        contactList.clear()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
