/*
 * A user's QR business card: avatar, name and a QR code carrying a link of the app's own scheme
 * (user/card with the user's id and domain) for other users to scan.
 */
package com.selnotro.atwork.modules.aboutme.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.qrcode.util.QrCodeUtils
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentPersonalQrcodeBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.aboutme.activity.PersonalQrcodeActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper

class PersonalQrcodeFragment : BackHandledFragment() {

    val binding by binding(FragmentPersonalQrcodeBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_personal_qrcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title bar shows the card title, and its back view closes the screen through
        // onBackPressed.
        binding.personalQrTitle.titleBarCommonTitle.setText(R.string.my_qrcode_card)
        binding.personalQrTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // Both switch arrows are hidden; the screen shows this one card.
        binding.ivSwitchLeft.visibility = View.GONE
        binding.ivSwitchRight.visibility = View.GONE

        // Without a User in the arguments, setup stops after the title bar: no avatar, name or QR
        // code is shown.
        val user = arguments?.getParcelable<User>(PersonalQrcodeActivity.DATA_USER) ?: return
        AvatarHelper.setUserAvatarByAvaId(user.mAvatar, binding.personalQrAvatar, true, true)
        binding.personalQrName.text = user.mName
        binding.tvCardBottom.setText(R.string.personal_qrcode_tip)
        // The QR bitmap's edge is two thirds of the screen width in whole pixels; for example 1080
        // px gives 1080 * 2 / 3 = 720 px.
        val size = resources.displayMetrics.widthPixels * 2 / 3
        // The code encodes the link built by getCardLink.
        binding.personalQrCode.setImageBitmap(QrCodeUtils.createQRCode(getCardLink(user), size))
    }

    public override fun onBackPressed(): Boolean {
        // Back closes the hosting activity rather than just this fragment.
        finish()
        return false
    }

    companion object {
        fun getCardLink(user: User): String = Uri.Builder()
            .scheme(BeeWorks.getInstance().config.scheme)
            .authority("user")
            .path("card")
            .appendQueryParameter("user_id", user.mUserId)
            .appendQueryParameter("domain_id", user.mDomainId)
            .build()
            .toString()
    }
}
