/*
 * Shows or hides a small "protected" icon on a list row, depending on whether the row's app needs
 * biometric protection. The entry function sorts the row item: sessions, on their own or inside a
 * search message item, look up their app in the cache or by an asynchronous query. Apps are used
 * directly, and anything else hides the icon. Every path ends in refreshBioAuthProtectView, which
 * drops results whose tag no longer matches the view. These top-level functions are visible to
 * Java under the class name in the annotation.
 */
@file:JvmName("BiometricAuthenticationUIHelper")

package com.selnotro.atwork.modules.biometricAuthentication.util

import android.view.View
import android.widget.ImageView
import com.velbevan.cache.AppCache
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.search.model.SearchMessageItem
import java.util.UUID

fun setBioAuthProtectView(ivBioAuthProtected: ImageView, contact: ShowListItem) {
    // Each call sets a fresh tag on the view, so results still pending from an earlier binding of
    // a recycled view no longer match.
    val tag = UUID.randomUUID().toString()
    ivBioAuthProtected.tag = tag
    when (contact) {
        is Session -> {

            doSetBioAuthProtectViewBySession(ivBioAuthProtected, tag, contact)
        }

        is SearchMessageItem -> {
            doSetBioAuthProtectViewBySession(ivBioAuthProtected, tag, contact.session)

        }

        is App -> {
            refreshBioAuthProtectView(ivBioAuthProtected, tag, contact)


        }
        else -> {
            refreshBioAuthProtectView(ivBioAuthProtected, tag, null)

        }
    }


}

/**
 * True only when the config enables the icon in app views and the bundle needs protection.
 */
fun showBioAuthProtectedIcon(appBundle: AppBundles): Boolean {
    if (!AtworkConfig.BIOMETRICAUTHENTICATION_CONFIG.bioAuthProtectedIconNeedInAppView) {
        return false
    }

    if (appBundle.isNeedBioAuthProtect) {
        return true
    }

    return false
}

private fun doSetBioAuthProtectViewBySession(ivBioAuthProtected: ImageView, tag: String, session: Session?) {
    if (session == null) {
        refreshBioAuthProtectView(ivBioAuthProtected, tag, null)
        return
    }

    // Only app-type sessions can carry the icon.
    if (!session.isAppType) {
        refreshBioAuthProtectView(ivBioAuthProtected, tag, null)

        return
    }

    val app = AppCache.getInstance().getAppCache(session.identifier)
    if (null != app) {
        refreshBioAuthProtectView(ivBioAuthProtected, tag, app)
    } else {
        // Hides the icon first so a recycled view shows no stale state while the query runs.
        refreshBioAuthProtectView(ivBioAuthProtected, tag, null)

        AppManager.getInstance().queryApp(AtworkApplicationLike.baseContext, session.identifier, session.orgId, object : AppManager.GetAppFromMultiListener {
            override fun onSuccess(app: App) {
                refreshBioAuthProtectView(ivBioAuthProtected, tag, app)

            }

            // A failed query leaves the icon hidden.
            override fun networkFail(errorCode: Int, errorMsg: String) {
                refreshBioAuthProtectView(ivBioAuthProtected, tag, null)

            }
        })
    }
}

private fun refreshBioAuthProtectView(ivBioAuthProtected: ImageView, tag: String, app: App?) {
    // Stale result: for example, tag A is set, the view is rebound with tag B, then A's query
    // succeeds; A differs from B, so nothing changes.
    if(tag != ivBioAuthProtected.tag) {
        return
    }

    if (null == app) {
        ivBioAuthProtected.visibility = View.GONE
        return
    }

    // An app without a main bundle counts as unprotected.
    if (app.mainBundle == null) {
        ivBioAuthProtected.visibility = View.GONE
        return
    }

    if (showBioAuthProtectedIcon(app.mainBundle!!)) {
        ivBioAuthProtected.visibility = View.VISIBLE
    } else {
        ivBioAuthProtected.visibility = View.GONE
    }
}
