/*
 * The messages tab of a federation: the chats held with that federation's users and groups, newest
 * first. The federation comes in the arguments (under Federation's class name) and is replaced when
 * the user switches federation. A tap opens the chat; the tab's double tap scrolls to the next chat
 * with unread messages. The title's switch opens the list of federations to switch to; its icons are
 * the federation title bar's entries (search, which here takes in messages too, and new chat).
 */
package com.selnotro.atwork.modules.federation.fragment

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
import com.selnotro.atwork.databinding.FragmentChatListFederationBinding
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.adapter.ChatSessionListAdapter
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.modules.main.helper.handleItemClick
import com.selnotro.atwork.modules.main.manager.MainLayoutFlowEntryFactory
import com.selnotro.atwork.modules.main.model.MainParentLayout
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper
import com.w6s.ctxApp

/**
 * Lists the current federation's chat sessions and keeps the list in step. refreshSessions
 * rebuilds the shared sessionList from ChatSessionDataWrap and notifies the adapter. It runs on
 * resume, on a network-status change, on each local broadcast of the session refresh action, and
 * when refreshFederation swaps the federation. The federation is read from the arguments in
 * onViewCreated and written back there on a switch, so a recreated view shows the last one chosen.
 * Each refresh is skipped once the binding is gone.
 */
class FederationChatListFragment : NoticeTabAndBackHandledFragment(), IFederationRefresh {

    private var _binding: FragmentChatListFederationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Code that may run outside that span
     * checks _binding first.
     */
    private val binding get() = _binding!!

    private var federation: Federation? = null
    /**
     * The adapter holds this same list, and refreshSessions clears and refills it in place, so the
     * adapter is notified after each change.
     */
    private val sessionList = ArrayList<Session>()
    private lateinit var adapter: ChatSessionListAdapter
    /**
     * Nullable so that scrollToUnreadUnSaw returns early before the view is set up.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so it fires only while a view
     * exists.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshSessions()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatListFederationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is the Class's toString ("class " followed by the full name), not its simple
        // name. refreshFederation writes under the same key.
        federation = arguments?.getParcelable(Federation::class.java.toString())
        adapter = ChatSessionListAdapter(sessionList)
        // getOrNull turns a position outside the current list into no action.
        adapter.setOnItemClickListener { _, _, position ->
            sessionList.getOrNull(position)?.let { startActivity(ChatDetailActivity.getIntent(mActivity, it.identifier)) }
        }
        layoutManager = LinearLayoutManager(requireContext())
        binding.chatListView.layoutManager = layoutManager
        binding.chatListView.adapter = adapter
        refreshTitle()
        // the title's switch lists the federations to switch to
        binding.chatListTitleBar.ivSwitchFederation.setOnClickListener {
            // Nothing happens until a federation is known. The dialog gets the current serial
            // number.
            federation?.let { FederationSwitchBottomDialogFragment(it.serialNo).show(childFragmentManager, FederationSwitchBottomDialogFragment::class.java.simpleName) }
        }
        refreshTitleBarEntries()
        // Registered on the application context's LocalBroadcastManager, the same instance
        // onDestroyView unregisters from.
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(refreshReceiver, IntentFilter(SessionRefreshHelper.ACTION_REFRESH_SESSION))
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, so sessions changed elsewhere
        // show up.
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

    override fun refreshFederation(federation: Federation) {
        this.federation = federation
        // Written back so that a view created later reads the new federation instead of the one
        // first passed in. Without arguments, only the field changes.
        arguments?.putParcelable(Federation::class.java.toString(), federation)
        refreshTitle()
        refreshSessions()
    }

    /**
     * Scrolls to the first chat with unread messages below the top of the list, starting over at
     * the top once the last one was reached.
     */
    fun scrollToUnreadUnSaw() {
        // With no layout manager, nothing scrolls. On an empty list the first visible position is
        // -1, so any index qualifies.
        val first = layoutManager?.findFirstVisibleItemPosition() ?: return
        // Example: unread chats at 2, 5 and 9. With 5 first visible, the next is 9. With 9 first
        // visible, no index lies beyond it, so the search wraps to 2. With no unread chat at all,
        // it returns.
        val next = sessionList.indices.firstOrNull { it > first && 0 < sessionList[it].getUnread() }
            ?: sessionList.indices.firstOrNull { 0 < sessionList[it].getUnread() }
            ?: return
        // Offset 0 puts the chosen chat at the very top.
        layoutManager?.scrollToPositionWithOffset(next, 0)
    }

    private fun refreshTitle() {
        // refreshFederation can be called while no view exists. The next onViewCreated then shows
        // the federation stored in the arguments.
        if (null == _binding) {
            return
        }
        binding.chatListTitleBar.titleBarSecondTitle.text = federation?.showName
        // A null federation leaves an empty second title, which is still made visible.
        binding.chatListTitleBar.titleBarSecondTitle.visibility = View.VISIBLE
    }

    private fun refreshTitleBarEntries() {
        // orEmpty turns a null result into no entries, which hides both slots.
        val entries = MainLayoutFlowEntryFactory.createMainFlowEntryItemData { MainLayoutFlowEntryFactory.createMainFlowInTitleBarFederation() }.orEmpty()
        // Entries fill the two slots in order: the first entry the first icon, the second the
        // popup-more icon. Entries past the second are not shown. Example: a single entry shows
        // the first slot and sets the second to GONE.
        binding.chatListTitleBar.run { listOf(vItem0LayoutFlowInTitleBarFederation, vItemLastLayoutFlowInTitleBarPopupMoreFederation) }
            .forEachIndexed { index, view ->
                val item = entries.getOrNull(index)
                view.visibility = if (null == item) View.GONE else View.VISIBLE
                item ?: return@forEachIndexed
                ImageDisplayHelper.displayImage(view, DisplayInfo(iconfontRes = item.iconfont, iconRes = item.resTopId).apply { tintColorRes = R.color.skin_icf_primary })
                // federation is read at click time, so after a switch the entry acts on the new
                // federation's serial number.
                view.setOnClickListener { federation?.let { handleItemClick(requireActivity(), item.mainFlowEntryAction, MainParentLayout.IN_CHAT_LIST_FEDERATION, view, it.serialNo) } }
            }
    }

    private fun refreshSessions() {
        if (null == _binding) {
            return
        }
        // Cleared even without a federation, so the empty-state view then shows.
        sessionList.clear()
        federation?.let {
            val sessions = ChatSessionDataWrap.getInstance().getFederationDisplaySessions(it.serialNo)
            // The return value is not used: the order the adapter shows is the one this call
            // leaves in sessions.
            ChatSessionDataWrap.getInstance().sortAvoidShaking(sessions)
            sessionList.addAll(sessions)
        }
        adapter.notifyDataSetChanged()
        // The no-message layout shows whenever the list ends up empty, including when no
        // federation is set.
        binding.layoutNoMessage.root.visibility = if (sessionList.isEmpty()) View.VISIBLE else View.GONE
    }
}
