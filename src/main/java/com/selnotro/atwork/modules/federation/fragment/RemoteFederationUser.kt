/*
 * Runs the blocking federation user query on the IO dispatcher, using the fragment's federation id
 * and user id, and returns the resulting FederationUser.
 */
package com.selnotro.atwork.modules.federation.fragment

import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.modules.federation.manager.FederationUserManager
import com.selnotro.atwork.modules.federation.manager.getFederationUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FederationPersonalInfoFragment.remoteFederationUser(): FederationUser? {
    // The caller suspends while the synchronous query runs off the main thread.
    return withContext(Dispatchers.IO) {
        FederationUserManager.queryFederationUserResultSync(
                mActivity,
                federationUser.federationId,
                federationUser.federationUserId,
                false,
                true
        ).getFederationUser()
    }


}
