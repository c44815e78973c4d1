/*
 * Wraps EmblemApiService calls in cold flows for an emblem's detail and a progress number. Each
 * collection sends the request again. The detail flow throws to the collector when the request
 * fails or the response has another type, while the progress flow parses a JSON map itself.
 */
package com.selnotro.atwork.modules.emblem.repository

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.modules.emblem.api.EmblemApiService
import com.selnotro.atwork.modules.emblem.api.responseJson.EmblemDetailResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.w6s.module.emblem.EmblemConditionSettings
import com.w6s.module.emblem.EmblemDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EmblemDetailRepository {

    fun fetchEmblemDetailRemote(emblemId: String, userId: String): Flow<EmblemDetail?> = flow {
        val result = EmblemApiService.instance.fetchEmblemDetailRemote(emblemId, userId)
        if (result.isRequestSuccess && result.resultResponse is EmblemDetailResponse) {
            val resultResponse = result.resultResponse as EmblemDetailResponse
            emit(resultResponse.result)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun fetchEmblemProgress(emblemConditionSettings: EmblemConditionSettings): Flow<Int> = flow {
        val result = EmblemApiService.instance.fetchEmblemProgress(emblemConditionSettings)
        if (result.isNetSuccess) {
            // The body is parsed as a map from name to integer.
            val resultMap: HashMap<String, Int> = Gson().fromJson(result.result, object : TypeToken<HashMap<String, Int>>() {}.type)
            // With paramName "done", a body {"done":3} emits 3, and a body lacking that key emits
            // 0.
            if (resultMap.containsKey(emblemConditionSettings.paramName)) {
                emit(resultMap[emblemConditionSettings.paramName] as Int)
            } else {
                emit(0)
            }
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
