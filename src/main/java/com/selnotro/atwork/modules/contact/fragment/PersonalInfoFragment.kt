/*
 * A person's information: avatar, name and account, then their mobile, email and other lines,
 * with buttons to chat with them and call them. Without a user in the arguments it shows the
 * login user (my account).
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
import com.selnotro.atwork.databinding.FragmentContactPersonalInfoBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.component.ContactInfoItemView
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ErrorHandleUtil

class PersonalInfoFragment : BackHandledFragment() {

    val binding by binding(FragmentContactPersonalInfoBinding::bind)

    internal var user: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_personal_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.personalTabLayout.visibility = View.GONE
        binding.personalTabLayoutLine.visibility = View.GONE
        binding.personalViewPager.visibility = View.GONE
        binding.moduleDynamicCircle.visibility = View.GONE
        binding.linearDynamicCircle.visibility = View.GONE
        binding.linearVideoMeeting.visibility = View.GONE
        binding.personalInfoFavor.visibility = View.GONE
        binding.tvReadColleague.visibility = View.GONE

        val given = arguments?.getParcelable<User>(PersonalInfoActivity.DATA_USER)
        if (null != given) {
            showUser(given)
            return
        }
        AtworkApplicationLike.getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
            override fun onSuccess(user: User) {
                if (isAdded) {
                    showUser(user)
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                ErrorHandleUtil.handleError(errorCode, errorMsg)
            }
        })
    }

    internal fun showUser(user: User) {
        this.user = user
        AvatarHelper.setUserAvatarByAvaId(user.mAvatar, binding.personalInfoAvatar, true, true)
        binding.personalInfoAccountName.text = user.getTitleI18n(requireContext()) ?: user.mName
        binding.tvPersonalInfo.text = user.mUsername

        binding.personalInfoExtensionBlock.removeAllViews()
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

        val isMe = LoginUserInfo.getInstance().getLoginUserId(requireContext()) == user.mUserId
        binding.linearMessage.visibility = if (isMe) View.GONE else View.VISIBLE
        binding.linearTel.visibility = if (isMe || user.mPhone.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.linearMessage.setOnClickListener {
            startActivity(ChatDetailActivity.getIntent(requireContext(), user.mUserId))
        }
        binding.linearTel.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${user.mPhone}")))
        }
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
