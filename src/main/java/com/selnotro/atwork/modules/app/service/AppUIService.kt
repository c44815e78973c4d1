/*
 * Fills a view with app data, using the AppCache when it holds the app and otherwise showing a
 * placeholder while AppManager queries it. The view's tag records the app id it was last asked to
 * show, so a late answer for a reused view is dropped.
 */
package com.selnotro.atwork.modules.app.service

import android.content.Context
import android.view.View

import com.velbevan.cache.AppCache
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.app.manager.AppManager

object AppUIService {


    /**
     * 通过应用id来刷新目标 view
     */
    @JvmStatic
    fun refreshAppUI(view: View, appId: String, orgCode: String?, observer: AppUIRefreshEventObserver) {
        // Tagging first means a later call on this view with another id overwrites the key and
        // silences this query's callbacks.
        view.setTag(R.id.key_refresh_app_ui_loading, appId)
        var hasCache = false
        AppCache.getInstance().getAppCache(appId)?.let {
            hasCache = true
            observer.refreshUISuccess(it)
        }

        if (hasCache) {
            return
        }

        val context: Context = view.context

        observer.refreshUIPlaceholder()
        AppManager.getInstance().queryApp(context, appId, orgCode, object : AppManager.GetAppFromMultiListener {
            override fun networkFail(errorCode: Int, errorMsg: String?) {
                if (matchRefreshKey()) {
                    observer.refreshUIFail()
                }
            }

            override fun onSuccess(app: App) {
                if (matchRefreshKey()) {
                    observer.refreshUISuccess(app)
                }
            }

            private fun matchRefreshKey(): Boolean {
                // A null from observer.matchRefreshKey counts as a match; only an explicit false
                // blocks the update.
                return appId == view.getTag(R.id.key_refresh_app_ui_loading) &&
                        (observer.matchRefreshKey() != false)

            }
        })

    }


}
