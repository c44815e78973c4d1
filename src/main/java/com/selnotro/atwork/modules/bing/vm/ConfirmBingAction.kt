/*
 * Runs after a confirm request succeeds: marks the cached bing as confirmed, writes it back to the
 * cache, then broadcasts a refresh for this bing id.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.util.sendRefreshBingBroadcast

class ConfirmBingAction(private val bingId: String, private val context: Context) {

    suspend operator fun invoke(p: BasicResponseJSON) {
            // If the bing is not in the cache, both apply blocks are skipped, but the refresh
            // broadcast below still fires.
            BingManagerV2.INSTANCE.getBingInCache(bingId)?.apply {
                markAsConfirm()
            }?.apply {
                //save local
                BingManagerV2.INSTANCE.saveOrUpdateBingCache(this)
            }

            sendRefreshBingBroadcast(context, bingId, 1)
        }
}
