/*
 * Bridges the create-discussion network listener into a ProducerScope. Collectors see either one
 * Discussion followed by normal completion, or an HttpResultException carrying the network error
 * code and message.
 */
package com.selnotro.atwork.modules.discussion.manager.extension

import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.infrastructure.model.discussion.Discussion

import kotlinx.coroutines.channels.ProducerScope

internal class CreateDiscussionCallback(private val callbackFlow: ProducerScope<Discussion>) : DiscussionAsyncNetService.OnCreateDiscussionListener {


    override fun onDiscussionSuccess(discussion: Discussion) {
        // trySend does not suspend, so it can be called from this plain callback; its result is
        // ignored.
        callbackFlow.trySend(discussion)
        callbackFlow.close()
    }

    override fun networkFail(errorCode: Int, errorMsg: String?) {
        callbackFlow.close(HttpResultException(errorCode, errorMsg))
    }
}
