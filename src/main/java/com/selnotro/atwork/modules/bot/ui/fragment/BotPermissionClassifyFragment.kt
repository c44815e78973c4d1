/*
 * Shows a conversation's bots split into those with access and, for owners or admins, those
 * without. refreshBotData runs the query flow, which fills the two source lists and then calls
 * updateBotListView. updateBotListView merges those lists with header rows into displayBotList,
 * the list the adapter reads. A bot-changed broadcast only sets refreshData, so the next onResume
 * reloads the data. The common event rebuilds the view from the lists already held, without a new
 * query.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBotPermissionClassifyBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.modules.bot.ui.activity.BotListActivity
import com.selnotro.atwork.modules.bot.ui.adpater.BotListRvAdapter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class BotPermissionClassifyFragment : BackHandledFragment(R.layout.fragment_bot_permission_classify) {

    private val binding: FragmentBotPermissionClassifyBinding by binding(FragmentBotPermissionClassifyBinding::bind)

    /**
     * Throws if the arguments lack a SourceContext stored under the class's string name, so
     * callers must always supply it.
     */
    private val conversationContext by lazy {
        arguments?.getParcelable<SourceContext>(SourceContext::class.java.toString())!!
    }

    private var ownerOrAdmin = false

    private lateinit var adapter: BotListRvAdapter
    /**
     * The adapter holds this same list instance, so it is only mutated in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private val displayBotList = arrayListOf<Bot>()
    private val hasAccessPermissionBotList = arrayListOf<Bot>()
    private val noAccessPermissionBotList = arrayListOf<Bot>()

    lateinit var progressDialog: ProgressDialogHelper

    /**
     * 界面 invisible 后标识是否有数据更新了, 可以重新刷新数据
     */
    var refreshData = false

    /**
     * Only marks the data as stale, so the reload is deferred until the fragment resumes.
     */
    private val mBotBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshData = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the refresh starts, so repeated resumes without a new
        // broadcast do not query again.
        if (refreshData) {
            refreshBotData()
            refreshData = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData sets ownerOrAdmin, which initViews passes into the adapter, so this order
        // matters.
        initData()
        initViews()
        // =====广播接收器======
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(
            mBotBroadcastReceiver,
            IntentFilter("ACTION_BOT_CHANGED")
        )

        registerListener()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(mBotBroadcastReceiver)
        super.onDestroyView()
    }

    private fun queryConversationBotsOrNullComboFlow(): Flow<Pair<List<Bot>?, List<Bot>?>> {

        return BotManager.queryConversationPermissionGroupBotsOrNullFlow(
            requireContext(),
            conversationContext!!.sourceId!!,
            conversationContext!!.sourceParticipantType!!.stringValue(),
            true,
            ownerOrAdmin
        )
    }

    private fun showContent() {
        binding.apply {
            rvBots.visibility = View.VISIBLE

            flCover.visibility = View.GONE
        }
    }

    private fun showNothing() {
        binding.apply {

            rvBots.visibility = View.GONE

            flCover.visibility = View.VISIBLE
            noDataView.visibility = View.VISIBLE

            // The progress bar is toggled only while the fragment is attached.
            if (isAdded) {
                pbLoading.visibility = View.GONE
            }
        }
    }

    private fun showLoading() {
        binding.apply {

            rvBots.visibility = View.GONE

            flCover.visibility = View.VISIBLE
            noDataView.visibility = View.GONE

            if (isAdded) {
                pbLoading.visibility = View.VISIBLE
            }
        }
    }

    override fun commonRegisteredEvents(): List<String> {
        return arrayListOf("ACTION_BOT_CHANGED")
    }

    override fun handleCommonEvent(context: Context, intent: Intent) {
        if ("ACTION_BOT_CHANGED" == intent.action) {
            updateBotListView()
        }
    }

    private fun initData() {

        // A missing arguments bundle throws here, while a missing key yields false and hides the
        // manager entry.
        ownerOrAdmin = arguments?.getBoolean("DATA_OWNER_OR_ADMIN")!!

        if (ownerOrAdmin) {
            binding.vTitleBarCommon.titleBarCommonRightText.visibility = View.VISIBLE
            binding.vTitleBarCommon.titleBarCommonRightText.text = getString(R.string.manager)
            binding.vTitleBarCommon.titleBarCommonRightText.setOnClickListener {
                BotListActivity.startActivity(mActivity, conversationContext!!, ownerOrAdmin)
            }
        }


        refreshBotData()
    }

    private fun refreshBotData() {
        queryConversationBotsOrNullComboFlow()
            .onStart {
                showLoading()
            }
            .onEach {
                // The first list holds accessible bots and the second holds inaccessible ones. A
                // null list is treated as empty.
                val (permissionBots, noPermissionBots) = it

                hasAccessPermissionBotList.clear()
                noAccessPermissionBotList.clear()

                hasAccessPermissionBotList.addAll(permissionBots ?: ArrayList())
                // Non-admins never fill the no-access list, so that section and its header can
                // only appear for owners or admins.
                if (ownerOrAdmin) {
                    noAccessPermissionBotList.addAll(noPermissionBots ?: ArrayList())
                }

            }
            .catch {
                ErrorHandleUtil.handleError(it)
            }
            .onCompletion {
                updateBotListView()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * 清理数据
     */
    private fun clearAll() {

        displayBotList.clear()
    }

    /**
     * Closes the screen itself and returns false.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    private fun initViews() {

        binding.vTitleBarCommon.titleBarCommonTitle.setText(R.string.bot)
        val layoutManager = LinearLayoutManager(context)
        adapter = BotListRvAdapter(displayBotList, ownerOrAdmin, conversationContext!!, true)
        binding.rvBots.layoutManager = layoutManager
        binding.rvBots.adapter = adapter

        progressDialog = ProgressDialogHelper(context)
    }

    private fun registerListener() {
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener { onBackPressed() }
    }

    private fun updateBotListView() {
        val hasSearchResultBotList = hasAccessPermissionBotList.isNotEmpty()
        val noSearchResultBotList = noAccessPermissionBotList.isNotEmpty()

        // If both lists are empty, the cover with the no-data view is shown and the adapter data
        // is left as it was.
        if (hasAccessPermissionBotList.isNullOrEmpty() &&
            noAccessPermissionBotList.isNullOrEmpty()) {
            showNothing()
            return
        }
        showContent()

        // For example, an admin with 2 accessible bots and 1 inaccessible bot gets 5 rows: a
        // header, 2 bots, a header, and 1 bot.
        displayBotList.clear()

        if (hasSearchResultBotList) {
            // Each section header is a placeholder Bot whose titleContent carries the label text.
            val title = Bot.buildBotNothing()
            title.titleContent = getString(R.string.bot_has_access)
            displayBotList.add(title)
        }

        displayBotList.addAll(hasAccessPermissionBotList)

        // For non-admins the no-access list is always empty, but this guard also keeps any section
        // for it from appearing.
        if (ownerOrAdmin) {
            if (noSearchResultBotList) {
                val title = Bot.buildBotNothing()
                title.titleContent = getString(R.string.bot_no_access)
                displayBotList.add(title)
            }

            displayBotList.addAll(noAccessPermissionBotList)
        }

        adapter.notifyDataSetChanged()
    }


}
