/*
 * Shows a conversation's message history in a selection mode where the user ticks messages, then
 * returns the chosen delivery ids and their media ids as an activity result. The arguments supply
 * a session or session id plus ids to pre-select. The session is resolved, the peer, discussion or
 * app is queried for the title, and the newest 20 messages are read from the local database.
 * Loaded messages go into messageList (selectable) and temporaryMessageList (show-only), and
 * timeMessageList is rebuilt from both as the sorted list the adapter displays. Scrolling near the
 * top or pulling down pages in older messages, first from the database and then from server
 * roaming history.
 */
package com.velbevan.workplus.module.chat.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.recyclerview.layoutManager.RecyclerViewNoBugLinearLayoutManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model.Translation
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.message.MessageAsyncNetService
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.chat.MeetingNoticeChatMessage
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.model.chat.VoipChatMessage
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.model.ChatStatus
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.HasMediaChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.calendar.SchedulesInviteMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageContentInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoteMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.chat.adapter.ChatDetailListAdapterV2
import com.selnotro.atwork.modules.chat.component.InterceptRecyclerView
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener
import com.selnotro.atwork.modules.chat.inter.ChatModeListener
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.chat.service.ChatService
import com.selnotro.atwork.modules.chat.util.BurnModeHelper
import com.selnotro.atwork.modules.chat.util.HideMessageHelper
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.newsSummary.util.NewsSummaryHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ChatMessageHelper
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.utils.TimeViewUtil
import com.google.gson.internal.LinkedTreeMap
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.w6s.ctxApp
import com.w6s.isDebug

/**
 * Implements ChatItemClickListener with empty handlers so the shared chat list adapter can be
 * reused, and reports the SELECT chat model through ChatModeListener.
 */
class SelectMessagesFragment: BackHandledFragment(), ChatItemClickListener, ChatModeListener {
    /**
     * Delivery ids passed in under DATA_PRE_SELECT_LIST; any loaded message whose deliveryId is in
     * this list starts selected, and the result is written back under the same key.
     */
    private val preSelectedList = ArrayList<String>()
    /**
     * Set only for user chats; its domain id is required by the remote roaming pull, which stops
     * without it.
     */
    private var mLoginUser: User? = null

    private var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    private var tvSummit: TextView? = null
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var mChatListView: InterceptRecyclerView? = null

    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var messagesAdapter: ChatDetailListAdapterV2? = null

    private var session: Session? = null
    /**
     * Assigned only when DATA_SESSION_ID is present, and read only when no Session object was
     * passed.
     */
    private lateinit var sessionId: String

    /**
     * Real messages, the only list that submit reads for selections; each message appears once,
     * compared with contains.
     */
    private val messageList = ArrayList<ChatPostMessage>()
    /**
     * Show-only messages keyed by deliveryId; the first message stored for an id is kept and later
     * ones with the same id are ignored.
     */
    private val temporaryMessageList = LinkedTreeMap<String, ChatPostMessage>()
    /**
     * Display list derived from messageList and temporaryMessageList plus inserted system tips;
     * rebuilt from scratch on every load and handed to the adapter.
     */
    private val timeMessageList = ArrayList<ChatPostMessage>()

    /**
     * messageLock guards changes to the message lists, while uiLock guards handing the lists to
     * the adapter and starting a page load.
     */
    private val messageLock = Object()
    private val uiLock = Object()

    /**
     * Stops overlapping page loads; it is set when a page starts and cleared only in
     * hiddenLoading.
     */
    private var mPullDownLoadingMoreMessages = false
    /**
     * Turned off when a local page returns fewer than 20 items in total, or when no real message
     * is shown to page back from.
     */
    private var mPullDownLocalHasMore = true
    /**
     * Turned off when the server returns fewer than 20 messages, or none at all.
     */
    private var mRemoteHasMore = true
    /**
     * pullEnd from the last remote page; while it is -1 the paging cursor is the delivery time of
     * the first displayed real message.
     */
    private var mRealFirstTimestamp: Long = -1

    private var mFirstVisibleItem = 0

    private var mDiscussion: Discussion? = null
    private var mApp: App? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_accusation_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
        registerListener()
    }

    override fun findViews(view: View?) {
        tvTitle = view?.findViewById(R.id.title_bar_common_title)
        ivBack = view?.findViewById(R.id.title_bar_common_back)

        tvSummit = view?.findViewById(R.id.title_bar_common_right_text)
        // The right-hand title bar text serves as the confirm button handled in registerListener.
        tvSummit?.text = getString(R.string.ok)

        mSmartRefreshLayout = view?.findViewById(R.id.chat_detail_list_Line)
        mSmartRefreshLayout?.setBackgroundColor(SkinThemeResource.getColor(ctxApp, R.color.skin_main_background))
        mChatListView = view?.findViewById(R.id.chat_detail_list_view)
    }

    private fun initData(savedInstanceState: Bundle?) {
        // Without arguments nothing is resolved or loaded, and the list stays empty.
        if (arguments == null) return
        if (requireArguments().get("DATA_SESSION") != null) {
            session = requireArguments().get("DATA_SESSION") as Session
        }

        if (requireArguments().get("DATA_PRE_SELECT_LIST") != null) {
            requireArguments().getStringArrayList("DATA_PRE_SELECT_LIST")?.apply {
                preSelectedList.addAll(this)
            }
        }
        if (requireArguments().get("DATA_SESSION_ID") != null) {
            sessionId = requireArguments().get("DATA_SESSION_ID") as String
        }
        // Whether a session was found is checked in initChatSession, which also starts loading.
        initChatSession(savedInstanceState)
    }

    private fun initChatSession(savedInstanceState: Bundle?) {
        if (session == null) {
            // With neither a Session nor a session id there is nothing to show, so the user is
            // told and the screen is left.
            if (!::sessionId.isInitialized || TextUtils.isEmpty(sessionId)) {
                AtworkToast.showToast(getString(R.string.chat_session_invalid))
                onBackPressed()
                return
            }
        }
        // The session lookup below runs only when no Session object came in the arguments.
        if (session == null) {
            // The cached session is looked up first; tryMakeSession then replaces it with the result
            // of entrySession unless the id is empty.
            this.session = ChatSessionDataWrap.getInstance().getSession(sessionId, null)
            tryMakeSession(sessionId)
        }

        initChatData()
        initAdapter(savedInstanceState)
        loadInitMessage()
    }

    /**
     * Builds an EntrySessionRequest from the "type", "display_name" and "display_avatar"
     * arguments. A type equal to "discussion", ignoring case, gives a discussion session; any
     * other value, null included, gives a user session. For example, "Discussion" maps to
     * SessionType.Discussion and "app" maps to SessionType.User.
     */
    private fun tryMakeSession(from: String) {
        val arguments = arguments!!
        val sessionTypeName: String? = arguments.getString("type")
        val display_name: String? = arguments.getString("display_name")
        val display_avatar: String? = arguments.getString("display_avatar")
        if (TextUtils.isEmpty(from)) return
        val type = if ("discussion".equals(sessionTypeName, ignoreCase = true))
            SessionType.Discussion else SessionType.User
        val request = EntrySessionRequest.newRequest()
                .setDomainId(AtworkConfig.DOMAIN_ID)
                .setChatType(type)
                .setName(display_name)
                .setAvatar(display_avatar)
                .setIdentifier(from)
        session = ChatSessionDataWrap.getInstance().entrySession(request)
    }


    /**
     * Picks the queries by session type. Each query runs asynchronously, sets the title, and
     * stores the model whose domain id the remote pull needs later.
     */
    private fun initChatData() {
        if (isDiscussionChat()) {
            initDiscussionData()
        }
        if (isUserChat()) {
            mLoginUser = AtworkApplicationLike.getLoginUserSync()
            initUserData()
        }
        if (isAppChat()) {
            initAppData()
        }
    }


    private fun initAdapter(savedInstanceState: Bundle?) {
        // The adapter is built only when a session exists; refreshView later hands it
        // timeMessageList through setMessages.
        messagesAdapter = session?.run {
            ChatDetailListAdapterV2(mActivity, messageList, savedInstanceState, this, Translation())
        }

        // Without an adapter no layout manager or scroll listener is attached, so paging by scroll
        // cannot start.
        if (messagesAdapter == null) return

        messagesAdapter?.apply {
            this.setChatItemClickListener(this@SelectMessagesFragment)
            this.setHasStableIds(false)
            this.setChatModeListener(this@SelectMessagesFragment)
        }
        mLinearLayoutManager = RecyclerViewNoBugLinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        mChatListView?.layoutManager = mLinearLayoutManager
        mChatListView?.adapter = messagesAdapter

        mChatListView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                mLinearLayoutManager?.apply {
                    mFirstVisibleItem = this.findFirstVisibleItemPosition()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Position -1 means no layout manager, so it never triggers a load.
                val firstVisibleItem: Int = mLinearLayoutManager?.findFirstVisibleItemPosition() ?: -1
                // When the second row is the first visible one, older messages are paged in. If
                // the last row is also visible, the whole list fits on screen and nothing loads.
                // For example, with 40 rows and rows 1 to 15 visible a page is requested, but with
                // rows 1 to 39 visible it is not.
                if (1 == firstVisibleItem) {
                    val isAtLast = mLinearLayoutManager?.run { messagesAdapter!!.itemCount - 1 == findLastVisibleItemPosition() } == true
                    if (!isAtLast) {
                        pullDownLoadMoreMessages()
                    }
                }
            }
        })
    }


    private fun loadInitMessage() {
        // The lock is held only while the query is started; the result arrives later in the
        // listener, which takes the lock again.
        synchronized(messageLock) {
            loadInitMessageFromDb()
        }
    }

    /**
     * Merges messageList with any show-only message not already in it, sorts the result by
     * deliveryTime ascending, and rebuilds timeMessageList. currentDeliverTime starts at 0, so the
     * first message normally gets a date tip. For example, messages at day 1 10:00, day 1 11:00
     * and day 2 09:00 give [tip day 1, m1, m2, tip day 2, m3].
     */
    private fun refreshWithTimeMsgListTotally() {
        synchronized(messageLock) {
            val msgList: MutableList<ChatPostMessage> = ArrayList()
            msgList.addAll(messageList)
            for (msg in temporaryMessageList.values) {
                if (!msgList.contains(msg)) {
                    msgList.add(msg)
                }
            }
            msgList.sortWith { o1, o2 -> o1.deliveryTime.compareTo(o2.deliveryTime) }
            timeMessageList.clear()
            var currentDeliverTime: Long = 0

            for (chatPostMessage in msgList) {
                // a time tip is inserted before the first message of each day
                if (isNotSameDay(chatPostMessage.deliveryTime, currentDeliverTime)) {
                    val timeTipMessage = SystemChatMessage(TimeViewUtil.getUserCanViewTimeInChatDetail(ctxApp, chatPostMessage.deliveryTime), 0)
                    timeTipMessage.deliveryTime = chatPostMessage.deliveryTime
                    timeMessageList.add(timeTipMessage)
                }
                currentDeliverTime = chatPostMessage.deliveryTime
                timeMessageList.add(chatPostMessage)
                // A rejected message is followed directly by its reject tip, which shares its
                // delivery time.
                if (ChatStatus.Reject == chatPostMessage.chatStatus) {
                    val rejectTipMessage = SystemChatMessage(ChatMessageHelper.getRejectTip(chatPostMessage), 10)
                    rejectTipMessage.deliveryTime = chatPostMessage.deliveryTime
                    timeMessageList.add(rejectTipMessage)
                }
            }
            // Only the temporary merge list is cleared; timeMessageList keeps its own references.
            msgList.clear()
        }
    }

    private fun loadInitMessageFromDb() {
        // Asks for up to 20 of the newest messages. The listener gets real messages and show-only
        // messages separately.
        ChatDaoService.getInstance().queryLastMessageInLimitAndCheckExpired(mActivity,
            session?.identifier, -1L, 20,
            object : ChatDaoService.LoadMessageAndCheckExpiredListener {
                override fun loadComplete(msgListLoadMore: List<ChatPostMessage>?, msgJustShowList: List<ChatPostMessage>?) {
                    msgListLoadMore?.apply {
                        loadMessageCompleteWithoutReceipt(this, msgJustShowList)
                    }
                    // The view is refreshed even when nothing came back, so the list scrolls and
                    // shows whatever is already held.
                    refreshView()
                }
            })
    }

    /**
     * Hands the full display list to the adapter, redraws every row, and scrolls to the newest
     * message; used for the first load and when no anchor row exists.
     */
    fun refreshView() {
        synchronized(uiLock) {
            messagesAdapter?.setMessages(timeMessageList)
            refreshListAdapter()
            scrollToLast()
        }
    }

    /**
     * Appends only messages not already held, and marks those whose deliveryId was pre-selected.
     * The nested synchronized call in refreshWithTimeMsgListTotally takes the same lock again,
     * which JVM monitors allow.
     */
    private fun loadMessageCompleteWithoutReceipt(msgListLoadMore: List<ChatPostMessage>, msgJustShowList: List<ChatPostMessage>?) {
        synchronized(messageLock) {
            for (item in msgListLoadMore) {
                if (!messageList.contains(item)) {
                    if (preSelectedList.contains(item.deliveryId)) {
                        item.select = true
                    }
                    messageList.add(item)
                }
            }
            if (!ListUtil.isEmpty(msgJustShowList)) {
                msgJustShowList!!.forEach {
                    if (null == temporaryMessageList.get(it.deliveryId)) {
                        temporaryMessageList.put(it.deliveryId, it)
                    }
                }
            }
            refreshWithTimeMsgListTotally()
        }
    }

    private fun registerListener() {
        ivBack?.setOnClickListener {
            // Back finishes without setting a result.
            lifecycleActivity?.finish()
        }
        mSmartRefreshLayout?.setOnRefreshListener {
            pullDownLoadMoreMessages()
        }
        // Submit needs at least one legal selection. The ids and media are read before the select
        // flags on messageList are cleared, because getSelectedChat reads those flags; reversing
        // the order would return empty lists. The activity then gets RESULT_OK with
        // DATA_PRE_SELECT_LIST and DATA_PRE_SELECT_MEDIA_LIST and finishes.
        tvSummit?.setOnClickListener {
            if (ListUtil.isEmpty(getSelectedChat().messages)) {
                AtworkToast.showToast(getString(R.string.slecte_chat_complain_tip))
                return@setOnClickListener
            }

            val list = getSelectedChat().messages
            val mediaList = getSelectedChat().medias
            messageList.forEach {
                it.select = false
            }
            lifecycleActivity?.apply {
                val intent = Intent()
                intent.putStringArrayListExtra("DATA_PRE_SELECT_LIST", list)
                intent.putStringArrayListExtra("DATA_PRE_SELECT_MEDIA_LIST", mediaList)
                setResult(Activity.RESULT_OK, intent)
            }
            lifecycleActivity?.finish()
        }
    }

    /**
     * Compares calendar dates through TimeUtil.isSameDate, not a 24-hour gap, so 23:59 and 00:01
     * on the next day count as different days.
     */
    private fun isNotSameDay(deliveryTime0: Long, deliveryTime1: Long): Boolean {
        return !TimeUtil.isSameDate(deliveryTime0, deliveryTime1)
    }

    override fun avatarClick(identifier: String, domainId: String, participantType: ParticipantType, chatPostMessage: ChatPostMessage?) {
    }

    override fun avatarLongClick(identifier: String?, domainId: String?, participantType: ParticipantType?, chatPostMessage: ChatPostMessage?) {
        TODO("Not yet implemented")
    }

    /**
     * True only when neither real nor show-only messages are held.
     */
    private fun isNoMessageShow(): Boolean {
        return messageList.isEmpty() && temporaryMessageList.isEmpty()
    }

    fun refreshListAdapter() {
        messagesAdapter?.notifyDataSetChanged()
    }


    /**
     * Scrolls at once, then checks again after 100 ms and scrolls a second time if the last row,
     * counted before the delay, is not fully visible.
     */
    private fun scrollToLast() {
        doScrollToLast()
        messagesAdapter?.apply {
            val last = itemCount - 1
            mChatListView?.postDelayed({
                if (mLinearLayoutManager?.run { last == findLastCompletelyVisibleItemPosition() } == true) {

                } else {
                    doScrollToLast()
                }
            }, 100L)
        }
    }


    private fun doScrollToLast() {
        val last = messagesAdapter!!.itemCount - 1
        mChatListView?.scrollToPosition(last)
    }


    /**
     * The busy flag is checked before taking uiLock, so a second trigger during a load returns at
     * once. The cursor is the stored remote pullEnd or, before any remote page, the first real
     * displayed message's time. With no real message shown, local paging is turned off and the
     * current time is used. Sources run in order: local until exhausted, then remote, then
     * nothing.
     */
    private fun pullDownLoadMoreMessages() {
        if (mPullDownLoadingMoreMessages) {
            return
        }
        synchronized(uiLock) {
            mPullDownLoadingMoreMessages = true
            var firstCreateTime = mRealFirstTimestamp
            if (-1L == mRealFirstTimestamp) {
                val firstRealChatPostMessage = getFirstRealChatPostMessage()
                firstCreateTime = if (firstRealChatPostMessage != null) {
                    firstRealChatPostMessage.deliveryTime
                } else {
                    //所有消息都是假消息则从当前开始拉取至最新
                    mPullDownLocalHasMore = false
                    TimeUtil.getCurrentTimeInMillis()

                }
            }
            if (mPullDownLocalHasMore) {
                pullDownLoadMoreMessagesFromLocal(firstCreateTime)
            } else if (mRemoteHasMore) {
                pullDownLoadMoreMessagesFromRemote(firstCreateTime)
            } else {
                hiddenLoading()
                if (isDebug()) {
                    AtworkToast.showToast(resources.getString(R.string.no_more_messages))
                }
            }
        }
    }

    /**
     * Returns the earliest entry in timeMessageList that is not a SystemChatMessage, skipping date
     * and reject tips. Returns null when the list is empty or holds only tips.
     */
    private fun getFirstRealChatPostMessage(): ChatPostMessage? {
        return if (ListUtil.isEmpty(timeMessageList)) {
            null
        } else {
            val listSize = timeMessageList.size
            for (i in 0 until listSize) {
                val message = timeMessageList[i]
                if (message !is SystemChatMessage) {
                    if (timeMessageList.contains(message)) {
                        return message
                    }
                    if (null != temporaryMessageList.get(message.deliveryId)) {
                        return message
                    }
                }
            }
            null
        }
    }

    /**
     * Reads up to 20 messages older than firstTimestamp. For example, 12 real messages plus 3
     * show-only ones make 15, which is fewer than 20, so the next pull goes remote. If nothing
     * comes back and no show-only messages are held, the remote pull runs with the same timestamp
     * and the busy flag stays set. Otherwise the old first row is captured before merging, so the
     * view can stay anchored on it.
     */
    private fun pullDownLoadMoreMessagesFromLocal(firstTimestamp: Long) {
        ChatDaoService.getInstance().queryLastMessageInLimitAndCheckExpired(mActivity,
            session?.identifier, firstTimestamp, 20
        ) { chatMessageList, messageTipList ->
            if (chatMessageList.size + messageTipList.size < 20) {
                mPullDownLocalHasMore = false
            }
            if (ListUtil.isEmpty(chatMessageList) && ListUtil.isEmpty(messageTipList) && temporaryMessageList.isEmpty()) {
                //temporaryMessageList 有数据不需要从远程拉取
                pullDownLoadMoreMessagesFromRemote(firstTimestamp)
            } else {
                hiddenLoading()

                //加载之前的第一条消息
                val firstRealChatPostMessage = getFirstRealChatPostMessage()
                loadMessageCompleteWithoutReceipt(chatMessageList, messageTipList)
                if (firstRealChatPostMessage != null) {
                    refreshViewToPosition(firstRealChatPostMessage)
                } else {
                    //所有消息都是假消息
                    refreshView()
                }
            }
        }
    }


    /**
     * Only user and discussion chats get past this check; other session types just clear the
     * loading state.
     */
    private fun pullDownLoadMoreMessagesFromRemote(firstTimestamp: Long) {
        if (!(isUserChat() || isDiscussionChat())) {
            hiddenLoading()
            return
        }
        val domainId: String?
        val participantType: ParticipantType?
        if (isUserChat()) {
            domainId = if (mLoginUser == null) {
                hiddenLoading()
                return
            } else {
                mLoginUser!!.mDomainId
            }
            participantType = ParticipantType.User
        } else if (isDiscussionChat()) {
            domainId = if (mDiscussion == null) {
                hiddenLoading()
                return
            } else {
                mDiscussion!!.mDomainId
            }
            participantType = ParticipantType.Discussion
        } else if (isAppChat()) {
            domainId = if (mApp == null) {
                hiddenLoading()
                return
            } else {
                mApp!!.mDomainId
            }
            participantType = ParticipantType.App
        } else {
            domainId = null
            participantType = null
        }

        if (StringUtils.isEmpty(domainId)) {
            return
        }
        val sessionIdentifier = session?.identifier

        //判断是否超出上次全量拉取的支持 上次全量拉取到
        val sendTime = DomainSettingsManager.getInstance().messagePullLatestTime
        // The pull stops when the cursor is older than the domain's latest pull time. For example,
        // with messagePullLatestTime at 1000 and a cursor at 900, the user gets a no-more toast
        // and nothing is requested.
        if (sendTime > firstTimestamp) {
            AtworkToast.showToast(resources.getString(R.string.no_more_messages))
            hiddenLoading()
            return
        }
        val pullSendSendTime = if (-1L != sendTime) sendTime else -1L
        // Requests up to 20 roaming messages before firstTimestamp in the "last_in" mode, bounded
        // below by the domain pull time.
        ChatService.queryRoamingMessages(mActivity, domainId, participantType, sessionIdentifier, pullSendSendTime, firstTimestamp,
            AtworkConfig.ROAMING_AND_PULL_SYNC_INCLUDE_TYPE, null,
            "last_in", 20, false, true,
            object : MessageAsyncNetService.GetRoamingMessageListener {
                override fun getHistoryMessageSuccess(historyMessages: List<ChatPostMessage>, pullEnd: Long, offlineSize: Int, roamingTimes: Long) {
                    // Storing pullEnd makes the next page continue from where the server stopped,
                    // not from the first displayed message.
                    mRealFirstTimestamp = pullEnd
                    // Messages are filtered before they are merged: hidden messages and
                    // news-summary messages are removed, and expired burn messages are split off
                    // into the show-only list. Each remaining message is then processed by
                    // ChatMessageHelper.
                    HideMessageHelper.hideMessageList(historyMessages)
                    NewsSummaryHelper.filtrateMessageList(historyMessages as MutableList<ChatPostMessage>)
                    val msgJustShowList = BurnModeHelper.checkMsgExpiredAndRemove(historyMessages, false)
                    for (message in historyMessages) {
                        ChatMessageHelper.dealWithChatMessage(mActivity, message, false)
                    }
                    hiddenLoading()
                    // No offline messages means the server has nothing older, so remote paging
                    // ends and nothing is merged.
                    if (offlineSize == 0) {
                        mRemoteHasMore = false
                        if (isDebug()) {
                            toast(R.string.no_more_messages)
                        }
                        return
                    }

                    //如果拉取到的消息小于设定值 说明可能已经无更多消息
                    if (offlineSize < 20) {
                        mRemoteHasMore = false
                    }
                    //加载之前的第一条消息
                    val firstRealChatPostMessage = getFirstRealChatPostMessage()
                    loadMessageCompleteWithoutReceipt(historyMessages, msgJustShowList)
                    if (firstRealChatPostMessage != null) {
                        refreshViewToPosition(firstRealChatPostMessage)
                    } else {
                        //所有消息都是假消息
                        refreshView()
                    }
                }

                // Only the loading state is cleared, and the has-more flags stay as they were, so
                // a later pull tries the server again.
                override fun networkFail(errorCode: Int, errorMsg: String) {
                    hiddenLoading()
                }
            })
    }

    /**
     * Used after a page of older messages. It finds the previous first message in the rebuilt
     * list, notifies rows inserted at 0, and does not scroll. If the row above that message has
     * the same sender, the message's own row is notified as changed. For example, with the anchor
     * at index 25, insertion is notified for (0, 24), and row 25 is changed when row 24 has the
     * same sender.
     */
    fun refreshViewToPosition(preFirstChatPostMessage: ChatPostMessage) {
        synchronized(uiLock) {
            messagesAdapter?.setMessages(timeMessageList)
            val index = timeMessageList.indexOf(preFirstChatPostMessage)
            messagesAdapter?.notifyItemRangeInserted(0, index - 1)
            timeMessageList.getOrNull(index - 1)?.let { preMessage ->
                if (preMessage.from == preFirstChatPostMessage.from) {
                    messagesAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun getChatModel(): ChatDetailFragment.ChatModel {
        return ChatDetailFragment.ChatModel.SELECT
    }

    private fun isUserChat(): Boolean {
        // A null session yields false, so none of the chat-type branches run.
        return SessionType.User == (session?.type ?: false)
    }

    private fun isDiscussionChat(): Boolean {
        return SessionType.Discussion == (session?.type ?: false)

    }

    /**
     * Service and light-app sessions both count as app chats.
     */
    private fun isAppChat(): Boolean {
        return SessionType.Service == session?.type
                || SessionType.LightApp == session?.type
    }

    /**
     * Stores the discussion, whose domain id the remote pull needs, and sets the title. On failure
     * only the token error handler runs and mDiscussion stays null, so remote paging is skipped.
     */
    private fun initDiscussionData() {
        DiscussionManager.getInstance().queryDiscussion(lifecycleActivity, session?.identifier, object : DiscussionAsyncNetService.OnQueryDiscussionListener {
            override fun onSuccess(discussion: Discussion) {
                mDiscussion = discussion

                tvTitle?.apply {
                    text = mDiscussion?.getTitleI18n(mActivity)
                    return
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String) {
                ErrorHandleUtil.handleTokenError(errorCode, errorMsg)
            }
        })
    }

    /**
     * Stores the app and sets the title from it; on failure only the token error handler runs and
     * mApp stays null.
     */
    private fun initAppData() {
        AppManager.getInstance().queryApp(mActivity, session?.identifier, session?.orgId, object : AppManager.GetAppFromMultiListener {
            override fun onSuccess(app: App) {
                mApp = app

                tvTitle?.apply {
                    text = mApp?.getTitleI18n(mActivity)
                    return
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String) {
                ErrorHandleUtil.handleTokenError(errorCode, errorMsg)
            }
        })
    }

    /**
     * 初始化“单聊”数据
     */
    private fun initUserData() {
        // Only sets the title to the peer's show name; failures are ignored. mLoginUser, set
        // separately in initChatData, is the logged-in user and not this peer.
        UserManager.getInstance().queryUserByUserId(requireContext(), session?.identifier, session?.mDomainId,
            object : UserAsyncNetService.OnQueryUserListener {
                override fun onSuccess(user: User) {
                    tvTitle?.apply {
                        text = user.showName
                        return

                    }
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                }
            })

    }


    /**
     * The only place that clears the busy flag. It also stops the pull-to-refresh indicator with
     * no delay.
     */
    private fun hiddenLoading() {
        mPullDownLoadingMoreMessages = false
        mSmartRefreshLayout?.finishRefresh(0)
    }

    /**
     * Delivery ids of the selected messages, plus the media ids of those that carry media, in
     * messageList order.
     */
    class SelectedChatData {
        val messages = ArrayList<String>()
        val medias = ArrayList<String>()
    }

    /**
     * Reads only messageList, so show-only messages are never returned. isSelectLegal decides
     * whether a message counts, and media ids are added only when the media list is non-empty.
     */
    private fun getSelectedChat(): SelectedChatData {
        val data = SelectedChatData()
        messageList.forEach {
            if (it.isSelectLegal) {
                data.messages.add(it.deliveryId)
                if (it is HasMediaChatPostMessage) {
                    it.medias?.takeIf { medias -> medias.isNotEmpty() }?.let { medias -> data.medias.addAll(medias) }
                }
            }
        }
        return data
    }

    /**
     * Click handlers do nothing in this selection screen; submit reads selections from the
     * messages' own flags.
     */
    override fun reEditUndoClick(chatMessage: ChatPostMessage?) {
    }

    override fun textClick(textMessage: TextChatMessage?, dataTag: String?) {
    }

    override fun bingClick(bingPostMessage: BingPostMessage?) {
    }

    override fun microVideoClick(microVideoMessage: MicroVideoChatMessage?) {
    }

    override fun fileClick(fileTransferMessage: FileTransferChatMessage?) {
    }

    override fun noteClick(docMessage: DocChatMessage?) {
    }

    override fun referenceClick(message: ChatPostMessage?) {
    }

    override fun referenceClickV0(data: ReferenceMessage?) {
    }

    override fun burnClick(message: ChatPostMessage?) {
    }

    override fun redEnvelopeClick(message: RedEnvelopeChatMessage?) {
    }

    override fun stickerClick(message: ChatPostMessage?) {
    }

    override fun discussionTodoAnalyseClick(message: ChatPostMessage?) {
    }

    override fun discussionTodoClick(message: ChatPostMessage?) {
    }

    override fun discussionNoteClick(discussionNoteMessage: DiscussionNoteMessage?) {
    }

    override fun locationClick(shareMessage: ShareChatMessage?) {
    }

    override fun serviceVideoClick(shareMessage: ShareChatMessage?) {
    }

    override fun taskClick(scheduleId: String?, isTaskCreator: Boolean) {
    }

    override fun docPreviewClick(docMessage: DocChatMessage?) {
    }

    override fun imageClick(message: ChatPostMessage?) {
    }

    override fun LeftMultipartClick(message: MultipartChatMessage?) {
    }

    override fun RightMultipartClick(message: MultipartChatMessage?) {
    }

    override fun annoImageClick(annoMessage: AnnoImageChatMessage?, chatItemImage: ImageContentInfo?) {
    }

    override fun todoClick(todo: Todo?) {
    }

    override fun voipClick(message: VoipChatMessage?) {
    }

    override fun scheduleInviteClick(schedulesInviteMessage: SchedulesInviteMessage?) {
    }

    override fun meetingClick(meetingNoticeChatMessage: MeetingNoticeChatMessage?) {
    }

    /**
     * Does nothing here; submit reads isSelectLegal on each message in messageList.
     */
    override fun selectClick(message: ChatPostMessage?, ivSelect: ImageView, isFromGroupBurn: Boolean) {
    }

    /**
     * No-op; this screen has nothing to hide.
     */
    override fun hideAll() {
    }
}
