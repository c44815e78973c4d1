/*
 * Sorts bing replies by timestamp in descending order, newest first, since the arguments are
 * swapped in compareValues.
 */
package com.selnotro.atwork.modules.bing.vm

import com.w6s.module.bing.model.BingReply

class AlsoFetchBingRepliesLambdaComparator: Comparator<BingReply> {

    override fun compare(o1: BingReply, o2: BingReply): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
