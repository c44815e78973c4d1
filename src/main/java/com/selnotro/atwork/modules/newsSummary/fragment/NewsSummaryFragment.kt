/*
 * The message summary screen: the messages stored for the news summary helper session, image
 * messages as image rows, rich texts as rich text rows and the others as text rows, closed by an
 * end row, under a title with the session's unread count. The back arrow closes the screen; the
 * search bar opens the summary search, and the summary picked there is scrolled to.
 */
package com.selnotro.atwork.modules.newsSummary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.modules.newsSummary.activity.NewsSummarySearchActivity
import com.velbevan.db.service.repository.MessageRepository
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.newsSummary.adapter.holder.EndHolder
import com.selnotro.atwork.modules.newsSummary.adapter.holder.ImgHolder
import com.selnotro.atwork.modules.newsSummary.adapter.holder.RichTextHodler
import com.selnotro.atwork.modules.newsSummary.adapter.holder.RvBaseHolder
import com.selnotro.atwork.modules.newsSummary.adapter.holder.WordsHolder
import com.selnotro.atwork.modules.newsSummary.data.DataCallBack
import com.selnotro.atwork.modules.newsSummary.data.NewsSummaryRVData
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Rows are loaded again each time the view is created. The adapter only reads the shared rows
 * list, so any change to rows must be followed by a notify call.
 */
class NewsSummaryFragment : Fragment() {

    /**
     * Holds one row per stored message plus a final row whose message is null, the end row.
     * Because it is a fragment field, it outlives the view and is refilled on every load.
     */
    private val rows = ArrayList<NewsSummaryRVData>()

    private val adapter = object : RecyclerView.Adapter<RvBaseHolder>() {

        // The view type follows the message's class, and the null case is checked first. For
        // example, [image, text, null] gives types 1, 3, 0. Any message that is neither an image
        // nor a rich text falls to the words row.
        override fun getItemViewType(position: Int): Int = when (rows[position].chatPostMessage) {
            null -> TYPE_END
            is ImageChatMessage -> TYPE_IMG
            is RichTextChatMessage -> TYPE_RICH_TEXT
            else -> TYPE_WORDS
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvBaseHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_END -> EndHolder(inflater.inflate(R.layout.message_history_view_load_more, parent, false))
                TYPE_IMG -> ImgHolder(inflater.inflate(R.layout.holder_new_summary_img, parent, false))
                TYPE_RICH_TEXT -> RichTextHodler(inflater.inflate(R.layout.holder_new_summary_rich_text, parent, false))
                else -> WordsHolder(inflater.inflate(R.layout.holder_new_summary_words, parent, false))
            }
        }

        // The callback handed to each holder redraws the row it receives, at the position indexOf
        // finds. A header tap in a holder, which also marks the message read, is therefore shown
        // at once, for example the unread dot.
        override fun onBindViewHolder(holder: RvBaseHolder, position: Int) {
            holder.bindHolder(requireActivity(), rows[position], DataCallBack { notifyItemChanged(rows.indexOf(it)) })
        }

        override fun getItemCount(): Int = rows.size
    }

    /**
     * This must be registered while the fragment is being constructed, as the activity result API
     * requires. A cancelled search brings no data, so picked is null and nothing scrolls.
     */
    private val search = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getStringExtra(NewsSummarySearchActivity.getDATA_SEARCH_SELECT_RESULT())
        // The end row's null message never matches a non-null delivery id. For example, a match in
        // row 4 makes scrollToPositionWithOffset(4, 0) put that row at the top.
        val position = rows.indexOfFirst { it.chatPostMessage?.deliveryId == picked }
        if (picked != null && position >= 0) {
            (view?.findViewById<RecyclerView>(R.id.rvNewsSummary)?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news_summary, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.title_bar_news_summary_back).setOnClickListener { activity?.finish() }
        // The search is opened through the launcher, so its picked delivery id comes back to the
        // callback above.
        view.findViewById<View>(R.id.rl_search).setOnClickListener { search.launch(NewsSummarySearchActivity.getIntent(context, null)) }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvNewsSummary)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The scope belongs to the view's lifecycle, so the load is cancelled if the view is
        // destroyed before the query returns.
        viewLifecycleOwner.lifecycleScope.launch {
            val messages = withContext(ioDispatcher) {
                MessageRepository.getInstance().queryMsgList(ctxApp, NEWS_SUMMARY_SESSION_ID, 0L)
            }
            // Clearing first keeps a recreated view from adding the same messages twice.
            rows.clear()
            messages.mapTo(rows) { NewsSummaryRVData(it) }
            // The end row is appended even when no messages are stored, so an empty session shows
            // only the end row.
            rows.add(NewsSummaryRVData())
            adapter.notifyDataSetChanged()
            // A missing session counts as 0 unread, and at 0 the unread label is hidden.
            val unread = ChatSessionDataWrap.getInstance().getSessionSafely(NEWS_SUMMARY_SESSION_ID, null)?.getUnread() ?: 0
            view.findViewById<TextView>(R.id.tvUnread).apply {
                text = getString(R.string.news_summary_unread, unread)
                isVisible = unread > 0
            }
        }
    }

    /**
     * The type values only need to be distinct, because getItemViewType and onCreateViewHolder
     * both use the same constants.
     */
    companion object {
        private const val NEWS_SUMMARY_SESSION_ID = "news_summary_helper"
        private const val TYPE_END = 0
        private const val TYPE_IMG = 1
        private const val TYPE_RICH_TEXT = 2
        private const val TYPE_WORDS = 3
    }
}
