/*
 * The member-points service's request signing: the app id, timestamp, nonce and app key are sorted,
 * joined and hashed with SHA-1 (lower-case hex), so the service can check a request's origin and
 * freshness.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.infrastructure.utils.encryption.SHA

class HTMemberPlugin {

    companion object {
        @JvmStatic
        fun getGetSignature(appId: String, timeStamp: String, nonce: String, appKey: String): String =
            SHA.sha1ToString(listOf(appId, timeStamp, nonce, appKey).sorted().joinToString("")).lowercase()
    }
}
