/*
 * Runs after a read request succeeds: marks the cached bing as read, saves it back to the cache,
 * and broadcasts a refresh for the bing id.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.util.sendRefreshBingBroadcast

class ReadBingAction(private val bingId: String, private val context: Context) {

    suspend operator fun invoke(p: BasicResponseJSON) {
        BingManagerV2.INSTANCE.getBingInCache(bingId)?.apply {
            markAsRead()
        }?.apply {
            //save local
            BingManagerV2.INSTANCE.saveOrUpdateBingCache(this)
        }

        // Fires even when the bing was missing from the cache and nothing was updated.
        sendRefreshBingBroadcast(context, bingId, 1)
    }
}
