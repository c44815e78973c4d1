/*
 * Wraps the list request in a cold Flow. Each collection calls IcsApiService once and emits the
 * parsed list on success; otherwise it throws an exception built from the HttpResult, so the error
 * reaches the collector.
 */
package com.selnotro.atwork.modules.ics.repository

import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.ics.repository.response.IcsResponse
import com.w6s.ctxApp
import com.w6s.module.ics.Ics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IcsRepository {

    fun loadCsatListRemote(): Flow<ArrayList<Ics>> {
        return flow {
            PersonalShareInfo.getInstance().getCurrentOrg(ctxApp)
            val result = IcsApiService.getInstance().loadCsatListRemote()
            // Both the request flag and the parsed type are checked, so a body that did not parse
            // as IcsResponse also throws.
            if (result.isRequestSuccess && result.resultResponse is IcsResponse) {
                val data = (result.resultResponse as IcsResponse).result
                emit(data)
            } else {
                throw NetworkHttpResultErrorHandler.toException<ArrayList<Ics>>(result)
            }
        }

    }
}
