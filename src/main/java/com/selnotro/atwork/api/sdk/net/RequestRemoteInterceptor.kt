/*
 * Remembers request ids that must not be sent again for a while: an id added here makes
 * checkLegal false until it is removed, or, when checkLegal is given a window, until that many
 * milliseconds have passed since it was added.
 */
package com.selnotro.atwork.api.sdk.net

import java.util.concurrent.ConcurrentHashMap

object RequestRemoteInterceptor {

    private val interceptRequestIds = ConcurrentHashMap<String, Long>()

    fun addInterceptRequestId(requestId: String) {
        interceptRequestIds[requestId] = System.currentTimeMillis()
    }

    fun removeInterceptRequestId(requestId: String) {
        interceptRequestIds.remove(requestId)
    }

    /**
     * @param interceptMills how long an added id blocks; -1 blocks until it is removed
     */
    fun checkLegal(requestId: String, interceptMills: Long = -1): Boolean {
        val addedTime = interceptRequestIds[requestId] ?: return true
        if (-1L == interceptMills) {
            return false
        }
        return System.currentTimeMillis() - addedTime >= interceptMills
    }
}
