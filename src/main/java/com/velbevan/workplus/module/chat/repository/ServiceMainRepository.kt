/*
 * Wraps two remote service-app requests as cold Kotlin flows that each emit one value when
 * collected. A flow calls the AppSyncNetService singleton with the application context, then emits
 * the unwrapped payload only when the request succeeded and the response has the expected type.
 * Any other outcome is turned into an exception by NetworkHttpResultErrorHandler, so collectors
 * must catch errors.
 */
package com.velbevan.workplus.module.chat.repository

import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.model.ServiceVideo
import com.selnotro.atwork.api.sdk.app.requestJson.ServiceVideoReq
import com.selnotro.atwork.api.sdk.app.responseJson.ServiceColumnsResp
import com.selnotro.atwork.api.sdk.app.responseJson.ServiceVideoResp
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.model.app.ServiceColumn
import com.w6s.ctxApp
import kotlinx.coroutines.flow.flow

class ServiceMainRepository {

    fun loadServiceColumns(appId: String, orgId: String) = flow<List<ServiceColumn>> {
        val result = AppSyncNetService.getInstance().loadServiceColumnsRemote(ctxApp, appId, orgId)

        // Success alone is not enough: a response of any other type also goes to the throw branch.
        if (result.isRequestSuccess && result.resultResponse is ServiceColumnsResp) {
            val value = (result.resultResponse as ServiceColumnsResp).result
            emit(value)

        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun loadServiceVideos(serviceVideoReq: ServiceVideoReq) = flow<ArrayList<ServiceVideo>> {
        val result = AppSyncNetService.getInstance().loadServiceVideosRemote(ctxApp, serviceVideoReq)

        if (result.isRequestSuccess && result.resultResponse is ServiceVideoResp) {
            // Only the records list of the video response is emitted.
            val items = (result.resultResponse as ServiceVideoResp).result.records
            emit(items)

        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
