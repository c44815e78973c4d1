/*
 * Shows a shared discussion invitation and lets the viewer act on it. The ShareChatMessage from
 * the arguments fills in the name and avatar, and the view model is then asked about the
 * discussion. The state code it reports decides which tip and button appear. A progress dialog is
 * shown before that query and dismissed on every state update. The latest ResultDiscussion is kept
 * so the join button can choose between sending an approval request and joining directly. A
 * successful direct join opens the discussion chat and closes this screen.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.discussion.requestJson.AddOrRemoveDiscussionJSON
import com.selnotro.atwork.api.sdk.qrcode.responseModel.WorkplusQrCodeInfo
import com.selnotro.atwork.api.sdk.qrcode.responseModel.ResultDiscussion
import com.selnotro.atwork.databinding.FragmentDiscussionInviteBinding
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.doSentDiscussionJoinApply
import com.selnotro.atwork.modules.discussion.vm.DiscussionInviteVm
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.google.gson.Gson
import com.w6s.ctxApp

class DiscussionInviteFragment: BackHandledFragment(R.layout.fragment_discussion_invite){

    private val binding by binding(FragmentDiscussionInviteBinding::bind)
    private val inviteVm by viewModels<DiscussionInviteVm>()
    /**
     * Assigned in initData, and every later step reads it, so initData must run before anything
     * else touches it.
     */
    lateinit var shareChatMessage: ShareChatMessage

    /**
     * Stays null until the view model delivers a result; while null, the join click treats
     * approval as not required.
     */
    private var discussionResult: ResultDiscussion? = null
    /**
     * Created in initView, which is why initView has to run before initVm calls show().
     */
    private var progress:ProgressDialogHelper? = null

    /**
     * The order is required: initData sets shareChatMessage, initView creates the progress dialog,
     * and initVm shows it and starts the query.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initVm()
        registerListener()
    }

    private fun initData(){
        // The arguments must hold a ShareChatMessage under this key, because a missing value makes
        // the non-null cast throw.
        shareChatMessage = arguments?.get("DISCUSSION_INVITE_MESSAGE") as ShareChatMessage
    }

    private fun initView(){
        binding.tvDiscussionName.text = shareChatMessage.content.mShareName
        AvatarHelper.setDiscussionAvatarByAvaId(binding.ivDiscussionAvatar, shareChatMessage.content.mShareUserAvatar,  true, false)
        progress = ProgressDialogHelper(mActivity)
    }

    private fun initVm(){
        progress?.show()


        // Each code rewrites the tip and the shared tvJoin button. Only 0 offers joining, while
        // -1, 1, -2 and -1000 end with an acknowledge button that closes the screen.
        inviteVm.discussionState.observe(viewLifecycleOwner) {
             progress?.dismiss()
            // other states, null included, leave the view unchanged
            when(it){
                0 -> {
                    showInviteStatus()
                }
                -1 -> {
                    showDismissStatus()
                }
                1 -> {
                    showMemberJoinedStatus()
                }
                -2 -> {
                    showOverdueStatus()
                }
                -1000 -> showKnowErrorStatus()
            }
        }

        // Cached for the join click, which reads the approval setting, owner and pin props from
        // it.
        inviteVm.resultDiscussion.observe(viewLifecycleOwner){
            discussionResult = it
        }

        // If the invite attribute or its ids are missing, empty strings are sent; the sender id
        // goes as the third argument.
        inviteVm.queryDiscussionInfo(shareChatMessage.mDiscussionInviteAttribute?.mDiscussionId ?: "",
            shareChatMessage.mDiscussionInviteAttribute?.mPinId ?: "", shareChatMessage.from)
    }

    private fun registerListener(){
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Compares the sender with the logged-in user ignoring case, so "Abc" and "abc" count as the
     * same user.
     */
    private fun isMeCheck(): Boolean{
        return shareChatMessage.from.equals(LoginUserInfo.getInstance().getLoginUserId(ctxApp), ignoreCase = true)
    }

    /**
     * Unlike the tip-based states, this one and the overdue one replace the avatar and name with a
     * warning.
     */
    private fun showKnowErrorStatus(){
        binding.ivDiscussionAvatar.setImageResource(R.mipmap.icon_warning_red)
        binding.tvDiscussionName.text = getString(R.string.err_unknow)

        showKnowItBtn()
    }

    private fun showOverdueStatus(){
        binding.ivDiscussionAvatar.setImageResource(R.mipmap.icon_warning_red)
        binding.tvDiscussionName.text = getString(R.string.invite_discussion_has_been_overdue)
        showKnowItBtn()
    }

    /**
     * For state 1, an invite the viewer sent themselves gets the "sent" tip; anyone else gets the
     * "already joined" tip.
     */
    private fun showMemberJoinedStatus(){
        if (isMeCheck()) {
            showMeCheckStatus()
            showKnowItBtn()
        }else{
            binding.tvTip.text = getString(R.string.invite_discussion_you_have_been_join)
            showKnowItBtn()
        }
    }

    private fun showDismissStatus(){
        binding.tvTip.text = getString(R.string.invite_discussion_has_been_dismiss)
        showKnowItBtn()
    }

    private fun showMeCheckStatus(){
        binding.tvTip.text = getString(R.string.invite_discussion_has_been_send)
        showKnowItBtn()
    }

    private fun showInviteStatus() {
        binding.tvTip.text = getString(R.string.invite_discussion_join_content)
        showJoinBtn()
    }

    /**
     * setOnClickListener replaces any earlier listener on tvJoin, so after this call the button
     * only closes the screen.
     */
    private fun showKnowItBtn(){
        binding.tvJoin.text = getString(R.string.i_know_it)
        binding.tvJoin.setOnClickListener {
            finish()
        }
    }

    private fun showJoinBtn(){
        binding.tvJoin.text = getString(R.string.invite_discussion_add_action)
        binding.tvJoin.setOnClickListener {
            // Collects the discussion id, pin, inviter, domain and name from the message so that
            // both join paths use the same values.
            val discussion = WorkplusQrCodeInfo()
            discussion.discussion_id = shareChatMessage.mDiscussionInviteAttribute.mDiscussionId
            discussion.pin_code = shareChatMessage.mDiscussionInviteAttribute.mPinId
            discussion.user_id = shareChatMessage.from
            discussion.domain_id = shareChatMessage.mFromDomain
            discussion.name = shareChatMessage.content.mShareName

            // joining needs an approval request unless the inviter is the discussion owner
            val needInvitationApproval = (discussionResult != null && discussionResult?.settings != null && discussionResult?.settings!!.invitationApproval) && discussionResult?.owner?.id != shareChatMessage.from

            // Example: with invitationApproval true and owner id "u1", an invite from "u2" sends
            // an approval request, while an invite from "u1" joins directly.
            if (needInvitationApproval) {
                // The request names the inviter as the user and the logged-in user as the handler,
                // and carries the pin code. The share size and merge id fall back to 0 and "" when
                // the pin props are absent.
                val json = AddOrRemoveDiscussionJSON.createInvite(User().apply {
                    mUserId = discussion.userId
                    mDomainId = discussion.domainId
                }, AtworkApplicationLike.getLoginUserHandleInfo(mActivity), discussion.pinCode)
                json.ops = AddOrRemoveDiscussionJSON.GroupOps.INVITE
                json.mShareMessageSize = discussionResult?.pinResult?.props?.shareMessageSize ?: 0
                json.mergeMessageId = discussionResult?.pinResult?.props?.mergeMessageId ?: ""

                // The apply request is sent as a JSON string, and this screen does not wait for or
                // react to its result.
                DiscussionManager.getInstance().doSentDiscussionJoinApply(mActivity, shareChatMessage.mDiscussionInviteAttribute?.mDiscussionId ?: "",
                    Gson().toJson(json))

                // This return leaves only the click lambda, so the fragment stays open after the
                // apply request is sent.
                return@setOnClickListener
            }else {
                // A direct join sends the same merge id and share size defaults as the approval
                // request.
                DiscussionManager.getInstance().inviteToDiscussion(mActivity, discussion, discussionResult?.pinResult?.props?.mergeMessageId
                    ?: "", discussionResult?.pinResult?.props?.shareMessageSize ?: 0, object: DiscussionAsyncNetService.HandledResultListener{
                        override fun networkFail(errorCode: Int, errorMsg: String) {
                            // Before the error is reported, a local broadcast with the shown
                            // action string goes out, whatever the error code is.
                            val localBroadcastManager = LocalBroadcastManager.getInstance(mActivity)
                            localBroadcastManager.sendBroadcast(Intent("action_canclick"))
                            // these codes mean the inviter is no longer in the discussion
                            if (errorCode == 202121 || errorCode == 202124) {
                                AtworkToast.showResToast(R.string.discussion_inviter_is_out)
                            }else {
                                ErrorHandleUtil.handleError(errorCode, errorMsg)
                            }
                        }

                        override fun success() {
                            // Opens the discussion by id, name and domain taken from the invite,
                            // then closes this screen.
                            val request = EntrySessionRequest
                                .newRequest()
                                .setChatType(SessionType.Discussion)
                                .setName(discussion.name)
                                .setIdentifier(discussion.discussionId)
                                .setDomainId(discussion.domainId)

                            DiscussionManager.getInstance().getChatDetailAct(mActivity, request)
                            finish()
                        }

                    })
            }

        }
    }


}
