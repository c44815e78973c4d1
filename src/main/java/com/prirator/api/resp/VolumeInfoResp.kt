/*
 * The information of one volume.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.VolumeInfo

/**
 * Gson reads the body's "result" object into volumeInfo, which stays an empty VolumeInfo when the
 * key is absent.
 */
class VolumeInfoResp : BasicResponseJSON() {

    @SerializedName("result")
    var volumeInfo = VolumeInfo()
}
