/*
 * Turns a query-discussion network listener into events on a ProducerScope. A successful result is
 * sent once and the channel is closed normally. A network failure closes it with an
 * HttpResultException, which collectors receive as an exception.
 */
package com.selnotro.atwork.modules.discussion.manager.extension

import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.model.discussion.Discussion

import kotlinx.coroutines.channels.ProducerScope

internal class QueryDiscussionCallback(private val callbackFlow: ProducerScope<Discussion>) : DiscussionAsyncNetService.OnQueryDiscussionListener {

    override fun onSuccess(discussion: Discussion) {
        callbackFlow.trySend(discussion)
        // Closing right after the send ends the flow after exactly one value.
        callbackFlow.close()
    }

    override fun networkFail(errorCode: Int, errorMsg: String?) {
        callbackFlow.close(HttpResultException(errorCode, errorMsg))
    }
}
