/*
 * Holds how the app answers whether the user still has to agree to the app store's privacy
 * protocol; the app store module sets it at start.
 */
package com.selnotro.atwork.infrastructure.manager

import android.content.Context

object AppstoreService {

    private var appstoreProvider: ((Context) -> Boolean)? = null

    @JvmStatic
    fun setAppstoreProvider(provider: (Context) -> Boolean) {
        appstoreProvider = provider
    }
}
