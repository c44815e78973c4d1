/*
 * Response to a face image upload. mediaId stays empty when the server leaves out media_id.
 */
package com.selnotro.atwork.api.sdk.faceBio.aliyun.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class FaceBioFileResponse : BasicResponseJSON() {

    @SerializedName("media_id")
    val mediaId: String = ""

}
