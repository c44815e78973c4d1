/*
 * Wraps the add-members network call in a cold Flow, so no request is sent until the flow is
 * collected.
 */
package com.selnotro.atwork.modules.bing.repository

import android.content.Context
import com.selnotro.atwork.api.sdk.bing.BingSyncNetService
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BingReadUnreadRepository {

    fun addBingMembers(context: Context, bingId: String?, memberParams: String): Flow<BasicResponseJSON> = flow {

        val result = BingSyncNetService.addBingMembers(context, bingId, memberParams)
        // A failed result is thrown as an exception to the collector, so nothing is emitted on
        // failure.
        if (!result.isRequestSuccess) {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
        emit(result.resultResponse)
    }
}
