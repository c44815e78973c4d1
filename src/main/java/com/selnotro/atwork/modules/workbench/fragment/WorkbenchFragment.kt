/*
 * The workbench tab: the current org's workbench cards in their order, pulled down to load them
 * again. It shows what WorkbenchManager holds and redraws whenever the manager says the workbench
 * changed.
 */
package com.selnotro.atwork.modules.workbench.fragment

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
import com.selnotro.atwork.databinding.FragmentWorkbenchBinding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.modules.workbench.adapter.WorkbenchCardAdapter
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment

/**
 * The list is first drawn from the cached workbench and then refreshed from the server. The
 * broadcast receiver is the only path that redraws it afterwards and ends the pull-to-refresh
 * spinner.
 */
class WorkbenchFragment : NoticeTabAndBackHandledFragment() {

    private var _binding: FragmentWorkbenchBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that span the !! throws.
     */
    private val binding: FragmentWorkbenchBinding
        get() = _binding!!

    /**
     * Shared with the adapter and refilled in place.
     */
    private val cardList: MutableList<WorkbenchCard> = mutableListOf()

    /**
     * Set in onViewCreated, before the receiver is registered and before the first refreshCards,
     * both of which rely on it.
     */
    private lateinit var adapter: WorkbenchCardAdapter

    /**
     * Gets ACTION_WORKBENCH_CHANGED, which WorkbenchManager.queryWorkbenchSync sends after it has
     * stored the new workbench.
     */
    private val workbenchChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Does nothing when there is no view to update.
            _binding ?: return
            binding.swipeLayout.finishRefresh()
            refreshCards()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkbenchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = WorkbenchCardAdapter(requireActivity(), cardList)
        binding.rvCards.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCards.adapter = adapter
        // Pulling down only starts the forced load; the spinner stops when the change broadcast
        // arrives.
        binding.swipeLayout.setOnRefreshListener { WorkbenchManager.checkWorkbenchRemote(true) }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(workbenchChangedReceiver, IntentFilter(WorkbenchManager.ACTION_WORKBENCH_CHANGED))

        // Draws whatever is already cached at once, then forces a server load whose broadcast
        // redraws the list.
        refreshCards()
        WorkbenchManager.checkWorkbenchRemote(true)
    }

    /**
     * Empties the shared list and refills it from the cache. When the current org has no
     * workbench, or its cards are null, the list is left empty.
     */
    private fun refreshCards() {
        cardList.clear()
        WorkbenchManager.getCurrentOrgWorkbench()?.cards?.let { cardList.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun refreshNetworkStatusUI() {}

    override fun onDestroyView() {
        // Unregisters while the binding still exists, before it is cleared.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(workbenchChangedReceiver)
        super.onDestroyView()
        _binding = null
    }
}
