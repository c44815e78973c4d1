/*
 * Exposes the emblem wall list and a user's emblem and portrait counts as cold flows over
 * EmblemApiService. Each collection makes a fresh request. A successful response of the expected
 * type emits its payload once. Anything else is turned into an exception by
 * NetworkHttpResultErrorHandler and thrown, so failures reach the collector as errors rather than
 * empty results.
 */
package com.selnotro.atwork.modules.emblem.repository

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.modules.emblem.api.EmblemApiService
import com.selnotro.atwork.modules.emblem.api.responseJson.EmblemAndPortraitCountResponse
import com.selnotro.atwork.modules.emblem.api.responseJson.EmblemWallResponse
import com.w6s.module.emblem.Emblem
import com.w6s.module.emblem.EmblemCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmblemWallRepository {

    fun fetchEmblemWallListUrl(orgCode: String, userId: String): Flow<List<Emblem>> = flow {
        val result = EmblemApiService.instance.fetchEmblemWallListUrl(orgCode, userId)
        if (result.isRequestSuccess && result.resultResponse is EmblemWallResponse) {
            val resultResponse = result.resultResponse as EmblemWallResponse
            // Emits the whole list in one emission, not item by item.
            emit(resultResponse.emblemWallList)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun fetchEmblemAndPortraitCount(userId: String): Flow<EmblemCount?> = flow {
        val result = EmblemApiService.instance.fetchEmblemAndPortraitCount(userId)
        if (result.isRequestSuccess && result.resultResponse is EmblemAndPortraitCountResponse) {
            val resultResponse = result.resultResponse as EmblemAndPortraitCountResponse
            emit(resultResponse.emblemCount)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }

    }
}
