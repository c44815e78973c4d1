/*
 * A service account's message history: its messages, newest first, each drawn by the history row of
 * its kind (MessageHistoryAdapter). The account comes in the activity's history view action.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentMessageHistoryBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.adapter.MessageHistoryAdapter
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.workplus.module.chat.activity.BaseMessageHistoryActivity
import com.velbevan.workplus.module.chat.activity.MessageHistoryActivity
import com.velbevan.workplus.module.chat.activity.MessageByTypeActivity
import com.velbevan.workplus.module.chat.SearchMessageType

class MessageHistoryFragment : BackHandledFragment() {

    companion object {
        /**
         * A single query loads at most this many messages; the screen has no further paging.
         */
        private const val PAGE_SIZE = 200
    }

    /**
     * This is cleared in onDestroyView; the load callback checks it to skip work once the view is
     * gone.
     */
    private var _binding: FragmentMessageHistoryBinding? = null
    private val messages = ArrayList<ChatPostMessage>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessageHistoryBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // The action may be missing, in which case app is null and the load below never runs.
        val action = mActivity.intent.getParcelableExtra<BaseMessageHistoryActivity.MessageHistoryViewAction>(MessageHistoryActivity.DATA_MESSAGE_HISTORY_VIEW_ACTION)
        val app = action?.app
        binding.vLayoutMessageHistory.titleBarCommonTitle.setText(R.string.message_history_title)
        binding.vLayoutMessageHistory.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The title's kind chooser: a picked kind opens the account's history of that kind only.
        binding.tagSelectedTitle.setText(R.string.message_history_by_type)
        binding.expandTitleLayout.setOnClickListener {
            AlertDialog.Builder(mActivity).setItems(R.array.message_history_types) { _, which ->
                startActivity(MessageByTypeActivity.getIntent(mActivity, SearchMessageType.values()[which], action))
            }.show()
        }
        // The adapter gets the app only when it is an AppBundles; otherwise it gets null.
        val adapter = MessageHistoryAdapter(this, messages, app as? AppBundles)
        binding.rvMessageList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvMessageList.adapter = adapter

        // With no app id the query is skipped, and messages stays empty.
        val appId = app?.mAppId ?: return
        ChatDaoService.getInstance().queryLastMessageInLimitAndCheckExpired(mActivity, appId, -1L, PAGE_SIZE) { loaded, _ ->
            if (null == _binding) {
                return@queryLastMessageInLimitAndCheckExpired
            }
            messages.clear()
            // The query's order is reversed for display; for example, loaded [a, b, c] shows as c,
            // b, a.
            messages.addAll(loaded.reversed())
            adapter.notifyDataSetChanged()
            // The empty-history view shows only when nothing was loaded.
            binding.layoutNoHistoryMessage.root.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        // Back closes the whole activity and always consumes the event.
        finish()
        return true
    }
}
