/*
 * Gson model wrapping a single reply under "result", which convertToBingReply can turn into a
 * BingReply.
 */
package com.selnotro.atwork.api.sdk.bing.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class BingReplyResp(@SerializedName("result") var result: BingReplyData = BingReplyData()) : BasicResponseJSON()
