/*
 * Throttles light-app download progress updates. A call within 500 ms of the previous one is
 * dropped, as is any finished progress. Otherwise every tracked entry whose bundle id matches
 * takes the new value and fires a lightweight refresh event for that bundle.
 */
package com.selnotro.atwork.modules.app.event

import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.modules.app.manager.LightAppDownloadManager

object AppEventDispatcher {

    @JvmStatic
    fun dispatchAndRefreshLightAppProgressUI(progress: Double, appBundle: AppBundles) {
        // 规定这个操作不能再500+ms时间内重复出现
        if (CommonUtil.isFastTrigger("refreshLightAppProgressUI", 500L)) return

        // Progress at or above HAD_DOWNLOAD counts as finished, so no entry is updated.
        if (LightAppDownloadManager.HAD_DOWNLOAD <= progress) return

        if (LightAppDownloadManager.sRefreshAppIdList.size > 0) {
            for (data in LightAppDownloadManager.sRefreshAppIdList) {
                if (data.appBundleId == appBundle.mBundleId) {
                    // 找到这个appId的data, 要更新的进度值
                    data.progress = progress
                    // 更新APP进度条的UI
                    com.selnotro.atwork.infrastructure.event.AppEventDispatcher.dispatchAndRefreshAppLightly(appBundle.mBundleId)
                }
            }
        }

    }
}
