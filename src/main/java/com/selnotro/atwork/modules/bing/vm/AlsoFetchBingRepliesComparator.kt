/*
 * Orders replies newest first, because it compares o2's timestamp before o1's, which reverses the
 * natural ascending order.
 */
package com.selnotro.atwork.modules.bing.vm

import com.w6s.module.bing.model.BingReply

class AlsoFetchBingRepliesComparator : Comparator<BingReply> {

    override fun compare(o1: BingReply, o2: BingReply): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
