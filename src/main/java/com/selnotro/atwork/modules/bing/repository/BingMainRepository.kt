/*
 * Wraps the bing data sources in cold Kotlin Flows. One flow reads cached bings from the local
 * database, and the rest call BingSyncNetService and emit the typed payload. Nothing runs until a
 * flow is collected, and each collection repeats its query or request. Every network flow throws
 * the exception built by NetworkHttpResultErrorHandler when the request fails or the payload has
 * an unexpected type, so collectors must catch errors. No state is kept between calls.
 */
package com.selnotro.atwork.modules.bing.repository

import android.content.Context
import com.velbevan.db.service.repository.BingDbRepository
import com.selnotro.atwork.api.sdk.bing.BingSyncNetService
import com.selnotro.atwork.api.sdk.bing.requestJson.OpsBingReq
import com.selnotro.atwork.api.sdk.bing.responseJson.BingCountResp
import com.selnotro.atwork.api.sdk.bing.responseJson.BingListResp
import com.selnotro.atwork.api.sdk.bing.responseJson.BingScopeList
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.manager.BingManagerV2
import com.google.gson.Gson
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class BingMainRepository {

    /**
     * Emits a single value, the database rows for this type, and makes no network call.
     */
    fun loadLocalBingData(context: Context, type: Int): Flow<ArrayList<Bing>> = flow {
        val res = BingDbRepository.getInstance().queryLocalBingByType(type)

        emit(res)
    }

    fun loadRemoteBingData(context: Context, type: Int, end: Long): Flow<ArrayList<Bing>> = flow {
        // Maps type to the path suffix passed to fetchBings: 0 gives an empty suffix, 1 to 3 give
        // their named lists, and any other value, including negatives, falls back to starred.
        val req = when (type) {
            0 -> {
                ""
            }

            1 -> {
                "/unconfirm"
            }

            2 -> {
                "/sent"
            }

            3 -> {
                "/unread"
            }

            else -> {
                "/starred"
            }
        }

        // Passes a fixed count of 10 and forwards end unchanged, so the suffix chosen above is the
        // only part that varies by type.
        val res = BingSyncNetService.fetchBings(context, req, 10, end)

        // The is-check guards the explicit cast on the next line; a successful request carrying
        // another response type is still thrown as an error.
        if (res.isRequestSuccess && res.resultResponse is BingListResp) {
            val bingResp = res.resultResponse as BingListResp

            val list: ArrayList<Bing> = bingResp.result.records

            emit(list)
        } else {
            throw NetworkHttpResultErrorHandler.toException(res)
        }
    }

    fun loadRemoteDeletedBing(context: Context): Flow<ArrayList<Bing>> = flow {
        // Uses the recycle path with a count of 1000 and an end of -1, unlike the paged call
        // above.
        val res = BingSyncNetService.fetchBings(context, "/recycle", 1000, -1)

        if (res.isRequestSuccess && res.resultResponse is BingListResp) {
            val bingResp = res.resultResponse as BingListResp
            val list: ArrayList<Bing> = bingResp.result.records

            emit(list)
        } else {
            throw NetworkHttpResultErrorHandler.toException(res)
        }
    }

    fun deleteBings(context: Context, deleteIds: List<String>): Flow<BasicResponseJSON> = flow {
        // Serializes an OpsBingReq whose bingIds holds every given id; an empty list still sends a
        // request.
        val opsReqJson = Gson().run {
            val opsReq = OpsBingReq()
            opsReq.bingIds.addAll(deleteIds)
            toJson(opsReq)
        }

        val res = BingSyncNetService.recycleBing(context, opsReqJson)

        if (!res.isRequestSuccess) throw NetworkHttpResultErrorHandler.toException(res)

        // Runs only after the recycle succeeded, uses the application context rather than the
        // passed one, and completes before the response is emitted.
        BingManagerV2.INSTANCE.refreshBingCount(getAppContext())

        emit(res.resultResponse)
    }

    /**
     * Emits totalCount from the typed count response.
     */
    fun loadUnreadCount(context: Context): Flow<Int> = flow {
        val res = BingSyncNetService.bingUnreadCount(context)
        if (res.isRequestSuccess && res.resultResponse is BingCountResp) {
            val bingCountResp = res.resultResponse as BingCountResp
            emit(bingCountResp.result.totalCount)
        } else {
            throw NetworkHttpResultErrorHandler.toException(res)
        }
    }

    fun loadUnconfirmCount(context: Context): Flow<Int> = flow {
        val res = BingSyncNetService.bingUnconfirmCount(context)
        if (res.isRequestSuccess && res.resultResponse is BingCountResp) {
            val bingCountResp = res.resultResponse as BingCountResp
            emit(bingCountResp.result.totalCount)
        } else {
            throw NetworkHttpResultErrorHandler.toException(res)
        }

    }

    fun bingScope(context: Context): Flow<Boolean> = flow {
        val res = BingSyncNetService.bingScope(context)

        if (res.isRequestSuccess) {
            // Reads the raw result text instead of a typed payload; malformed text makes
            // JSONObject throw to the collector.
            val scope = JSONObject(res.result)
            // A missing or non-boolean result field yields true.
            emit(scope.optBoolean("result", true))
        } else {
            throw NetworkHttpResultErrorHandler.toException(res)
        }

    }

    fun bingDiscussionMemberDeny(context: Context): Flow<ArrayList<String>> = flow {

        val res = BingSyncNetService.bingDiscussionMemberDeny(context)
        if (res.isRequestSuccess && res.resultResponse is BingScopeList) {
            val bingScopeList = res.resultResponse as BingScopeList
            // Emits the type list of the scope response as the denied ids.
            val denyTemplateIds = bingScopeList.result.type
            emit(denyTemplateIds)
        } else {
            throw NetworkHttpResultErrorHandler.toException(res)
        }
    }
}
