/*
 * The voice-recognition section of the BeeWorks config: whether it is on, the SDK chosen by name
 * and each vendor's settings.
 */
package com.selnotro.atwork.infrastructure.beeworks.voice

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksXunfei

class BeeworksVoice(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("sdk")
    val sdk: String = "",
    @SerializedName("aliyun")
    val aliyunSdk: BeeworksVoiceAliyun? = null,
    @SerializedName("microsoft")
    val microsoftSdk: BeeworksMicrosoft? = null,
    @SerializedName("xunfei")
    val xunfeiSdk: BeeWorksXunfei? = null
)
