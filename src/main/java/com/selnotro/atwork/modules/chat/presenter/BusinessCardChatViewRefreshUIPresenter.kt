/*
 * Fills a shared personal card: the person's avatar, name, gender, title and signature.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.view.View

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IBusinessCardChatView
import com.selnotro.atwork.utils.AvatarHelper

class BusinessCardChatViewRefreshUIPresenter(private val businessCardChatView: IBusinessCardChatView) : IChatViewRefreshUIPresenter<ShareChatMessage>(businessCardChatView) {

    override fun refreshItemView(chatPostMessage: ShareChatMessage) {
        val content = chatPostMessage.content
        // The avatar is looked up by the shared user's avatar id and drawn into the cover view.
        AvatarHelper.setUserAvatarByAvaId(content.mShareUserAvatar, businessCardChatView.coverView(), true, true)
        businessCardChatView.titleView().text = content.businessCardName

        val genderView = businessCardChatView.genderView()
        // The gender is matched ignoring case, so "Male" and "MALE" both show the male icon. A
        // null gender or any other value hides the icon.
        when {
            "male".equals(content.mShareUserGender, true) -> {
                genderView.visibility = View.VISIBLE
                genderView.setImageResource(R.mipmap.icon_gender_male)
            }
            "female".equals(content.mShareUserGender, true) -> {
                genderView.visibility = View.VISIBLE
                genderView.setImageResource(R.mipmap.icon_gender_female)
            }
            else -> genderView.visibility = View.GONE
        }

        val jobTitleView = businessCardChatView.jobTitleView()
        // The title view is hidden when the title is null or empty. Its text is set either way, so
        // the view never holds another card's title.
        jobTitleView.visibility = if (content.mShareUserJobTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        jobTitleView.text = content.mShareUserJobTitle

        val signatureView = businessCardChatView.signatureView()
        // The signature follows the same rule as the job title: the view is hidden when there is
        // none, and its text is always replaced.
        signatureView.visibility = if (content.mShareUserSignature.isNullOrEmpty()) View.GONE else View.VISIBLE
        signatureView.text = content.mShareUserSignature
    }
}
