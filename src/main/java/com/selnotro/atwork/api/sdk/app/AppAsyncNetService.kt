/*
 * The callbacks through which the asynchronous app requests report back.
 */
package com.selnotro.atwork.api.sdk.app

import com.selnotro.atwork.api.sdk.NetWorkFailListener
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles

class AppAsyncNetService {

    interface SearchAppBundlesListener : NetWorkFailListener {
        /** the apps and the app entries found for the search key */
        fun searchSuccess(searchKey: String, appList: List<App>?, appBundleList: List<AppBundles>)
    }
}
