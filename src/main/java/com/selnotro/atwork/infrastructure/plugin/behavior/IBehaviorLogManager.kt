/*
 * Declares the behavior-logging plugin contract: one call for Cordova app events tagged by app,
 * bundle, category and action, and two fixed local-email events.
 */
package com.selnotro.atwork.infrastructure.plugin.behavior

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

interface IBehaviorLogManager: WorkplusPlugin {
    /**
     * @param appId
     * @param bundleId
     * @param category
     * @param action
     */
    fun cordovaLog(appId: String, bundleId: String, category: String, action: String);


    fun logLocalEmailWrite()

    fun logLocalEmailLoginClick()
}
