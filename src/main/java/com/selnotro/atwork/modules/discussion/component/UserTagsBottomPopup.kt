/*
 * Shows a full-screen, dismissible dialog for one discussion member, with the user's name and that
 * member's tags. The carrier supplies both the user id and the discussion id. onViewCreated starts
 * two independent asynchronous lookups: one fills the username and the other builds a flow layout
 * of tag labels, and either may finish first. Tapping the background or the close icon dismisses
 * the dialog.
 */
package com.selnotro.atwork.modules.discussion.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.PopupUserTagsBinding
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionMemberTag
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.selnotro.atwork.modules.discussion.util.UserTagCarrier
import com.selnotro.db.util.ListUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class UserTagsBottomPopup(
    val ctx: Context,
    private val carrier: UserTagCarrier
): BasicUIDialogFragment(){

    /**
     * Wraps the view returned by onCreateView; both asynchronous callbacks below write to the
     * screen only through this binding.
     */
    val binding: PopupUserTagsBinding by binding(PopupUserTagsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's size comes from the window layout set in
        // onViewCreated rather than from a container.
        return inflater.inflate(R.layout.popup_user_tags, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog window is stretched to match the parent in both directions so the root view
        // covers the whole display, which the tap-to-dismiss on the root below depends on.
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Lets the back key and outside touches cancel the dialog as well.
        isCancelable = true

        // The lookup is scoped to the configured domain, and only the display name is used. A
        // network failure leaves the name view as it was.
        UserManager.getInstance().queryUserByUserId(requireContext(),carrier.userId, AtworkConfig.DOMAIN_ID, object: UserAsyncNetService.OnQueryUserListener{
            override fun onSuccess(user: User) {
                binding.tvUsername.text = user.showName
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
            }

        })

        DiscussionManager.getInstance().queryDiscussion(ctx, carrier.discussionId, object : DiscussionAsyncNetService.OnQueryDiscussionListener {
            override fun onSuccess(discussion: Discussion) {
                // Only the tags that tagsShouldDisplay picks for this user are shown. When there
                // are none, no adapter is set and the flow layout stays empty.
                val list = DiscussionUIHelper.tagsShouldDisplay(discussion, carrier.userId)
                if(ListUtil.isEmpty(list)) return
                binding.flUserTags.adapter = object : TagAdapter<DiscussionMemberTag>(list) {
                    override fun getView(parent: FlowLayout?, position: Int, tag: DiscussionMemberTag): View {
                        // Each tag gets a newly built text view from the helper, labelled with the
                        // tag's name.
                        val tvTagItem = DiscussionUIHelper.buildTvTagItemView(ctx)
                        tvTagItem.text = tag.name
                        return tvTagItem
                    }

                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
            }

        })

        // Because the root fills the window, a tap anywhere not consumed by a child view closes
        // the popup.
        binding.vRootView.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
