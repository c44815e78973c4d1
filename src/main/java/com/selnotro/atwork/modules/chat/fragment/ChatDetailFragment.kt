/*
 * The chat screen: one conversation's messages with the composer under them. The newest page comes
 * from the local database; pulling down pages in older ones, first locally and then from the
 * server's roaming history. Messages the IM connection delivers, their send status, upload
 * progress, read receipts, withdrawals, reactions and roaming pages arrive as local broadcasts and
 * are merged into the list, which is shown sorted by time with a date line between days. What the
 * user types, records, picks (pictures, files) or quotes is turned into a message, stored, shown
 * and sent; media are uploaded first. Opening the screen clears the chat's unread count and sends
 * read receipts for what it shows. Long-pressing a message offers its menu (copy, reply, forward,
 * favorite, withdraw, delete, multi-select); in multi-select mode the bottom bar forwards,
 * favorites or deletes the ticked messages.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.widget.EditText
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.w6s.w6s_voice_to_text.V2TManager
import com.selnotro.atwork.modules.wallet.util.WalletHelper
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.message.MessageAsyncNetService
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.databinding.FragmentChatDetailBinding
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.chat.MeetingNoticeChatMessage
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.Translation
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.SchedulesInviteMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ChatReactionMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.HasFileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TaskTypeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoteMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.newmessage.post.event.UndoEventMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.infrastructure.utils.ContactHelper
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.velbevan.workplus.module.discussion.activity.CreateMode
import com.velbevan.workplus.module.discussion.activity.DiscussionNoteActivity
import com.velbevan.workplus.module.discussion.activity.DiscussionDeclarationCheckActivity
import com.velbevan.workplus.module.discussion.activity.DiscussionJoinApprovalActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionNoticeManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.syncDiscussionJoinApplies
import com.selnotro.atwork.modules.chat.ACTION_REFRESH_DISCUSSION_JOIN_APPLY
import com.selnotro.atwork.modules.chat.activity.ChatInfoActivity
import com.selnotro.atwork.modules.chat.activity.MultiPartDetailActivity
import com.selnotro.atwork.modules.chat.adapter.ChatDetailListAdapterV2
import com.selnotro.atwork.modules.chat.component.ChatMoreView
import com.selnotro.atwork.modules.chat.component.chat.extension.handleChatDetailReactionMessage
import com.selnotro.atwork.modules.chat.component.chat.extension.handleImageThumbnail
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.AnchorView
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener
import com.selnotro.atwork.modules.chat.inter.ChatItemLongClickListener
import com.selnotro.atwork.modules.chat.inter.ChatModeListener
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.chat.service.ChatSendOnMainViewService
import com.selnotro.atwork.modules.chat.service.ChatService
import com.selnotro.atwork.modules.chat.service.removeMessageWithHttp
import com.selnotro.atwork.modules.chat.service.undoMessageWithHttp
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.modules.chat.service.upload.ImageMediaUploadListener
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.chat.util.BurnModeHelper
import com.selnotro.atwork.modules.chat.util.ChatDetailExposeBroadcastSender
import com.selnotro.atwork.modules.chat.util.DiscussionHelper
import com.selnotro.atwork.modules.chat.util.MessageItemPopUpHelp
import com.selnotro.atwork.modules.chat.util.playServiceMsgContent
import com.selnotro.atwork.modules.chat.util.SelectHelper
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.file.FileOpenRouter
import com.selnotro.atwork.modules.file.activity.FileSelectActivity
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.group.activity.TransferMessageActivity
import com.selnotro.atwork.modules.group.module.TransferMessageControlAction
import com.selnotro.atwork.modules.group.module.TransferMessageMode
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.ChatMessageHelper
import com.selnotro.atwork.utils.TimeViewUtil
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.velbevan.db.service.repository.MessageRepository
import com.velbevan.workplus.module.sticker.activity.StickerViewActivity
import com.velbevan.workplus.module.chat.activity.ShareLocationActivity
import com.velbevan.workplus.module.chat.activity.ShowLocationActivity
import com.selnotro.atwork.infrastructure.model.location.GetLocationInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleItem
import com.selnotro.atwork.manager.FavoriteManager
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.modules.discussion.adapter.ChatDetailFeaturesInChatDetailAdapter
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.modules.bot.ui.activity.DiscussionMemberSelectOrBotActivity
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.selnotro.atwork.modules.pin.activity.PinMessagesActivity
import com.selnotro.atwork.modules.pin.manager.PinMessageManagerV2
import com.w6s.ctxApp
import com.prirator.DocOpsSelectMode
import com.yanzhenjie.permission.AndPermission
import com.selnotro.atwork.api.sdk.discussion.DiscussionSyncNetService
import com.selnotro.atwork.api.sdk.discussion.requestJson.SOURCE_TYPE_MESSAGE
import com.selnotro.atwork.api.sdk.discussion.requestJson.SOURCE_TYPE_NOTE
import com.selnotro.atwork.api.sdk.discussion.requestJson.SOURCE_TYPE_NOTICE
import com.selnotro.atwork.api.sdk.discussion.responseJson.TodoResponse
import com.selnotro.atwork.api.sdk.discussion.responseJson.TodosResponse
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.modules.discussion.activity.DiscussionTodoAnalyseActivity
import com.selnotro.atwork.modules.discussion.event.TodoEvent
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager
import com.selnotro.atwork.modules.discussion.manager.finishTriggerRefreshRemote
import com.selnotro.atwork.modules.discussion.manager.needTriggerRefreshRemote
import com.selnotro.atwork.utils.ErrorHandleUtil
import java.io.File
import java.io.Serializable
import java.util.concurrent.Executors

/**
 * The state lives in three lists. messageList holds the stored messages, merged by deliveryId.
 * justShowMessageList holds the second list the loaders and
 * BurnModeHelper.checkMsgExpiredAndRemove hand back. withTimeMessageList is rebuilt from both by
 * refreshView and given to the adapter. Every add, replace or removal in the first two is made
 * under messageLock.
 */
class ChatDetailFragment : BackHandledFragment(), ChatItemClickListener, ChatItemLongClickListener, ChatModeListener,
    ChatReactionMessageFlowItemClickListener {

    /**
     * The notify helpers wrap a message as the serializable DATA_NEW_MESSAGE extra, which the
     * receiver casts back with as?; an extra of another type is dropped without error.
     */
    companion object {
        const val DATA_NEW_MESSAGE = "DATA_NEW_MESSAGE"
        const val DATA_NEW_PIN_MESSAGE = "DATA_NEW_PIN_MESSAGE"
        const val DATA_ADD_PIN = "DATA_ADD_PIN"
        const val DATA_BOT_SELECT_ID = "DATA_BOT_SELECT_ID"
        const val DATA_BOT_SELECT_NAME = "DATA_BOT_SELECT_NAME"
        const val DATA_CHAT_ID = "DATA_CHAT_ID"
        const val DATA_MESSAGE_IDS = "DATA_MESSAGE_IDS"

        /**
         * The receiver matches on these string values, so a sender must use exactly them. The
         * received, undo, roaming, reaction and pin actions have no notify helper in this class.
         */
        const val ACTION_MESSAGE_RECEIVED = "MESSAGE_RECEIVED"
        const val ACTION_UNDO_MESSAGE_RECEIVED = "UNDO_MESSAGE_RECEIVED"
        const val ACTION_MESSAGE_SEND_STATUS = "MESSAGE_SEND_STATUS"
        const val ACTION_MESSAGE_PROGRESS = "MESSAGE_PROGRESS"
        const val ACTION_MESSAGES_READ = "MESSAGES_READ"
        const val ACTION_MESSAGE_UPDATED = "MESSAGE_UPDATED"
        const val ACTION_ROAMING_MESSAGE_RECEIVED = "ROMAING_MESSAGE_RECEIVED"
        const val ACTION_CHAT_MESSAGE_REACTION = "CHAT_MESSAGE_REACTION"
        const val ACTION_PIN_MESSAGE_RECEIVED = "PIN_MESSAGE_RECEIVED"
        /** What the rich-text editor sends (RichEditorPageDialogFragment.showJson). */
        private const val ACTION_RICH_TEXT = "ACTION_RICH_TEXT"

        /**
         * Rows asked for per page, both locally and from the server. A page that returns fewer,
         * counting both returned lists, marks that source used up. E.g. 20 asked and 13 back sets
         * localHasMore to false.
         */
        private const val PAGE_SIZE = 20
        /**
         * Request codes for startActivityForResult, matched in onActivityResult. GET_CAMERA and
         * GET_VIDEO are checked there before the null-data test.
         */
        private const val GET_PHOTO = 1
        private const val GET_FILE = 2
        private const val GET_LOCATION = 3
        private const val GET_MEMBER_AT = 4
        /** The AI page started from the activity (WidgetManager.entryAIBeaconByParams), its answer handed on here. */
        const val GET_AI_TEXT = 111
        private const val GET_DOCS = 12
        private const val GIVE_RED_ENVELOPE = 13
        private const val GET_CARD = 5
        private const val GET_CAMERA = 6
        private const val GET_VIDEO = 7

        /** The payload the progress redraw of a row asks for. */
        const val PAYLOAD_PROGRESS = "PAYLOAD_PROGRESS"

        /**
         * Status and update broadcasts both end in replaceMessage, which only swaps a message
         * already listed; a message not yet in the list is ignored.
         */
        @JvmStatic
        fun notifyMessageSendStatus(message: ChatPostMessage) = send(Intent(ACTION_MESSAGE_SEND_STATUS).putExtra(DATA_NEW_MESSAGE, message))

        /**
         * Progress only patches the shown row's progress field and redraws that one row with
         * PAYLOAD_PROGRESS, without rebuilding the list.
         */
        @JvmStatic
        fun notifyMessageProgress(message: ChatPostMessage) = send(Intent(ACTION_MESSAGE_PROGRESS).putExtra(DATA_NEW_MESSAGE, message))

        @JvmStatic
        fun notifyMessageUpdated(message: ChatPostMessage) = send(Intent(ACTION_MESSAGE_UPDATED).putExtra(DATA_NEW_MESSAGE, message))

        /**
         * The ids go as an ArrayList string extra to match getStringArrayListExtra on the
         * receiving side. The chat id is compared with this screen's session before any id is
         * marked.
         */
        @JvmStatic
        fun notifyMessagesRead(chatId: String, messageIds: List<String>) =
            send(Intent(ACTION_MESSAGES_READ).putExtra(DATA_CHAT_ID, chatId).putStringArrayListExtra(DATA_MESSAGE_IDS, ArrayList(messageIds)))

        /**
         * Sent on the application context's LocalBroadcastManager, the same instance the receiver
         * is registered on in registerBroadcast.
         */
        private fun send(intent: Intent) {
            LocalBroadcastManager.getInstance(ctxApp).sendBroadcast(intent)
        }
    }

    /**
     * COMMON shows the composer. SELECT hides it, shows the forward, favorite and delete bar, and
     * lets rows tick messages. changeModel switches between the two and clears every tick when
     * SELECT is left.
     */
    enum class ChatModel {
        COMMON, SELECT
    }

    private lateinit var binding: FragmentChatDetailBinding
    /**
     * Set once by initSession and never cleared afterwards. When initSession fails, onViewCreated
     * finishes before any other setup runs.
     */
    private var session: Session? = null
    private var loginUser: User? = null
    private var chatModel = ChatModel.COMMON
    /**
     * From the return_back argument, default true. When it is false, back starts the main activity
     * before this screen finishes.
     */
    private var returnBack = true
    /**
     * A message to scroll to once the first page loads. When it is not in that page, the list
     * scrolls to the last row instead.
     */
    private var fixedMessageId: String? = null
    /** where the camera app writes the photo (GET_CAMERA) or the video (GET_VIDEO) it takes */
    private var photoPath: String? = null

    private val messageList = ArrayList<ChatPostMessage>()
    private val justShowMessageList = ArrayList<ChatPostMessage>()
    /**
     * The adapter's data: the sorted messages with date lines and reject tips between them. The
     * message entries are the same objects as in messageList, so a field set on a shown row
     * survives a rebuild. The date lines and tips are new objects on every rebuild.
     */
    private val withTimeMessageList = ArrayList<ChatPostMessage>()
    private val messageLock = Any()

    private var adapter: ChatDetailListAdapterV2? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Stops scroll and pull-to-refresh from starting overlapping page loads. Only hiddenLoading
     * clears it, and every load path ends there, including failures and the cases where no request
     * is made.
     */
    private var pullDownLoading = false
    /**
     * localHasMore is cleared by a short local page. From then on pull-down goes to the server,
     * until a short server page or the pull-latest limit clears remoteHasMore too.
     */
    private var localHasMore = true
    private var remoteHasMore = true
    /**
     * The pullEnd the last roaming page reported, -1 until one arrives. Once set, it rather than
     * the oldest shown message is where the next page starts.
     */
    private var realFirstTimestamp = -1L
    private var audioRecord: AudioRecord? = null
    /**
     * True between onResume and onPause. Messages that arrive or load while the screen is not in
     * front get no read receipts and do not clear the unread count.
     */
    private var resumed = false

    /**
     * A single background thread, so read receipts and local deletions run off the main thread in
     * the order they were submitted.
     */
    private val mediaExecutor = Executors.newSingleThreadExecutor()

    /** The members and bots picked for "@" in the text being written; the next text sent carries them. */
    private val atContacts = ArrayList<UserHandleInfo>()
    private val features = mutableListOf<ChatDetailFeature>()
    /**
     * Callbacks from recording, the multipart upload and translation are posted here before they
     * touch views.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChatDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters. initSession must succeed before anything reads session, and initAdapter
     * must run before loadInitMessages, whose callback draws and scrolls. The receiver is
     * registered before the first load, so a message arriving meanwhile is merged by deliveryId
     * rather than lost.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initSession()) {
            toast(R.string.chat_session_invalid)
            finish()
            return
        }
        initTitle()
        initAdapter(savedInstanceState)
        registerListener()
        registerBroadcast()
        initFeatureEntries()
        initServiceTabs()
        syncTodosRemote()
        loadInitMessages()
        // the Aliyun and Microsoft engines (read aloud, dictation) are set up before use, as on the robot and bing screens
        if (AtworkConfig.VOICE_CONFIG.isSetUpBeforeUse) {
            V2TManager.getInstance().init(requireContext())
        }
    }

    /**
     * This chat's id is written to mNotNeedNotifySession while the screen is in front. The
     * translation and the group bars are read again on every resume, so changes made on other
     * screens show on return.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        session?.let {
            ChatSessionDataWrap.getInstance().mNotNeedNotifySession = it.identifier
            clearUnreadAndSendReceipts()
        }
        loadTranslation()
        refreshDiscussionBars()
    }

    /** A group's bars: its unread notice (a tap reads it on its check screen) and the applications to join waiting (a tap opens their approval). */
    private fun refreshDiscussionBars() {
        // Only group chats go further; for other chats both bars stay as the layout has them.
        val discussionId = session?.takeIf { SessionType.Discussion == it.type }?.identifier ?: return
        DiscussionNoticeManager.checkShowDiscussionNotice(discussionId, binding.vDiscussionNotice, binding.discussionNoticeContent)
        DiscussionNoticeManager.checkShowDiscussionJoinApplyingByLocal(discussionId, binding.vDiscussionJoinList, binding.tvDiscussionJoinCount, binding.ivDiscussionJoinListIcon)
        binding.vDiscussionNotice.setOnClickListener {
            // The bar is hidden at once, without waiting for the manager to redraw it. Then the
            // notice check screen opens with the group id.
            DiscussionNoticeManager.checkUpdateLatestDiscussionNoticeRead(mActivity, discussionId, it)
            it.visibility = View.GONE
            startActivity(Intent(mActivity, DiscussionDeclarationCheckActivity::class.java).putExtra("DISCUSSION_ID", discussionId))
        }
        binding.vDiscussionJoinList.setOnClickListener { DiscussionJoinApprovalActivity.startActivity(mActivity, discussionId) }
        // The join applications are synced on every resume. The receiver's
        // ACTION_REFRESH_DISCUSSION_JOIN_APPLY branch redraws this bar from local data when a
        // refresh for this group is broadcast.
        DiscussionManager.getInstance().syncDiscussionJoinApplies(mActivity, discussionId)
    }

    /**
     * mNotNeedNotifySession is cleared only if it still names this chat, so a value another chat
     * screen has set meanwhile is kept. Any voice playback is stopped as the screen leaves the
     * front.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        if (ChatSessionDataWrap.getInstance().mNotNeedNotifySession == session?.identifier) {
            ChatSessionDataWrap.getInstance().mNotNeedNotifySession = null
        }
        AudioRecord.stopPlaying()
    }

    /**
     * The receiver goes with the view, so no broadcast reaches this fragment once its views are
     * destroyed. SelectHelper's shared selection state is reset as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(receiver)
        SelectHelper.resetAll()
    }

    /**
     * Back is consumed in this order: leave multi-select, then let the input zone close an open
     * panel, and only then leave the screen. Every path returns true.
     */
    override fun onBackPressed(): Boolean {
        if (ChatModel.SELECT == chatModel) {
            changeModel(ChatModel.COMMON)
            return true
        }
        if (binding.chatDetailInputZone.handleBackAction()) {
            hideFunctionArea()
            return true
        }
        if (!returnBack) {
            // Reached only when the screen was opened with return_back false.
            startActivity(MainActivity.getMainActivityIntent(mActivity, false))
        }
        finish()
        return true
    }

    /**
     * The chat comes from the "Identifier" extra; a chat not yet in the session list is entered as
     * a person's chat, or a discussion when "type" says so.
     */
    private fun initSession(): Boolean {
        // Returns false when the arguments or the identifier are missing. The type argument is
        // compared ignoring case, so "Discussion" or "discussion" opens a group chat and any other
        // value a person's chat.
        val args = arguments ?: return false
        val identifier = args.getString(ChatDetailActivity.DATA_IDENTIFIER)
        if (TextUtils.isEmpty(identifier)) {
            return false
        }
        returnBack = args.getBoolean("return_back", true)
        fixedMessageId = args.getString("to_fixed_message_id")
        loginUser = AtworkApplicationLike.getLoginUserSync()

        session = ChatSessionDataWrap.getInstance().getSession(identifier, null)
        if (null == session) {
            val type = if ("discussion".equals(args.getString("type"), ignoreCase = true)) SessionType.Discussion else SessionType.User
            session = ChatSessionDataWrap.getInstance().entrySessionSafely(
                EntrySessionRequest.newRequest()
                    .setChatType(type)
                    .setIdentifier(identifier)
                    .setDomainId(AtworkConfig.DOMAIN_ID)
                    .setName(args.getString("display_name"))
                    .setAvatar(args.getString("display_avatar"))
            )
        }
        return null != session
    }

    private fun initTitle() {
        val titleBar = binding.chatDetailIncludeTitleBar
        titleBar.titleBarChatDetailName.text = session?.name
        titleBar.titleBarChatDetailBack.setOnClickListener { onBackPressed() }
        titleBar.titleBarMainMoreBtn.setOnClickListener {
            session?.let { startActivity(ChatInfoActivity.getIntent(it.type, it.identifier, it.mDomainId, it.orgId).putExtra("DATA_SESSION", it as android.os.Parcelable)) }
        }
    }

    /**
     * The adapter is built on withTimeMessageList itself, and refreshView also hands it that list
     * through setMessages. Translation() is an empty setting until loadTranslation replaces it.
     */
    private fun initAdapter(savedInstanceState: Bundle?) {
        val currentSession = session ?: return
        adapter = ChatDetailListAdapterV2(mActivity, withTimeMessageList, savedInstanceState, currentSession, Translation()).apply {
            setChatItemClickListener(this@ChatDetailFragment)
            setChatItemLongClickListener(this@ChatDetailFragment)
            setChatModeListener(this@ChatDetailFragment)
            setFlowItemClickListener(this@ChatDetailFragment)
        }
        layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.chatDetailListView.layoutManager = layoutManager
        binding.chatDetailListView.adapter = adapter
        binding.chatDetailListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy < 0 is a scroll toward older rows, and loading starts once row 0 is visible.
                // Repeated scroll events while a page loads are ignored by pullDownLoading.
                if (dy < 0 && 0 == layoutManager?.findFirstVisibleItemPosition()) {
                    pullDownLoadMoreMessages()
                }
            }
        })
        // Pull-to-refresh feeds the same loader; hiddenLoading ends its spinner.
        binding.chatDetailListLine.setOnRefreshListener { pullDownLoadMoreMessages() }
    }

    /**
     * A single ChatInputListener serves the input zone, the input include and the voice-translate
     * pager, so all three reach the same handlers.
     */
    private fun registerListener() {
        val inputListener = ChatInputListener()
        binding.chatDetailInputZone.session = session
        binding.chatDetailInputZone.chatDetailInputListener = inputListener
        binding.chatDetailInputInclude.setChatDetailInputListener(inputListener)
        binding.chatDetailVoiceTranslatePagerView.setSChatInputListener(inputListener)
        session?.let {
            binding.chatDetailChatMoreView.configChatMoreItem(it)
            binding.chatDetailInputZone.initDataHolding(it)
        }
        binding.chatDetailChatMoreView.setChatMoreViewListener(MoreListener())

        // The bottom bar acts on messageList rows whose select flag is set. Favorite adds each one
        // and then leaves SELECT; delete leaves it only after the server agrees.
        binding.chatDetailForwardChat.setOnClickListener { chooseForwardForm(selectedMessages()) }
        binding.chatDetailFavChat.setOnClickListener {
            selectedMessages().forEach { FavoriteManager.getInstance().addFavorite(mActivity, session, it, null) }
            changeModel(ChatModel.COMMON)
        }
        binding.chatDetailDeleteChat.setOnClickListener { deleteMessages(selectedMessages()) }
        // The tip is shown by onMessagesReceived when a new message arrives while the user is
        // reading older rows.
        binding.newMessageTip.setOnClickListener {
            it.visibility = View.GONE
            scrollToLast()
        }
    }

    /**
     * The chat's entry bar: the pinned messages once the chat has any; tapping the entry opens
     * their list.
     */
    private fun initFeatureEntries() {
        // features is filled by refreshPinFeature, and the adapter is only notified afterwards.
        // The adapter must therefore keep this same list object.
        val currentSession = session ?: return
        binding.rvDiscussionEntries.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.rvDiscussionEntries.adapter = ChatDetailFeaturesInChatDetailAdapter(features).apply {
            setOnItemClickListener { _, _, position ->
                if (features[position].isPinFeature()) PinMessagesActivity.startActivity(mActivity, currentSession)
            }
        }
        refreshPinFeature()
    }

    /** A service account's chat shows its messages, video and column tabs, each opening the account's screen on that page. */
    private fun initServiceTabs() {
        // Only service-account chats go further. The app is read locally on the IO dispatcher, and
        // the tabs are set up only if the fragment is still added when it returns.
        val currentSession = session?.takeIf { it.isServiceType() } ?: return
        lifecycleScope.launch {
            val app = withContext(Dispatchers.IO) { com.selnotro.atwork.modules.app.manager.AppManager.getInstance().queryAppLocalSync(currentSession.identifier) }
            if (isAdded) {
                com.selnotro.atwork.modules.chat.component.chat.extension.handleServiceTopTab(mActivity, currentSession, app,
                    binding.rlServiceTab, binding.vMessageTab, binding.tvVideoTab, binding.tvColumnTab)
            }
        }
    }

    /** The chat's translation settings (its language), as the chat info screen set them on the server; read each time the chat shows, so coming back from the chat info applies a language picked there. */
    private fun loadTranslation() {
        // Only person and group chats go further. On success the adapter's translation is
        // replaced, and translate() reads its text language. A failed request keeps the previous
        // setting.
        val currentSession = session?.takeIf { SessionType.User == it.type || SessionType.Discussion == it.type } ?: return
        com.selnotro.atwork.modules.configSettings.manager.ConfigSettingsManager.getConversationSettingRemote(
            com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingParticipant(currentSession.identifier, currentSession.mDomainId, currentSession.type),
            object : com.selnotro.atwork.api.sdk.BaseNetWorkListener<com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem> {
                override fun onSuccess(item: com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.ConversionConfigSettingItem?) {
                    item?.let { adapter?.translation = it.translation }
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {}
            })
    }

    /** A group's to-dos come from the server when its chat first opens, or after to-do news came while offline. */
    private fun syncTodosRemote() {
        val currentSession = session ?: return
        // Skipped for any chat that is not a group, and when needTriggerRefreshRemote reports no
        // refresh due for this group.
        if (SessionType.Discussion != currentSession.type || !needTriggerRefreshRemote(currentSession.identifier)) return
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { DiscussionSyncNetService.getInstance().queryDiscussionTodosRemote(ctxApp, currentSession.identifier) }
            // A failed request leaves the trigger set, so the next opening of the chat tries
            // again.
            if (!result.isRequestSuccess) return@launch
            DiscussionTodoManager.dbBatchInsertTodos(currentSession.identifier, (result.resultResponse as TodosResponse).result.todo)
            finishTriggerRefreshRemote(currentSession.identifier)
            // The redraw lets the stored to-dos show on their messages.
            refreshView(false)
        }
    }

    /** Having read what a to-do of this group asks (its note, its notice), I have done it: the server is told. */
    private fun doneTodo(discussionId: String, todoId: String) {
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { DiscussionSyncNetService.getInstance().doneDiscussionTodo(ctxApp, discussionId, todoId) }
            // On success the local to-do gets operation type 2 and the current time. On failure
            // the error goes to ErrorHandleUtil and the local row is left as it was.
            if (result.isRequestSuccess) {
                DiscussionTodoManager.dbUpdateTodoOperationType(discussionId, null, todoId, 2, System.currentTimeMillis())
            } else {
                ErrorHandleUtil.handleError(NetworkHttpResultErrorHandler.toException(result))
            }
        }
    }

    private fun refreshPinFeature() {
        val currentSession = session ?: return
        // PinMessageManagerV2 updates features for this chat and calls back, and the entry bar is
        // then redrawn. This also runs when ACTION_PIN_MESSAGE_RECEIVED arrives.
        PinMessageManagerV2.checkPinChatDetailFeature(currentSession.identifier, features) {
            binding.rvDiscussionEntries.adapter?.notifyDataSetChanged()
        }
    }

    private fun registerBroadcast() {
        // Every action the receiver's when handles is listed here. A new branch in the receiver
        // also needs its action added here, or that branch is never reached.
        val filter = IntentFilter().apply {
            addAction(ACTION_MESSAGE_RECEIVED)
            addAction(ACTION_MESSAGE_SEND_STATUS)
            addAction(ACTION_MESSAGE_PROGRESS)
            addAction(ACTION_MESSAGES_READ)
            addAction(ACTION_MESSAGE_UPDATED)
            addAction(ACTION_UNDO_MESSAGE_RECEIVED)
            addAction(ACTION_ROAMING_MESSAGE_RECEIVED)
            addAction(ACTION_CHAT_MESSAGE_REACTION)
            addAction(ChatDetailExposeBroadcastSender.ACTION_REFRESH_MESSAGE_LIST)
            addAction(ChatDetailExposeBroadcastSender.ACTION_DO_NOT_CHECK_SESSION)
            addAction(DiscussionHelper.ACTION_SESSION_INVALID)
            addAction(ACTION_PIN_MESSAGE_RECEIVED)
            addAction(TodoEvent.EVENT_TODO_READY_TO_DONE)
            addAction(ACTION_RICH_TEXT)
            addAction(ACTION_REFRESH_DISCUSSION_JOIN_APPLY)
        }
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(receiver, filter)
    }

    /**
     * LocalBroadcastManager delivers on the main thread, so the branches touch the list and views
     * directly.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // A single message is wrapped in a list, so live and roaming deliveries share
                // onMessagesReceived.
                ACTION_MESSAGE_RECEIVED -> (intent.getSerializableExtra(DATA_NEW_MESSAGE) as? ChatPostMessage)?.let { onMessagesReceived(listOf(it)) }
                ACTION_ROAMING_MESSAGE_RECEIVED -> {
                    @Suppress("UNCHECKED_CAST")
                    (intent.getSerializableExtra(DATA_NEW_MESSAGE) as? List<ChatPostMessage>)?.let { onMessagesReceived(it) }
                }
                // Both send-status and update swap in the delivered object by deliveryId.
                ACTION_MESSAGE_SEND_STATUS, ACTION_MESSAGE_UPDATED -> (intent.getSerializableExtra(DATA_NEW_MESSAGE) as? ChatPostMessage)?.let { replaceMessage(it) }
                ACTION_MESSAGE_PROGRESS -> (intent.getSerializableExtra(DATA_NEW_MESSAGE) as? ChatPostMessage)?.let { refreshProgress(it) }
                ACTION_MESSAGES_READ -> {
                    // Receipts for other chats are ignored, and a missing id list ends the branch.
                    if (intent.getStringExtra(DATA_CHAT_ID) == session?.identifier) {
                        markRead(intent.getStringArrayListExtra(DATA_MESSAGE_IDS) ?: return)
                    }
                }
                ACTION_UNDO_MESSAGE_RECEIVED -> (intent.getSerializableExtra(DATA_NEW_MESSAGE) as? UndoEventMessage)?.let { onUndo(it) }
                ChatDetailExposeBroadcastSender.ACTION_REFRESH_MESSAGE_LIST -> refreshView(false)
                ChatDetailExposeBroadcastSender.ACTION_DO_NOT_CHECK_SESSION -> {
                    // A request that this particular chat's screen close; requests naming other
                    // sessions are ignored.
                    if (intent.getStringExtra(ChatDetailExposeBroadcastSender.DATA_SESSION_ID) == session?.identifier) finish()
                }
                DiscussionHelper.ACTION_SESSION_INVALID -> {
                    // The dialog shows only for this chat and only when
                    // SESSION_INVALID_TYPE_IS_EXIT_SUC is true. Its text depends on
                    // SESSION_INVALID_TYPE, which is -1 when absent, and closing it finishes the
                    // screen.
                    if (intent.getStringExtra("SESSION_INVALID_ID") == session?.identifier && intent.getBooleanExtra("SESSION_INVALID_TYPE_IS_EXIT_SUC", false)) {
                        showKickDialog(ChatListFragment.getSessionInvalidContent(intent.getIntExtra("SESSION_INVALID_TYPE", -1))) { finish() }
                    }
                }
                ACTION_PIN_MESSAGE_RECEIVED -> refreshPinFeature()
                ACTION_REFRESH_DISCUSSION_JOIN_APPLY -> intent.getStringExtra("DISCUSSION_ID")?.takeIf { it == session?.identifier }?.let {
                    DiscussionNoticeManager.checkShowDiscussionJoinApplyingByLocal(it, binding.vDiscussionJoinList, binding.tvDiscussionJoinCount, binding.ivDiscussionJoinListIcon)
                }
                // The whole intent is passed on, because sendRichText reads its mention and
                // input-clearing extras.
                ACTION_RICH_TEXT -> intent.getStringExtra("DATA_RICH_TEXT")?.let { sendRichText(it, intent) }
                TodoEvent.EVENT_TODO_READY_TO_DONE -> {
                    val discussionId = intent.getStringExtra(TodoEvent.DATA_DISCUSSION_ID)
                    // The group id must match this chat, and both it and the to-do id must be
                    // present.
                    if (discussionId == session?.identifier) doneTodo(discussionId ?: return, intent.getStringExtra(TodoEvent.DATA_TODO_ID) ?: return)
                }
                // The reaction is applied to the shown rows, and the callback redraws through
                // refreshView.
                ACTION_CHAT_MESSAGE_REACTION -> (intent.getSerializableExtra(DATA_NEW_MESSAGE) as? ChatReactionMessage)?.let { reaction ->
                    handleChatDetailReactionMessage(mActivity, withTimeMessageList, reaction) { refreshView(false) }
                }
            }
        }
    }

    /**
     * The chat a message belongs to: a discussion's id, or in a person's chat the other party.
     */
    private fun chatIdOf(message: ChatPostMessage): String? = when {
        // E.g. in a person's chat with B, a message from me to B has to = B and one from B to me
        // has from = B, so both give B. In a group both directions carry the group as to.
        ParticipantType.Discussion == message.mToType -> message.to
        ChatMessageHelper.isSender(message) -> message.to
        else -> message.from
    }

    private fun isThisChat(message: ChatPostMessage): Boolean = chatIdOf(message) == session?.identifier

    private fun onMessagesReceived(messages: List<ChatPostMessage>) {
        val mine = messages.filter { isThisChat(it) }
        if (mine.isEmpty()) {
            return
        }
        // Read before the rebuild, since the added rows move the end of the list away from the
        // last visible position.
        val wasAtBottom = isAtBottom()
        synchronized(messageLock) {
            mine.forEach { message ->
                val index = messageList.indexOfFirst { it.deliveryId == message.deliveryId }
                // A message already listed with the same deliveryId, such as one sent from this
                // screen, is replaced rather than shown twice.
                if (index >= 0) messageList[index] = message else messageList.add(message)
            }
        }
        refreshView(false)
        // The list jumps to the end when the user was already there or any new message is the
        // user's own; otherwise the new-message tip appears.
        if (wasAtBottom || mine.any { ChatMessageHelper.isSender(it) }) {
            scrollToLast()
        } else {
            binding.newMessageTip.visibility = View.VISIBLE
        }
        if (resumed) {
            clearUnreadAndSendReceipts()
        }
        // the group's new notice shows on the notice bar as it arrives, unread though the open chat has just marked it read
        session?.takeIf { mine.any { it is DiscussionNoticeMessage } }?.let {
            DiscussionNoticeManager.checkShowDiscussionNotice(it.identifier, ReadStatus.Unread, binding.vDiscussionNotice, binding.discussionNoticeContent)
        }
    }

    /**
     * Only updates messages already in the list: an unknown deliveryId returns without a redraw,
     * so this path never adds a message.
     */
    private fun replaceMessage(message: ChatPostMessage) {
        if (!isThisChat(message)) {
            return
        }
        synchronized(messageLock) {
            val index = messageList.indexOfFirst { it.deliveryId == message.deliveryId }
            if (index < 0) {
                return
            }
            messageList[index] = message
        }
        refreshView(false)
    }

    private fun refreshProgress(message: ChatPostMessage) {
        // Works on the shown row with no lock and no rebuild. Progress is copied only for images,
        // files and short videos, and only when both objects are of the same kind.
        val shown = withTimeMessageList.firstOrNull { it.deliveryId == message.deliveryId } ?: return
        if (shown is ImageChatMessage && message is ImageChatMessage) shown.progress = message.progress
        if (shown is FileTransferChatMessage && message is FileTransferChatMessage) shown.progress = message.progress
        if (shown is MicroVideoChatMessage && message is MicroVideoChatMessage) shown.progress = message.progress
        // A row not shown (-1) is skipped; the payload lets the adapter redraw only the progress.
        val position = adapter?.getPositionByMsgId(message.deliveryId) ?: -1
        if (position >= 0) {
            adapter?.notifyItemChanged(position, PAYLOAD_PROGRESS)
        }
    }

    private fun markRead(ids: List<String>) {
        synchronized(messageLock) {
            // Listed ids are marked AbsolutelyRead in place, and ids not in the list are ignored.
            // A full notify is enough because no row is added or removed.
            messageList.filter { ids.contains(it.deliveryId) }.forEach { it.read = ReadStatus.AbsolutelyRead }
        }
        adapter?.notifyDataSetChanged()
    }

    private fun onUndo(undo: UndoEventMessage) {
        // An undo event can name several ids. Each listed message with one of them becomes UnDo,
        // and the rebuild draws it as withdrawn. An event with no ids is ignored.
        val envIds = undo.mEnvIds ?: return
        synchronized(messageLock) {
            messageList.filter { envIds.contains(it.deliveryId) }.forEach { it.chatStatus = ChatStatus.UnDo }
        }
        refreshView(false)
    }

    private fun loadInitMessages() {
        val identifier = session?.identifier ?: return
        // -1 asks for the newest page. E.g. 12 messages plus 3 in the second list is 15, fewer
        // than 20, so local history counts as used up and the next pull-down goes to the server.
        ChatDaoService.getInstance().queryLastMessageInLimitAndCheckExpired(mActivity, identifier, -1L, PAGE_SIZE) { messages, justShow ->
            if (!isAdded) {
                // The callback can come after the fragment is detached; then nothing is touched.
                return@queryLastMessageInLimitAndCheckExpired
            }
            if (messages.size + justShow.size < PAGE_SIZE) {
                localHasMore = false
            }
            addLoaded(messages, justShow)
            refreshView(false)
            val fixed = fixedMessageId
            val position = adapter?.getPositionByMsgId(fixed) ?: -1
            // The list scrolls to the requested message only when one was asked for and it is in
            // this first page; otherwise it scrolls to the last row.
            if (null != fixed && position >= 0) {
                binding.chatDetailListView.scrollToPosition(position)
            } else {
                scrollToLast()
            }
            if (resumed) {
                clearUnreadAndSendReceipts()
            }
        }
    }

    private fun addLoaded(messages: List<ChatPostMessage>, justShow: List<ChatPostMessage>?) {
        synchronized(messageLock) {
            // Any message whose deliveryId is already held is skipped, so an overlapping page or
            // one already delivered live adds nothing twice. The order here does not matter,
            // because refreshView sorts.
            messages.forEach { message -> if (messageList.none { it.deliveryId == message.deliveryId }) messageList.add(message) }
            justShow?.forEach { message -> if (justShowMessageList.none { it.deliveryId == message.deliveryId }) justShowMessageList.add(message) }
        }
    }

    private fun pullDownLoadMoreMessages() {
        if (pullDownLoading) {
            return
        }
        pullDownLoading = true
        val first = firstRealMessage()
        // The next page starts at the server's last pullEnd once a roaming page has come back,
        // else at the oldest real row shown, else now.
        val firstTimestamp = when {
            -1L != realFirstTimestamp -> realFirstTimestamp
            null != first -> first.deliveryTime
            else -> TimeUtil.getCurrentTimeInMillis()
        }
        when {
            // Local paging needs a shown message, so an empty chat goes to the server at once.
            localHasMore && null != first -> pullDownLocal(firstTimestamp)
            remoteHasMore -> pullDownRemote(firstTimestamp)
            else -> hiddenLoading()
        }
    }

    private fun pullDownLocal(firstTimestamp: Long) {
        ChatDaoService.getInstance().queryLastMessageInLimitAndCheckExpired(mActivity, session?.identifier, firstTimestamp, PAGE_SIZE) { messages, justShow ->
            if (messages.size + justShow.size < PAGE_SIZE) {
                localHasMore = false
            }
            // An empty local page falls through to the server with the same timestamp, and
            // pullDownLoading stays set until that request ends.
            if (messages.isEmpty() && justShow.isEmpty()) {
                pullDownRemote(firstTimestamp)
                return@queryLastMessageInLimitAndCheckExpired
            }
            hiddenLoading()
            addLoaded(messages, justShow)
            // keepPosition keeps the row the reader was on in place while older rows appear above
            // it.
            refreshView(true)
        }
    }

    /**
     * Older history of a person's chat or a discussion from the server's roaming store; other chats
     * have none.
     */
    private fun pullDownRemote(firstTimestamp: Long) {
        val currentSession = session
        val participantType = when (currentSession?.type) {
            SessionType.User -> ParticipantType.User
            SessionType.Discussion -> ParticipantType.Discussion
            else -> null
        }
        // Any other session type ends remote paging for good.
        if (null == currentSession || null == participantType) {
            remoteHasMore = false
            hiddenLoading()
            return
        }
        // The session's domain, or the login user's when the session has none.
        val domainId = currentSession.mDomainId ?: loginUser?.mDomainId
        val pullLatest = DomainSettingsManager.getInstance().messagePullLatestTime
        // Nothing older than messagePullLatestTime is asked for. E.g. with that time at 1000 and a
        // page start of 900, no request is made and remote paging ends.
        if (pullLatest > firstTimestamp) {
            remoteHasMore = false
            hiddenLoading()
            return
        }
        // Asks for up to PAGE_SIZE messages between pullLatest and firstTimestamp, of the types
        // listed in ROAMING_AND_PULL_SYNC_INCLUDE_TYPE.
        ChatService.queryRoamingMessages(mActivity, domainId, participantType, currentSession.identifier, pullLatest, firstTimestamp,
            AtworkConfig.ROAMING_AND_PULL_SYNC_INCLUDE_TYPE, null, "last_in", PAGE_SIZE, false, true,
            object : MessageAsyncNetService.GetRoamingMessageListener {
                override fun getHistoryMessageSuccess(historyMessages: List<ChatPostMessage>, pullEnd: Long, offlineSize: Int, roamingTimes: Long) {
                    // pullEnd becomes the start of the next page; see pullDownLoadMoreMessages.
                    realFirstTimestamp = pullEnd
                    hiddenLoading()
                    // offlineSize is the count the server reports; fewer than PAGE_SIZE ends
                    // remote paging.
                    if (offlineSize < PAGE_SIZE) {
                        remoteHasMore = false
                    }
                    val mutable = ArrayList(historyMessages)
                    // Messages that checkMsgExpiredAndRemove takes out of mutable and returns are
                    // only shown. They are neither processed nor inserted into the database,
                    // unlike those left in mutable.
                    val justShow = BurnModeHelper.checkMsgExpiredAndRemove(mutable, false)
                    mutable.forEach { ChatMessageHelper.dealWithChatMessage(mActivity, it, false) }
                    ChatDaoService.getInstance().batchInsertMessages(mutable)
                    addLoaded(mutable, justShow)
                    refreshView(true)
                }

                // A failure ends the spinner but leaves remoteHasMore set, so the next pull tries
                // again.
                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    hiddenLoading()
                }
            })
    }

    private fun hiddenLoading() {
        pullDownLoading = false
        binding.chatDetailListLine.finishRefresh()
    }

    /**
     * Date lines and reject tips are SystemChatMessage rows built by refreshView, so they are
     * skipped to find the oldest real message.
     */
    private fun firstRealMessage(): ChatPostMessage? = withTimeMessageList.firstOrNull { it !is SystemChatMessage }

    /**
     * Rebuilds the shown list: all messages by time, a date line before each new day and a tip
     * after a rejected message. With keepPosition the rows above the old first message are added
     * without moving what the user sees.
     */
    private fun refreshView(keepPosition: Boolean) {
        // Taken before the rebuild, so its new position can be found afterwards.
        val previousFirst = firstRealMessage()
        synchronized(messageLock) {
            val all = ArrayList<ChatPostMessage>(messageList)
            // An entry of the second list is added only when messageList has no message with the
            // same deliveryId; the messageList copy wins.
            justShowMessageList.forEach { message -> if (all.none { it.deliveryId == message.deliveryId }) all.add(message) }
            // sortBy is stable, so messages with equal deliveryTime keep the order they were
            // listed in.
            all.sortBy { it.deliveryTime }
            withTimeMessageList.clear()
            // Starting at 0 gives the first message a date line. E.g. messages at 9:00 and 18:00
            // on one day and 8:00 the next give: date, message, message, date, message.
            var lastTime = 0L
            all.forEach { message ->
                if (!TimeUtil.isSameDate(message.deliveryTime, lastTime)) {
                    // Each date line carries the deliveryTime of the first message of its day.
                    withTimeMessageList.add(SystemChatMessage(TimeViewUtil.getUserCanViewTimeInChatDetail(ctxApp, message.deliveryTime), 0).apply {
                        deliveryTime = message.deliveryTime
                    })
                }
                lastTime = message.deliveryTime
                withTimeMessageList.add(message)
                // A rejected message is followed by a tip row with the same time.
                if (ChatStatus.Reject == message.chatStatus) {
                    withTimeMessageList.add(SystemChatMessage(ChatMessageHelper.getRejectTip(message), 10).apply { deliveryTime = message.deliveryTime })
                }
            }
        }
        adapter?.setMessages(withTimeMessageList)
        adapter?.notifyDataSetChanged()
        // Used only for pages added at the top: the old first message is scrolled to the top with
        // offset 0, so the older rows sit above it. Position 0 means nothing was added above it,
        // so no scroll happens.
        if (keepPosition && null != previousFirst) {
            val position = adapter?.getPositionByMsgId(previousFirst.deliveryId) ?: -1
            if (position > 0) {
                layoutManager?.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    private fun isAtBottom(): Boolean {
        val count = adapter?.itemCount ?: 0
        val last = layoutManager?.findLastVisibleItemPosition() ?: -1
        // The list counts as at the bottom when it is empty or when the last or second-to-last row
        // is visible. E.g. with 30 rows, a last visible position of 28 or 29 counts.
        return count == 0 || last >= count - 2
    }

    private fun scrollToLast() {
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            binding.chatDetailListView.scrollToPosition(count - 1)
        }
    }

    /**
     * The chat is being read: its unread count goes and the senders of the unread messages shown
     * get read receipts.
     */
    private fun clearUnreadAndSendReceipts() {
        val currentSession = session ?: return
        val unreadIds = synchronized(messageLock) {
            // Only other people's messages still Unread are marked, in place and under the lock,
            // and their ids collected.
            messageList.filter { !ChatMessageHelper.isSender(it) && ReadStatus.Unread == it.read }.onEach { it.read = ReadStatus.AbsolutelyRead }
                .map { it.deliveryId }.toSet()
        }
        // The unread count is cleared even when no unread messages are found.
        ChatSessionDataWrap.getInstance().clearUnread(currentSession.identifier)
        if (unreadIds.isEmpty()) {
            return
        }
        // The receipt call is synchronous, so it runs on mediaExecutor, and it is made only when
        // there are ids.
        mediaExecutor.execute { ChatService.sendSessionReceiptsSync(ctxApp, currentSession, unreadIds) }
    }

    /**
     * Fills in who is sending and where to, stores and shows the message, then hands it to the IM
     * connection.
     */
    private fun sendMessage(message: ChatPostMessage) {
        synchronized(messageLock) {
            // A resent message is already listed and is not added again. The row is drawn and
            // scrolled to before the IM send, so it shows at once.
            if (messageList.none { it.deliveryId == message.deliveryId }) messageList.add(message)
        }
        refreshView(false)
        scrollToLast()
        ChatSendOnMainViewService.sendNewMessageToIM(mActivity, message)
    }

    /**
     * A message that carries a file: shown at once, its file uploaded, and sent when the media
     * center has it (ImageMediaUploadListener).
     */
    private fun sendWithUpload(fileType: String, filePath: String?, message: ChatPostMessage) {
        // A missing path or file is not uploaded. The message is stored as Not_Send, with
        // SEND_FAIL where it has a file status, then listed and drawn without a scroll.
        if (filePath.isNullOrEmpty() || !File(filePath).exists()) {
            (message as? HasFileStatus)?.setFileStatus(FileStatus.SEND_FAIL)
            message.chatStatus = ChatStatus.Not_Send
            ChatDaoService.getInstance().insertOrUpdateMessage(mActivity, message)
            synchronized(messageLock) { if (messageList.none { it.deliveryId == message.deliveryId }) messageList.add(message) }
            refreshView(false)
            return
        }
        (message as? HasFileStatus)?.setFileStatus(FileStatus.SENDING)
        // Otherwise the message is listed, drawn and stored with status SENDING before the upload
        // starts.
        synchronized(messageLock) {
            if (messageList.none { it.deliveryId == message.deliveryId }) messageList.add(message)
        }
        refreshView(false)
        scrollToLast()
        ChatDaoService.getInstance().insertOrUpdateMessage(mActivity, message)
        session?.identifier?.let { ChatSessionDataWrap.getInstance().updateChatInFileStreaming(it, message.deliveryId) }
        // The listener is registered before the upload starts. It is matched to this message
        // through its deliveryId, which is passed as the upload's msgId.
        MediaCenterNetManager.addMediaUploadListener(ImageMediaUploadListener(session, message))
        MediaCenterNetManager.uploadFile(mActivity, UploadFileParamsMaker.newRequest()
            .setType(fileType)
            .setMsgId(message.deliveryId)
            .setFilePath(filePath)
            .setNeedCheckSum(false))
    }

    /** The chat's other side as a sent message names it: its name and avatar become the chat's row in the messages tab. */
    private fun chatTarget(): ShowListItem? = session?.let {
        // For a group, a null name or avatar becomes an empty string; for a person the session's
        // values go as they are.
        if (SessionType.Discussion == it.type) Discussion().apply { mDiscussionId = it.identifier; mName = it.name ?: ""; mAvatar = it.avatar ?: "" }
        else User().apply { mUserId = it.identifier; mDomainId = it.mDomainId; mName = it.name; mAvatar = it.avatar }
    }

    /**
     * Falls back to User when the session or its type is missing.
     */
    private fun participantType(): ParticipantType = session?.type?.toParticipantType() ?: ParticipantType.User

    /**
     * How long a burn-after-reading message stays readable once opened; -1 outside burn mode.
     */
    private fun burnReadDuration(): Int =
        if (BurnModeHelper.isBurnMode()) DomainSettingsManager.getInstance().getEmphemeronReadTime(DomainSettingsManager.TextReadTimeWords.ImageRead) else -1

    /**
     * -1 outside burn mode, else the domain's deletionOnTime.
     */
    private fun burnDeletionOn(): Long = if (BurnModeHelper.isBurnMode()) DomainSettingsManager.getInstance().deletionOnTime else -1L

    private fun sendText(text: String) {
        val currentSession = session ?: return
        // Blank text, such as spaces only, is not sent, and the input keeps it.
        if (text.isBlank()) {
            return
        }
        val input = binding.chatDetailInputZone
        val textMessage = TextChatMessage.newSendTextMessage(ctxApp, text, currentSession.identifier, currentSession.mDomainId, participantType(),
            currentSession.orgId, chatTarget(), BurnModeHelper.isBurnMode(), burnReadDuration().toLong(),
            burnDeletionOn(), null)
        // The mentions picked since the last send go with this text, and atContacts is emptied so
        // the next text carries none.
        if (atContacts.isNotEmpty()) {
            textMessage.textType = 1
            textMessage.setAtUsers(atContacts)
            atContacts.clear()
        }
        val referencing = input.getReferencingMessage()
        // With a message quoted, the text is sent as a ReferenceMessage. It copies the id, time,
        // sender and address fields from the TextChatMessage just built, so the reply keeps that
        // deliveryId.
        val message: ChatPostMessage = if (input.isMessageReferencing() && null != referencing) {
            ReferenceMessage.newBuilder()
                .setReply(text)
                .setReferencingMessage(referencing)
                .setDeliveryId(textMessage.deliveryId)
                .setDeliveryTime(textMessage.deliveryTime)
                .setFrom(textMessage.from)
                .setFromDomainId(textMessage.mFromDomain)
                .setFromType(textMessage.mFromType)
                .setTo(textMessage.to)
                .setToDomainId(textMessage.mToDomain)
                .setToType(textMessage.mToType)
                .setMyName(textMessage.mMyName)
                .setMyAvatar(textMessage.mMyAvatar)
                .build()
                .apply {
                    // Send type, read state and org id are set after build from the text message.
                    chatSendType = textMessage.chatSendType
                    read = textMessage.read
                    mOrgId = textMessage.mOrgId
                }
        } else {
            textMessage
        }
        // The input's held state and its text are cleared before the send.
        input.cancelDataHolding()
        input.clearText()
        sendMessage(message)
    }

    /** The rich text written in the editor; in a group it carries the members it mentions. */
    private fun sendRichText(richText: String, intent: Intent) {
        val currentSession = session ?: return
        // Mentions come from DATA_RICH_TEXT_ATLIST only when it is non-empty, and mention-all from
        // DATA_RICH_TEXT_ATALL.
        val message = RichTextChatMessage.newSendRichTextMessage(ctxApp, richText, currentSession.identifier, currentSession.mDomainId, participantType(),
            currentSession.orgId, chatTarget(), BurnModeHelper.isBurnMode(), burnReadDuration().toLong(), burnDeletionOn(), null)
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra("DATA_RICH_TEXT_ATLIST") as? List<UserHandleInfo>)?.takeIf { it.isNotEmpty() }?.let { message.setAtUsers(it) }
        message.setAtAll(intent.getBooleanExtra("DATA_RICH_TEXT_ATALL", false))
        // The composer's own text is cleared only when the editor was given it and that input was
        // not cancelled there.
        if (intent.getBooleanExtra("DATA_HAS_CHAT_INPUT_CONTENT", false) && !intent.getBooleanExtra("DATA_RICH_HAS_CLICK_INPUTSTR_CANCEL", false)) {
            binding.chatDetailInputZone.clearText()
        }
        sendMessage(message)
    }

    /** Messages made elsewhere (the docs picked in the docs center) sent here as new messages of mine. */
    private fun sendForwardCopies(messages: List<ChatPostMessage>) {
        val currentSession = session ?: return
        messages.forEach {
            // Each message is cloned, and the clone is readdressed to this chat by reGenerate
            // before it is sent.
            val copy = it.clone() as ChatPostMessage
            copy.reGenerate(ctxApp, currentSession.identifier, currentSession.mDomainId, participantType(), null, currentSession.orgId, chatTarget())
            sendMessage(copy)
        }
    }

    private fun sendCard(contact: User) {
        // The contact's title is the name on the card, and a null avatar becomes an empty string.
        // OutgoingBuilder addresses the card to this chat.
        val card = com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareBusinessCardChatMessage.newBusinessCardBuilder()
            .setContactUserId(contact.mUserId)
            .setContactUserDomainId(contact.mDomainId)
            .setContactName(contact.title)
            .setContactAvatar(contact.mAvatar ?: "")
        sendMessage(OutgoingBuilder(card).build { it.build() })
    }

    /** A message being built, addressed from me to this chat and marked as being sent. */
    private inner class OutgoingBuilder<T : ChatPostMessage.Builder<T>>(private val builder: T) {
        fun <M : ChatPostMessage> build(make: (T) -> M): M {
            // session is set once by initSession and never cleared, so the !! holds once the view
            // exists.
            val currentSession = session!!
            // The builder is addressed and marked SENDER and Sending before make builds it. The
            // built message is then marked read, gets the login user's sender info, and takes the
            // chat's title and avatar as its display name and avatar.
            builder.setTo(currentSession.identifier).setToDomainId(currentSession.mDomainId).setToType(participantType()).setOrgId(currentSession.orgId)
                .setChatSendType(com.selnotro.atwork.infrastructure.newmessage.model.ChatSendType.SENDER).setChatStatus(ChatStatus.Sending)
            return make(builder).apply {
                read = ReadStatus.AbsolutelyRead
                buildSenderInfo(ctxApp)
                chatTarget()?.let { mDisplayName = it.title; mDisplayAvatar = it.avatar }
            }
        }
    }

    /** A picked video: uploaded, then sent as a short-video message. */
    private fun sendVideo(item: MediaItem) {
        // An item without a path is dropped. The size is read from the file, and File.length gives
        // 0 when it does not exist; sendWithUpload then stores the message as failed.
        val path = item.filePath ?: return
        val message = OutgoingBuilder(MicroVideoChatMessage.newBuilder().setSize(File(path).length())).build { it.build() }
        sendWithUpload(MediaCenterNetManager.COMMON_FILE, path, message)
    }

    private fun sendLocation(location: GetLocationInfo) {
        val currentSession = session ?: return
        val item = ArticleItem().apply {
            mLatitude = location.latitude
            mLongitude = location.longitude
            mAddress = location.address
            mAoi = location.aoiName
        }
        // The share message is addressed after it is built by setting its to, domain, type and org
        // fields. No burn-mode settings are passed.
        sendMessage(ShareChatMessage.newSendShareMessage(mActivity, item, com.selnotro.atwork.infrastructure.newmessage.model.BodyType.Share, ShareChatMessage.ShareType.Loc).apply {
            to = currentSession.identifier
            mToDomain = currentSession.mDomainId
            mToType = participantType()
            mOrgId = currentSession.orgId
        })
    }

    private fun sendVoice(filePath: String, duration: Int) {
        val currentSession = session ?: return
        val voiceMessage = VoiceChatMessage.newSendVoiceMessage(mActivity, filePath, duration, loginUser, currentSession.identifier, ParticipantType.User,
            participantType(), currentSession.mDomainId, com.selnotro.atwork.infrastructure.newmessage.model.BodyType.Voice, currentSession.orgId, chatTarget(),
            BurnModeHelper.isBurnMode(), burnReadDuration(), burnDeletionOn(), null)
        // The file uploaded is the one getAudioPath gives for the new message's deliveryId, not
        // filePath itself. If no file is there, sendWithUpload stores the message as failed.
        sendWithUpload(MediaCenterNetManager.COMMON_FILE, VoiceChatMessage.getAudioPath(mActivity, voiceMessage.deliveryId), voiceMessage)
    }

    /**
     * Each picture's thumbnail is uploaded first (handleImageThumbnail); then the picture itself is
     * uploaded and the message sent.
     */
    private fun sendImages(items: List<MediaItem>, original: Boolean) {
        val currentSession = session ?: return
        val target = chatTarget() ?: return
        // Items without a path are skipped, and nothing is sent when chatTarget is null. Each
        // thumbnail callback sends its own picture, so pictures go out in the order the callbacks
        // arrive.
        items.filter { !it.filePath.isNullOrEmpty() }.forEach { item ->
            handleImageThumbnail(mActivity, item.filePath, currentSession.orgId, currentSession, target, original) { message ->
                if (isAdded) {
                    // original picks the full-size upload type.
                    sendWithUpload(if (original) MediaCenterNetManager.IMAGE_FULL_FILE else MediaCenterNetManager.IMAGE_FILE, message.filePath, message)
                }
            }
        }
    }

    private fun sendFiles(files: List<FileData>) {
        val currentSession = session ?: return
        // With the domain's file expiry on, every file in the batch gets the same expiry,
        // chatFileExpiredDay days from now; otherwise -1. E.g. with 7 days set, all files picked
        // now expire a week later.
        val expiredTime = if (DomainSettingsManager.getInstance().handleChatFileExpiredFeature())
            TimeUtil.getTimeInMillisDaysAfter(DomainSettingsManager.getInstance().chatFileExpiredDay) else -1L
        files.forEach { fileData ->
            val message = FileTransferChatMessage.newFileTransferChatMessage(ctxApp, fileData, loginUser, currentSession.identifier, ParticipantType.User,
                participantType(), currentSession.mDomainId, com.selnotro.atwork.infrastructure.newmessage.model.BodyType.File, currentSession.orgId, chatTarget(),
                expiredTime, null)
            sendWithUpload(MediaCenterNetManager.COMMON_FILE, fileData.filePath, message)
        }
    }

    /**
     * A failed message is tried again: one whose media never reached the media center is uploaded
     * again, any other is sent again.
     */
    private fun resend(message: ChatPostMessage) {
        // mRetries counts the attempts, and the status becomes Sending before the branch.
        message.mRetries++
        message.chatStatus = ChatStatus.Sending
        // An empty mediaId means the file is uploaded again, with the same upload type as the
        // first send. With a mediaId set, or for any other kind of message, only the message is
        // sent again.
        when {
            message is VoiceChatMessage && message.mediaId.isNullOrEmpty() ->
                sendWithUpload(MediaCenterNetManager.COMMON_FILE, VoiceChatMessage.getAudioPath(mActivity, message.deliveryId), message)
            message is ImageChatMessage && message.mediaId.isNullOrEmpty() ->
                sendWithUpload(if (message.isFullMode) MediaCenterNetManager.IMAGE_FULL_FILE else MediaCenterNetManager.IMAGE_FILE, message.filePath, message)
            message is FileTransferChatMessage && message.mediaId.isNullOrEmpty() ->
                sendWithUpload(MediaCenterNetManager.COMMON_FILE, message.filePath, message)
            else -> sendMessage(message)
        }
    }

    /**
     * Withdraws one of the user's own messages through the server, which tells every member's
     * client with an undo event; here it shows as withdrawn once the server agreed.
     */
    private fun undoMessage(message: ChatPostMessage) {
        // On success the message is changed and stored even if the screen has gone; only the
        // redraw and the toast need the fragment added.
        undoMessageWithHttp(mActivity, message, object : BaseCallBackNetWorkListener {
            override fun onSuccess() {
                message.chatStatus = ChatStatus.UnDo
                ChatDaoService.getInstance().updateMessage(message)
                if (isAdded) refreshView(false)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                if (isAdded) toast(R.string.network_not_avaluable)
            }
        })
    }

    /**
     * Deletes messages on the server and then from this device and the list.
     */
    private fun deleteMessages(messages: List<ChatPostMessage>) {
        val currentSession = session ?: return
        // An empty list makes no request. Nothing is removed locally unless the server call
        // succeeds.
        if (messages.isEmpty()) {
            return
        }
        removeMessageWithHttp(mActivity, messages, object : BaseCallBackNetWorkListener {
            override fun onSuccess() {
                val ids = messages.map { it.deliveryId }
                synchronized(messageLock) {
                    // On success the ids leave both lists under the lock. The database rows are
                    // removed on mediaExecutor, and multi-select ends.
                    messageList.removeAll { ids.contains(it.deliveryId) }
                    justShowMessageList.removeAll { ids.contains(it.deliveryId) }
                }
                mediaExecutor.execute { ids.forEach { MessageRepository.getInstance().removeMessage(currentSession.identifier, it) } }
                if (isAdded) {
                    changeModel(ChatModel.COMMON)
                    refreshView(false)
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                // A failure keeps the selection and the list as they were.
                if (isAdded) toast(R.string.network_not_avaluable)
            }
        })
    }

    private fun forwardMessages(messages: List<ChatPostMessage>) {
        // An empty list is ignored. Otherwise the transfer screen gets a copy of the list in
        // FORWARD mode, and multi-select is left at once, before any forward completes.
        if (messages.isEmpty()) {
            return
        }
        val action = TransferMessageControlAction().apply {
            sendMessageList = ArrayList(messages)
            sendMode = TransferMessageMode.FORWARD
        }
        startActivity(TransferMessageActivity.getIntent(mActivity, action))
        changeModel(ChatModel.COMMON)
    }

    /** Several ticked messages go one by one, or merged into one chat record (a multipart message whose file holds them). */
    private fun chooseForwardForm(messages: List<ChatPostMessage>) {
        // Zero or one message skips the dialog, and forwardMessages ignores zero.
        if (messages.size < 2) {
            forwardMessages(messages)
            return
        }
        val oneByOne = getString(R.string.item_by_item_transfer)
        val merged = getString(R.string.multipart_chat)
        val dialog = com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog()
        dialog.refreshData(arrayOf(oneByOne, merged))
        dialog.setItemOnListener { label ->
            dialog.dismiss()
            if (oneByOne == label) {
                forwardMessages(messages)
                return@setItemOnListener
            }
            // The record's messages are sorted oldest first, whatever order the list held them in.
            val multipart = MultipartChatMessage.Builder().setContext(ctxApp).setMsgList(messages.sortedBy { it.deliveryTime }).build()
            com.selnotro.atwork.modules.chat.util.MultipartMsgHelper.doUploadMultiPartFile(mActivity, multipart, session,
                object : com.selnotro.atwork.modules.chat.util.MultipartMsgHelper.OnMessageFileUploadedListener {
                    override fun onSuccess(multipartChatMessage: MultipartChatMessage) {
                        // Upload callbacks are posted to the main thread and do nothing if the
                        // screen has gone. On success the single multipart message is forwarded.
                        mainHandler.post { if (isAdded) forwardMessages(listOf(multipartChatMessage)) }
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        mainHandler.post { if (isAdded) toast(R.string.network_not_avaluable) }
                    }
                })
        }
        dialog.show(childFragmentManager, "FORWARD_FORM")
    }

    /**
     * Ticks are read from messageList under the lock.
     */
    private fun selectedMessages(): List<ChatPostMessage> = synchronized(messageLock) { messageList.filter { it.select } }

    private fun changeModel(model: ChatModel) {
        chatModel = model
        val select = ChatModel.SELECT == model
        binding.chatDetailSelectMode.visibility = if (select) View.VISIBLE else View.GONE
        binding.chatDetailInputArea.visibility = if (select) View.GONE else View.VISIBLE
        if (!select) {
            // Leaving SELECT clears every flag. Entering it keeps the flag MULTI_SELECT_ITEM set,
            // so the pressed message starts ticked.
            synchronized(messageLock) { messageList.forEach { it.select = false } }
        }
        adapter?.notifyDataSetChanged()
    }

    /** The emoji panel in the chat's emoji area; an emoji picked goes into the input, a sticker picked is sent. */
    private fun showEmojiPanel() {
        binding.chatDetailChatEmojicon.visibility = View.VISIBLE
        // The panel fragment is added only once; later calls just show the container. commitNow
        // adds it synchronously, so a quick second call finds it.
        if (null != childFragmentManager.findFragmentById(R.id.chat_detail_chat_emojicon)) {
            return
        }
        val panel = com.rockerhieu.emojicon.EmojiconsFragment()
        panel.setOnEmojiconClickedListener(object : com.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener {
            override fun onEmojiconClicked(emojicon: com.rockerhieu.emojicon.emoji.Emojicon) =
                com.rockerhieu.emojicon.EmojiconsFragment.input(binding.chatDetailInputZone.getEdView(), emojicon)

            // a sticker picked from an album's tab is sent at once, as the bing's panel does
            override fun onStickerClicked(categoryId: String, stickerData: com.selnotro.atwork.api.sdk.sticker.responseJson.StickerData) {
                val currentSession = session ?: return
                sendMessage(StickerChatMessage.newSendStickerMessage(mActivity, categoryId, stickerData.mOriginName, stickerData.getShowName(mActivity), 120, 120,
                    currentSession.identifier, currentSession.mDomainId, participantType(), currentSession.orgId, chatTarget(),
                    BurnModeHelper.isBurnMode(), burnReadDuration().toLong(), burnDeletionOn(), null))
            }
        })
        childFragmentManager.beginTransaction().add(R.id.chat_detail_chat_emojicon, panel).commitNow()
    }

    /**
     * Hides all four panels. Each panel opener calls this first, so only one panel shows at a
     * time.
     */
    private fun hideFunctionArea() {
        binding.chatDetailChatEmojicon.visibility = View.GONE
        binding.flFunctionArea.visibility = View.GONE
        binding.chatDetailChatMoreView.visibility = View.GONE
        binding.chatDetailVoiceTranslatePagerView.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // the camera app answers with no data: its photo is in photoPath
        if (GET_CAMERA == requestCode && Activity.RESULT_OK == resultCode) {
            hideFunctionArea()
            // The photo taken is sent as a picture, not in full mode.
            sendImages(listOf(com.selnotro.atwork.infrastructure.model.file.ImageItem().apply { filePath = photoPath }), false)
            return
        }
        if (GET_VIDEO == requestCode && Activity.RESULT_OK == resultCode) {
            hideFunctionArea()
            sendVideo(com.selnotro.atwork.infrastructure.model.file.VideoItem().apply { filePath = photoPath })
            return
        }
        // After the two camera cases, a cancelled result or one with no data does nothing.
        if (Activity.RESULT_CANCELED == resultCode || null == data) {
            return
        }
        when (requestCode) {
            GET_PHOTO -> {
                @Suppress("UNCHECKED_CAST")
                val items = data.getSerializableExtra("GET_IMAGE_LIST_FLAG") as? List<MediaItem> ?: return
                hideFunctionArea()
                // Videos are sent first, one by one. The rest go as pictures with the full-mode
                // flag the picker returned.
                items.filterIsInstance<com.selnotro.atwork.infrastructure.model.file.VideoItem>().forEach { sendVideo(it) }
                sendImages(items.filterNot { it is com.selnotro.atwork.infrastructure.model.file.VideoItem }, data.getBooleanExtra("DATA_SELECT_FULL_MODE", false))
            }
            GET_FILE -> {
                @Suppress("UNCHECKED_CAST")
                val files = data.getSerializableExtra("GET_FILE_LIST_FLAG") as? List<FileData> ?: return
                hideFunctionArea()
                sendFiles(files)
            }
            GET_LOCATION -> {
                val location = data.getParcelableExtra<GetLocationInfo>("CURRENT_LOCATION") ?: return
                hideFunctionArea()
                sendLocation(location)
            }
            // Only the first picked contact is used, and only if it is a User; cardClick limits
            // the picker to one.
            GET_CARD -> (SelectedContactList.getContactList().firstOrNull() as? User)?.let {
                hideFunctionArea()
                sendCard(it)
            }
            GET_DOCS -> {
                hideFunctionArea()
                // The docs are sent, then the manager's list is cleared so a later pick does not
                // send them again.
                sendForwardCopies(com.prirator.SendDocsManager.getInstance().getSendMessages())
                com.prirator.SendDocsManager.getInstance().clear()
            }
            // the form sent the envelope into this chat, which shows it as it shows a message received
            GIVE_RED_ENVELOPE -> hideFunctionArea()
            // The returned text is appended to the input.
            GET_AI_TEXT -> data.getStringExtra("paste_text")?.let { binding.chatDetailInputZone.appendText(it) }
            GET_MEMBER_AT -> {
                // A bot comes back in the extras, members through SelectedContactList.
                val botId = data.getStringExtra(DATA_BOT_SELECT_ID)
                // A bot comes back as one entry with the chat's domain and the name returned with
                // it.
                val picked = if (null != botId) {
                    listOf(UserHandleInfo().apply { mUserId = botId; mDomainId = session?.mDomainId ?: ""; mShowName = data.getStringExtra(DATA_BOT_SELECT_NAME) ?: "" })
                } else {
                    ContactHelper.transferContactList(SelectedContactList.getContactList())
                }
                val input = binding.chatDetailInputZone
                // Picks add up in atContacts until the next text send or until the input is
                // emptied. Each pick appends "@name " to the input, and isMore is true when more
                // than one came back.
                atContacts.addAll(picked)
                input.isMore = picked.size > 1
                picked.forEach {
                    input.isBackForAT = true
                    input.appendAtMemberText(SpannableString("@${it.mShowName} "))
                }
                input.clearData()
            }
        }
    }

    override fun getChatModel(): ChatModel = chatModel

    override fun avatarClick(identifier: String, domainId: String, participantType: ParticipantType, chatPostMessage: ChatPostMessage?) {
        // Only people open a profile. The user is queried first, and a network failure opens
        // nothing.
        if (ParticipantType.User != participantType) {
            return
        }
        UserManager.getInstance().queryUserByUserId(mActivity, identifier, domainId, object : com.selnotro.atwork.api.sdk.users.UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(user: User) {
                if (isAdded) startActivity(PersonalInfoActivity.getIntent(mActivity, user))
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {}
        })
    }

    override fun avatarLongClick(identifier: String?, domainId: String?, participantType: ParticipantType?, chatPostMessage: ChatPostMessage?) {
        // The sender's name is appended as plain "@name " text; unlike the member picker, nothing
        // is added to atContacts.
        val name = chatPostMessage?.mMyName ?: return
        binding.chatDetailInputZone.appendText("@$name ")
    }

    /**
     * Only a text message's text is re-edited; it is appended to whatever the input already holds.
     */
    override fun reEditUndoClick(chatMessage: ChatPostMessage?) {
        (chatMessage as? TextChatMessage)?.let { binding.chatDetailInputZone.appendText(it.text) }
    }

    override fun textClick(textMessage: TextChatMessage?, dataTag: String?) {
        hideAll()
    }

    override fun bingClick(bingPostMessage: BingPostMessage?) {
        bingPostMessage?.mBingId?.let { com.selnotro.atwork.modules.bing.activity.BingDetailActivityV2.startActivity(mActivity, it) }
    }

    override fun microVideoClick(microVideoMessage: MicroVideoChatMessage?) {
        microVideoMessage?.let { imageClick(it) }
    }

    override fun fileClick(fileTransferMessage: FileTransferChatMessage?) {
        val message = fileTransferMessage ?: return
        // Image and GIF files open in the picture viewer. Other files are previewed locally when
        // FileStatusFragment allows it, after the encrypted cache gives back the original path;
        // otherwise the file dialog opens.
        if (message.isGifType || message.isStaticImgType) {
            imageClick(message)
            return
        }
        if (FileStatusFragment.shouldPreviewLocal(message)) {
            EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(message.filePath, false) { originalPath ->
                FileOpenRouter.routePreviewLocal(mActivity, OpenFileAction(originalPath, null, 0, session?.identifier, message))
            }
        } else {
            FileStatusFragment().apply {
                initBundle(session?.identifier, message, null, 1)
                show(this@ChatDetailFragment.childFragmentManager, "FILE_DIALOG")
            }
        }
    }

    override fun noteClick(docMessage: DocChatMessage?) {
        val note = docMessage ?: return
        // Null fields become empty strings for EnterNoteParam.
        WidgetManager.entryNotePage(EnterNoteParam(note.volumeId ?: "", note.volumeType ?: "", note.ownerCode ?: "", note.parentId ?: "", note.id ?: "", mediaId = note.mediaId ?: ""))
    }

    override fun referenceClick(message: ChatPostMessage?) {
        // Scrolls only when the quoted message is among the shown rows; one in a page not loaded
        // yet gives no scroll.
        val position = adapter?.getPositionByMsgId(message?.deliveryId) ?: -1
        if (position >= 0) {
            binding.chatDetailListView.scrollToPosition(position)
        }
    }

    override fun referenceClickV0(data: ReferenceMessage?) {
        referenceClick(data?.referencingChatMessage)
    }

    override fun burnClick(message: ChatPostMessage?) {
        message?.let { imageClick(it) }
    }

    override fun redEnvelopeClick(message: RedEnvelopeChatMessage?) {
        message?.let { WalletHelper.handleRedEnvelopeClick(this, it) }
    }

    override fun stickerClick(message: ChatPostMessage?) {
        (message as? StickerChatMessage)?.let { startActivity(StickerViewActivity.getIntent(mActivity, it)) }
    }

    // The owner's to-do strip under a message of a group: who has done its to-do
    override fun discussionTodoAnalyseClick(message: ChatPostMessage?) {
        val discussionId = session?.identifier ?: return
        lifecycleScope.launch {
            // The local to-do for this message gives the id for the analysis screen. With no
            // message or no local to-do, nothing opens.
            val todo = DiscussionTodoManager.queryTodoLocal(discussionId, message?.deliveryId ?: return@launch, null) ?: return@launch
            startActivity(DiscussionTodoAnalyseActivity.getIntent(mActivity, discussionId, todo.todoId.id))
        }
    }

    // ... and making the message a to-do of the group's members, unless it is one already
    override fun discussionTodoClick(message: ChatPostMessage?) {
        val discussionId = session?.identifier ?: return
        message ?: return
        // The source type follows the kind of message: notice, note, else message.
        val sourceType = when (message) {
            is DiscussionNoticeMessage -> SOURCE_TYPE_NOTICE
            is DiscussionNoteMessage -> SOURCE_TYPE_NOTE
            else -> SOURCE_TYPE_MESSAGE
        }
        lifecycleScope.launch {
            // Returns when a local to-do exists and is not disabled. E.g. a disabled one (true) or
            // no row at all (null) both go on to create one.
            if (false == DiscussionTodoManager.queryTodoLocal(discussionId, message.deliveryId, null)?.disabled) return@launch
            val req = DiscussionTodoManager.makeDiscussionTodoReq(discussionId, message, sourceType)
            val result = withContext(Dispatchers.IO) { DiscussionSyncNetService.getInstance().createDiscussionTodo(ctxApp, discussionId, req) }
            if (!result.isRequestSuccess) {
                ErrorHandleUtil.handleError(NetworkHttpResultErrorHandler.toException(result))
                return@launch
            }
            // The created to-do is stored, and the redraw shows it on its message.
            DiscussionTodoManager.dbInsertOrUpdateTodo(discussionId, (result.resultResponse as TodoResponse).result.todo.asTodo())
            refreshView(false)
        }
    }

    override fun discussionNoteClick(discussionNoteMessage: DiscussionNoteMessage?) {}

    override fun locationClick(shareMessage: ShareChatMessage?) {
        // The body's SHARE_MESSAGE entry must be a LocationBody; any other share opens nothing.
        val location = shareMessage?.chatBody?.get(ShareChatMessage.SHARE_MESSAGE) as? ShareChatMessage.LocationBody ?: return
        ShowLocationActivity.startActivity(mActivity, session?.identifier ?: "", shareMessage, location)
    }

    override fun serviceVideoClick(shareMessage: ShareChatMessage?) {
        shareMessage?.let { ShareMsgHelper.jumpLinkShare(mActivity, it) }
    }

    override fun taskClick(scheduleId: String?, isTaskCreator: Boolean) {
        scheduleId?.let { com.selnotro.atwork.modules.task.activity.TaskDetailActivity.startActivity(mActivity, it) }
    }

    override fun docPreviewClick(docMessage: DocChatMessage?) {}

    /**
     * Opens the picture viewer on this message, paging through the chat's pictures and videos.
     */
    override fun imageClick(message: ChatPostMessage?) {
        val clicked = message ?: return
        // The viewer pages only through the shown rows, in list order: pictures, short videos and
        // image or GIF files. Media in pages not yet loaded are not included.
        val media = withTimeMessageList.filter {
            it is ImageChatMessage || it is MicroVideoChatMessage || (it is FileTransferChatMessage && (it.isGifType || it.isStaticImgType))
        }
        ImageSwitchInChatActivity.showImageSwitchView(mActivity, clicked, media, session)
    }

    override fun LeftMultipartClick(message: MultipartChatMessage?) {
        message?.let { startActivity(MultiPartDetailActivity.getIntent(mActivity, it, "", session)) }
    }

    /**
     * Both sides open the same detail screen.
     */
    override fun RightMultipartClick(message: MultipartChatMessage?) = LeftMultipartClick(message)

    override fun annoImageClick(annoMessage: AnnoImageChatMessage?, chatItemImage: ImageContentInfo?) {}

    // A poll to-do opens the vote page that Todo builds for it
    override fun todoClick(todo: Todo?) {
        (todo?.parseTodoToFakeMsg() as? ShareChatMessage)?.mArticleItem?.url?.let { UrlRouteHelper.routeUrl(mActivity, WebViewControlAction.newAction().setUrl(it)) }
    }

    override fun voipClick(message: VoipChatMessage?) {
        // Only warns during a call; outside a call a tap does nothing here.
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
        }
    }

    override fun scheduleInviteClick(schedulesInviteMessage: SchedulesInviteMessage?) {}

    override fun meetingClick(meetingNoticeChatMessage: MeetingNoticeChatMessage?) {}

    // the row has ticked or unticked the message already
    override fun selectClick(message: ChatPostMessage?, ivSelect: ImageView, isFromGroupBurn: Boolean) {
        val selected = message ?: return
        // The icon follows the flag the row has already changed.
        ivSelect.setImageResource(if (selected.select) R.mipmap.w6s_skin_img_icon_selected else R.mipmap.w6s_skin_img_icon_unselected)
    }

    override fun hideAll() {
        binding.chatDetailInputZone.hideAll()
        hideFunctionArea()
    }

    /** Closes the keyboard and the input panels, so a dialog opened over the chat is not covered. */
    fun hideInput() {
        AtworkUtil.hideInput(mActivity)
        hideAll()
    }

    override fun resendClick(message: ChatPostMessage) {
        // The message is resent only after the user confirms in the dialog.
        AtworkAlertDialog(mActivity, AtworkAlertDialog.Type.SIMPLE)
            .setContent(R.string.resend_message)
            .setClickBrightColorListener { resend(message) }
            .show()
    }

    /**
     * The message menu of a long press, built for this message and chat.
     */
    override fun chatItemLongClick(message: ChatPostMessage, anchorView: AnchorView) {
        val currentSession = session ?: return
        // No menu in multi-select mode.
        if (ChatModel.SELECT == chatModel) {
            return
        }
        // The listener is stored on SelectHelper, replacing any earlier one, so the menu acts on
        // the last pressed message.
        SelectHelper.allSelectPopRecyclerItemClickListener = object : com.selnotro.atwork.modules.chat.component.recyclerView.AllSelectPopUpView.OnRecyclerItemClickListener {
            override fun onItemClick(item: com.selnotro.atwork.infrastructure.model.app.ConversationMenuEntity?) {
                SelectHelper.dismissAllSelectPop()
                // Select-all selects text in the bubble's selectable view when it has one; other
                // items go to onPopItemClick.
                if (MessageItemPopUpHelp.SELECT_ALL_ITEM == item?.content) {
                    anchorView.canSelectView?.let { selectText(it) }
                    return
                }
                onPopItemClick(item?.content, message)
            }

            override fun onEmojiSelected(reactionEmoji: String?) {
                SelectHelper.dismissAllSelectPop()
                reactionEmoji?.let { react(message, it) }
            }
        }
        // Reactions are offered only when MessageItemPopUpHelp.canReact allows them for this
        // message.
        SelectHelper.createSelectAllPopUp(mActivity, message, MessageItemPopUpHelp.getChatItemPopItems(message, currentSession), anchorView,
            MessageItemPopUpHelp.canReact(message), false, currentSession)
    }

    /**
     * Selects the whole text of the message's bubble; the selection's own menu copies, forwards or
     * favourites the part selected.
     */
    private fun selectText(textView: android.widget.TextView) {
        // The listener is installed first; then the selection is prepared and everything is
        // selected.
        SelectHelper.onSelectListener = object : com.selnotro.atwork.utils.selecttext.OnSelectListener {
            override fun onTextSelected(selectionInfo: com.selnotro.atwork.utils.selecttext.SelectionInfo) {
                SelectHelper.showSelectTextPopUp(mActivity as androidx.fragment.app.FragmentActivity, textView, selectionInfo, false, false)
            }

            override fun onSelectDismiss() {
                SelectHelper.dismissTextSelectPop()
            }
        }
        SelectHelper.prepareAndStart(mActivity as androidx.fragment.app.FragmentActivity, com.selnotro.atwork.utils.selecttext.SelectBuilder(textView, session), false, false)
        SelectHelper.selectAll()
    }

    private fun onPopItemClick(item: String?, message: ChatPostMessage) {
        when (item) {
            MessageItemPopUpHelp.COPY_ITEM -> {
                // Copy takes the text of a text message or the reply of a quote; any other kind of
                // message copies nothing.
                val text = (message as? TextChatMessage)?.text ?: (message as? ReferenceMessage)?.reply ?: return
                (mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
                toast(R.string.copied)
            }
            MessageItemPopUpHelp.FORWARDING_ITEM -> forwardMessages(listOf(message))
            MessageItemPopUpHelp.FAVORITE_ITEM -> FavoriteManager.getInstance().addFavorite(mActivity, session, message, null)
            MessageItemPopUpHelp.DELETE_ITEM -> deleteMessages(listOf(message))
            MessageItemPopUpHelp.PIN_ITEM -> session?.let { PinMessageManagerV2.pin(mActivity, it, message) }
            // Read aloud only for text messages, in AudioRecord's current content language.
            MessageItemPopUpHelp.READ_ALOUD_ITEM -> (message as? TextChatMessage)?.let { playServiceMsgContent(mActivity, AudioRecord.sContentLang, it) }
            MessageItemPopUpHelp.UNDO_ITEM -> {
                // Withdrawal is refused once the time since deliveryTime passes UNDO_TIME_LIMIT;
                // such a message gets the timeout toast and no request.
                if (TimeUtil.getCurrentTimeInMillis() - message.deliveryTime > MessageItemPopUpHelp.UNDO_TIME_LIMIT) {
                    toast(R.string.undo_msg_timeout)
                } else {
                    undoMessage(message)
                }
            }
            // The quoted message is held by the input; sendText later reads it with
            // getReferencingMessage.
            MessageItemPopUpHelp.REFERENCE_ITEM -> binding.chatDetailInputZone.refreshMessageReference(message)
            MessageItemPopUpHelp.TRANSLATE_ITEM -> (message as? TextChatMessage)?.let { translate(it) }
            MessageItemPopUpHelp.MULTI_SELECT_ITEM -> {
                // The pressed message is ticked before the mode switch, so it starts selected.
                message.select = true
                changeModel(ChatModel.SELECT)
            }
        }
    }

    /**
     * The text translated into the chat's translation language (the app's own when the chat has
     * none); the translation shows under the text and is kept with the message.
     */
    private fun translate(message: TextChatMessage) {
        // An empty short name for the chat's language falls back to the device's language.
        val chosen = com.selnotro.translate.youdao.TranslateLanguageType.TranslateLanguage.getTranslateLanguageShortName(adapter?.translation?.textLanguage)
        val language = com.selnotro.translate.youdao.TranslateLanguageType.TranslateLanguage.getTranslateLanguageValue(
            chosen.ifEmpty { com.selnotro.translate.youdao.TranslateLanguageType.getLocalLanguageShortName(ctxApp) })
        // The message is drawn at once in its translating state.
        message.mTextTranslate = com.selnotro.atwork.infrastructure.model.translate.TextTranslateStatus().apply {
            mTranslating = true
            mVisible = true
            mTranslationLanguage = language.shortName
        }
        refreshView(false)
        // The result is posted to the main thread, stored with the message and drawn. The message
        // is updated and stored even if the screen has gone.
        com.selnotro.translate.Translator.getInstance().translate(message.text, null, language) { result ->
            mainHandler.post {
                message.mTextTranslate?.apply {
                    mTranslating = false
                    mResult = result
                }
                ChatDaoService.getInstance().updateMessage(message)
                if (isAdded) refreshView(false)
            }
        }
    }

    /**
     * The long press on every kind of row, and a tap on the reactions, open the same message menu.
     */
    override fun referenceLongClick(message: ReferenceMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun richTextLongClick(message: RichTextChatMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun docLongClick(message: DocChatMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun shareLongClick(message: ShareChatMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun discussionInviteLongClick(message: ShareChatMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun bingLongClick(message: BingPostMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun redEnvelopeLongClick(message: RedEnvelopeChatMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun taskLongClick(message: TaskTypeMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun showDeleteLongClick(message: ChatPostMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    override fun reactionMessageClick(message: ChatPostMessage, anchorView: AnchorView) = chatItemLongClick(message, anchorView)

    /** The emoji of a reaction row adds or takes back my reaction with it; a name opens who reacted with what. */
    override fun showReactionMessageItemClicked(message: ChatPostMessage, client: ReactionMessageClient, sticker: String) {
        // Any client type other than "Emoji" opens the sheet on a copy of the reactions taken now.
        if ("Emoji" == client.type) {
            react(message, sticker)
            return
        }
        com.selnotro.atwork.modules.chat.component.ReactionMessageBottomSheet().apply {
            setMessageClients(java.util.concurrent.CopyOnWriteArrayList(message.messageReactions), sticker)
        }.show(childFragmentManager, "REACTION_MESSAGE")
    }

    /**
     * My reaction to the message with the emoji, or its removal when I reacted with it already; the
     * server tells the chat's members and my devices (ImSocketService hands the reaction on).
     */
    private fun react(message: ChatPostMessage, emoji: String) {
        val currentSession = session ?: return
        val me = loginUser ?: return
        val reacted = message.messageReactions.firstOrNull { it.sticker == emoji }?.clients?.any { it.userId == me.mUserId } == true
        val action = com.selnotro.atwork.api.sdk.message.model.MessageActionRequest(currentSession.identifier, participantType().stringValue(), currentSession.mDomainId ?: "",
            emoji, action = if (reacted) com.selnotro.atwork.api.sdk.message.model.MessageReactionRemove else com.selnotro.atwork.api.sdk.message.model.MessageReactionAdd)
        action.setUserMetadata(me)
        // Nothing local changes here; the receiver's ACTION_CHAT_MESSAGE_REACTION branch applies
        // reactions to the rows.
        com.selnotro.atwork.modules.chat.component.chat.extension.postMessageAction(ctxApp, message.deliveryId, action)
    }

    /**
     * What the composer asks for: panels, text, voice recording.
     */
    private inner class ChatInputListener : ChatDetailInputListener {
        /**
         * Each panel opener hides the others first, then shows the function area and its own
         * panel.
         */
        override fun moreFunctionShow() {
            hideFunctionArea()
            binding.flFunctionArea.visibility = View.VISIBLE
            binding.chatDetailChatMoreView.visibility = View.VISIBLE
        }

        override fun moreFunctionHidden() = hideFunctionArea()

        override fun voiceShow() {
            // Only the function area is shown here, and the other panels are not hidden.
            binding.flFunctionArea.visibility = View.VISIBLE
        }

        override fun emoticonsShow() {
            hideFunctionArea()
            binding.flFunctionArea.visibility = View.VISIBLE
            showEmojiPanel()
        }

        override fun inputShow() = hideFunctionArea()

        /**
         * Recording is always reported as available.
         */
        override fun getRecordViewStatus(): Boolean = true

        /**
         * Uses the same permission check and picker as the more panel's photo entry.
         */
        override fun openSelectPhoto() = MoreListener().photoClick()

        override fun clickLeftConnerFunView() {}

        override fun clearCurrentText() = binding.chatDetailInputZone.clearText()

        override fun inputBotCommandSlash() {}

        override fun inputBotCommandClear() {}

        override fun showTranslateDetail(translatedText: String) {}

        override fun onSystemCancel() = recordCancel()

        override fun recordReadyCancel() {}

        override fun record() {
            // No recording during a call, and any playback stops first.
            if (VoipHelper.isHandlingVoipCall()) {
                AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
                return
            }
            AudioRecord.stopPlaying()
            // Every recorder callback is posted to the main thread. Each one except timeout drops
            // audioRecord. A finished recording is sent only if it was not cancelled and the
            // screen is still added.
            audioRecord = AudioRecord().apply {
                setRecordListener(object : AudioRecord.RecordListener {
                    override fun timeout() {
                        mainHandler.post { toast(R.string.recored_timeout) }
                    }

                    override fun recordFinished(audioId: String, duration: Int, isCancel: Boolean) {
                        mainHandler.post {
                            audioRecord = null
                            if (!isCancel && isAdded) sendVoice(VoiceChatMessage.getAudioPath(mActivity, audioId), duration)
                        }
                    }

                    override fun tooShort() {
                        mainHandler.post {
                            audioRecord = null
                            toast(R.string.recording_voice_too_short)
                        }
                    }

                    override fun recordFail() {
                        mainHandler.post {
                            audioRecord?.cancelRecord()
                            audioRecord = null
                            toast(getString(R.string.tip_record_fail_no_auth, getString(R.string.app_name)))
                        }
                    }
                })
                startRecord()
            }
        }

        override fun recordEnd(isCancel: Boolean) {
            // The outcome comes through the listener set in record.
            audioRecord?.stopRecord(isCancel, null)
        }

        override fun recordCancel() {
            // Cancels the recording, stops the permission check schedule and drops the recorder.
            // The system-cancel and kill paths use this too.
            audioRecord?.cancelRecord()
            audioRecord?.cancelAuthCheckSchedule()
            audioRecord = null
        }

        override fun recordKill() = recordCancel()

        override fun recordNotCancel() {}

        override fun sendText(textContent: String) = this@ChatDetailFragment.sendText(textContent)

        /**
         * Sends whatever the input's edit text holds.
         */
        override fun sendCurrentText() = this@ChatDetailFragment.sendText(binding.chatDetailInputZone.getEdView().text.toString())

        override fun inputAt() {
            // Only group chats open the picker.
            val currentSession = session ?: return
            if (SessionType.Discussion != currentSession.type) {
                return
            }
            // The shared picked-contact list is cleared before the picker opens, so
            // onActivityResult reads only this pick.
            SelectedContactList.clear()
            lifecycleScope.launch {
                // The chat's bots are loaded on the IO dispatcher and passed to the picker, none
                // when the query gives null.
                val bots = withContext(Dispatchers.IO) {
                    BotManager.queryConversationBotsOrNullSuspend(ctxApp, currentSession.identifier, ParticipantType.Discussion.stringValue())
                }.orEmpty()
                val action = DiscussionMemberSelectControlAction(discussionId = currentSession.identifier, discussionDomainId = currentSession.mDomainId, selectMode = 0)
                startActivityForResult(DiscussionMemberSelectOrBotActivity.getIntent(mActivity, bots, action), GET_MEMBER_AT)
            }
        }

        override fun voiceMode() {}

        override fun shouldForcedShowSend(): Boolean = false

        override fun setInputText(text: String) = binding.chatDetailInputZone.appendText(text)

        override fun getInputView(): EditText = binding.chatDetailInputZone.getEdView()

        override fun handleForcedSend() = sendCurrentText()

        /**
         * Emptying the input drops the pending mentions too, so no mention survives text that was
         * deleted.
         */
        override fun onEditTextEmpty() = atContacts.clear()

        override fun showDiscussionNote(isSync: Boolean) {}

        override fun showRichText() {
            val currentSession = session ?: return
            hideInput()
            com.selnotro.atwork.modules.richtext.RichEditorPageDialogFragment().apply {
                setSession(currentSession)
                // The input's current text seeds the editor, whose result comes back through the
                // ACTION_RICH_TEXT broadcast.
                setInputContent(binding.chatDetailInputZone.getEdView().text.toString())
            }.show(childFragmentManager, com.selnotro.atwork.modules.richtext.RichEditorPageDialogFragment.TAG)
        }

        override fun showChatTranslatePagerView() {
            hideFunctionArea()
            binding.chatDetailVoiceTranslatePagerView.visibility = View.VISIBLE
        }

        override fun showWritingLanguageSelect() {}

        // the AI sheet's page works on the input's text; its answer comes back as text to paste into the input
        override fun showChatAI() {
            hideInput()
            // Set before the sheet shows and tied to the view's lifecycle; it replaces any earlier
            // listener for the same key.
            childFragmentManager.setFragmentResultListener(com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet.TAG, viewLifecycleOwner) { _, answer ->
                answer.getString("paste_text")?.let { binding.chatDetailInputZone.appendText(it) }
            }
            com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet(binding.chatDetailInputZone.getEdView().text.toString())
                .show(childFragmentManager, com.selnotro.atwork.modules.chat.component.ChatInputAIBottomSheet.TAG)
        }

        override fun onTyping() {}
    }

    /**
     * The "more" panel's entries this screen handles.
     */
    private inner class MoreListener : ChatMoreView.ChatMoreViewListener {
        override fun photoClick() {
            // Needs storage read permission. The picker is opened with full-size selection allowed
            // and returns to GET_PHOTO.
            AndPermission.with(mActivity).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted {
                    val intent = MediaSelectActivity.getIntent(ctxApp)
                    intent.putExtra("DATA_OPEN_FULL_MODE_SELECT", true)
                    startActivityForResult(intent, GET_PHOTO)
                }
                .start()
        }

        override fun cameraClick() {
            // No photo during a call. The path the camera writes to is kept in photoPath for
            // onActivityResult.
            if (VoipHelper.isHandlingVoipCall()) {
                AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
                return
            }
            AndPermission.with(mActivity).runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted { photoPath = com.selnotro.atwork.utils.IntentUtil.camera(this@ChatDetailFragment, GET_CAMERA) }
                .start()
        }

        override fun fileClick() {
            // The file picker opens in send mode and returns to GET_FILE.
            startActivityForResult(FileSelectActivity.getIntent(ctxApp, FileSelectActivity.SelectMode.SEND, false, false), GET_FILE)
        }

        override fun locationClick() {
            startActivityForResult(ShareLocationActivity.getIntent(mActivity), GET_LOCATION)
        }
        override fun taskClick() = com.selnotro.atwork.modules.task.activity.TaskCreateActivity.startActivity(mActivity)
        // one contact picked, whose card is sent (GET_CARD)
        override fun cardClick() {
            // The shared selection is emptied first, so onActivityResult's firstOrNull is this
            // pick.
            SelectedContactList.clear()
            val action = com.selnotro.atwork.modules.group.module.UserSelectControlAction().apply {
                selectMode = com.selnotro.atwork.modules.group.activity.UserSelectActivity.SelectMode.SELECT
                max = 1
            }
            startActivityForResult(com.selnotro.atwork.modules.group.activity.UserSelectActivity.getIntent(mActivity, action), GET_CARD)
        }
        override fun voteClick() {
            // The vote creator page gets this chat's id as discussion_id.
            val url = UrlHandleHelper.addParams(AtworkConfig.VOTE_CONFIG.creatorUrl, hashMapOf("discussion_id" to session?.identifier))
            UrlRouteHelper.routeUrl(mActivity, WebViewControlAction.newAction().setUrl(url))
        }
        override fun voipConfClick() = com.selnotro.atwork.modules.main.helper.MainFabPopupHelper.handleMorePopClickStartVoip(mActivity)
        // a short video recorded with the camera app (GET_VIDEO)
        override fun microVideoClick() {
            // The video's path also goes to photoPath, which camera and video share; the one
            // started last is what onActivityResult reads.
            AndPermission.with(mActivity).runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted { photoPath = com.selnotro.atwork.utils.IntentUtil.video(this@ChatDetailFragment, GET_VIDEO) }
                .start()
        }
        // a new bing from this chat, to its other side in a person's chat
        override fun bingClick() {
            val currentSession = session ?: return
            val type = if (SessionType.Discussion == currentSession.type) com.selnotro.atwork.infrastructure.model.SourceType.DISCUSSION else com.selnotro.atwork.infrastructure.model.SourceType.USER
            val source = com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo(type, currentSession.identifier, currentSession.mDomainId, currentSession.orgId, "", "")
            // In a person's chat the other party is passed as the only member; in a group, none.
            val members = if (SessionType.User == currentSession.type) arrayListOf(chatTarget() as User) else arrayListOf()
            com.selnotro.atwork.modules.bing.activity.NewBingActivityV2.startActivity(mActivity, source, members)
        }
        override fun meetingClick() {}
        override fun discussionNote() {
            // Only when hosted by ChatDetailActivity, whose resultApi is passed to the note
            // screen.
            val chat = mActivity as? ChatDetailActivity ?: return
            DiscussionNoteActivity.startActivity(chat, chat.resultApi, CreateMode, null, session?.identifier ?: "", AtworkApplicationLike.getLoginUserSync(), null)
        }
        // the wallet's envelope form for this chat, which gives the envelope and sends it here
        override fun giveRedEnvelope() {
            val currentSession = session ?: return
            startActivityForResult(com.selnotro.atwork.modules.wallet.activity.GiveRedEnvelopeActivity.getMultiDiscussionsIntent(mActivity, arrayListOf(currentSession)), GIVE_RED_ENVELOPE)
        }
        override fun dropboxClick() {}
        // the docs center in its pick-to-send mode (DocOpsSelectMode), as the bing screen opens it
        override fun docCenterClick() {
            com.selnotro.atwork.modules.doc_center.DocOpsActivity.startActivityForResult(this@ChatDetailFragment, GET_DOCS, DocOpsSelectMode)
        }
    }
}
