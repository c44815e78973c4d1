/*
 * Lets a discussion's chat-ban settings be managed: one switch bans or unbans chat for the whole
 * discussion, and a five-column grid lists the individually banned members. Each user action goes
 * to DiscussionChatBanVM. The fragment collects the view model's loading, allMemberChatBan,
 * removeMode and members flows and redraws the UI from them. The screen expects a "discussionId"
 * string argument, since every view model call uses it.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionSetChatBanBinding
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.discussion.adapter.DiscussionMembersInManageChatBanAdapter
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberItemInfoType
import com.selnotro.atwork.modules.discussion.model.DiscussionMemberSelectControlAction
import com.selnotro.atwork.modules.discussion.route.routeDiscussionMemberSelect
import com.selnotro.atwork.modules.discussion.vm.DiscussionChatBanVM
import com.selnotro.atwork.support.BackHandledFragment
import kotlinx.coroutines.launch

class DiscussionChatBanFragment: BackHandledFragment(R.layout.fragment_discussion_set_chat_ban) {
    private lateinit var discussionId: String
    private lateinit var progressDialogHelper: ProgressDialogHelper
    private lateinit var adapter: DiscussionMembersInManageChatBanAdapter
    private val discussionChatBanVM by viewModels<DiscussionChatBanVM>()
    private val binding: FragmentDiscussionSetChatBanBinding by binding(FragmentDiscussionSetChatBanBinding::bind)


    /**
     * The order matters. The adapter must exist before registerListener attaches click handlers to
     * it, and discussionId must be read before the initial query. Without the argument, the
     * lateinit access throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
        registerListener()
        discussionChatBanVM.queryDiscussionChatBanAndMemberStatus(requireContext(), discussionId)
    }

    private fun initViews() {

        binding.vTitlebarCommon.titleBarCommonTitle.setText(R.string.discussion_set_chat_ban)
        binding.vTitlebarCommon.titleBarCommonTitle.setAppTypeFace()
        progressDialogHelper = ProgressDialogHelper(requireContext())
        // The adapter is seeded with the members snapshot at this moment. Later changes arrive
        // through the members collector below.
        adapter = DiscussionMembersInManageChatBanAdapter(discussionChatBanVM.members.value)

        binding.rvMemberList.adapter = adapter
        binding.rvMemberList.layoutManager = GridLayoutManager(context, 5)

        lifecycleScope.launch {
            discussionChatBanVM.loading.collect {
                if (it) {
                    progressDialogHelper.show()
                } else {
                    progressDialogHelper.dismiss()
                }
            }
        }

        lifecycleScope.launch{
            discussionChatBanVM.allMemberChatBan.collect {
               // The switch only follows this flow. When the whole discussion is banned, the
               // per-member grid is hidden.
               binding.swAllMembersChatBan.isChecked = it
                binding.layerDiscussionMembers.visibility  = if (!it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        lifecycleScope.launch {
            discussionChatBanVM.removeMode.collect {
                adapter.removeMode = it
                // Remove mode changes how every cell looks, so the whole grid is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch {
            discussionChatBanVM.members.collect {
                adapter.setList(it)
            }
        }
    }


    private fun initData() {
        arguments?.apply {
            getString("discussionId")?.let {
                discussionId = it
            }
        }
    }


    private fun registerListener() {
        binding.vTitlebarCommon.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }
        // The position indexes the view model's current members list, which is the list the
        // adapter shows. ADD cells open member selection, REMOVE cells toggle remove mode, and
        // member cells do nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = discussionChatBanVM.members.value[position].type

            when (item) {
                DiscussionMemberItemInfoType.ADD -> {
                    routeAdd()
                }
                DiscussionMemberItemInfoType.REMOVE -> {
                    discussionChatBanVM.switchRemoveMode()
                }
                else -> {

                }
            }
        }

        // In remove mode, tapping a member's remove button unbans just that one member.
        adapter.onItemRemoveBtnClick = { view, target ->
            discussionChatBanVM.unbanDiscussionMembersChat(requireContext(), discussionId, listOf(target))
        }
        // The click does not toggle the switch itself. It sends the negation of the current state,
        // so an unchecked switch requests a ban, and the switch only flips once allMemberChatBan
        // emits the new value.
        binding.swAllMembersChatBan.setOnClickNotPerformToggle {
            discussionChatBanVM.banOrUnbanDiscussionChat(requireContext(), discussionId, !binding.swAllMembersChatBan.isChecked)

        }
    }


    private fun  routeAdd() {
        // The first lambda builds the selection request and marks contacts already in the ban list
        // as not selectable. The second lambda receives the picked members.
        routeDiscussionMemberSelect({
            val controlAction = DiscussionMemberSelectControlAction(
                discussionId = discussionId,
                noSelectedContactIds = discussionChatBanVM.members.value.mapNotNull { it.contact },
                selectedMinNum = 1,
            )

            controlAction
        }, { members ->
            LogUtil.d("[discussionChatBan] members: $members")

            // Cancelling or picking nobody changes nothing.
            if (members.isNullOrEmpty()) {
                return@routeDiscussionMemberSelect
            }

            // only members not already in the ban list get banned
            val needBanChatMembers = members.filter { newMember ->
                discussionChatBanVM.members.value.none { oldMber ->
                    newMember.id == oldMber.contact?.id
                }
            }

            // Example: if A and B are already banned and the pick is B and C, only C is sent to be
            // banned.
            if (needBanChatMembers.isNotEmpty()) {
                discussionChatBanVM.banDiscussionMembersChat(requireContext(), discussionId, needBanChatMembers)
            }

        })
    }

    /**
     * While remove mode is on, back only leaves remove mode and reports the event as handled, so
     * the screen stays open.
     */
    override fun onBackPressed(): Boolean {
        if (discussionChatBanVM.removeMode.value) {
            discussionChatBanVM.revertRemoveMode()
            return true
        }


        return super.onBackPressed()
    }
}
