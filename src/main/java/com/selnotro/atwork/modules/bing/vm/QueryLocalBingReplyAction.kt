/*
 * Decides how locally queried replies are used. A bing that is not unicast, or that the user
 * created, goes to compatBingOpt; otherwise local replies are shown at once and remote ones are
 * fetched.
 */
package com.selnotro.atwork.modules.bing.vm

import com.w6s.module.bing.model.Bing
import com.w6s.module.bing.model.BingReply

class QueryLocalBingReplyAction(private val bing: Bing?, private val vm: BingDetailVM) {

    suspend operator fun invoke(p: ArrayList<BingReply>) {
        // The false == and true == checks treat a null flag as not matching, and a null bing
        // always takes the else branch.
        if(null != bing && (false == bing.isUnicast() || true == bing.isBingCreator()) ) {
            vm.compatBingOpt(bing, p)
        } else {
            //先直接取出本地记录进行展示
            vm.refreshAllListOnMain(ArrayList(p))
            // Each refresh gets its own copy of p, so the two lists never share one instance.
            vm.refreshOnlyReplyListOnMain(ArrayList(p))

            //再根据 bingId 获取远端的回复数据
            vm.alsoFetchBingRepliesRemote(bing?.bingId, p.size)
        }
    }
}
