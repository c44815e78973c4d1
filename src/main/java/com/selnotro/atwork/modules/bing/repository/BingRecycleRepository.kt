/*
 * Recycle-bin operations for bings, each a cold Flow that runs only when collected. Listing reads
 * deleted ids from shared storage and resolves them through the BingManagerV2 cache. Restoring and
 * emptying call the sync service, and a failed result is thrown before anything is emitted.
 */
package com.selnotro.atwork.modules.bing.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.bing.BingSyncNetService
import com.selnotro.atwork.api.sdk.bing.requestJson.OpsBingReq
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.BingManagerV2
import com.google.gson.Gson
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BingRecycleRepository {


    fun loadDeletedBings(context: Context): Flow<ArrayList<Bing>> = flow {

        val loadIds = BingShareInfo.getInstance().getDeletedIds(context)

        val bings = ArrayList<Bing>()
        // Ids whose Bing is not cached are dropped, so the list may be shorter than the stored
        // ids.
        for (id in loadIds!!) {
            val bing = BingManagerV2.INSTANCE.getBingInCache(id)
            if (bing != null) {
                bings.add(bing)
            }
        }
        // Emits the reverse of the stored order: ids [a, b, c] become [c, b, a].
        bings.reverse()

        emit(bings)
    }

    /**
     * 还原回收站中的 bing
     * */
    fun unRecycleBing(context: Context, bingId: String): Flow<BasicResponseJSON> = flow {

        val gson = Gson()
        // The request body is an OpsBingReq holding only this one id, serialized with Gson.
        val json = OpsBingReq().apply {
            bingIds.addAll(arrayListOf(bingId))
        }.run {
            gson.toJson(this)
        }
        val result = BingSyncNetService.unRecycleBing(context, json)
        if (!result.isRequestSuccess) {
            throw NetworkHttpResultErrorHandler.toException(result)
        }

        // Counts are refreshed only after a successful restore, using the application context
        // rather than the caller's.
        BingManagerV2.INSTANCE.refreshBingCount(appContext)
        emit(result.resultResponse)
    }

    /**
     * Unlike unRecycleBing, this does not refresh the bing count.
     */
    fun emptyBing(context: Context): Flow<BasicResponseJSON> = flow {

        val result = BingSyncNetService.emptyBing(context)
        if (!result.isRequestSuccess) {
            throw NetworkHttpResultErrorHandler.toException(result)
        }

        emit(result.resultResponse)
    }
}
