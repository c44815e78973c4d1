/*
 * The requests behind the "save to contacts" (star) action of a federation user's profile, and the
 * message a failed one leaves. The requests are blocking: the profile runs them off the main thread.
 */
package com.selnotro.atwork.modules.federation.fragment

import android.content.Context
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.velbevan.workplus.ui.component.AtworkToast

fun starFederationUserRequest(context: Context, fragment: FederationPersonalInfoFragment) {
    val user = fragment.federationUser
    FederationUserManager.starFederationUserSync(context, user.federationId, user.federationUserId, user)
}

fun deStarFederationUserRequest(context: Context, fragment: FederationPersonalInfoFragment) {
    val user = fragment.federationUser
    FederationUserManager.deStarFederationUser(context, user.federationId, user.federationUserId)
}

fun onStarFederationUserError() = AtworkToast.showResToast(R.string.save_to_contacts_fail)

fun onDeStarFederationUserError() = AtworkToast.showResToast(R.string.remove_from_contacts_fail)
