/*
 * Maps the count endpoint's JSON, reading its "result" object as an EmblemCount that is empty by
 * default.
 */
package com.selnotro.atwork.modules.emblem.api.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.module.emblem.EmblemCount

class EmblemAndPortraitCountResponse : BasicResponseJSON() {

    @SerializedName("result")
    val emblemCount : EmblemCount = EmblemCount()

}
