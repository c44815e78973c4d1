/*
 * Opens what a search result (or any list) shows when it is tapped. For apps and their bundles: a
 * light app in the app's web view, a service app on its service page, a native app through the
 * package it names. The tap goes through the biometric router first, so a protected app asks for
 * the lock before it opens.
 */
package com.selnotro.atwork.modules.search.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.velbevan.workplus.module.chat.activity.ServiceMainActivity
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouteAction
import com.selnotro.atwork.modules.biometricAuthentication.route.BiometricAuthenticationRouter
import com.selnotro.atwork.modules.group.module.ServiceOpenAction
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.utils.IntentUtil

object SearchHelper {

    @JvmStatic
    @JvmOverloads
    fun handleSearchResultCommonClick(activity: FragmentActivity, searchKey: String, item: ShowListItem?, searchAction: SearchAction?,
                                      serviceOpenAction: ServiceOpenAction?, loadingRhythm: Int = IntentUtil.LOADING_RHYTHM_LOADING_DIALOG) {
        item ?: return
        BiometricAuthenticationRouter.route(activity, true, object : BiometricAuthenticationRouteAction(null, null, item) {
            override fun action(activity: Activity) {
                handleClickRoute(activity, searchKey, item, searchAction, serviceOpenAction, loadingRhythm)
            }
        })
    }

    /**
     * Opens the item at once, with no lock check; [loadingRhythm] is for items that load before
     * they open, which apps do not.
     */
    @JvmStatic
    fun handleClickRoute(activity: Activity, searchKey: String, item: ShowListItem, searchAction: SearchAction?,
                         serviceOpenAction: ServiceOpenAction?, loadingRhythm: Int) {
        val bundle: AppBundles = when (item) {
            is AppBundles -> item
            is App -> item.mainBundle ?: return
            else -> return
        }
        when {
            bundle.isLightAppBundle() -> {
                val url = if (bundle.mRouteUrl.isNullOrEmpty()) bundle.mInitUrl else bundle.mRouteUrl
                val action = WebViewControlAction.newAction().setUrl(url).setTitle(bundle.getTitleI18n(activity)).setSessionId(bundle.appId)
                activity.startActivity(WebViewActivity.getIntent(activity, action))
            }
            bundle.isServiceAppBundle() -> ServiceMainActivity.startActivity(activity, bundle, null, "", 0)
            else -> activity.packageManager.getLaunchIntentForPackage(bundle.mPackageId)?.let { activity.startActivity(it) }
        }
    }
}
