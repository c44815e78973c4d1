/*
 * A service account's messages that carry one tag, newest first, each drawn by the history row of
 * its kind. The account and the tag come in the activity's history view action; the messages are
 * asked of the server, which keeps the tags.
 */
package com.velbevan.workplus.module.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.api.sdk.message.MessageSyncNetService
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryRequest
import com.selnotro.atwork.api.sdk.message.model.QueryMessageHistoryResponse
import com.selnotro.atwork.databinding.FragmentMessageByTagBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.selnotro.atwork.modules.chat.adapter.MessageHistoryAdapter
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.workplus.module.chat.activity.BaseMessageHistoryActivity
import com.velbevan.workplus.module.chat.activity.MessageHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageByTagFragment : BackHandledFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so code that can run after the view is gone
     * reads it through a null check.
     */
    private var _binding: FragmentMessageByTagBinding? = null
    /**
     * The same list instance is given to MessageHistoryAdapter; it is refilled in place and then
     * notified, never replaced.
     */
    private val messages = ArrayList<ChatPostMessage>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessageByTagBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // With no action in the intent, app and tag are null: the title is blank, the adapter gets
        // no app and no query is sent.
        val action = mActivity.intent.getParcelableExtra<BaseMessageHistoryActivity.MessageHistoryViewAction>(MessageHistoryActivity.DATA_MESSAGE_HISTORY_VIEW_ACTION)
        val app = action?.app
        val tag = action?.messageTags
        binding.textSearchTitlebar.favoriteSearchTagTv.text = tag?.name ?: ""
        binding.textSearchTitlebar.titleBarChatSearchBack.setOnClickListener { onBackPressed() }
        binding.tagsLayout.root.visibility = View.GONE
        // The adapter only gets the app when it is an AppBundles; any other App is passed as null.
        val adapter = MessageHistoryAdapter(this, messages, app as? AppBundles)
        binding.rvMessageList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvMessageList.adapter = adapter

        // Without an app id nothing is requested and the list stays empty.
        val appId = app?.mAppId ?: return
        // A missing org id or tag is sent as an empty string rather than left out.
        val request = QueryMessageHistoryRequest(mOrgId = app.mOrgId ?: "", appId = appId, msgTag = tag?.tagId ?: "")
        // The application context is read here, before the switch to IO, so the background block
        // does not touch mActivity.
        val context = mActivity.applicationContext
        // Tied to the view's lifecycle, so the coroutine is cancelled when the view is destroyed;
        // the list updates after withContext run back on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                val result = MessageSyncNetService.queryMessageHistory(context, request)
                val records = (result.resultResponse as? QueryMessageHistoryResponse)?.result?.records
                // A failed request, a response of another type or missing records all give an
                // empty list, which shows the no-history layout rather than an error.
                if (result.isRequestSuccess && null != records) {
                    // The records are turned back into a JSON list so MessageCovertUtil can build
                    // the typed messages from it.
                    MessageCovertUtil.coverJsonToMessageHistoryList(JsonUtil.toJsonList(records))
                } else {
                    emptyList()
                }
            }
            messages.clear()
            messages.addAll(loaded)
            adapter.notifyDataSetChanged()
            _binding?.layoutNoHistoryMessage?.root?.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back closes the activity and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
