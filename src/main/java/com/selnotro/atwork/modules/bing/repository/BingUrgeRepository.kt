/*
 * Provides two cold Flows that do blocking work only when collected: one queries the room list
 * through BingManager and filters it with ALL at both filter levels, the other sends an urge and
 * emits its response or throws.
 */
package com.selnotro.atwork.modules.bing.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.bing.BingSyncNetService
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.BingManager
import com.selnotro.atwork.modules.bing.model.BingRoom
import com.selnotro.atwork.modules.bing.model.BingSecondFilter
import com.selnotro.atwork.modules.bing.model.BingTopFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BingUrgeRepository {

    fun loadUnreadBing(context: Context): Flow<ArrayList<BingRoom>> = flow {
        val result = BingManager.getInstance().queryBingRoomListSync(context)

        // A null query result emits an empty list instead of throwing.
        emit(result?.let { BingManager.getInstance().getFilterBingRoomList(context, it, BingTopFilter.ALL, BingSecondFilter.ALL) as ArrayList<BingRoom>? } ?: ArrayList<BingRoom>())
    }

    fun urgeBing(context: Context, bingId: String?, urgeParams: String): Flow<BasicResponseJSON> = flow {
        val result = BingSyncNetService.urgeBing(context, bingId, urgeParams)
        // Only request success is checked; the response body is emitted as it is.
        if(result.isRequestSuccess) {
            emit(result.resultResponse)
        } else  {
            throw  NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
