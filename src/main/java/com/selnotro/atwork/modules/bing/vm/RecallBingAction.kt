/*
 * On success, broadcasts ACTION_STAR_BING locally with the bing id, the delete flag and a recycle
 * flag set to false, then finishes the activity.
 */
package com.selnotro.atwork.modules.bing.vm

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import kotlinx.coroutines.CoroutineScope

class RecallBingAction(private val context: Activity, private val bingId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val intent = Intent("ACTION_STAR_BING")
        intent.putExtra("INTENT_STAR_BING_ID_KEY", bingId)
        intent.putExtra("INTENT_IS_DELETE_BING", true)
        // This extra is the only difference from the broadcast that DeleteBingAction sends.
        intent.putExtra("INTENT_ALSO_MOVE_TO_RECYCLE", false)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        context.finish()
    }
}
