/*
 * Orders bing replies newest first, since compareValues receives o2 before o1.
 */
package com.selnotro.atwork.modules.bing.vm

import com.w6s.module.bing.model.BingReply

internal class ReplyTimestampComparator : Comparator<BingReply> {
    override fun compare(o1: BingReply, o2: BingReply) = compareValues(o2.timestamp, o1.timestamp)
}
