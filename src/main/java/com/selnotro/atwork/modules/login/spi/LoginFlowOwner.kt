/*
 * Keeps a name-keyed registry of login flow providers and combines their answers at three login
 * stages: running the pre-login chain, collecting extra credentials, and deciding on a flow-end
 * action for a failed result. Registering a name again replaces the earlier provider.
 */
package com.selnotro.atwork.modules.login.spi

import android.content.Context

import com.velbevan.workplus.api.login.spi.ILoginFlowProvider
import com.velbevan.workplus.api.login.spi.LoginChainResult

object LoginFlowOwner {

    /**
     * HashMap iteration has no fixed order, so registration order does not decide which provider
     * runs first.
     */
    private val loginFlowProviderMap = HashMap<String, ILoginFlowProvider>()

    fun registerLoginFlowProvider(name: String, loginFlowProvider: ILoginFlowProvider) {
        loginFlowProviderMap[name] = loginFlowProvider
    }

    fun unregisterLoginFlowProvider(name: String) {
        loginFlowProviderMap.remove(name)
    }

    suspend fun loginChain(context: Context, loginUsername: String, password: String): LoginChainResult {
        // the first provider that interrupts ends the chain
        for ((_, provider) in loginFlowProviderMap) {
            val result = provider.loginChain(context, loginUsername, password)
            if (result.interrupted) {
                return result
            }
        }
        return LoginChainResult(false)
    }

    /**
     * Returns null if no provider supplies credentials. On a duplicate key, a later provider's
     * value overwrites an earlier one.
     */
    fun moreAdditionalCredentials(): HashMap<String, String>? {
        var map: HashMap<String, String>? = null
        for ((_, provider) in loginFlowProviderMap) {
            val (isEnd, credentials) = provider.moreAdditionalCredentials()
            if (credentials != null) {
                if (map == null) {
                    map = HashMap()
                }
                map.putAll(credentials)
            }
            // the provider's own credentials are still taken before stopping
            if (isEnd) {
                break
            }
        }
        return map
    }

    fun actionFailOnFlowEnd(httpResultRaw: String): Boolean {
        // Once one provider returns true, || skips the call on the remaining providers. With no
        // providers the result is false.
        return loginFlowProviderMap.values.fold(false) { action, entity ->
           action || entity.actionFailOnFlowEnd(httpResultRaw)
        }
    }

}
