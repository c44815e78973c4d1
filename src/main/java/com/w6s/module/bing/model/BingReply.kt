/*
 * A plain in-memory reply record that is not parcelable. The timestamp defaults to the creation
 * time, status defaults to 0, and the attachment may be null.
 */
package com.w6s.module.bing.model

class BingReply(
        var bingId: String = "",
        var replyId: String = "",
        var replyBingType: String = "",
        var bingReplyRaw: String = "",
        var timestamp: Long = System.currentTimeMillis(),
        var status: Int = 0,
        var bingAttachment: BingAttachment? = null
)
