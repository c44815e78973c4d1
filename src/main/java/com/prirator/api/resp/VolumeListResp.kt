/*
 * The volumes of an organization, and whether its members may create their own share spaces.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.Volume

class VolumeListResp : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("records")
        var volumeList: ArrayList<Volume> = arrayListOf()

        @SerializedName("custom_volume_enable")
        var customVolumeEnable: Boolean = false
    }
}
