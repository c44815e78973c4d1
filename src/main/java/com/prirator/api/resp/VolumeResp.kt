/*
 * The volume a create call made.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.Volume

class VolumeResp : BasicResponseJSON() {

    @SerializedName("result")
    var volume = Volume()
}
