/*
 * Comparator that places later-timestamped bing replies ahead of earlier ones by comparing o2
 * before o1.
 */
package com.selnotro.atwork.modules.bing.vm

import com.w6s.module.bing.model.BingReply

class CompatBingOptComparator : Comparator<BingReply> {

    override fun compare(o1: BingReply, o2: BingReply): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
