/*
 * The light apps whose offline package download a screen shows, each with the progress it last
 * heard (0 to 100, as DataPackageManager reports it); HAD_DOWNLOAD is a finished download.
 */
package com.selnotro.atwork.modules.app.manager

import java.util.concurrent.CopyOnWriteArrayList

object LightAppDownloadManager {

    const val HAD_DOWNLOAD = 100.0

    class RefreshData(val appBundleId: String, var progress: Double = 0.0)

    @JvmField
    val sRefreshAppIdList: MutableList<RefreshData> = CopyOnWriteArrayList()
}
