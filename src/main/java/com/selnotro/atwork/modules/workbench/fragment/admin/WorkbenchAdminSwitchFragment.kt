/*
 * The admin chooses which of the org's workbenches its members see.
 */
package com.selnotro.atwork.modules.workbench.fragment.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentWorkbenchItemWorkbenchAdminSwitchBinding
import com.selnotro.atwork.databinding.FragmentWorkbenchAdminSwitchBinding
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.selnotro.atwork.modules.workbench.model.Workbench
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The choice is kept in selectedId and sent only when the sure button is tapped; tapping rows
 * changes nothing on the server.
 */
class WorkbenchAdminSwitchFragment : BackHandledFragment() {

    private var _binding: FragmentWorkbenchAdminSwitchBinding? = null

    private val binding get() = _binding!!

    /**
     * Filled once, when the view is created, from the server's list of the org's workbenches.
     */
    private val workbenchList = mutableListOf<Workbench>()

    /**
     * Read once when the fragment is built. It starts as the cached workbench's id, or 0L when
     * none is cached for the current org.
     */
    private var selectedId = WorkbenchManager.getCurrentOrgWorkbench()?.id ?: 0L

    private class ItemViewHolder(val itemBinding: ComponentWorkbenchItemWorkbenchAdminSwitchBinding) : RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Built with the fragment. Every bind reads workbenchList and selectedId as they are at that
     * moment.
     */
    private val adapter = object : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(ComponentWorkbenchItemWorkbenchAdminSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val workbench = workbenchList[position]
            holder.itemBinding.tvName.text = workbench.name
            // The mark appears only on rows whose id equals selectedId.
            holder.itemBinding.tvSelect.visibility = if (workbench.id == selectedId) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                selectedId = workbench.id
                // Rebinds every row, so the old row loses its mark and the tapped row gains it.
                notifyDataSetChanged()
            }
        }

        override fun getItemCount() = workbenchList.size
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWorkbenchAdminSwitchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvWorkbenchList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWorkbenchList.adapter = adapter
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSure.setOnClickListener { choose() }

        // The org is read on the main thread before the request starts.
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(requireContext())
        // The spinner stays visible until the list request returns.
        binding.pbLoading.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed request gives an empty list, so nothing is shown.
            val list = withContext(ioDispatcher) { WorkbenchManager.queryWorkbenchListSync(orgCode) }
            binding.pbLoading.visibility = View.GONE
            workbenchList.clear()
            workbenchList.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun choose() {
        val orgCode = PersonalShareInfo.getInstance().getCurrentOrg(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            // Sends whatever selectedId holds at this moment, including the starting value when no
            // row was tapped.
            val chosen = withContext(ioDispatcher) { WorkbenchManager.chooseWorkbenchSync(orgCode, selectedId) }
            if (chosen) {
                // On success, reloads the current org's workbench, whose broadcast makes the
                // workbench tab redraw with the chosen one, then closes.
                WorkbenchManager.checkWorkbenchRemote(true)
                finish()
            } else {
                // On failure the screen stays open with the same selection.
                toast(R.string.error_happened)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
