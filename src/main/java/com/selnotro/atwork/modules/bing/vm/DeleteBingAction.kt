/*
 * On success, sends a local ACTION_STAR_BING broadcast carrying the bing id and a delete flag,
 * then closes the activity.
 */
package com.selnotro.atwork.modules.bing.vm

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import kotlinx.coroutines.CoroutineScope

class DeleteBingAction(private val context: Activity, val bingId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val intent = Intent("ACTION_STAR_BING")
        intent.putExtra("INTENT_STAR_BING_ID_KEY", bingId)
        intent.putExtra("INTENT_IS_DELETE_BING", true)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        // The broadcast is sent before finishing so that listeners still learn of the deletion
        // after this screen is gone.
        context.finish()
    }
}
