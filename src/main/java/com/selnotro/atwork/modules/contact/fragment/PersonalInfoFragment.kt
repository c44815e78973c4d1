/*
 * A person's information: avatar, worn emblem, name and account, work status, then their mobile,
 * email and other lines, with buttons to chat with them (if the chat they were opened from allows
 * it), call them and add them as a friend. Without a user in the arguments it shows the login
 * user (my account).
 */
package com.selnotro.atwork.modules.contact.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentContactPersonalInfoV2Binding
import com.selnotro.atwork.modules.contact.model.SourceContext
import com.selnotro.atwork.modules.chat.LabelViewWrapper
import com.selnotro.atwork.modules.contact.checkAction
import com.selnotro.atwork.modules.friend.activity.ApplyAddFriendActivity
import com.selnotro.atwork.modules.workStatus.ui.PersonalInfoSnapshotRenderer
import com.selnotro.atwork.modules.workStatus.ui.refreshWorkStatusSnapshotUIAndCheckRemote
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.component.ContactInfoItemView
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ErrorHandleUtil

/**
 * onViewCreated hides the parts of the layout this screen does not use. It then takes the user
 * from the arguments or, failing that, fetches the login user. showUser fills every view from that
 * one user, and the buttons read the same user when tapped.
 */
class PersonalInfoFragment : BackHandledFragment() {

    val binding by binding(FragmentContactPersonalInfoV2Binding::bind)

    /**
     * The user last passed to showUser. It stays null until a user arrives.
     */
    internal var user: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_personal_info_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These parts of the shared layout are not used here. The work status area and the agent
        // text are also hidden here, and are then handed to the work status renderer in showUser.
        binding.personalTabLayout.visibility = View.GONE
        binding.personalTabLayoutLine.visibility = View.GONE
        binding.personalViewPager.visibility = View.GONE
        binding.moduleDynamicCircle.visibility = View.GONE
        binding.linearDynamicCircle.visibility = View.GONE
        binding.linearVideoMeeting.visibility = View.GONE
        binding.rlWorkStatusArea.visibility = View.GONE
        binding.tvWorkStatusAgent.visibility = View.GONE

        // A user passed in the arguments is shown at once. The login user lookup below runs only
        // when there is none.
        val given = arguments?.getParcelable<User>(PersonalInfoActivity.DATA_USER)
        if (null != given) {
            showUser(given)
            return
        }
        AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(user: User) {
                // The answer may come after the fragment has left. showUser needs a context and
                // views, so it is skipped then.
                if (isAdded) {
                    showUser(user)
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                // On failure the error is only reported, and the screen stays without a user.
                ErrorHandleUtil.handleError(errorCode, errorMsg)
            }
        })
    }

    internal fun showUser(user: User) {
        this.user = user
        AvatarHelper.setUserAvatarByAvaId(user.mAvatar, binding.personalInfoAvatar, true, true)
        // Shows the title in the current language, or the plain name when that title is null.
        binding.personalInfoAccountName.text = user.getTitleI18n(requireContext()) ?: user.mName
        binding.tvPersonalInfo.text = user.mUsername
        val emblem = user.emblemSmallIcon
        // The emblem view is hidden when the user wears none, and the image is loaded only when
        // there is a media id.
        binding.ivEmblem.visibility = if (emblem.isEmpty()) View.GONE else View.VISIBLE
        if (emblem.isNotEmpty()) {
            ImageCacheHelper.displayImageByMediaId(emblem, binding.ivEmblem, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(-1))
        }
        // The status area, icon and title are wrapped together and given to the renderer along
        // with this user's id. From there, that code decides what they show.
        LabelViewWrapper(binding.rlWorkStatusArea, binding.ivWorkStatusIcon, null, binding.tvWorkStatusTitle)
            .let { it.refreshWorkStatusSnapshotUIAndCheckRemote(user.mUserId, PersonalInfoSnapshotRenderer(it, binding.tvWorkStatusAgent)) }

        // Cleared first so that showing a user again does not stack the rows.
        binding.personalInfoExtensionBlock.removeAllViews()
        // The mobile and email rows appear only for values that are not empty, with mobile first.
        if (!user.mPhone.isNullOrEmpty()) {
            binding.personalInfoExtensionBlock.addView(ContactInfoItemView(requireContext()).apply {
                setInfoData(getString(R.string.personal_info_mobile), user.mPhone)
                registerMobileListenerAndRefreshUI(user.mPhone)
            })
        }
        if (!user.mEmail.isNullOrEmpty()) {
            binding.personalInfoExtensionBlock.addView(ContactInfoItemView(requireContext()).apply {
                setInfoData(getString(R.string.personal_info_email), user.mEmail)
                registerEmailListenerRefreshUI(user.mEmail)
            })
        }

        // An id match means this is my own page, which hides the message, call and friend buttons.
        // The call button also needs a mobile number.
        val isMe = LoginUserInfo.getInstance().getLoginUserId(requireContext()) == user.mUserId
        binding.linearMessage.visibility = if (isMe) View.GONE else View.VISIBLE
        binding.linearTel.visibility = if (isMe || user.mPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llHandleFriend.visibility = if (isMe) View.GONE else View.VISIBLE
        // The friend button always reads add friend here, whatever the friendship is.
        binding.tvHandleFriend.setText(R.string.add_friend)
        binding.llHandleFriend.setOnClickListener { ApplyAddFriendActivity.startActivity(requireContext(), user) }
        binding.linearMessage.setOnClickListener {
            // a member of a group that bans private chats is refused here
            checkAction(requireContext(), arguments?.getParcelable<SourceContext>(PersonalInfoActivity.DATA_SOURCE_CONTEXT)) { allowed ->
                if (allowed) {
                    // The chat opens only when checkAction allows it for the source context. That
                    // context is null when none was passed in.
                    startActivity(ChatDetailActivity.getIntent(requireContext(), user.mUserId))
                }
            }
        }
        binding.linearTel.setOnClickListener {
            // Opens the dialer with the number filled in. ACTION_DIAL places no call itself and
            // needs no call permission.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.mPhone}")))
        }
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
