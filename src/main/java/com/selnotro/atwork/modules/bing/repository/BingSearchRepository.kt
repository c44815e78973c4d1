/*
 * Wraps the blocking keyword search in a cold Flow, so the request runs only on collection and
 * emits one list of records.
 */
package com.selnotro.atwork.modules.bing.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.bing.BingSyncNetService
import com.selnotro.atwork.api.sdk.bing.responseJson.BingListResp
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BingSearchRepository {

    fun searchBing(context: Context, kw: String): Flow<ArrayList<Bing>> = flow {
        val result = BingSyncNetService.searchBing(context, kw)
        // A successful request whose response is of another type also ends in the thrown
        // exception.
        if(result.isRequestSuccess && result.resultResponse is BingListResp) {
            emit((result.resultResponse as BingListResp).result.records)
        } else  {
            throw  NetworkHttpResultErrorHandler.toException(result)
        }
    }


}
