/*
 * Gson model wrapping one Bing under "result", left as a default Bing when that key is absent.
 */
package com.selnotro.atwork.api.sdk.bing.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.module.bing.model.Bing

class BingDetailResp(@SerializedName("result") var result: Bing = Bing()) : BasicResponseJSON()
