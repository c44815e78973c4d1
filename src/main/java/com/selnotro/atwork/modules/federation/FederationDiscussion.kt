/*
 * Questions about a federation group asked by its screens.
 */
package com.selnotro.atwork.modules.federation

import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.w6s.ctxApp

/**
 * Whether the login user owns the group (may rename it, change its avatar, manage its members).
 */
fun isYouOwnerSync(federationDiscussion: FederationDiscussion?): Boolean {
    val owner = federationDiscussion?.owner ?: return false
    return FederationUserManager.isYouSync(ctxApp, owner.federationId, owner.federationUserId)
}
