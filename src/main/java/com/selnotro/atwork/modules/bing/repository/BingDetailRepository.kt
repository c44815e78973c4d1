/*
 * Wraps the Bing network calls and the local reply store as cold Kotlin flows, so nothing runs
 * until a collector collects. Each remote method calls BingSyncNetService once, emits one value on
 * success, and otherwise throws the exception built by NetworkHttpResultErrorHandler, which
 * reaches the collector's catch. replyBing is the only path that writes: it saves the server's
 * reply locally before emitting. The methods share no state and need no call order.
 */
package com.selnotro.atwork.modules.bing.repository

import android.content.Context

import com.selnotro.atwork.api.sdk.bing.BingSyncNetService
import com.selnotro.atwork.api.sdk.bing.responseJson.BingDetailResp
import com.selnotro.atwork.api.sdk.bing.responseJson.BingRepliesResp
import com.selnotro.atwork.api.sdk.bing.responseJson.BingReplyData
import com.selnotro.atwork.api.sdk.bing.responseJson.BingReplyResp
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.velbevan.db.service.repository.BingReplyRepositoryV2
import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingReply

import kotlinx.coroutines.flow.flow

class BingDetailRepository {

    fun fetchBingRemote(bingId: String?) = flow<Bing> {
        // A null bingId is sent as an empty string rather than failing here.
        val result = BingSyncNetService.fetchBingDetailRemote(appContext, bingId ?: "")
        // Both checks are needed: success alone does not prove the body is a BingDetailResp, and
        // the cast below relies on the is check.
        if (result.isRequestSuccess && result.resultResponse is BingDetailResp) {

            emit((result.resultResponse as BingDetailResp).result)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * Reads only the local database and makes no network call, emitting the stored list exactly
     * once.
     */
    fun queryBingReplies(bingId: String) = flow<ArrayList<BingReply>> {
        val bingReplyList = BingReplyRepositoryV2.getInstance().queryBingReplyList(bingId)
        emit(bingReplyList)
    }

    fun fetchBingRepliesRemote(bingId: String?, skip: Int) = flow<ArrayList<BingReplyData>> {
        // Pages by offset: skip is the number of replies already loaded and the page size is fixed
        // at 50, so the second page uses skip 50.
        val result = BingSyncNetService.fetchBingReplies(appContext, bingId ?: "", skip, 50)
        if (result.isRequestSuccess && result.resultResponse is BingRepliesResp) {

            emit((result.resultResponse as BingRepliesResp).result.records)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun replyBing(context: Context, bingReply: BingReply) = flow<BingReply> {
        val result =
            BingSyncNetService.replyBing(
                context,
                bingReply.bingId,
                bingReply.replyBingType,
                bingReply.bingReplyRaw
            )
        if (result.isRequestSuccess && result.resultResponse is BingReplyResp) {
            val replyData = (result.resultResponse as BingReplyResp).result
            val reply = replyData.convertToBingReply()
            // The converted reply takes bingId from the request, so the stored row is linked to
            // this Bing whatever the response carried.
            reply.bingId = bingReply.bingId
            BingReplyRepositoryV2.getInstance().insertBingReply(reply)
            // Emits the request object, not the converted server reply, so collectors do not see
            // any fields the server filled in.
            emit(bingReply)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun starBing(context: Context, bingId: String?, isStar: Boolean) = flow<BasicResponseJSON> {
        val result = BingSyncNetService.starBing(context, bingId, isStar)
        // Unlike the methods above, there is no response-type check, and whatever resultResponse
        // holds is emitted as BasicResponseJSON.
        if (result.isRequestSuccess) {
            emit(result.resultResponse)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun confirmBing(context: Context, bingId: String?) = flow<BasicResponseJSON> {
        val result = BingSyncNetService.confirmBing(context, bingId)
        if (result.isRequestSuccess) {
            emit(result.resultResponse)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    fun readBing(context: Context, bingId: String?) = flow<BasicResponseJSON> {
        val result = BingSyncNetService.readBing(context, bingId)
        if (result.isRequestSuccess) {
            emit(result.resultResponse)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }

    /**
     * Follows the same pattern as starBing and updates no local data.
     */
    fun recallBing(context: Context, bingId: String?) = flow<BasicResponseJSON> {
        val result = BingSyncNetService.recallBing(context, bingId)
        if (result.isRequestSuccess) {
            emit(result.resultResponse)
        } else {
            throw NetworkHttpResultErrorHandler.toException(result)
        }
    }
}
