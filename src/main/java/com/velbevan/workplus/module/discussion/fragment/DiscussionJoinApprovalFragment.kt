/*
 * Shows the pending applications to join one discussion and lets the user approve or reject each
 * one. On view creation it reads the cached apply data for the discussion id passed in the
 * arguments. It orders the records with unseen ones first, then a divider, then seen ones, and
 * hands them to the adapter. It then marks the records as seen and broadcasts a refresh. Confirm
 * goes straight to doHandleApplyApprove, while reject first asks for confirmation in a dialog.
 * Both paths end in afterHandleData, which removes the handled member, writes the data back to the
 * cache and redraws the list or the empty view.
 */
package com.velbevan.workplus.module.discussion.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.module.discussion.adapter.DiscussionJoinApproveAdapter
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionJoinApplyData
import com.selnotro.atwork.api.sdk.discussion.requestJson.HandleJoinDiscussionReq
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionJoinApplying
import com.selnotro.atwork.databinding.FragmentDiscussionJoinApprovalBinding
import com.selnotro.atwork.infrastructure.interfaces.OnCommonListener
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.chat.ChatBroadcastHelper
import com.selnotro.atwork.modules.discussion.db.DiscussionJoinApplyShareInfo
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp

class DiscussionJoinApprovalFragment : BackHandledFragment(R.layout.fragment_discussion_join_approval) {

    val binding: FragmentDiscussionJoinApprovalBinding by binding(FragmentDiscussionJoinApprovalBinding::bind)

    /**
     * Set in initData from the arguments, falling back to an empty string, so it is non-null once
     * initData has run.
     */
    var discussionId: String? = null
    /**
     * Only created when the cached data has records, so it can stay null and is used through safe
     * calls.
     */
    var discussionJoinApproveAdapter: DiscussionJoinApproveAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData needs the binding views that initView and the layout provide, and
        // registerListener only wires the back button.
        initView()
        initData()
        registerListener()
    }

    private fun initView() {
        binding.tbDiscussionJoinApprove.titleBarCommonTitle.text = getString(R.string.join_discussion_apply)
    }

    private fun initData() {
        discussionId = arguments?.getString("DISCUSSION_ID") ?: ""

        // A null result means nothing is cached for this discussion, and the empty view is shown.
        val applyData = DiscussionJoinApplyShareInfo.INSTANCE.getLoginDiscussionJoinApplyData(discussionId!!)
        if (applyData == null) {
            binding.rvApplyJoin.visibility = View.GONE
            binding.vNoData.root.visibility = View.VISIBLE
        } else {
            val records = ArrayList<DiscussionJoinApplying>()
            val latestSeenTime = DiscussionJoinApplyShareInfo.INSTANCE.getLastSeenTime(discussionId!!)
            // Only records modified strictly after the last seen time count as unseen; one whose
            // modifyTime equals latestSeenTime counts as seen.
            val  unSeenApplyList = applyData.records?.filter {
                it.modifyTime > latestSeenTime
            }
            val  seenApplyList = applyData.records?.filter {
                it.modifyTime <= latestSeenTime
            }
            // The divider is used only when both groups are non-empty. For example, 2 unseen and 3
            // seen records give 6 entries: 2 records, the divider, then 3 records. Otherwise all
            // cached records are shown in cached order.
            if (!ListUtil.isEmpty(unSeenApplyList) && !ListUtil.isEmpty(seenApplyList)) {
                unSeenApplyList?.let { records.addAll(it) }

                // divider entry separating unseen applications from seen ones
                val seenTip = DiscussionJoinApplying()
                seenTip.discussionId.id = "SEEN_DIVER"
                records.add(seenTip)

                seenApplyList?.let{ records.addAll(it) }

            } else {
                // With no records the method returns early, before the data is marked as seen or a
                // refresh is broadcast.
                if (ListUtil.isEmpty(applyData.records)) {
                    binding.rvApplyJoin.visibility = View.GONE
                    binding.vNoData.root.visibility = View.VISIBLE
                    return
                }

                records.addAll(applyData.records!!)
            }

            if (discussionId != null) {
                // Writes the same apply data back to the cache unchanged.
                DiscussionJoinApplyShareInfo.INSTANCE.setLoginDiscussionJoinApplyData(discussionId!!, applyData)
            }

            // Each callback builds a request holding only the applicant's joinId. Approval starts
            // with force false, so the server can still report the case handled in
            // doHandleApplyApprove.
            discussionJoinApproveAdapter = DiscussionJoinApproveAdapter(mActivity, records, object : DiscussionJoinApproveAdapter.OnDiscussionJoinApplyListener {
                override fun onConfirm(inviteId: String, joinId: String) {
                    val req = HandleJoinDiscussionReq()
                    req.members.add(joinId)
                    req.force = false
                    doHandleApplyApprove(applyData, joinId, req)
                }

                override fun onReject(inviteId: String, joinId: String) {
                    val req = HandleJoinDiscussionReq()
                    req.members.add(joinId)
                    showRejectConfirmDialog(applyData, req, inviteId, joinId)
                }

            })

            binding.rvApplyJoin.adapter = discussionJoinApproveAdapter

            // Marking the records seen here means the next opening splits them around this point.
            // The broadcast then lets other screens update their apply state.
            DiscussionJoinApplyShareInfo.INSTANCE.setLatestSeenTime(discussionId!!)
            ChatBroadcastHelper.refreshDiscussionJoinApply(discussionId!!)
        }
    }

    private fun showRejectConfirmDialog(applyData: DiscussionJoinApplyData?, rejectReq: HandleJoinDiscussionReq, inviteId: String, joinId: String) {
        // The record is matched by the first member of the request. If no record matches, no
        // dialog is shown.
        val data = applyData?.records?.firstOrNull() { it.discussionMember.memberId.id == rejectReq.members[0] }
        if (data == null) {
            return
        }

         val alert = AtworkAlertDialog(mActivity)
        alert.hideTitle()
        alert.setContent(mActivity.getString(R.string.discussion_apply_join_reject_content, data.discussionMember.name ?: ""))
        alert.setBrightBtnText(R.string.confirm_reject)
        alert.setBrightBtnTextColor(ContextCompat.getColor(ctxApp, R.color.skin_color_ff3535))
        alert.setDeadBtnText(com.velrolor.R.string.cancel)
        alert.setClickBrightColorListener {
            DiscussionManager.getInstance().handleRejectJoinDiscussion(mActivity, discussionId, rejectReq, object : OnCommonListener {
                override fun onSuccess() {
                    afterHandleData(applyData, joinId)
                }

                override fun onFailure(errorCode: Int, errorMsg: String) {
                    // Error code 202601 removes the record locally just as success does. Any other
                    // failure leaves the list unchanged and shows no message.
                    if (errorCode == 202601) {
                        afterHandleData(applyData, joinId)
                    }

                }

            })
        }
        alert.show()
    }
    private fun showInviterNotExistDialog(applyData: DiscussionJoinApplyData?, req: HandleJoinDiscussionReq) {
        val data = applyData?.records?.firstOrNull() { it.discussionMember.memberId.id == req.members[0] }
        if (data == null) {
            return
        }
        val alert = AtworkAlertDialog(mActivity)
        alert.hideTitle()
        alert.setContent(mActivity.getString(R.string.join_inviter_not_exist_content, data.inviter?.name ?: ""))
        alert.setBrightBtnText(R.string.go_on_pass)
        alert.setDeadBtnText(com.velrolor.R.string.cancel)
        // Reuses the same request with force set to true. The member id comes from the matched
        // record.
        alert.setClickBrightColorListener({
            req.force = true
            doHandleApplyApprove(applyData, data.discussionMember.memberId.id, req)
        })
        alert.show()
    }

    private fun doHandleApplyApprove(applyData: DiscussionJoinApplyData?, joinId: String, req: HandleJoinDiscussionReq) {
        DiscussionManager.getInstance().handleApproveJoinDiscussion(mActivity, discussionId, req, object : OnCommonListener {
            override fun onSuccess() {
                afterHandleData(applyData, joinId)

                AtworkToast.showResToast(R.string.discussion_apply_join_approved)
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                // the inviter no longer exists: ask whether to approve anyway
                if (errorCode == 202604) {
                    showInviterNotExistDialog(applyData, req)
                } else {
                    // Other errors go to the shared error handler, and the record stays in the
                    // list.
                    ErrorHandleUtil.handleError(errorCode, errorMsg)
                }
            }

        })
    }

    private fun afterHandleData(applyData: DiscussionJoinApplyData?, memberId: String) {
        applyData?.let {
            // Removes every record of this member and replaces the records on the shared apply
            // data object.
            val list = it.records.filter { item -> item.discussionMember.memberId.id != memberId }
            it.records = list

            if (discussionId != null) {
                DiscussionJoinApplyShareInfo.INSTANCE.setLoginDiscussionJoinApplyData(discussionId!!, it)
            }

            // The list passed to setNewData comes from the cached records, which never held the
            // divider, so the divider is gone after any handled application.
            if (ListUtil.isEmpty(list)) {
                binding.rvApplyJoin.visibility = View.GONE
                binding.vNoData.root.visibility = View.VISIBLE
            } else {
                discussionJoinApproveAdapter?.setNewData(list)
                discussionJoinApproveAdapter?.notifyDataSetChanged()
            }
        }

        // The refresh is broadcast even when applyData is null.
        if (discussionId != null) {
            ChatBroadcastHelper.refreshDiscussionJoinApply(discussionId!!)
        }
    }

    private fun registerListener() {
        // The title bar back button closes the screen.
        binding.tbDiscussionJoinApprove.titleBarCommonBack.setOnClickListener {
            finish()
        }
    }
}
