/*
 * A service account's message history of one kind (articles, videos, files, images, text, voice,
 * rich text or shares), newest first, each drawn by the history row of its kind. The kind and the
 * account come in the activity's intent.
 */
package com.velbevan.workplus.module.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentMessageByTypeBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ArticleChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.modules.chat.adapter.MessageHistoryAdapter
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.workplus.module.chat.SearchMessageType
import com.velbevan.workplus.module.chat.activity.BaseMessageHistoryActivity
import com.velbevan.workplus.module.chat.activity.MessageHistoryActivity

class MessageByTypeFragment : BackHandledFragment() {

    companion object {
        private const val PAGE_SIZE = 200

        /** Whether the message is of the kind the history shows. */
        fun isOfType(message: ChatPostMessage, type: SearchMessageType?): Boolean = when (type) {
            SearchMessageType.type_article -> message is ArticleChatMessage
            SearchMessageType.type_video -> message is MicroVideoChatMessage
            SearchMessageType.type_file -> message is FileTransferChatMessage
            SearchMessageType.type_image -> message is ImageChatMessage
            SearchMessageType.type_text -> message is TextChatMessage
            SearchMessageType.type_voice -> message is VoiceChatMessage
            SearchMessageType.type_rich_text -> message is RichTextChatMessage
            SearchMessageType.type_share -> message is ShareChatMessage
            null -> true
        }
    }

    private var _binding: FragmentMessageByTypeBinding? = null
    private val messages = ArrayList<ChatPostMessage>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMessageByTypeBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val intent = mActivity.intent
        val type = intent.getSerializableExtra("MESSAGE_HISTORY_TYPE") as? SearchMessageType
        val app = intent.getParcelableExtra<BaseMessageHistoryActivity.MessageHistoryViewAction>(MessageHistoryActivity.DATA_MESSAGE_HISTORY_VIEW_ACTION)?.app
        binding.vSearchMessageByType.titleBarCommonTitle.setText(R.string.message_history_title)
        binding.vSearchMessageByType.titleBarCommonBack.setOnClickListener { onBackPressed() }
        val adapter = MessageHistoryAdapter(this, messages, app as? AppBundles)
        binding.rvMessageList.layoutManager = LinearLayoutManager(mActivity)
        binding.rvMessageList.adapter = adapter

        val appId = app?.appId ?: return
        ChatDaoService.getInstance().queryLastMessageInLimitAndCheckExpired(mActivity, appId, -1L, PAGE_SIZE) { loaded, _ ->
            if (null == _binding) {
                return@queryLastMessageInLimitAndCheckExpired
            }
            messages.clear()
            messages.addAll(loaded.filter { isOfType(it, type) }.reversed())
            adapter.notifyDataSetChanged()
            binding.layoutNoHistoryMessage.root.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
