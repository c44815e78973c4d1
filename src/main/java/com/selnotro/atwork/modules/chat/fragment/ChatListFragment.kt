/*
 * The messages tab: the user's conversations, newest first with the pinned ones on top, each with
 * its last message and unread count. The list is rebuilt from ChatSessionDataWrap whenever a
 * session changes (SessionRefreshHelper's broadcast). A tap opens the chat; a long press offers to
 * pin or unpin it, or to remove it from the list. The strip above the list, the title bar's icons and
 * its "+" menu hold the entries MainLayoutFlowEntryFactory picks; a tap runs them through handleItemClick.
 * The user's federations are checked (and joined, with auto-join) once the tab shows; the strip is
 * filled again when they are ready. With the discussion helper on, the muted groups are folded into
 * its row, whose tap opens them in this list again (DATA_DISCUSSION_HELPER, DiscussionHelperActivity)
 * with none of the tab's strip and icons.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentChatListBinding
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.DiscussionHelperActivity
import com.selnotro.atwork.modules.chat.data.extension.getShieldDiscussionSessions
import com.selnotro.atwork.modules.chat.adapter.ChatSessionListAdapter
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.services.ImSocketService
import com.selnotro.atwork.modules.federation.event.FederationEvent
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.manager.MainLayoutFlowEntryFactory
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.model.MainFlowEntryItem
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.w6s.ctxApp

class ChatListFragment : NoticeTabAndBackHandledFragment() {

    companion object {
        const val DATA_DISCUSSION_HELPER = "DATA_DISCUSSION_HELPER"

        /**
         * Whether the count of the user's own tasks has been asked for since the list was shown.
         */
        @JvmField
        var isRequestMyTaskNum = false

        /**
         * What to tell a user who was taken out of a chat of this type (SessionType ordinal).
         */
        @JvmStatic
        fun getSessionInvalidContent(sessionType: Int): String {
            return if (SessionType.Discussion.ordinal == sessionType || SessionType.FederationDiscussion.ordinal == sessionType) {
                ctxApp.getString(R.string.session_invalid_discussion)
            } else {
                ctxApp.getString(R.string.chat_session_invalid)
            }
        }
    }

    private var _binding: FragmentChatListBinding? = null
    private val binding get() = _binding!!

    private val sessionList = ArrayList<Session>()
    private lateinit var adapter: ChatSessionListAdapter
    private val isDiscussionHelper get() = true == arguments?.getBoolean(DATA_DISCUSSION_HELPER)

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshSessions()
        }
    }

    private val federationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            _binding?.let { refreshLayoutFlow() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chatListTitleBar.titleBarMainTitle.setText(if (isDiscussionHelper) R.string.discussion_helper else R.string.item_chat)
        binding.chatListTitleBar.ivSearchInAreaNew.setOnClickListener {
            handleItemClick(requireActivity(), MainFlowEntryAction.SEARCH, MainParentLayout.IN_CHAT_LIST_W6S)
        }
        binding.chatListTitleBar.run { listOf(ivMeetingInAreaNew, ivRobotInAreaNew, ivBing, ivFederation, ivSearch) }.forEach { it.visibility = View.GONE }
        adapter = ChatSessionListAdapter(sessionList)
        adapter.setOnItemClickListener { _, _, position -> sessionList.getOrNull(position)?.let { openChat(it) } }
        adapter.setOnItemLongClickListener { _, _, position ->
            sessionList.getOrNull(position)?.let { popSessionOptions(it) }
            true
        }
        binding.chatListView.layoutManager = LinearLayoutManager(requireContext())
        binding.chatListView.adapter = adapter
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(refreshReceiver, IntentFilter(SessionRefreshHelper.ACTION_REFRESH_SESSION))
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(federationReceiver, IntentFilter(FederationEvent.EVENT_CHECK_FEDERATION_INITIALIZED))
        if (isDiscussionHelper) return
        ImSocketService.checkConnection(ctxApp)
        FederationManager.checkFederationsAndInitialized(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        refreshLayoutFlow()
        refreshSessions()
    }

    /** Fills the strip above the list (hidden with fewer than two entries) and the title bar's icon slots from the factory. */
    private fun refreshLayoutFlow() {
        if (isDiscussionHelper) {
            binding.llLayoutFlowAboveChatList.visibility = View.GONE
            binding.chatListTitleBar.run { listOf(ivPopupMoreInAreaNew, ivScanQrcodeInAreaNew, ivNlpInAreaNew, ivSearchInAreaNew) }.forEach { it.visibility = View.GONE }
            return
        }
        val strip = MainLayoutFlowEntryFactory.createMainFlowEntryItemData { MainLayoutFlowEntryFactory.createMainFlowAboveChatList() }.orEmpty()
        binding.llLayoutFlowAboveChatList.visibility = if (strip.isEmpty()) View.GONE else View.VISIBLE
        binding.run { listOf(vItem0LayoutFlowAboveChatList, vItem1LayoutFlowAboveChatList, vItem2LayoutFlowAboveChatList, vItem3LayoutFlowAboveChatList) }
            .forEachIndexed { index, view ->
                val item = strip.getOrNull(index)
                view.visibility = if (null == item) View.GONE else View.VISIBLE
                view.text = item?.title
                view.setOnClickListener { onFlowItemClick(item, it) }
            }
        val titleBar = MainLayoutFlowEntryFactory.createMainFlowEntryItemData { MainLayoutFlowEntryFactory.createMainFlowInTitleBarW6s() }.orEmpty()
        binding.chatListTitleBar.run { listOf<ImageView>(ivPopupMoreInAreaNew, ivScanQrcodeInAreaNew, ivNlpInAreaNew) }
            .forEachIndexed { index, view ->
                val item = titleBar.getOrNull(index)
                view.visibility = if (null == item) View.GONE else View.VISIBLE
                item ?: return@forEachIndexed
                ImageDisplayHelper.displayImage(view, DisplayInfo(iconfontRes = item.iconfont, iconRes = item.resTopId))
                view.setOnClickListener { onFlowItemClick(item, it) }
            }
    }

    private fun onFlowItemClick(item: MainFlowEntryItem?, view: View) {
        item ?: return
        handleItemClick(requireActivity(), item.mainFlowEntryAction, MainParentLayout.IN_CHAT_LIST_W6S, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(federationReceiver)
        _binding = null
    }

    override fun refreshNetworkStatusUI() {
        refreshSessions()
    }

    private fun refreshSessions() {
        if (null == _binding) {
            return
        }
        sessionList.clear()
        sessionList.addAll(if (isDiscussionHelper) ChatSessionDataWrap.getInstance().getShieldDiscussionSessions(AtworkConfig.DOMAIN_ID)
            else ChatSessionDataWrap.getInstance().getDisplaySessions(AtworkConfig.DOMAIN_ID))
        adapter.notifyDataSetChanged()
        binding.llNoMessage.visibility = if (sessionList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openChat(session: Session) {
        if (session.isDiscussionConversationHelper) {
            startActivity(DiscussionHelperActivity.getIntent(mActivity))
            return
        }
        startActivity(ChatDetailActivity.getIntent(mActivity, session.identifier))
    }

    private fun popSessionOptions(session: Session) {
        AtworkAlertDialog(mActivity, AtworkAlertDialog.Type.SIMPLE)
            .setContent(if (session.top) R.string.session_cancel_top else R.string.session_set_top)
            .setClickBrightColorListener {
                session.top = !session.top
                ChatDaoService.getInstance().sessionRefresh(session)
                refreshSessions()
            }
            .setDeadBtnText(R.string.session_remove)
            .setClickDeadColorListener {
                ChatSessionDataWrap.getInstance().removeSessionSafely(session.identifier)
                refreshSessions()
            }
            .show()
    }
}
