/*
 * Maps a single-emblem detail reply, reading its "result" object into an EmblemDetail that
 * defaults to empty.
 */
package com.selnotro.atwork.modules.emblem.api.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.module.emblem.EmblemDetail

class EmblemDetailResponse : BasicResponseJSON() {

    @SerializedName("result")
    var result: EmblemDetail = EmblemDetail()
}
