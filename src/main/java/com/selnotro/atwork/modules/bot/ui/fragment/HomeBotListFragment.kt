/*
 * Shows the bots the user can access as a searchable list and opens a service chat when one is
 * tapped. initData collects the bot flow, with each emission sorted by BotListFlow, and copies it
 * into pureBots. Every change to the search box filters pureBots into displayBots. The adapter
 * holds displayBots by reference, so each refresh rebuilds that list in place and then calls
 * notifyDataSetChanged. The adapter is lateinit and created in initViews, so initViews must run
 * before anything that refreshes the list or attaches listeners.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentHomeBotListBinding
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.listener.TextWatcherAdapter
import com.selnotro.atwork.modules.bot.getSearchableList
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.modules.bot.ui.adpater.HomeListBotRvAdapter
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.ctxApp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeBotListFragment : BackHandledFragment(R.layout.fragment_home_bot_list) {

    private val binding by binding(FragmentHomeBotListBinding::bind)

    /**
     * Holds the latest full list from the flow. Searching never changes it; searching only
     * rebuilds displayBots from it.
     */
    private val pureBots = arrayListOf<App>()
    /**
     * This exact list instance is given to the adapter, so it must be cleared and refilled, never
     * reassigned.
     */
    private val displayBots = arrayListOf<App>()
    private lateinit var adapter: HomeListBotRvAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first, because initData and registerListener both use the lateinit adapter
        // created there.
        initViews()
        initData()
        registerListener()
    }

    private fun initViews() {
        binding.vTitleBarCommon.titleBarCommonTitle.setText(R.string.bot)

        adapter = HomeListBotRvAdapter(displayBots)
        binding.rvBots.layoutManager = LinearLayoutManager(context)
        binding.rvBots.adapter = adapter
    }


    private fun registerListener() {
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }

        // The lambda's adapter parameter shadows the field. The item is cast to App because the
        // list only ever holds bots.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bot = adapter.getItem(position) as App

            // Registers a Service session for the bot under its org before opening the chat screen
            // keyed by the bot's mAppId.
            val request = EntrySessionRequest.newRequest(SessionType.Service, bot).setOrgId(bot.mOrgId)
            ChatSessionDataWrap.getInstance().entrySession(request)

            val intent = ChatDetailActivity.getIntent(requireContext(), bot.mAppId)
            intent.putExtra("return_back", true)
            context?.startActivity(intent)
        }

        binding.etSearchContent.addTextChangedListener(object : TextWatcherAdapter() {

            // The clear icon is visible only while the text is non-empty, and every edit
            // re-filters the list.
            override fun afterTextChanged(s: Editable) {
                if (StringUtils.isEmpty(s.toString())) {
                    binding.ivIconClear.visibility = View.GONE
                } else {
                    binding.ivIconClear.visibility = View.VISIBLE
                }

                refreshDisplayBotsAndUI()
            }
        })

        binding.ivIconClear.setOnClickListener {
            // Setting the text also fires afterTextChanged, which hides the icon and refreshes the
            // list, so the refresh below runs a second time.
            binding.etSearchContent.setText("")

            refreshDisplayBotsAndUI()
        }
    }

    private fun initData() {
        // Collection runs on the view's lifecycleScope and stops when that scope is cancelled.
        BotListFlow(BotManager.queryAllAccessBotAppsFlow(false))
            .onEach {
                pureBots.clear()
                pureBots.addAll(it)

                refreshDisplayBotsAndUI()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    private fun refreshDisplayBotsData() {
        // An empty keyword shows every bot. Otherwise a bot matches when any of its searchable
        // strings contains the keyword, ignoring case; for example, "ab" matches "Abc".
        val keyword = binding.etSearchContent.text!!

        displayBots.clear()

        if (keyword.isEmpty()) {
            displayBots.addAll(pureBots)

        } else {
            displayBots.addAll(
                pureBots.filter {
                    it.getSearchableList(ctxApp)
                        .any { searchTarget ->
                            searchTarget.contains(keyword, true)
                        }
                }
            )
        }

    }


    override fun onBackPressed(): Boolean {
        // Hides the soft keyboard before the base class handles the back action.
        AtworkUtil.hideInput(requireActivity(), binding.etSearchContent)
        return super.onBackPressed()
    }

    private fun refreshDisplayBotsAndUI() {
        refreshDisplayBotsData()

        adapter.notifyDataSetChanged()
        // When nothing is displayed, because there are no bots or no matches, the no-data layout
        // replaces the list.
        binding.layoutNoData.rlRoot.visibility = if (displayBots.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.rvBots.visibility = if (displayBots.isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

}
