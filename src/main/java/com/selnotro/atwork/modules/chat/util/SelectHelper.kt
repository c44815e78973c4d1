/*
 * Keeps one text-selection state for chat messages. prepare builds a SelectWorker from a
 * SelectBuilder, tints its cursor and highlight, and records the builder's session; after that,
 * startSelect, selectAll and resetSelect forward to that worker. Two popups hang off the same
 * singleton: a whole-message menu and a menu for selected text. Each is dismissed before a new one
 * is created, and it is shown 50 ms later on its anchor view. Picking a text menu item copies,
 * selects all, forwards or favorites the selected text, and the last two wrap it in a new text
 * message. resetAll tears everything down, and touches can schedule it on a main-thread handler.
 */
package com.selnotro.atwork.modules.chat.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.app.ConversationMenuEntity
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.modules.chat.component.recyclerView.AllSelectPopUpView
import com.selnotro.atwork.modules.chat.component.recyclerView.TextSelectPopUpView
import com.selnotro.atwork.modules.chat.data.AnchorView
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.selnotro.atwork.utils.selecttext.OnSelectListener
import com.selnotro.atwork.utils.selecttext.SelectBuilder
import com.selnotro.atwork.utils.selecttext.SelectWorker
import com.selnotro.atwork.utils.selecttext.SelectionInfo

object SelectHelper {


    /**
     * Only one worker exists at a time, because prepare destroys the previous one before replacing
     * it; every forwarding method does nothing while this is null.
     */
    private var selectWorker: SelectWorker?=null
    private var allSelectPopUpView: AllSelectPopUpView? = null
    /**
     * Stored by createSelectAllPopUp and handed to the next text popup; it is separate from
     * session, which prepare sets.
     */
    private var mSession: Session?=null
    private var textSelectPopUpView: TextSelectPopUpView? = null

    /**
     * Reassigned on each showSelectTextPopUp; because it is lateinit, reading it before the first
     * call throws.
     */
    lateinit var  textSelectPopRecyclerItemClickListener: TextSelectPopUpView.OnRecyclerItemClickListener
    lateinit var  allSelectPopRecyclerItemClickListener: AllSelectPopUpView.OnRecyclerItemClickListener
    var allSelectPopDismissingListener: AllSelectPopUpView.OnDismissingListener?=null

    var onSelectListener: OnSelectListener?=null

    fun startSelect() {
        selectWorker?.startSelect()
    }

    fun resetSelect() {
        selectWorker?.resetSelect()
    }

    fun selectAll() {
        selectWorker?.selectAll()
    }

    fun isSelectShowing(): Boolean {
        // Reports false when no worker has been prepared.
        return selectWorker?.isSelectShowing?:false
    }

    fun destroy() {
        selectWorker?.destroy()
    }

    fun prepare(
        activity: FragmentActivity,
        builder: SelectBuilder,
        showReactionEmoji: Boolean,
        showReactionEmojiDirectly: Boolean,
    ) {
        // Tears down the previous worker first, so two selections are never active at once.
        destroy()
        val context = builder.mTextView.context

        selectWorker = builder
            .setCursorHandleColor(ContextCompat.getColor(context, R.color.select_cursor_color))
            .setSelectedColor(ContextCompat.getColor(context, R.color.select_text_background_color))
            .build()
        session = builder.mSession

        // The non-null assertion holds because selectWorker was assigned just above.
        this.selectWorker!!.setSelectListener(SelectPrepareListener(activity, showReactionEmoji, showReactionEmojiDirectly))
    }

    /**
     * Set from the builder in prepare; when it is null, the text popup drops the favorite item and
     * addFavorite receives null.
     */
    private var session: Session? = null

    /**
     * Order matters: startSelect acts only on the worker that prepare has just built.
     */
    fun prepareAndStart(activity: FragmentActivity, builder: SelectBuilder,showReactionEmoji: Boolean, showReactionEmojiDirectly: Boolean) {
        prepare(activity, builder, showReactionEmoji, showReactionEmojiDirectly)
        startSelect()
    }

    fun dismissAllSelectPop() {
        this.allSelectPopUpView?.dismiss()
        this.allSelectPopUpView = null
    }

    fun createSelectAllPopUp(
        context: Context,
        chatPostMessage: ChatPostMessage,
        items: Array<String>,
        anchorView: AnchorView,
        showReactionEmoji: Boolean,
        showReactionEmojiDirectly: Boolean,
        session: Session
    ) {
        // Closes any previous whole-message popup so only one is on screen.
        dismissAllSelectPop()
        mSession = session
        // Requires the anchor to carry a content root view; if it is null, this fails before any
        // popup is built.
        val contentRootView = anchorView.contentRootView!!

        allSelectPopUpView =
            AllSelectPopUpView(context, anchorView = contentRootView, showReactionEmoji = showReactionEmoji, showReactionEmojiDirectly = showReactionEmojiDirectly).apply {
                setItemClickListener(AllSelectItemClickListener())
                setDismissListener(AllSelectDismissListener())
                setDeliveryId(chatPostMessage.deliveryId)
                setItems(items.toList(), SelectHelper.mSession!!)
                // Marks the popup as belonging to text when the anchor has a selectable view.
                setPopUpForText(anchorView.canSelectView != null)
            }

        // Shown after POPUP_SHOW_DURATION/2, that is 100 / 2 = 50 ms, through the content root's
        // message queue.
        contentRootView.postDelayed({
            allSelectPopUpView?.show()
        },POPUP_SHOW_DURATION/2)
    }

    fun dismissTextSelectPop() {
        this.textSelectPopUpView?.dismiss()
        this.textSelectPopUpView = null
    }

    fun createSelectTextPopUp(
        context: Context,
        items: Array<String>,
        anchorView: TextView,
        selectionInfo: SelectionInfo,
        showReactionEmoji: Boolean,
        showReactionEmojiDirectly: Boolean,
    ) {
        dismissTextSelectPop()
        // Passes mSession, the value last stored by createSelectAllPopUp, which is null if no
        // whole-message popup has been created yet.
        textSelectPopUpView = TextSelectPopUpView(
            context,
            mAnchorView = anchorView,
            mSelectionInfo = selectionInfo,
            showReactionEmoji = showReactionEmoji,
            showReactionEmojiDirectly = showReactionEmojiDirectly,
            session = mSession
        ).apply {
            setItemClickListener(TextSelectItemClickListener())
            setItems(items.toList())
        }

        // Uses the same 50 ms delay as the whole-message popup, posted on the anchor TextView.
        anchorView.postDelayed({
            textSelectPopUpView?.show()
        },POPUP_SHOW_DURATION/2)
    }


    /**
     * Closes both popups, then destroys the worker; the scheduled reset runnable calls this.
     */
    fun resetAll() {
        dismissAllSelectPop()
        dismissTextSelectPop()
        SelectHelper.destroy()
    }


    private val handler  = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so that removeCallbacks can cancel a pending reset.
     */
    private val resetRunnable = Runnable {
        resetAll()
    }

    /**
     * Cancels any reset scheduled by resetOnScreenTouch, leaving the selection and popups in
     * place.
     */
    fun removeResetOnScroll() {
        handler.removeCallbacks(resetRunnable)
    }

    /**
     * Debounces touches: each one cancels the pending reset and reschedules it, so resetAll runs
     * only 150 ms after the last touch.
     */
    fun resetOnScreenTouch() {
        handler.removeCallbacks(resetRunnable)
        handler.postDelayed(resetRunnable, POPUP_RESET_DURATION)
    }

    private var originalMessage: ChatPostMessage? = null

    fun showSelectTextPopUp(
        context: FragmentActivity,
        anchorView: TextView,
        selectionInfo: SelectionInfo,
        showReactionEmoji: Boolean,
        showReactionEmojiDirectly: Boolean
    ) {
        // Does nothing when the selection has no content.
        selectionInfo.mSelectionContent?.let {
            // Captured as a String now, so later item clicks use this text even after the
            // selection is reset.
            var selectText = it.toString()

            var textSelectPopItems = MessageItemPopUpHelp.getTextSelectPopItems()
            // Special messages use a separate item list in place of the standard one.
            if (selectionInfo.mSpecialMessage) {
                textSelectPopItems = MessageItemPopUpHelp.getSpecialTextSelectPopItems()
            }
            // Without a session from prepare, the favorite entry is removed from a mutable copy of
            // the list.
            if (this.session == null) {
                textSelectPopItems = textSelectPopItems.toMutableList().apply {
                    remove(MessageItemPopUpHelp.FAVORITE_ITEM)
                }.toTypedArray()
            }

            textSelectPopRecyclerItemClickListener = object : TextSelectPopUpView.OnRecyclerItemClickListener {
                override fun onItemClick(item: ConversationMenuEntity) {
                    // Clears the selection before handling the item; the click still uses the
                    // selectText captured above.
                    resetSelect()

                    textSelectItemClickEvent(context, item, selectText)
                }
                // Reaction emoji picks are ignored for text selections.
                override fun onEmojiSelected(reactionEmoji: String) { }
            }
            createSelectTextPopUp(
                context,
                textSelectPopItems,
                anchorView,
                selectionInfo,
                showReactionEmoji,
                showReactionEmojiDirectly
            )
        }
    }

    internal fun textSelectItemClickEvent(context: FragmentActivity , value: ConversationMenuEntity?, selectText: String) {
        // Dispatches on the item's content string; a null item or null content does nothing, and
        // content matching no branch is ignored.
        value?.content?.let {
            if (it == MessageItemPopUpHelp.COPY_ITEM) {
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
// 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("newPlainTextLabel", selectText))
                AtworkToast.showToast(context.getString(R.string.copied))
            } else if (it == MessageItemPopUpHelp.SELECT_ALL_ITEM) {
                // Widens the selection through the current worker; it does nothing if no worker
                // exists.
                SelectHelper.selectAll()
            } else if (it == MessageItemPopUpHelp.FORWARDING_ITEM) {
                // Forwarding sends a one-element list, holding a new text message built from the
                // selection, in SEND mode.
                val sendList = arrayListOf<ChatPostMessage>().apply {
                    add(buildTextChatMessage(context, selectText))
                }

                context.startActivity(
                    TransferMessageActivity.getIntent(
                        context,
                        TransferMessageControlAction().apply {
                            sendMessageList = sendList
                            sendMode = TransferMessageMode.SEND
                        }
                    )
                )
            } else if (it == MessageItemPopUpHelp.FAVORITE_ITEM) {
                val sendMessage = buildTextChatMessage(context, selectText)
                // Uses the session set by prepare, which may be null.
                FavoriteManager.getInstance().addFavorite(context, this.session, sendMessage, null)

            }
        }
    }
    /**
     * Builds an outgoing text message in Sending status from the selected text; sender fields are
     * copied from originalMessage only when it is non-null.
     */
    private fun buildTextChatMessage(
        context: Context,
        selectText: String
    ): TextChatMessage {
        return TextChatMessage().apply {
            text = selectText
            mBodyType = BodyType.Text
            chatSendType = ChatSendType.SENDER
            chatStatus = ChatStatus.Sending
            originalMessage?.let { original ->
                from = original.from
                mFromDomain = original.mFromDomain
                mFromType = original.mFromType
                mMyName = original.mMyName
            }
        }
    }
}
