/*
 * Reading a group's notice (declaration): its text, who posted it and when, read from the server
 * for the group of the intent's DISCUSSION_ID; having read it readies the notice's to-do to be done.
 * Back closes the screen.
 */
package com.velbevan.workplus.module.discussion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionDeclarationCheckBinding
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussionBasicInfoRemote
import com.selnotro.atwork.support.BackHandledFragment

class DiscussionDeclarationCheckFragment : BackHandledFragment() {

    private var _binding: FragmentDiscussionDeclarationCheckBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionDeclarationCheckBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.tbDiscussionDeclarationCheck.titleBarCommonTitle.setText(R.string.title_group_notice)
        binding.tbDiscussionDeclarationCheck.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // Without a DISCUSSION_ID extra, only the title and the back button are set up.
        val discussionId = requireActivity().intent.getStringExtra("DISCUSSION_ID") ?: return
        // The notice is read from the server through queryDiscussionBasicInfoRemote; a result that
        // is not a Discussion leaves the screen blank.
        DiscussionManager.getInstance().queryDiscussionBasicInfoRemote(requireContext(), discussionId) { result ->
            val discussion = result as? Discussion ?: return@queryDiscussionBasicInfoRemote
            // UI work is posted to the view and checks the binding inside the post, so a reply
            // that comes after the view is gone changes nothing.
            view.post {
                val shown = _binding ?: return@post
                shown.tvDeclarationContent.text = discussion.mNotice
                // A notice without an operator shows a blank name.
                shown.tvDiscussionOwnerName.text = discussion.mNoticeOperator?.name ?: ""
                // A notice time of zero or less shows no date.
                shown.tvDeclarationDate.text = if (0 < discussion.mNoticeTime) TimeUtil.getStringForMillis(discussion.mNoticeTime, TimeUtil.getTimeFormat2(requireContext())) else ""
                // The to-do is readied only after the notice has been shown, so a failed reply, or
                // one that comes after the view is gone, leaves it as it was.
                DiscussionTodoManager.checkUpdateNoticeTodoReadyToDone(discussionId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Back closes the activity and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        finish()
        return true
    }
}
