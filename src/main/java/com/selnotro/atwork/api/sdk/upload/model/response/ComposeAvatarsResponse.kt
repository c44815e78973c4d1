/*
 * Gson-mapped response body whose "result" is nullable, so a missing or null JSON result gives
 * null here.
 */
package com.selnotro.atwork.api.sdk.upload.model.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class ComposeAvatarsResponse(@SerializedName("result") val result: ComposeAvatarsResult?) : BasicResponseJSON()
