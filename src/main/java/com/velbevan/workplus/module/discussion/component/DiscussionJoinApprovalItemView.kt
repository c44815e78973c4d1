/*
 * Renders one join request row and forwards its approve and ignore taps to the listener given at
 * construction. For a marker entry, bind shows a divider text; otherwise it fills the avatar and
 * invite text, and in both cases it reattaches both click handlers so they report the current
 * item's ids.
 */
package com.velbevan.workplus.module.discussion.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.discussion.adapter.DiscussionJoinApproveAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionJoinApplying
import com.selnotro.atwork.databinding.ViewDiscussionJoinApprovalItemBinding
import com.selnotro.atwork.utils.AvatarHelper

class DiscussionJoinApprovalItemView: LinearLayout {

    val ctx : Context
    val listener: DiscussionJoinApproveAdapter.OnDiscussionJoinApplyListener
    val binding: ViewDiscussionJoinApprovalItemBinding

    constructor(ctx: Context, listener: DiscussionJoinApproveAdapter.OnDiscussionJoinApplyListener): super(ctx) {
        this.ctx = ctx
        this.listener = listener
        binding = inflate(ViewDiscussionJoinApprovalItemBinding::inflate)
    }

    fun bind(data: DiscussionJoinApplying?) {
        if (data != null) {
            // An entry whose discussion id is "SEEN_DIVER" is a marker rather than a request, so
            // the info block is hidden and only the divider text shows.
            if (data.discussionId.id == "SEEN_DIVER") {
                binding.vInfo.visibility = View.GONE
                binding.tvSeenDiver.visibility = View.VISIBLE
            } else {
                binding.vInfo.visibility = View.VISIBLE
                binding.tvSeenDiver.visibility = View.GONE
                AvatarHelper.setUserAvatarByAvaId(data.discussionMember.avatar, binding.ivAvatar, false, false)
                binding.tvInviteInfo.text = ctx.getString(R.string.join_discussion_from_invite, data.inviter?.name, data.discussionMember.name)
            }
        }

        // Handlers are replaced on every bind so a reused view reports the newly bound item.
        // Missing data or ids are sent as empty strings, with the inviter id first and the invited
        // member id second.
        binding.tvIgnore.setOnClickListener { listener.onReject(data?.inviter?.memberId?.id ?: "", data?.discussionMember?.memberId?.id ?: "") }
        binding.tvApprove.setOnClickListener { listener.onConfirm(data?.inviter?.memberId?.id ?: "", data?.discussionMember?.memberId?.id ?: "") }
    }
}
