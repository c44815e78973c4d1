/*
 * Adapts a collector of App into one of AppBundles?. Each emitted app is searched for the bundle
 * whose id equals bundleId, and null is forwarded when none matches.
 */
package com.selnotro.atwork.modules.app.service

import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles

import kotlinx.coroutines.flow.FlowCollector

class AppBundleFlowCollector<T>(private val collector: FlowCollector<AppBundles?>,
                                private val bundleId: String) : FlowCollector<App> {

    override suspend fun emit(value: App) {
        val appBundles = value.mBundles.find {
            it.id == bundleId
        }

        collector.emit(appBundles)

    }

}
