/*
 * Shows the pinned messages of one session as a RecyclerView list, each row with the sender, pin
 * and delivery times, and a content view picked by message type. onBindViewHolder fills the header
 * views and calls setContentType, which clears the row's content frame and adds one type-specific
 * view. Tapping the row's more icon builds an action list in a coroutine through pinListItems,
 * shows it in a bottom dialog, and passes the chosen label to chatItemClickEvent. That method
 * unpins, jumps to the chat, opens the detail screen, copies text or forwards. The items list is
 * shared with the fragment: updateData replaces it, unpinning removes from it, and the fragment is
 * told when it becomes empty.
 */
package com.selnotro.atwork.modules.pin.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.calendar.SchedulesListData
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.MultiPartDetailActivity
import com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia.MultipartMessageDetailMicroVideoContentView
import com.selnotro.atwork.modules.chat.util.MessageItemPopUpHelp
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.isDiscussionChatBanSuspend
import com.selnotro.atwork.modules.file.FileOpenRouter
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.pin.component.PinAnnoFileChatView
import com.selnotro.atwork.modules.pin.component.PinAnnoImageChatView
import com.selnotro.atwork.modules.pin.component.PinBusinessCardShareChatView
import com.selnotro.atwork.modules.pin.component.PinDocChatView
import com.selnotro.atwork.modules.pin.component.PinFileChatView
import com.selnotro.atwork.modules.pin.component.PinImageChatView
import com.selnotro.atwork.modules.pin.component.PinLinkShareChatView
import com.selnotro.atwork.modules.pin.component.PinMultipartChatView
import com.selnotro.atwork.modules.pin.component.PinOrgInviteChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedAnnoFileChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedAnnoImageChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedFileChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedGifChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedImageChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedMicroVideoChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedMultipartChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedRichTextChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedShareBusinessCardChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedShareLinkChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedShareLocChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedStickerChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedTextChatView
import com.selnotro.atwork.modules.pin.component.PinReferencedVoiceChatView
import com.selnotro.atwork.modules.pin.component.PinRichTextChatView
import com.selnotro.atwork.modules.pin.component.PinScheduleShareChatView
import com.selnotro.atwork.modules.pin.component.PinShareLocationChatView
import com.selnotro.atwork.modules.pin.component.PinStickerChatView
import com.selnotro.atwork.modules.pin.component.PinTextChatView
import com.selnotro.atwork.modules.pin.component.PinVoiceChatView
import com.selnotro.atwork.modules.pin.fragment.PinMessagesFragment
import com.selnotro.atwork.modules.pin.manager.PinMessageManagerV2
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.OfficeHelper
import com.selnotro.atwork.utils.animation.startActivityByNoAnimation
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Holds the pinned rows, the fragment that supplies strings, contexts, dialogs and activity
 * launches, and the session whose identifier and id are used for unpinning, chat jumps and the
 * discussion ban check.
 */
class PinMessageAdapter(
    var items: ArrayList<PinMessageData>,
    var fragment: PinMessagesFragment,
    var session: Session
) : RecyclerView.Adapter<PinMessageAdapter.ViewHolder>() {

    var itemClick: ItemClick? = null

    fun setItemClickListener(itemClick: ItemClick) {
        this.itemClick = itemClick
    }

    /**
     * Stores the given list itself rather than a copy, so later removals in chatItemClickEvent act
     * on the list passed in here. No diff is computed, so every row rebinds.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(items: ArrayList<PinMessageData>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The row id is the pin id's 32-bit hashCode widened to Long, so a hash of -5 becomes -5L,
        // and equal pin ids always give equal ids.
        return items[position].pinId.hashCode().toLong()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Fills the header views from the pin data, then fills the content views only for a message
     * that has a delivery id, and finally sets the more-menu listener for this row's data.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pinMessageData = items[position]
        holder.tvUsername.text = pinMessageData.sourceName
        // list_pin_time is filled with the operator's name first and the formatted pin time
        // second, so the resource's placeholders must keep that order.
        holder.tvPinTime.text = String.format(
            fragment.getString(R.string.list_pin_time),
            pinMessageData.operatorName,
            TimeUtil.getStringForMillis(pinMessageData.pinTime, TimeUtil.getTimeFormat10(ctxApp))
        )
        val chatMessage = pinMessageData.dataMessage
        // The message time, avatar and content are set only when the pinned message exists and has
        // a non-empty delivery id; otherwise this bind clears those three views.
        if (chatMessage != null && !TextUtils.isEmpty(chatMessage.deliveryId)) {
            holder.tvMsgTime.text = String.format(
                fragment.getString(R.string.list_pin_message_time),
                TimeUtil.getStringForMillis(
                    chatMessage.deliveryTime,
                    TimeUtil.getTimeFormat10(ctxApp)
                )
            )
            // Uses the avatar of the locally cached user with the source id, and falls back to the
            // avatar stored with the pin when no local user is found or that user's avatar is
            // null.
            val mAvatar =
                UserManager.getInstance().queryLocalUser(pinMessageData.sourceId)?.mAvatar
                    ?: pinMessageData.sourceAvatar
            ImageCacheHelper.displayImageByMediaId(
                mAvatar,
                holder.ivAvatar,
                ImageCacheHelper.getMyAccountAvatarOptions()
            )
            // Only ChatPostMessage subtypes get a content view, and setContentType chooses that
            // view from the message's chatType.
            if (chatMessage is ChatPostMessage) {
                setContentType(holder.flContent, chatMessage)
            }
        } else {
            holder.tvMsgTime.text = ""
            holder.ivAvatar.setImageDrawable(null)
            holder.flContent.removeAllViews()
        }
        // Each bind replaces the listener, so a recycled holder's listener always captures the
        // pinMessageData of its current position.
        holder.ivMore.setOnClickListener {
            val chatMessage = pinMessageData.dataMessage
            // The menu opens only for a non-null ChatPostMessage with a delivery id. pinListItems
            // and chatItemClickEvent depend on this guard because they cast dataMessage to
            // ChatPostMessage without checking.
            if (chatMessage is ChatPostMessage?) {
                if (chatMessage == null || TextUtils.isEmpty(chatMessage.deliveryId)) return@setOnClickListener
                if (chatMessage !is ChatPostMessage) return@setOnClickListener
            } else return@setOnClickListener
            // Runs in a coroutine because pinListItems suspends for the database lookup and the
            // discussion ban check. The dialog appears only after the whole list is built.
            fragment.requireContext().getCoroutineScope().launch {
                val sss = pinListItems(fragment.requireContext(), pinMessageData)
                val dialog = WorkplusBottomPopDialog()
                dialog.refreshData(sss)
                // Dismisses the dialog before acting. The selected label string is then compared
                // with the MessageItemPopUpHelp constants in chatItemClickEvent.
                dialog.setItemOnListener { s ->
                    dialog.dismiss()
                    chatItemClickEvent(s, pinMessageData)
                }
                dialog.show(fragment.requireActivity().supportFragmentManager, "meetingActionDialog")
            }
        }
    }


    /**
     * Builds the menu labels in a fixed order: unpin, jump to chat, open detail, copy, forward.
     * Each label is added only when its condition holds. For example, a business-card share in a
     * banned discussion that is not stored locally can show at most copy and forward.
     */
    suspend fun pinListItems(context: Context, pinMessageData: PinMessageData): Array<String> {
        val message = pinMessageData.dataMessage as ChatPostMessage
        val chatId = pinMessageData.chatId
        val itemList = ArrayList<String>()
        if (unpinLegal()) {
            itemList.add(MessageItemPopUpHelp.UNPIN)
        }
        // Looks the message up on the IO dispatcher. Jump-to-chat is offered only when the message
        // is stored locally under chatId, because jumpToChat opens the chat at that delivery id.
        val messageFromSql = withContext(Dispatchers.IO) {
            MessageRepository.getInstance().queryMessage(context, chatId, message.deliveryId)
        }
        if (messageFromSql != null) {
            itemList.add(MessageItemPopUpHelp.PIN_JUMP_TO_CHAT)
        }

        // Business-card shares are the only messages that do not get the open-detail label. Every
        // other type, including other share types, gets it.
        if (message is ShareChatMessage) {
            if (!(message as ShareChatMessage).isBusinessCardType) {
                itemList.add(MessageItemPopUpHelp.PIN_JUMP_NEW_CHAT)
            }
        } else {
            itemList.add(MessageItemPopUpHelp.PIN_JUMP_NEW_CHAT)
        }


        // Which message types allow copying is decided by MessageItemPopUpHelp.hasCopyItem.
        // chatItemClickEvent only extracts text from text and rich-text messages.
        if (MessageItemPopUpHelp.hasCopyItem(message)) {
            itemList.add(MessageItemPopUpHelp.COPY_ITEM)
        }

        // Forwarding is offered when MessageItemPopUpHelp.canForward accepts the message with the
        // two flags passed here.
        if (MessageItemPopUpHelp.canForward(message, true, false)) {
            itemList.add(MessageItemPopUpHelp.FORWARDING_ITEM)
        }

        return itemList.toTypedArray()
    }

    // Unpinning is not offered in a discussion whose chat is banned
    private suspend fun unpinLegal(): Boolean {
        // A session that is not a discussion can always unpin. For a discussion, the answer is the
        // negation of isDiscussionChatBanSuspend for this session's id.
        if (!session.isDiscussionType) {
            return true
        }
        return !DiscussionManager.getInstance().isDiscussionChatBanSuspend(ctxApp, session.id)
    }

    /**
     * Acts on the label chosen in the menu, and a label that matches no branch does nothing. The
     * casts of dataMessage to ChatPostMessage rely on the guard in onBindViewHolder.
     */
    fun chatItemClickEvent(item: String, pinMessageData: PinMessageData) {
        if (item == MessageItemPopUpHelp.UNPIN) {
            // Unpinning asks for confirmation first, and only the bright button of the simple
            // alert sends the request.
            AtworkAlertDialog(fragment.requireContext(), AtworkAlertDialog.Type.SIMPLE).apply {
                setContent(R.string.un_pin_tips)
                setClickBrightColorListener {
                    // Runs the unpin request in the activity's coroutine scope. A null result and
                    // a result that is not a successful request both end in the failure toast.
                    fragment.requireActivity().getCoroutineScope().launch {
                        val message = pinMessageData.dataMessage as ChatPostMessage
                        val result =
                            PinMessageManagerV2.doUnpin(fragment.requireContext(), session, message)
                        // Switches to the main dispatcher before changing items and notifying,
                        // because adapter changes and toasts must happen on the UI thread.
                        withContext(Dispatchers.Main) {
                            if (result?.isRequestSuccess == true) {
                                // Removes the entry from the shared list by equality and rebinds
                                // all rows. The fragment is called only when the list has just
                                // become empty, for example after removing the only pin, and it
                                // gets that empty list.
                                items.remove(pinMessageData)
                                notifyDataSetChanged()
                                AtworkToast.showResToast(R.string.unpin_successfully)
                                if (items.isEmpty()) {
                                    fragment.updateList(items)
                                }
                            } else {
                                AtworkToast.showResToast(R.string.unpin_unsuccessfully)
                            }
                        }
                    }

                }
                show()

            }
        } else if (item == MessageItemPopUpHelp.PIN_JUMP_TO_CHAT) {
            val message = pinMessageData.dataMessage as ChatPostMessage
            jumpToChat(message)
        } else if (item == MessageItemPopUpHelp.PIN_JUMP_NEW_CHAT) {
            // Opens MultiPartDetailActivity for this pin and session, started from the fragment's
            // activity.
            fragment.requireActivity().startActivity(MultiPartDetailActivity.getIntent(fragment.requireContext(), pinMessageData, session))
        } else if (item == MessageItemPopUpHelp.COPY_ITEM) {

            // Copying takes text from TextMsgHelper for plain text and sessionShowTitle for rich
            // text. Any other type leaves text as an empty string, and that is what gets copied.
            val manager = ctxApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var text = ""
            if ((pinMessageData.dataMessage is TextChatMessage)) {
                text = TextMsgHelper.getShowText(pinMessageData.dataMessage as TextChatMessage)
            }
            if ((pinMessageData.dataMessage is RichTextChatMessage)) {
                text = (pinMessageData.dataMessage as RichTextChatMessage).sessionShowTitle
            }
            // The first argument is the clip's description label and the second is the text
            // actually placed on the clipboard.
            val myClip = ClipData.newPlainText("newPlainTextLabel", text)
            manager.setPrimaryClip(myClip)
            AtworkToast.showToast(ctxApp.getString(R.string.copied))
        } else if (item == MessageItemPopUpHelp.FORWARDING_ITEM) {
            // Forwards the message as a one-item list through forwardMessage.
            forwardMessage(ListUtil.makeSingleList(pinMessageData.dataMessage as ChatPostMessage))
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setContentType(flContent: FrameLayout, chatPostMessage: ChatPostMessage) {
        flContent.removeAllViews()
        when (chatPostMessage.chatType) {
            ChatPostMessage.ChatType.Text -> {
                val mView = PinTextChatView(fragment.requireActivity())
                mView.setData(chatPostMessage as TextChatMessage)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.Image -> {
                val mView = PinImageChatView(fragment.requireContext())
                mView.setData(chatPostMessage as ImageChatMessage)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.Voice -> {
                val mView = PinVoiceChatView(fragment.requireContext())
                mView.setData(chatPostMessage as VoiceChatMessage)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.File -> {
                val mView = PinFileChatView(fragment.requireContext())
                mView.setData(chatPostMessage as FileTransferChatMessage)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.MicroVideo -> {
                // Micro videos reuse the multipart detail content view and fill it with refreshUI
                // rather than setData.
                val mView =
                    MultipartMessageDetailMicroVideoContentView(fragment.requireContext())
                mView.refreshUI(chatPostMessage as MicroVideoChatMessage)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.Share -> {
                // This bare cast throws if the message is not a ShareChatMessage. When it
                // succeeds, it smart-casts chatPostMessage to that type for the rest of the
                // branch.
                chatPostMessage as ShareChatMessage
                val shareType = chatPostMessage.shareType
                // Share types are compared case-sensitively with each enum name's toString. Of the
                // five handled types, only business cards and locations also receive the session.
                if (shareType == ShareChatMessage.ShareType.Link.toString()) {
                    val mView = PinLinkShareChatView(fragment.requireActivity())
                    mView.setData(chatPostMessage)
                    flContent.addView(mView)
                } else if (shareType == ShareChatMessage.ShareType.BusinessCard.toString()) {
                    val mView = PinBusinessCardShareChatView(fragment.requireContext())
                    mView.setData(session, chatPostMessage)
                    flContent.addView(mView)
                } else if (shareType == ShareChatMessage.ShareType.OrgInviteBody.toString()) {
                    val mView = PinOrgInviteChatView(fragment.requireContext())
                    mView.setData(chatPostMessage)
                    flContent.addView(mView)
                } else if (shareType == ShareChatMessage.ShareType.Loc.toString()) {
                    val mView = PinShareLocationChatView(fragment.requireActivity())
                    mView.setData(chatPostMessage,session)
                    flContent.addView(mView)
                } else if (shareType == ShareChatMessage.ShareType.ScheduleInvite.toString()) {
                    val view = PinScheduleShareChatView(fragment.requireActivity())
                    view.setData(chatPostMessage)
                    flContent.addView(view)
                }
            }
            ChatPostMessage.ChatType.MULTIPART -> {
                val mView = PinMultipartChatView(fragment.requireActivity())
                mView.setData(chatPostMessage as MultipartChatMessage,session)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.STICKER -> {
                val mView = PinStickerChatView(fragment.requireActivity())
                mView.setData(chatPostMessage as StickerChatMessage)
                flContent.addView(mView)
            }

            ChatPostMessage.ChatType.ANNO_FILE -> {
                val mView = PinAnnoFileChatView(fragment.requireActivity())
                mView.setData(chatPostMessage as AnnoFileTransferChatMessage)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.ANNO_IMAGE -> {
                val mView = PinAnnoImageChatView(fragment.requireActivity())
                mView.setData(chatPostMessage as AnnoImageChatMessage)
                flContent.addView(mView)
            }

            ChatPostMessage.ChatType.QUOTED -> {
                // Smart-casts to ReferenceMessage and then picks the view from the type of the
                // quoted message. The first matching is-branch wins, so the order of these
                // branches decides the view.
                chatPostMessage as ReferenceMessage
                when (chatPostMessage.referencingChatMessage) {
                    is TextChatMessage -> {
                        val mView = PinReferencedTextChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                    is ReferenceMessage -> {
                        val mView = PinReferencedTextChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }

                    is ImageChatMessage -> {
                        // Quoted images are split by the isGif flag: GIFs get their own view and
                        // still images get the image view.
                        if ((chatPostMessage.referencingChatMessage as ImageChatMessage).isGif) {
                            val mView = PinReferencedGifChatView(fragment.requireActivity())
                            mView.setData(chatPostMessage)
                            flContent.addView(mView)
                        } else {
                            val mView = PinReferencedImageChatView(fragment.requireActivity())
                            mView.setData(chatPostMessage)
                            flContent.addView(mView)
                        }
                    }
                    is AnnoImageChatMessage -> {
                        val mView = PinReferencedAnnoImageChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                    is StickerChatMessage -> {
                        val mView = PinReferencedStickerChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                    is VoiceChatMessage -> {
                        val mView = PinReferencedVoiceChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                    is AnnoFileTransferChatMessage -> {
                        val mView = PinReferencedAnnoFileChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                    is FileTransferChatMessage -> {
                        val mView = PinReferencedFileChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                    is ShareChatMessage -> {
                        // Share types are compared here ignoring case. A quoted share of any type
                        // other than these four leaves the frame empty.
                        if (ShareChatMessage.ShareType.BusinessCard.toString()
                                .equals((chatPostMessage.referencingChatMessage as ShareChatMessage).shareType,true)) {
                            val mView =
                                PinReferencedShareBusinessCardChatView(fragment.requireActivity())
                            mView.setData(session, chatPostMessage)
                            flContent.addView(mView)
                        } else if (ShareChatMessage.ShareType.Link.toString()
                                .equals((chatPostMessage.referencingChatMessage as ShareChatMessage).shareType,true)) {
                            val mView =
                                PinReferencedShareLinkChatView(fragment.requireActivity())
                            mView.setData(chatPostMessage)
                            flContent.addView(mView)
                        } else if (ShareChatMessage.ShareType.Loc.toString()
                                .equals((chatPostMessage.referencingChatMessage as ShareChatMessage).shareType,true)) {
                            val mView =
                                PinReferencedShareLocChatView(fragment.requireActivity())
                            mView.setData(chatPostMessage)
                            flContent.addView(mView)
                        } else if (ShareChatMessage.ShareType.ScheduleInvite.toString().equals((chatPostMessage.referencingChatMessage as ShareChatMessage).shareType,true)) {
                            val mView =
                                PinScheduleShareChatView(fragment.requireActivity())
                            // Unlike its siblings, the schedule view receives the quoted share
                            // message itself rather than the ReferenceMessage, so it looks the
                            // same as a direct schedule share.
                            mView.setData( chatPostMessage.referencingChatMessage as ShareChatMessage)
                            flContent.addView(mView)
                        }
                    }
                    is MicroVideoChatMessage -> {
                        val mView =
                            PinReferencedMicroVideoChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                    is MultipartChatMessage -> {
                        val mView = PinReferencedMultipartChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage,session)
                        flContent.addView(mView)
                    }
                    is RichTextChatMessage -> {
                        val mView = PinReferencedRichTextChatView(fragment.requireActivity())
                        mView.setData(chatPostMessage)
                        flContent.addView(mView)
                    }
                }
            }

            ChatPostMessage.ChatType.RICH_TEXT -> {
                val mView = PinRichTextChatView(fragment.requireActivity())
                mView.setData(chatPostMessage as RichTextChatMessage)
                flContent.addView(mView)
            }
            ChatPostMessage.ChatType.NOTE -> {
                val mView = PinDocChatView(fragment.requireContext())
                mView.setData(chatPostMessage as DocChatMessage)
                flContent.addView(mView)
            }
            else -> {}
        }
    }

    /**
     * Wraps the messages in a TransferMessageControlAction and opens TransferMessageActivity with
     * it. The intent is built from the application context but started from the fragment's
     * activity.
     */
    private fun forwardMessage(messages: List<ChatPostMessage>) {
        val action = TransferMessageControlAction()
        action.sendMessageList = messages
        val intent = TransferMessageActivity.getIntent(ctxApp, action)
        fragment.requireActivity().startActivity(intent)
    }

    /**
     * Opens the chat for the session's identifier positioned at the message's delivery id.
     * CLEAR_TOP removes activities above an existing instance of the chat screen, and the slide-in
     * transition set afterwards replaces the activity's default animation.
     */
    private fun jumpToChat(msg: ChatPostMessage) {
        val intent = ChatDetailActivity.getIntentStandard(
            fragment.requireActivity(),
            session.identifier, msg.deliveryId
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        fragment.requireActivity().startActivityByNoAnimation(intent)
        (fragment.requireActivity() as Activity).overridePendingTransition(
            R.anim.in_from_left,
            R.anim.out_to_right
        )
    }

    /**
     * Asks EncryptCacheDisk for the original file path, with false as the check flag, and in its
     * callback opens the local preview with that path, the given intent type and the session
     * identifier as the domain id.
     */
    fun previewLocal(fileTransferChatMessage: FileTransferChatMessage, intentType: Int) {
        val encryptCacheDisk = EncryptCacheDisk.getInstance()
        encryptCacheDisk.getOriginalFilePathAndCheck(fileTransferChatMessage.filePath, false) {

            FileOpenRouter.routePreviewLocal(
                fragment.requireActivity(), OpenFileAction(
                    it,
                    intentType = intentType,
                    domain_id = session.identifier,
                    fileTransferChatMessage = fileTransferChatMessage,
                )
            )
        }
    }

    /**
     * Returns true only when OfficeHelper supports the path's file type and the file exists on
     * disk. The type check runs first, so an unsupported type never reaches the file system.
     */
    private fun shouldPreviewLocal(fileTransferChatMessage: FileTransferChatMessage): Boolean {
        if (!OfficeHelper.isSupportType(fileTransferChatMessage.filePath)) {
            return false
        }
        return isFileExist(fileTransferChatMessage)
    }

    private fun isFileExist(fileTransferChatMessage: FileTransferChatMessage): Boolean {
        // TextUtils.isEmpty treats null as empty, so a null or empty path returns false before any
        // File is created.
        if (TextUtils.isEmpty(fileTransferChatMessage.filePath)) {
            return false
        }
        val file = File(fileTransferChatMessage.filePath)

        return file.exists()
    }


    /**
     * Inflates with attachToRoot set to false so that RecyclerView can attach the row itself. The
     * cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pin_list_v2,
                parent, false
            ) as LinearLayout
        )
    }

    /**
     * Looks up each child view once per holder, so every later bind reuses these references
     * instead of searching the row again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flRoot: LinearLayout = itemView.findViewById(R.id.fl_root)
        var tvUsername: TextView = itemView.findViewById(R.id.tv_username)
        var tvMsgTime: TextView = itemView.findViewById(R.id.tv_msg_time)
        var ivMore: ImageView = itemView.findViewById(R.id.iv_more)
        var flContent: FrameLayout = itemView.findViewById(R.id.fl_content)
        var tvPinTime: TextView = itemView.findViewById(R.id.tv_pin_time)
        var ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)

    }

    /**
     * Callback shape stored through setItemClickListener: the clicked view, its adapter position
     * and an optional SchedulesListData.
     */
    interface ItemClick {
        fun OnItemClick(v: View, position: Int, data: SchedulesListData?)
    }
}
