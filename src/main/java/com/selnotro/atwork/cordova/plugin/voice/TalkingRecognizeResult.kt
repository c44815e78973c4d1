/*
 * Payload for each recognized speech fragment sent to the page; is_last marks the final fragment,
 * and is_split stays false unless a caller passes it.
 */
package com.selnotro.atwork.cordova.plugin.voice

import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.google.gson.annotations.SerializedName

class TalkingRecognizeResult(
    @SerializedName("is_last")
    val isLast: Boolean,

    @SerializedName("is_split")
    val isSplit: Boolean = false
) : CordovaBasicResponse()
