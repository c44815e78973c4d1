/*
 * The messages tab: the user's conversations, newest first with the pinned ones on top, each with
 * its last message and unread count. The list is rebuilt from ChatSessionDataWrap whenever a
 * session changes (SessionRefreshHelper's broadcast). A tap opens the chat; a long press offers to
 * pin or unpin it, or to remove it from the list. The title bar's "+" opens the main menu (new group,
 * add friend, VoIP call).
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentChatListBinding
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.adapter.ChatSessionListAdapter
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.services.ImSocketService
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.model.MainFlowEntryAction
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.w6s.ctxApp

class ChatListFragment : NoticeTabAndBackHandledFragment() {

    companion object {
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

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshSessions()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chatListTitleBar.titleBarMainTitle.setText(R.string.item_chat)
        binding.chatListTitleBar.ivPopupMoreInAreaNew.setOnClickListener {
            handleItemClick(requireActivity(), MainFlowEntryAction.POP_MORE, MainParentLayout.IN_CHAT_LIST_W6S, it)
        }
        adapter = ChatSessionListAdapter(sessionList)
        adapter.setOnItemClickListener { _, _, position -> sessionList.getOrNull(position)?.let { openChat(it) } }
        adapter.setOnItemLongClickListener { _, _, position ->
            sessionList.getOrNull(position)?.let { popSessionOptions(it) }
            true
        }
        binding.chatListView.layoutManager = LinearLayoutManager(requireContext())
        binding.chatListView.adapter = adapter
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(refreshReceiver, IntentFilter(SessionRefreshHelper.ACTION_REFRESH_SESSION))
        ImSocketService.checkConnection(ctxApp)
    }

    override fun onResume() {
        super.onResume()
        refreshSessions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(refreshReceiver)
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
        sessionList.addAll(ChatSessionDataWrap.getInstance().getDisplaySessions(AtworkConfig.DOMAIN_ID))
        adapter.notifyDataSetChanged()
        binding.llNoMessage.visibility = if (sessionList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun openChat(session: Session) {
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
