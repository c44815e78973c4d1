/*
 * Pairs an upload's HttpResult with the media id it returned, so that success() can require both.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response

import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class SetFaceBioFilmResult(

    var httpResult: HttpResult? = null,

    var mediaIdSetSuccessfully: String = ""

) {


    /**
     * An empty media id or a null httpResult both give false.
     */
    fun success(): Boolean {
        if (StringUtils.isEmpty(mediaIdSetSuccessfully)) {
            return false
        }

        return httpResult?.isRequestSuccess ?: false
    }
}
