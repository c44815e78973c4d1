/*
 * The group's admins, as DiscussionAdminManagerVM holds them: a five-column grid of the members
 * with an add tile, which picks members of the group to make admins, and a remove tile, which
 * switches to remove mode, where a member's remove button takes the admin role back. The screen
 * expects a "discussionId" string argument.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionAdminManagerBinding
import com.selnotro.atwork.modules.chat.vm.DiscussionAdminManagerVM
import com.selnotro.atwork.modules.discussion.adapter.DiscussionMembersInManageChatBanAdapter
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.discussion.route.routeDiscussionMemberSelect
import com.selnotro.atwork.support.BackHandledFragment
import kotlinx.coroutines.launch

/**
 * The admin grid and the current member list come from the VM; this fragment only draws them and
 * forwards taps. The VM calls need the "discussionId" argument, and the back key is overridden so
 * that it leaves remove mode before it leaves the screen.
 */
class DiscussionAdminManagerFragment : BackHandledFragment(R.layout.fragment_discussion_admin_manager) {
    private lateinit var discussionId: String
    private lateinit var progressDialogHelper: ProgressDialogHelper
    private lateinit var adapter: DiscussionMembersInManageChatBanAdapter
    private val adminManagerVM by viewModels<DiscussionAdminManagerVM>()
    private val binding: FragmentDiscussionAdminManagerBinding by binding(FragmentDiscussionAdminManagerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be read before the query at the end and before any listener below can fire,
        // because each VM call sends this id.
        discussionId = arguments?.getString("discussionId") ?: ""
        binding.vTitlebarCommon.titleBarCommonTitle.setText(R.string.discussion_admin_manager)
        binding.tvDiscussionMembersBannedLabel.setText(R.string.discussion_admins)
        binding.vTitlebarCommon.titleBarCommonBack.setOnClickListener { onBackPressed() }
        progressDialogHelper = ProgressDialogHelper(requireContext())
        // The adapter starts from the VM's current list, and the members collector below replaces
        // that list through setList on every update.
        adapter = DiscussionMembersInManageChatBanAdapter(adminManagerVM.members.value)
        binding.rvMemberList.adapter = adapter
        // A span of 5 puts five member tiles in each row.
        binding.rvMemberList.layoutManager = GridLayoutManager(context, 5)

        lifecycleScope.launch {
            // The loading flag drives the dialog: true shows it and false dismisses it.
            adminManagerVM.loading.collect { if (it) progressDialogHelper.show() else progressDialogHelper.dismiss() }
        }
        lifecycleScope.launch {
            adminManagerVM.removeMode.collect {
                // Every tile's remove button depends on this flag, so the whole grid is redrawn
                // rather than a single item.
                adapter.removeMode = it
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            adminManagerVM.members.collect { adapter.setList(it) }
        }

        // The tapped position is looked up in the VM's list, not the adapter's, so the two lists
        // must keep the same order. Only the add and remove tiles react; member tiles fall to
        // Unit.
        adapter.setOnItemClickListener { _, _, position ->
            when (adminManagerVM.members.value[position].type) {
                DiscussionMemberItemInfoType.ADD -> routeAdd()
                DiscussionMemberItemInfoType.REMOVE -> adminManagerVM.switchRemoveMode()
                else -> Unit
            }
        }
        // This revokes admin for just the one member tapped, wrapped in a one-element list.
        adapter.onItemRemoveBtnClick = { _, target ->
            adminManagerVM.unAdminDiscussionMembersChat(requireContext(), discussionId, listOf(target))
        }
        // The first load runs after the adapter, the collectors and the listeners are in place.
        adminManagerVM.queryDiscussionChatMemberStatus(requireContext(), discussionId)
    }

    private fun routeAdd() {
        // The picker gets the discussion and the VM's maxSelectCount as its selection cap.
        routeDiscussionMemberSelect({
            DiscussionMemberSelectControlAction(discussionId = discussionId, max = adminManagerVM.maxSelectCount)
        }, { members ->
            if (!members.isNullOrEmpty()) {
                // A cancelled or empty pick sends nothing.
                adminManagerVM.adminDiscussionMembersChat(requireContext(), discussionId, members)
            }
        })
    }

    override fun onBackPressed(): Boolean {
        // In remove mode, back only leaves that mode and consumes the event; otherwise the base
        // class decides.
        if (adminManagerVM.removeMode.value) {
            adminManagerVM.revertRemoveMode()
            return true
        }
        return super.onBackPressed()
    }
}
