/*
 * Shows the bots passed in through arguments and lets the user select at most one; the hosting
 * pager calls submit to return the choice to the activity. initData must run before
 * registerListener, because the click listener is attached only once the adapter exists. The
 * selection is kept twice: in each Bot's select flag for display, and in selectBotId and
 * selectBotName for the result.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionSelectBotListBinding
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.modules.bot.getOptimumName
import com.selnotro.atwork.modules.bot.ui.adpater.DiscussionSelectBotRvAdapter
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment
import com.selnotro.atwork.support.BackHandledFragment

class DiscussionSelectBotFragment : BackHandledFragment(R.layout.fragment_discussion_select_bot_list) {

    private val binding by binding(FragmentDiscussionSelectBotListBinding::bind)
    internal var adapter: DiscussionSelectBotRvAdapter? = null

    /**
     * The same list instance is given to the adapter, so flag changes show after
     * notifyDataSetChanged.
     */
    var dataList: ArrayList<Bot> = arrayListOf()
    /**
     * An empty value means no bot is selected, and submit then sets no result.
     */
    var selectBotId = ""
    var selectBotName = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        registerListener()
    }

    fun initData() {
        arguments?.let {
            // If the arguments lack the list, or there are no arguments at all, the list stays
            // empty.
            dataList = it.getParcelableArrayList<Bot>("DATA_BOT_LIST") ?: arrayListOf()
        }

        adapter = DiscussionSelectBotRvAdapter(dataList)
        binding.rvSelectBot.adapter = adapter

    }

    fun registerListener(){
        // If the adapter is null, rows get no click handling.
        adapter?.let {adapter->
            adapter.setOnItemClickListener { adapter, view, position ->
                lifecycleScope.launch {
                    val bot = dataList[position]
                    // Clicking toggles, and every other bot is then cleared. Example: with A
                    // selected, clicking B selects B and clears A; clicking B again leaves none
                    // selected and empties the id and name.
                    bot.select = !bot.select
                    dataList.forEach {
                        if(it  != bot) {
                            it.select = false
                        }
                    }

                    if (!bot.select) {
                        selectBotId = ""
                        selectBotName = ""
                    } else {
                        selectBotId = bot.id
                        selectBotName = bot.getOptimumName(requireContext())
                    }

                    // The whole list is refreshed because a row other than the clicked one may
                    // have been cleared.
                    this@DiscussionSelectBotFragment.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    fun submit() {
        val intent = Intent()
        // With no selection, setResult is not called here, but finish still runs.
        if (!StringUtils.isEmpty(selectBotId)) {
            intent.putExtra(ChatDetailFragment.DATA_BOT_SELECT_ID, selectBotId)
            intent.putExtra(ChatDetailFragment.DATA_BOT_SELECT_NAME, selectBotName)
            requireActivity().setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }
}
