/*
 * The admin's view of the current workbench: its cards as members see them, a card of a chosen
 * type added at the end, and the cards put in a new order by dragging.
 */
package com.selnotro.atwork.modules.workbench.fragment.admin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.workplus.ui.component.recyclerview.RecyclerViewDragDropManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentWorkbenchAdminAdminBinding
import com.selnotro.atwork.databinding.FragmentWorkbenchAdminCardSortBinding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.workbench.adapter.WorkbenchCardAdapter
import com.selnotro.atwork.modules.workbench.adapter.admin.WorkbenchAdminAddCardListAdapter
import com.selnotro.atwork.modules.workbench.adapter.admin.WorkbenchAdminSortCardAdapter
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.selnotro.atwork.modules.workbench.model.WorkbenchSortCardItem
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads, adds and sorts go straight to the server. Each success reloads the list, so the screen
 * always shows the server's copy rather than local edits.
 */
class WorkbenchAdminAdminFragment : BackHandledFragment() {

    /** the card types an admin may add */
    private val addableTypes = listOf(WorkbenchCardType.SEARCH, WorkbenchCardType.BANNER, WorkbenchCardType.APP_MESSAGES,
        WorkbenchCardType.APP_CONTAINER_0, WorkbenchCardType.APP_CONTAINER_1, WorkbenchCardType.COMMON_APP)

    private var _binding: FragmentWorkbenchAdminAdminBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val cardList = mutableListOf<WorkbenchCard>()

    private lateinit var adapter: WorkbenchCardAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkbenchAdminAdminBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the cached workbench's name, or empty text when none is loaded for the current
        // org.
        binding.vTitleBarCommon.titleBarCommonTitle.text = WorkbenchManager.getCurrentOrgWorkbench()?.name.orEmpty()
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener { finish() }
        adapter = WorkbenchCardAdapter(requireActivity(), cardList)
        binding.rvCards.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCards.adapter = adapter
        binding.swipeLayout.setOnRefreshListener { reload() }
        binding.tvAddCard.setOnClickListener { showAddCard() }
        binding.tvSort.setOnClickListener { showSortCards() }
        reload()
    }

    /**
     * Asks the server directly instead of reading the cache. queryWorkbenchSync also stores the
     * result and broadcasts the change, so the members' tab redraws as well.
     */
    private fun reload() {
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val workbench = withContext(ioDispatcher) { WorkbenchManager.queryWorkbenchSync(orgCode) }
            // Leaves the views alone when the view was destroyed while the request ran.
            _binding ?: return@launch
            binding.swipeLayout.finishRefresh()
            cardList.clear()
            // Marks every card as shown to the admin before the adapter binds it. A failed query,
            // which returns null, leaves the list empty.
            workbench?.cards?.let { cards -> cardList.addAll(cards.onEach { it.adminDisplay = true }) }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showAddCard() {
        // Needs the cached workbench for its id; with none loaded the button does nothing.
        val workbench = WorkbenchManager.getCurrentOrgWorkbench() ?: return
        // The display names are built in the same order as addableTypes. This lets one index,
        // which, pick both the type and the name sent for the new card.
        val names = addableTypes.map { WorkbenchAdminAddCardListAdapter.getCardName(requireContext(), it) }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setItems(names) { _, which ->
                viewLifecycleOwner.lifecycleScope.launch {
                    val added = withContext(ioDispatcher) { WorkbenchManager.addCardSync(workbench.id, addableTypes[which], names[which]) }
                    // A failed add keeps the current list and only shows a toast.
                    if (added) reload() else toast(R.string.error_happened)
                }
            }
            .show()
    }

    private fun showSortCards() {
        val workbench = WorkbenchManager.getCurrentOrgWorkbench() ?: return
        // Works on a copy of the current order. cardList is untouched until the server accepts the
        // new order and reload runs.
        val items = cardList.map { WorkbenchSortCardItem(card = it) }.toMutableList()
        val sortBinding = FragmentWorkbenchAdminCardSortBinding.inflate(layoutInflater)
        val sortAdapter = WorkbenchAdminSortCardAdapter(items)
        sortAdapter.onMovedItemChangedListener = object : WorkbenchAdminSortCardAdapter.OnCardsChangedListener {
            override fun onAddOrRemove(position: Int) {}

            override fun onMoveItem(fromPosition: Int, toPosition: Int) {
                // Removes the dragged item and inserts it at the target. For example, with [A, B,
                // C] and a move from 0 to 2, removeAt(0) leaves [B, C] and add(2, A) gives [B, C,
                // A].
                items.add(toPosition, items.removeAt(fromPosition))
                sortAdapter.notifyItemMoved(fromPosition, toPosition)
            }
        }
        val dragDropManager = RecyclerViewDragDropManager()
        sortBinding.rvCards.layoutManager = LinearLayoutManager(requireContext())
        // The drag manager works on its wrapped adapter, not on sortAdapter itself.
        sortBinding.rvCards.adapter = dragDropManager.createWrappedAdapter(sortAdapter)
        dragDropManager.attachRecyclerView(sortBinding.rvCards)

        val dialog = Dialog(requireContext())
        dialog.setContentView(sortBinding.root)
        // Cancel drops the dragged order; nothing is sent.
        sortBinding.tvCancel.setOnClickListener { dialog.dismiss() }
        sortBinding.tvSure.setOnClickListener {
            dialog.dismiss()
            // Sends the ids in the dragged order. Items whose card is null are left out.
            val cardIds = items.mapNotNull { it.card?.id }
            viewLifecycleOwner.lifecycleScope.launch {
                val sorted = withContext(ioDispatcher) { WorkbenchManager.sortCardsSync(workbench.id, cardIds) }
                if (sorted) reload() else toast(R.string.error_happened)
            }
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
