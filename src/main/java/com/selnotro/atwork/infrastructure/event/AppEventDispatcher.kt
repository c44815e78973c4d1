/*
 * Sends app-refresh requests at three strengths (light, medium and heavy) as process-local
 * broadcasts through LocalBroadcastManager, using the application context from
 * BaseApplicationLike. Receivers register for one of the action strings.
 */
package com.selnotro.atwork.infrastructure.event

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.infrastructure.BaseApplicationLike

/**
 *  用于负责刷新app数据的event
 *
 * = 轻度 lightly
 * = 中度 medially
 * = 重度 heavily
 */
object AppEventDispatcher {

    const val ACTION_REFRESH_APP_LIGHTLY = "ACTION_REFRESH_APP_LIGHTLY"
    const val ACTION_REFRESH_APP_MEDIALLY = "ACTION_REFRESH_APP_MEDIALLY"
    const val ACTION_REFRESH_APP_HEAVILY = "ACTION_REFRESH_APP_HEAVILY"

    /**
     * This is the extra key for the app id. Only the light refresh sets it, so medium and heavy
     * receivers never find an app id in the intent.
     */
    const val DATA_REFRESH_APP = "DATA_REFRESH_APP"

    @JvmStatic
    fun dispatchAndRefreshAppLightly(appId: String) {
        val intent = Intent(ACTION_REFRESH_APP_LIGHTLY)
        intent.putExtra(DATA_REFRESH_APP, appId)
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent)
    }

    @JvmStatic
    fun dispatchAndRefreshAppHeavily() {
        val intent = Intent(ACTION_REFRESH_APP_HEAVILY)
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent)
    }

    @JvmStatic
    fun dispatchAndRefreshAppMedially() {
        val intent = Intent(ACTION_REFRESH_APP_MEDIALLY)
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext).sendBroadcast(intent)
    }
}
