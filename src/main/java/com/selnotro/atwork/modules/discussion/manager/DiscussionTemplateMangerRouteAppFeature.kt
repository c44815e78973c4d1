/*
 * Opens an app feature bundle through the shared search-result click handler. A null bundle is
 * ignored, and the caller's bundle has its mAppTabId blanked first.
 */
package com.selnotro.atwork.modules.discussion.manager

import androidx.fragment.app.FragmentActivity

import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.search.util.SearchHelper

internal suspend fun routeAppFeature(
    activity: FragmentActivity,
    bundles: AppBundles?
) {
    if (bundles == null) return

    bundles.mAppTabId = ""

    SearchHelper.handleSearchResultCommonClick(activity, "", bundles, null, null)
}
