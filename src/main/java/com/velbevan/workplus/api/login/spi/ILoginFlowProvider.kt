/*
 * Hooks a provider can implement to extend the login flow. Every method has a default, so an
 * implementer overrides only what it needs. By default no extra credentials are given, no flow-end
 * failure is claimed, and the login chain is never interrupted.
 */
package com.velbevan.workplus.api.login.spi

import android.content.Context

interface ILoginFlowProvider {

    /**
     * By default returns false paired with a null map.
     */
    fun moreAdditionalCredentials(): Pair<Boolean, HashMap<String, String>?> {
       return false to null
    }

    /**
     * 自定义的 actionFailOnFlowEnd
     */
    fun actionFailOnFlowEnd(httpResultRaw: String): Boolean {
        return false
    }

    /**
     * The default result is not interrupted and has no reason.
     */
    suspend fun loginChain(context: Context, loginUsername: String, password: String): LoginChainResult {
        return LoginChainResult()
    }
}
