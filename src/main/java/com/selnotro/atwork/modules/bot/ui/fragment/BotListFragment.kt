/*
 * Shows the bots of one conversation and, for an owner or admin, the bot apps not yet added, with
 * search, add, remove and a webhook entry. On view creation it reads the owner flag, builds the
 * adapter over displayBotList, wires the listeners and starts a combined flow that caches bot apps
 * in botAppList. When that flow completes, the conversation bots are reloaded into pureBotList.
 * filterBotDataList narrows pureBotList by the search text, and updateBotListView rebuilds
 * displayBotList with header rows and notifies the adapter. A bot-changed broadcast and every
 * search edit rerun this path, so pureBotList is the source and displayBotList only the rendered
 * rows.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBotListBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.listener.TextWatcherAdapter
import com.selnotro.atwork.modules.bot.getOptimumSearchableLocal
import com.selnotro.atwork.modules.bot.isAdded
import com.selnotro.atwork.modules.bot.toBot
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.modules.bot.ui.activity.AddWebhookActivity
import com.selnotro.atwork.modules.bot.ui.adpater.BotListRvAdapter
import com.selnotro.atwork.modules.bot.ui.adpater.ItemBotClick
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BotListFragment : BackHandledFragment(R.layout.fragment_bot_list) {

    private val binding by binding(FragmentBotListBinding::bind)

    private lateinit var adapter: BotListRvAdapter

    /**
     * Set in initData before initViews and startLoad, because both the adapter constructor and the
     * bot query read it.
     */
    private var ownerOrAdmin = false

    lateinit var progressDialog: ProgressDialogHelper

    /**
     * The !! throws if the arguments lack a SourceContext stored under its class name as key.
     */
    private val conversationContext: SourceContext by lazy {
        arguments?.getParcelable(SourceContext::class.java.toString())!!
    }

    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private val displayBotList: ArrayList<Bot> = arrayListOf()

    /**
     * Holds the conversation bots plus, for an owner or admin, the unadded bot apps converted to
     * Bot; filterBotDataList returns this very instance when the search is empty.
     */
    private var pureBotList: ArrayList<Bot> = arrayListOf()

    private var searchContent: String = ""

    /**
     * Filled by startLoad; used to attach sourceApp to conversation bots and to find the apps not
     * yet added.
     */
    private var botAppList: ArrayList<App> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: the adapter and the initial query both depend on ownerOrAdmin.
        initData()

        initViews()
        registerListener()

        startLoad()
    }

    private fun startLoad() {

        val botListLocalFlow = queryConversationBotsOrNullComboFlow()
        val appListLocalFlow = BotManager.queryAllBotAppsFlow(requireContext())

        // only the bot apps are kept here, the conversation bots are reloaded on completion
        combine(botListLocalFlow, appListLocalFlow) { _, appList -> appList }
            .onStart {
                // Hides search and list until updateBotListView decides what to show.
                showLoading()
            }.onEach { appList ->

                botAppList.clear()
                // Replaced wholesale on each emission, so a later refresh sees only the latest app
                // list.
                botAppList.addAll(appList)

                LogUtil.d("[flow] onEach: $appList ")

            }
            .catch { e ->
                LogUtil.e(e.message.toString())
            }
            .onCompletion {

                // combine completes only after both source flows finish. Because catch sits
                // upstream, this also runs after a swallowed error, so the bot list is loaded even
                // if a query fails.
                refreshConversionBots()
            }
            .launchIn(lifecycleScope)
    }

    private fun queryConversationBotsOrNullComboFlow(): Flow<List<Bot>?> {
        // Both !! calls throw if the context has no source id or participant type.
        val sourceId = conversationContext.sourceId!!
        val participantType = conversationContext.sourceParticipantType?.stringValue()!!
        return BotManager.queryConversationBotsOrNullFlow(
            requireContext(),
            sourceId,
            participantType,
            comboRemote = true,
            isOwnerOrAdmin = ownerOrAdmin
        )
    }

    private fun showContent() {
        binding.rlSearch.visibility = View.VISIBLE
        binding.rvBots.visibility = View.VISIBLE
        binding.flCover.visibility = View.GONE
    }

    /**
     * Leaves rlSearch as updateBotListView set it, so a search that matches nothing can still be
     * cleared.
     */
    private fun showNothing() {
        binding.rvBots.visibility = View.GONE
        binding.noDataView.visibility = View.VISIBLE
        binding.pbLoading.visibility = View.GONE
        binding.flCover.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.rlSearch.visibility = View.GONE
        binding.rvBots.visibility = View.GONE
        binding.noDataView.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE
        binding.flCover.visibility = View.VISIBLE
    }

    /**
     * Subscribes to bot-change broadcasts, which handleCommonEvent answers with a full reload.
     */
    override fun commonRegisteredEvents(): MutableList<String>? {
        return mutableListOf("ACTION_BOT_CHANGED")
    }

    override fun handleCommonEvent(context: Context, intent: Intent) {
        when (intent.action) {
            "ACTION_BOT_CHANGED" -> {
                refreshConversionBots()
            }
        }
    }

    private fun initData() {
        // getBoolean yields false for a missing key; the !! only throws when the arguments bundle
        // is null.
        ownerOrAdmin = arguments?.getBoolean("DATA_OWNER_OR_ADMIN")!!
    }

    private fun refreshConversionBots() {
        lifecycleScope.launch {


            val botList = BotManager.queryConversationBotsOrNullSuspend(requireContext(), conversationContext.sourceId!!, conversationContext.sourceParticipantType?.stringValue()!!)

            // sourceApp is set on the mapped list and matched by equal id against the cached apps;
            // it stays null when no app shares the id.
            val updatedDisplayBots = (botList ?: emptyList()).map { it.copy() }
            updatedDisplayBots.forEach { bot ->
                bot.sourceApp = botAppList.firstOrNull { app ->

                    app.id == bot.id
                }
            }


            //1. clearall
            clearAll()
            // clearAll runs first, so a repeated refresh never duplicates entries.
            pureBotList.addAll(updatedDisplayBots)

                if (ownerOrAdmin) {

                    // Keeps the apps whose id matches no conversation bot. Example: apps A, B and
                    // C with bot B added gives A and C, which are appended as Bots.
                    val filter = botAppList.filter { (botList ?: emptyList()).none {bot ->
                        it.id == bot.id
                    } }
                    val botAppList = filter.map { it.toBot() }
                    pureBotList.addAll(botAppList)
                }

            // Applies the current search text, so a reload keeps the user's filter.
            updateBotListView(filterBotDataList(requireContext()))
        }
    }

    private fun clearAll() {
        displayBotList.clear()
        pureBotList.clear()
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    private fun initViews() {
        binding.vTitleBarCommon.titleBarCommonTitle.setText(R.string.bot)

        val linearLayoutManager = LinearLayoutManager(context)
        // The adapter receives the live displayBotList reference, which updateBotListView mutates.
        adapter = BotListRvAdapter(displayBotList, ownerOrAdmin, conversationContext, false)

        //set adapter
        binding.rvBots.layoutManager = linearLayoutManager
        binding.rvBots.adapter = adapter

        this.progressDialog = ProgressDialogHelper(context)
    }

    private fun registerListener() {
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }

        adapter.itemClick = object : ItemBotClick {
            override fun addBot(bot: Bot, position: Int) {
                handleAddBot(bot)
            }

            override fun removeBot(bot: Bot, position: Int) {
                handleRemoveBot(bot)
            }

            override fun addWebhookBot(bot: Bot, position: Int) {

                AddWebhookActivity.startActivity(mActivity, conversationContext)
            }
        }

        binding.etSearchContent.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                if (StringUtils.isEmpty(s.toString())) {
                    binding.ivIconClear.visibility = View.GONE
                } else {
                    binding.ivIconClear.visibility = View.VISIBLE
                }
                // Updated before the filter is launched, because filterBotDataList reads this
                // field.
                searchContent = s.toString()

                val context = requireContext()
                // Uses getCoroutineScope rather than lifecycleScope; updateBotListView itself
                // switches to the main thread for view work.
                getCoroutineScope(context).launch {
                    updateBotListView(filterBotDataList(context))
                }

            }
        })
        binding.ivIconClear.setOnClickListener {
            // Setting empty text fires the watcher, which hides this icon and refilters with the
            // full list.
            binding.etSearchContent.setText("")
            searchContent = ""
        }
    }

    private suspend fun updateBotListView(displayingBots: ArrayList<Bot>) {
        withContext(Dispatchers.Main) {
            // Depends on the unfiltered list, so the search bar stays visible when only the filter
            // leaves nothing.
            binding.rlSearch.visibility = if (pureBotList.isNotEmpty()) View.VISIBLE else View.GONE

            // Returns before displayBotList is rebuilt or the adapter notified.
            if (displayingBots.isEmpty()) {
                showNothing()
                return@withContext
            }

            showContent()


            val existedData = displayingBots.any {
                it.isAdded(requireContext(), conversationContext)
            }
            val hasNotExistData = displayingBots.any {
                !it.isAdded(requireContext(), conversationContext)
            }

            // Rows are built as: an added header, the added bots newest first, then for an owner
            // or admin a not-added header, the webhook entry and the unadded bots in input order.
            // Example: added X (createTime 5) and Y (9), unadded Z gives header, Y, X, header,
            // webhook, Z.
            displayBotList.clear()

            if (existedData) {
                val exists = Bot.buildBotNothing()
                exists.titleContent = getString(R.string.has_add_bot)
                displayBotList.add(exists)
            }
            val existBots = displayingBots.filter { it.isAdded(requireContext(), conversationContext) }.sortedByDescending { it.createTime }
            displayBotList.addAll(existBots)

            if (ownerOrAdmin) {
                if (hasNotExistData) {
                    val hasNotExist = Bot.buildBotNothing()
                    hasNotExist.titleContent = getString(R.string.has_not_add_bot)
                    displayBotList.add(hasNotExist)
                }

                // entry for adding a webhook bot
                val nothingBot = Bot.buildBotNothing()
                // Marks this placeholder as the webhook entry row rather than a section title.
                nothingBot.webhookBotEnter = true
                displayBotList.add(nothingBot)

                val remainBots = displayingBots.filter { !it.isAdded(requireContext(), conversationContext) }
                displayBotList.addAll(remainBots)
            }

            // A full refresh, since the whole row list was rebuilt.
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * flowOn(Main) runs onStart and onEach on the main thread. onCompletion dismisses the dialog
     * on success or failure, and the downstream catch only prints the error. This method does not
     * itself refresh the list.
     */
    private fun handleAddBot(bot: Bot) {
        BotManager
            .addBot(requireContext(), bot, conversationContext)
            .onStart {
                progressDialog.show()
            }
            .onEach { botList ->
                LogUtil.d("[flow] onEach: $botList ")
            }
            .flowOn(Dispatchers.Main)
            .onCompletion {
                progressDialog.dismiss()
            }.catch { e ->
                e.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Same flow shape as handleAddBot: the dialog is shown at start, dismissed on completion, and
     * errors are printed.
     */
    private fun handleRemoveBot(botReadyRemove: Bot) {
        BotManager
            .removeBot(requireContext(), botReadyRemove, conversationContext)
            .onStart {
                progressDialog.show()
            }
            .onEach { result ->
                LogUtil.d("[flow] onEach: $result ")
            }
            .flowOn(Dispatchers.Main)
            .onCompletion {
                progressDialog.dismiss()
            }.catch { e ->
                e.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }

    private suspend fun filterBotDataList(context: Context): ArrayList<Bot> {

        if (searchContent.isEmpty()) {
            // Returns the live pureBotList, not a copy.
            return pureBotList
        }

        // A bot matches when any of its searchable strings contains the text, ignoring case.
        // Example: "we" matches "Weather".
        val findList = pureBotList.filter { it.getOptimumSearchableLocal(context).any {
                local -> local.contains(searchContent, ignoreCase = true)
        } == true }

        return ArrayList(findList)
    }

}
