/*
 * Wraps emblem API calls in cold flows that run the service call only when collected. A failed
 * result is turned into a thrown exception, so collectors handle errors through the flow's error
 * path. Fetching emits the emblem list from the response, and the wear call emits the given emblem
 * id back on success.
 */
package com.selnotro.atwork.modules.emblem.repository

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.modules.emblem.api.EmblemApiService
import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblem
import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblemOrPortraitResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyEmblemRepository {

    fun fetchMyEmblemOrPortraitList(type: String, userId: String): Flow<List<MyEmblem>> {
        return flow {
            val result = EmblemApiService.instance.fetchMyEmblemOrPortraitList(type, userId)
            // A successful result whose response is not the expected type also counts as failure,
            // so the cast below cannot fail.
            if (!result.isRequestSuccess() || result.resultResponse !is MyEmblemOrPortraitResponse) {
                throw NetworkHttpResultErrorHandler.toException(result)
            }
            val response = result.resultResponse as MyEmblemOrPortraitResponse
            emit(response.myEmblemList)
        }
    }

    fun shouldWearEmblemUrl(emblemId: String, ops: String, type: String): Flow<String> {
        return flow {
            val result = EmblemApiService.instance.shouldWearEmblemUrl(emblemId, ops, type)
            if (!result.isRequestSuccess()) {
                throw NetworkHttpResultErrorHandler.toException(result)
            }
            // Emits the input id rather than anything from the response, so collectors learn which
            // emblem the call applied to.
            emit(emblemId)
        }
    }

}
