/*
 * Fills a message sender's name and avatar views, both optional, from a ChatPostMessage. Callers
 * either pass a MessageDisplayInfo or set up its builder in a lambda, and displayMessageAvatar is
 * the avatar-only shortcut. The main function branches by sender: bots and apps go to their own
 * helpers and return, while users and federation users fall through to avatar and readable-name
 * loading.
 */
@file:JvmName("MessageUI")

package com.selnotro.atwork.modules.chat

import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.BaseNetWorkListener
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.app.util.displayAppInfo
import com.selnotro.atwork.modules.app.util.AppDisplayInfoParams
import com.selnotro.atwork.modules.bot.ui.displayBotInfo
import com.selnotro.atwork.modules.bot.ui.isLocalWebhookIcon
import com.selnotro.atwork.modules.bot.ui.isWebhookApp
import com.selnotro.atwork.modules.bot.ui.setWebhookIcon
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.modules.federation.manager.queryFederationUser
import com.selnotro.atwork.utils.AvatarHelper
import com.selnotro.atwork.utils.ContactShowNameHelper
import com.w6s.ctxApp

import java.util.UUID

//加载Message提供者的头像
fun ImageView.displayMessageAvatar(message: ChatPostMessage) {
    displayMessageInfo {
        this.message = message
        this.ivAvatar = this@displayMessageAvatar

    }
}

/**
 * Applies the caller's lambda to a fresh builder, so message must be set inside it or build()
 * throws.
 */
fun displayMessageInfo(init: MessageDisplayInfo.MessageDisplayInfoBuild.() -> Unit) {
    val displayInfo = MessageDisplayInfo.MessageDisplayInfoBuild().apply(init).build()

    displayMessageInfo(displayInfo)

}


fun displayMessageInfo(displayInfo: MessageDisplayInfo) {
    val message = displayInfo.message
    val tvTitle = displayInfo.tvTitle
    val ivAvatar = displayInfo.ivAvatar
    // The bot check comes before the App sender type, and it returns, so a bot message never
    // reaches the branches below.
    if (message.isFromBot()) {
        // Each call writes a fresh token to both views' tags, and a later call on the same view
        // overwrites it.
        val uuid = UUID.randomUUID().toString()

        //sign loading state
        tvTitle?.setTag(R.id.key_name_loading, uuid)
        ivAvatar?.setTag(R.id.key_image_loading, uuid)

        // Stays true while either view still carries this call's token, meaning a newer call has
        // not retagged both views; it is passed to displayBotInfo.
        val isLoadingState = {
            uuid == tvTitle?.getTag(R.id.key_name_loading)
                || uuid == ivAvatar?.getTag(R.id.key_image_loading)
        }

        message.displayBotInfo(tvTitle, ivAvatar, null, isLoadingState)

        return
    }

    val nameToken = UUID.randomUUID().toString()
    tvTitle?.setTag(R.id.key_name_loading, nameToken)

    if (ParticipantType.App == message.mFromType) {
        displayAppInfo(AppDisplayInfoParams(tvTitle, ivAvatar, appId = message.from, orgCode = message.mOrgId, fallbackName = message.mMyName))

        return
    }

    // Local webhook icons are set here, and the avatar block below is then skipped for this
    // view.
    if (isWebhookApp(message.mMyAvatar) && isLocalWebhookIcon(message.mMyAvatar)) {
        ivAvatar?.run {
            this.setWebhookIcon(message.mMyAvatar)
        }
    } else ivAvatar?.let {
        if (ParticipantType.FederationUser == message.mFromType) {
            AvatarHelper.setFederationUserAvatarById(ivAvatar, message.from, message.mFromDomain, true, true)
        } else {
            AvatarHelper.setUserAvatarById(ivAvatar, message.from, message.mFromDomain, true, true)
        }
    }

    tvTitle?.let {
        if (ParticipantType.FederationUser == message.mFromType) {
            // The federation name is also queried over the network. On success it is written to
            // tvTitle, failures are ignored, and the readable-name setup below still runs.
            FederationUserManager.queryFederationUser(ctxApp, message.from, message.mFromDomain, object : BaseNetWorkListener<FederationUser> {
                override fun onSuccess(data: FederationUser?) {
                    if (nameToken != tvTitle.getTag(R.id.key_name_loading)) return
                    data?.run {
                        tvTitle.text = name
                    }

                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {}

            })
        }
        val params = SetReadableNameParams.newSetReadableNameParams()
                .setTextView(tvTitle)
                .setDiscussionId(message.getDiscussionId())
                .setUserId(message.from)
                .setDomainId(message.mFromDomain)
        // The fail name prefers the sender's discussion nickname and falls back to mMyName when
        // that is empty.
        if (!StringUtils.isEmpty(message.mMyNameInDiscussion)) {
            params.setFailName(message.mMyNameInDiscussion)
        } else {
            params.setFailName(message.mMyName)

        }

        ContactShowNameHelper.setReadableNames(params)

    }

}
