/*
 * The per-volume-type settings of an organization.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.VolumeSetting

/**
 * Gson reads the body's "result" array into result, one VolumeSetting per entry; the list stays
 * empty when the key is absent.
 */
class VolumeSettingResp : BasicResponseJSON() {

    @SerializedName("result")
    var result: ArrayList<VolumeSetting> = arrayListOf()
}
