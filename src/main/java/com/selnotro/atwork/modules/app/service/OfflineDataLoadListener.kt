/*
 * Keeps the shared appBundleOfflineDataLoadingList in step with a load: the id is added when
 * loading starts and removed on success or error, and progress is ignored.
 */
package com.selnotro.atwork.modules.app.service

import com.selnotro.atwork.manager.DataPackageManager

class OfflineDataLoadListener(private val id: String) : DataPackageManager.OnLoadDataListener {
    override fun onStart() {
        appBundleOfflineDataLoadingList.add(id)
    }

    override fun onSuccess() {
        appBundleOfflineDataLoadingList.remove(id)
    }

    override fun onError() {
        appBundleOfflineDataLoadingList.remove(id)
    }

    override fun downloadProgress(progress: Double, size: Double) {}
}
