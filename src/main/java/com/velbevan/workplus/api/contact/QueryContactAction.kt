/*
 * Carries the inputs of one contact lookup.
 */
package com.velbevan.workplus.api.contact

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig

/**
 * By default it targets the logged-in user, found via context, as a User participant in
 * AtworkConfig.DOMAIN_ID; discussion and org codes stay null unless given.
 */
data class QueryContactAction(
    val context: Context,
    val participantType: ParticipantType = ParticipantType.User,
    val userId: String = LoginUserInfo.getInstance().getLoginUserId(context),
    val domainId: String = AtworkConfig.DOMAIN_ID,
    val contextDiscussionId: String? = null,
    val contextOrgCode: String? = null
)
