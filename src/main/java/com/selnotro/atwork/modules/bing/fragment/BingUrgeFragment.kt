/*
 * Urges the members of one bing who have not confirmed it yet: they are listed, all selected at
 * first; the bottom bar selects or clears them all, and confirm asks for the channel (inside the
 * app, SMS or phone) and sends the urge for the selected ones. The screen closes once the urge is
 * sent.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.bing.requestJson.UrgeReq
import com.selnotro.atwork.databinding.FragmentBingUrgeBinding
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.bing.util.createBingUrgePopup
import com.selnotro.atwork.modules.bing.vm.BingUrgeVM
import com.selnotro.atwork.utils.ContactShowNameHelper
import com.w6s.module.bing.model.BingMember

class BingUrgeFragment : BingBaseFragment() {

    companion object {
        /** the channels of the urge popup's rows, in its order */
        val URGE_CHANNELS = arrayOf("message", "sms", "vms")
    }

    private var _binding: FragmentBingUrgeBinding? = null

    private val binding get() = _binding!!

    private val urgeVM: BingUrgeVM by viewModels()

    /**
     * Set from the intent in onViewCreated and used for both the cache lookup and the urge.
     */
    private var bingId = ""

    private val unconfirmedMembers = arrayListOf<BingMember>()

    /**
     * A single dialog instance; its isAdded check stops a second tap from showing it twice.
     */
    private val urgeDialog = WorkplusBottomPopDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBingUrgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bingId = mActivity.intent.getStringExtra("DATA_BING_ROOM_ID").orEmpty()
        // No cached bing, or one with no unconfirmed members, leaves the list empty, so confirm
        // does nothing.
        BingManagerV2.INSTANCE.getBingInCache(bingId)?.getUnConfirmList()?.let { unconfirmedMembers.addAll(it) }
        // Every listed member starts selected.
        unconfirmedMembers.forEach { it.isMemberSelect = true }

        binding.vUnreadTitle.titleBarCommonTitle.text = getString(R.string.bing_urge)
        binding.vUnreadTitle.titleBarCommonBack.setOnClickListener { mActivity.finish() }
        binding.rvUnread.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUnread.adapter = MemberAdapter()
        refreshSelectAll()

        binding.tvCancelSelectAll.setOnClickListener {
            // Any unselected member makes the tap select all; otherwise it clears all. With 3
            // members and 2 selected, all 3 become selected, and a second tap clears them.
            val selectAll = unconfirmedMembers.any { !it.isMemberSelect }
            unconfirmedMembers.forEach { it.isMemberSelect = selectAll }
            binding.rvUnread.adapter?.notifyDataSetChanged()
            refreshSelectAll()
        }
        binding.tvConfirm.setOnClickListener {
            // Does nothing when no member is selected or the dialog is already showing.
            if (selectedIds().isEmpty() || urgeDialog.isAdded) {
                return@setOnClickListener
            }
            // The tapped row's position indexes URGE_CHANNELS, so the popup's rows must keep that
            // order; row 1 sends "sms".
            urgeDialog.setOnItemClickListener { position, _ ->
                urgeDialog.dismiss()
                // The selected ids are read when the channel is chosen, not when the dialog
                // opened.
                urgeVM.urgeBing(mActivity, bingId, urgeParams(URGE_CHANNELS[position]))
            }
            createBingUrgePopup(this, urgeDialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** The urge's body: the channel and the ids of the selected members. */
    fun urgeParams(channel: String): String = Gson().toJson(UrgeReq(channel, selectedIds()))

    /**
     * Ids of the selected members in list order, as an ArrayList for the request body.
     */
    private fun selectedIds() = ArrayList(unconfirmedMembers.filter { it.isMemberSelect }.map { it.memberId.memberId })

    private fun refreshSelectAll() {
        // all() is true on an empty list, so the emptiness check keeps the label at "select all"
        // when no one is listed.
        val allSelected = unconfirmedMembers.isNotEmpty() && unconfirmedMembers.all { it.isMemberSelect }
        binding.tvCancelSelectAll.text = getString(if (allSelected) R.string.cancel_select_all else R.string.select_all)
        // The confirm label carries the selected count; with 3 selected it reads the urge text
        // followed by "(3)".
        binding.tvConfirm.text = getString(R.string.bing_urge) + "(" + selectedIds().size + ")"
    }

    private inner class MemberHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

    private inner class MemberAdapter : RecyclerView.Adapter<MemberHolder>() {

        /**
         * The multiple-choice row's root is a CheckedTextView, which this cast relies on.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MemberHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false) as CheckedTextView
        )

        override fun getItemCount() = unconfirmedMembers.size

        override fun onBindViewHolder(holder: MemberHolder, position: Int) {
            val member = unconfirmedMembers[position]
            // The check mark is taken from the member on every bind, so recycled rows show the
            // right state.
            holder.view.isChecked = member.isMemberSelect
            ContactShowNameHelper.setReadableNames(SetReadableNameParams.newSetReadableNameParams()
                .setTextView(holder.view).setUserId(member.memberId.memberId).setDomainId(member.memberId.domainId)
                .setFailName(member.memberId.memberId))
            holder.view.setOnClickListener {
                // Toggles the member captured at bind time, then redraws the row by its current
                // position and updates both labels.
                member.isMemberSelect = !member.isMemberSelect
                notifyItemChanged(holder.bindingAdapterPosition)
                refreshSelectAll()
            }
        }
    }
}
