/*
 * Does the same channel adaptation as QueryDiscussionCallback but is public. Failure closes the
 * ProducerScope with an HttpResultException built from the code and message, and success sends the
 * Discussion, then closes.
 */
package com.selnotro.atwork.modules.discussion.manager.extension

import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.model.discussion.Discussion

import kotlinx.coroutines.channels.ProducerScope

class QueryDiscussionFlowCallback(private val callbackFlow: ProducerScope<Discussion>): DiscussionAsyncNetService.OnQueryDiscussionListener {


    override fun networkFail(errorCode: Int, errorMsg: String?) {
       callbackFlow.close(HttpResultException(errorCode, errorMsg))
    }

    override fun onSuccess(discussion: Discussion) {
        callbackFlow.trySend(discussion)
        callbackFlow.close()
    }
}
