/*
 * The AI message summary search: the summary messages stored on the device whose text holds the
 * typed (or said) key, newest first, each with its time; "no result" shows when none does. A
 * result tapped closes the search, handing the summary screen its delivery id
 * (DATA_SEARCH_SELECT_RESULT). Its search bar's back arrow and cancel close the screen.
 */
package com.selnotro.atwork.modules.newsSummary.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentSearchNewsSummaryBinding
import com.selnotro.atwork.databinding.HolderNewSummarySearchContentBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.newsSummary.activity.NewsSummarySearchActivity
import com.selnotro.atwork.modules.search.component.searchVoice.OnSearchVoiceViewHandleListener
import com.selnotro.atwork.modules.search.model.TalkingRecognizeResult
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.TimeViewUtil
import com.velbevan.db.service.repository.MessageRepository
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsSummarySearchFragment : BackHandledFragment() {

    /**
     * This is only set between onCreateView and onDestroyView. Reading binding outside that window
     * throws, because of the !! in the getter.
     */
    private var _binding: FragmentSearchNewsSummaryBinding? = null

    private val binding get() = _binding!!

    /**
     * The adapter shows this list. Every call to search empties it before a new query fills it.
     */
    private val results = ArrayList<ChatPostMessage>()
    /**
     * Keeps the running query so a newer key can cancel it. Otherwise a slow earlier query could
     * add its hits after a newer one's.
     */
    private var searchJob: Job? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = HolderNewSummarySearchContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The row binding is stored in itemView.tag so onBindViewHolder can reach the row's
            // views without a holder class of its own.
            return object : RecyclerView.ViewHolder(row.root) {}.also { it.itemView.tag = row }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView.tag as HolderNewSummarySearchContentBinding
            row.tvContent.text = results[position].searchAbleString
            row.tvTitleNTime.text = TimeViewUtil.getNewsSummaryItemViewTime(ctxApp, results[position].deliveryTime)
            // The delivery id is captured at bind time, so the click hands back the id of the row
            // as it was bound.
            val picked = results[position].deliveryId
            holder.itemView.setOnClickListener {
                // The extra key is the one NewsSummaryFragment's launcher reads, so the summary
                // screen can scroll to this message.
                mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(NewsSummarySearchActivity.getDATA_SEARCH_SELECT_RESULT(), picked))
                finish()
            }
        }

        override fun getItemCount(): Int = results.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchNewsSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vTitleBar.ivBack.setOnClickListener { finish() }
        binding.vTitleBar.tvCancel.setOnClickListener { finish() }
        // The welcome and tab parts of the search layout are hidden, so only the result list and
        // the no-result view are used.
        listOf(binding.rlSearchWelcome, binding.rvWelcomeList, binding.vTabLayoutDivider).forEach { it.visibility = View.GONE }
        showNoResult(false)
        binding.vpSearchResult.layoutManager = LinearLayoutManager(context)
        binding.vpSearchResult.adapter = adapter
        val box = binding.vTitleBar.etSearchContent
        // Every text change runs a new search on the trimmed text. For example, "  abc " searches
        // "abc", and spaces alone count as empty.
        box.doAfterTextChanged { search(it?.toString().orEmpty().trim()) }
        // Setting the text to empty fires the watcher above, so the results are cleared as well.
        binding.vTitleBar.ivIconClear.setOnClickListener { box.setText("") }
        binding.vSearchVoiceFloatView.visibility = if (AtworkConfig.VOICE_CONFIG.isEnabled) View.VISIBLE else View.GONE
        binding.vSearchVoiceFloatView.setOnSearchVoiceViewHandleListener(object : OnSearchVoiceViewHandleListener {
            override fun onStart() {}

            override fun onTalking(result: TalkingRecognizeResult) {
                // A replaced result becomes the whole text; otherwise it is appended. For example,
                // "meeting" plus " notes" gives "meeting notes". Setting the text starts a search,
                // and setSelection puts the cursor at the end.
                val text = if (result.replaced) result.message else box.text.toString() + result.message
                mActivity.runOnUiThread {
                    box.setText(text)
                    box.setSelection(text.length)
                }
            }
        })
    }

    /**
     * The order matters: the old query is cancelled, the list is emptied and "no result" is
     * hidden. An empty key stops there, so an empty box shows neither results nor "no result".
     */
    private fun search(key: String) {
        searchJob?.cancel()
        results.clear()
        adapter.notifyDataSetChanged()
        showNoResult(false)
        if (key.isEmpty()) {
            return
        }
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // withContext is cancellable, so a job cancelled by a newer key ends here and never
            // adds its hits.
            val found = withContext(ioDispatcher) { MessageRepository.getInstance().searchMessages(ctxApp, NEWS_SUMMARY_SESSION_ID, key) }
            results.addAll(found)
            adapter.notifyDataSetChanged()
            // "No result" appears only after a finished query finds nothing.
            showNoResult(found.isEmpty())
        }
    }

    /**
     * The three views are shown or hidden together, and the tip text is set again on each call.
     */
    private fun showNoResult(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.llNoResult.visibility = visibility
        binding.ivNoResult.visibility = visibility
        binding.tvSearchTip.visibility = visibility
        binding.tvSearchTip.setText(R.string.search_no_result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. The lifecycleScope search job is cancelled with
        // the view, so it does not reach the null binding.
        _binding = null
    }

    companion object {
        /**
         * This must equal NewsSummaryFragment's session id, so the search covers the same messages
         * the summary screen lists.
         */
        private const val NEWS_SUMMARY_SESSION_ID = "news_summary_helper"
    }
}
