/*
 * Creates a group from a template: the chosen template on top, the group's name, and its members
 * as a grid (an add cell opens the contact picker with the members so far; a remove cell turns on
 * remove marks, and a tap on a member's mark takes the member off). "Create" makes the group with
 * the template in the user's current organization and opens its chat.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.databinding.FragmentDiscussionCreateWithTemplateV2Binding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.discussion.component.DiscussionMemberContactItemView
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper

/**
 * State lives in members and removeMode. Every change to either ends in refreshMembers or
 * notifyDataSetChanged so the grid and the count follow. members is both the preselection handed
 * to the picker and the list sent when the group is created.
 */
class DiscussionCreateWithTemplateFragment : BackHandledFragment() {

    companion object {
        /**
         * Matched in onActivityResult. A cancelled pick or any other request code leaves the
         * members as they were.
         */
        private const val REQUEST_SELECT_MEMBERS = 0x31
        private const val SPAN_COUNT = 5
    }

    /**
     * Set only between onCreateView and onDestroyView. Callbacks that can run later read it
     * through ?. or an early return.
     */
    private var _binding: FragmentDiscussionCreateWithTemplateV2Binding? = null
    private var template: DiscussionTemplate? = null
    private val members = ArrayList<ShowListItem>()
    /**
     * While true, member cells show their remove mark. It falls back to false when the last member
     * is removed or a new pick arrives.
     */
    private var removeMode = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionCreateWithTemplateV2Binding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        template = activity?.intent?.getParcelableExtra(DiscussionTemplate::class.java.toString())
        val binding = _binding ?: return
        binding.vTitleBarCommon.titleBarCommonTitle.setText(R.string.create_discussion)
        binding.vTitleBarCommon.titleBarCommonBack.setOnClickListener { onBackPressed() }
        template?.let { binding.vDiscussionTemplate.refreshItem(it) }
        binding.vDiscussionTemplate.visibility = if (null == template) View.GONE else View.VISIBLE
        binding.groupMappingOrganization.visibility = View.GONE
        binding.groupMemberMore.visibility = View.GONE
        binding.rvMemberList.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.rvMemberList.adapter = memberAdapter
        binding.tvCreateDiscussion.setOnClickListener { create() }
        // Draws the count and the grid once, with no members yet: only the add cell.
        refreshMembers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    private fun selectMembers() {
        val action = UserSelectControlAction()
        // The picker gets a new list, so it cannot change members directly, though the items
        // themselves are shared. selectCanNoOne lets it return an empty pick, which then clears
        // every member here.
        action.selectedContacts = ArrayList(members)
        action.selectCanNoOne = true
        action.selectMode = UserSelectActivity.SelectMode.SELECT
        startActivityForResult(UserSelectActivity.getIntent(requireActivity(), action), REQUEST_SELECT_MEMBERS)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_SELECT_MEMBERS == requestCode && Activity.RESULT_OK == resultCode) {
            // The picker's result arrives through the static SelectedContactList, not the intent,
            // and replaces the members wholly. A null list leaves them empty.
            members.clear()
            SelectedContactList.getContactList()?.let { members.addAll(it) }
            removeMode = false
            refreshMembers()
        }
    }

    private fun refreshMembers() {
        val binding = _binding ?: return
        binding.tvDiscussionMemberCount.text = members.size.toString()
        memberAdapter.notifyDataSetChanged()
    }

    private fun create() {
        // Trimmed text, or null once the view is gone.
        val name = _binding?.etDiscussionName?.text?.trim()
        // The application context is used because the network reply may arrive after this fragment
        // has gone.
        val context = requireContext().applicationContext
        val progress = ProgressDialogHelper(requireActivity())
        progress.show()
        // Sends a copy of the members. The template id is passed unless it equals the common
        // template's id, in which case null is sent. Example: picking the common template sends
        // null, and any other template sends its own id.
        DiscussionManager.getInstance().createDiscussion(
            context, ArrayList(members), name, null,
            PersonalShareInfo.getInstance().getCurrentOrg(context),
            template?.takeUnless { it.id == DiscussionTemplate.creteCommonTemplate().id }?.id,
            true,
            object : DiscussionAsyncNetService.OnCreateDiscussionListener {
                override fun onDiscussionSuccess(discussion: Discussion) {
                    progress.dismiss()
                    // When the fragment is no longer attached, only the dialog is dismissed and no
                    // chat is opened.
                    val activity = getLifecycleActivity() ?: return
                    startActivity(ChatDetailActivity.getIntent(activity, discussion.mDiscussionId))
                    finish()
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    progress.dismiss()
                    // The screen stays open with its members intact, so "Create" can be tapped
                    // again.
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg)
                }
            })
    }

    private class MemberHolder(val view: DiscussionMemberContactItemView) : RecyclerView.ViewHolder(view)

    /** The members, then the add cell, then (with members) the remove cell. */
    private val memberAdapter = object : RecyclerView.Adapter<MemberHolder>() {
        /**
         * Example: 0 members gives 1 cell (add only); 3 members give 5 cells (three members, add,
         * remove).
         */
        override fun getItemCount(): Int = members.size + if (members.isEmpty()) 1 else 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder =
            MemberHolder(DiscussionMemberContactItemView(parent.context))

        override fun onBindViewHolder(holder: MemberHolder, position: Int) {
            val view = holder.view
            when {
                position < members.size -> {
                    val member = members[position]
                    // Holders are reused across positions, so the cell's click listener from a
                    // former add or remove cell is cleared here.
                    view.refreshView(member, removeMode)
                    view.setOnClickListener(null)
                    // Removes the captured member object, not a position, so the right member goes
                    // even after earlier removals. When no members remain, remove mode ends, since
                    // the remove cell disappears too.
                    view.getRemoveView().setOnClickListener {
                        members.remove(member)
                        if (members.isEmpty()) removeMode = false
                        refreshMembers()
                    }
                }
                position == members.size -> {
                    view.refreshLocal(R.mipmap.icon_add_discussion_member, -1)
                    view.setOnClickListener { selectMembers() }
                }
                else -> {
                    view.refreshLocal(R.mipmap.icon_remove_discussion_member, -1)
                    view.setOnClickListener {
                        // Every cell is rebound so all member cells show or hide their mark
                        // together.
                        removeMode = !removeMode
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
