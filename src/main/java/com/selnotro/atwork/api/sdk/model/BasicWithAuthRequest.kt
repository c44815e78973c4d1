/*
 * Base request that carries an access token and a user id, both taken from the logged-in user's
 * stored credentials unless passed in.
 */
package com.selnotro.atwork.api.sdk.model

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo

open class BasicWithAuthRequest(val token: String = LoginUserInfo.getInstance().getLoginUserAccessToken(BaseApplicationLike.baseContext),
                                val userId: String = LoginUserInfo.getInstance().getLoginUserId(BaseApplicationLike.baseContext))
