/*
 * Builds endpoint templates for the app store's categories, app list and access-application
 * workflow. Each method returns a format string whose %s slots the caller fills in order, for
 * example the user id, org id, skip and limit for the app list.
 */
package com.selnotro.atwork.modules.appStore.api

import com.selnotro.atwork.api.sdk.UrlConstantManager

class AppStoreUrlConstantManager : UrlConstantManager() {

    fun fetchAppStoreCategoriesRemote(): String {
        return appendApiWithAccessToken("categories?org_id=%s&filter_access=false")
    }

    fun fetchAppStoreAppsRemote(): String {
        // The platform filter is fixed to Android plus general and the access type to mobile,
        // while paging comes from skip and limit.
        return appendApiWithAccessToken("users/%s/all-apps?org_id=%s&skip=%s&limit=%s&platforms=Android,general&access_type=mobile")
    }

    /** One app, whatever the user's access to it. */
    fun queryAppRemote(): String {
        return appendApiWithAccessToken("apps/%s?org_id=%s")
    }

    fun onApplyAccessApp(): String {
        return setupApiWithAccessToken("users/%s/apps/%s/apply")
    }

    fun fetchAppApplyStatistics(): String {
        return  setupApiWithAccessToken("users/%s/apps/applications/statistics")
    }

    fun fetchAppApplyListRemote(): String {
        return setupApiWithAccessToken("users/%s/apps/applications")
    }

    fun onApproveAppApply(): String {
        return setupApiWithAccessToken("users/%s/apps/applications/%s/process")
    }

    fun onApproveAllAppApply(): String {
        return setupApiWithAccessToken("users/%s/apps/applications/multi-process")
    }


    companion object {
        private val instance = AppStoreUrlConstantManager()

        @JvmStatic
        fun getInstance(): AppStoreUrlConstantManager {
            return instance
        }
    }
}
