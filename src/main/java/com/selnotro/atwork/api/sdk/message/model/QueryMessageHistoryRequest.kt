/*
 * What a service app's message history screen asks for, and how far it has got: the app and org,
 * the tag, message type and keyword filtering it, the time of the oldest message shown, and
 * whether the local and the remote history are used up.
 */
package com.selnotro.atwork.api.sdk.message.model

class QueryMessageHistoryRequest(
    var mOrgId: String,
    var appId: String,
    var msgTag: String = "",
    var messageType: String = "",
    var keyword: String = ""
) {
    companion object {
        const val PAGE_SIZE = 20
    }

    /** the oldest message's delivery time so far; -1 before the first page */
    var lastMsgTime: Long = -1

    var isQueryLocalFinish: Boolean = false

    private var queryRemoteFinish: Boolean = false

    val isQueryRemoteFinish: Boolean
        get() = queryRemoteFinish

    val tagId: String?
        get() = msgTag

    fun setQueryRemoteFinish(finish: Boolean) {
        queryRemoteFinish = finish
    }
}
