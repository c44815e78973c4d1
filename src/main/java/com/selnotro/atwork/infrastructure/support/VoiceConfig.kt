/*
 * Describes the voice feature: whether it is on, which SDK to use, and the settings for each
 * vendor. Values come either from the full constructor or from parse, which copies the voice
 * section of the shared BeeWorks config and does nothing when that section is null.
 */
package com.selnotro.atwork.infrastructure.support

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksXunfei
import com.selnotro.atwork.infrastructure.beeworks.voice.BeeworksMicrosoft
import com.selnotro.atwork.infrastructure.beeworks.voice.BeeworksVoice
import com.selnotro.atwork.infrastructure.beeworks.voice.BeeworksVoiceAliyun
import com.selnotro.atwork.infrastructure.utils.EnumLookupUtil

class VoiceConfig: BaseConfig {

    constructor()

    constructor(isEnabled: Boolean, sdk: VoiceTypeSdk, aliyunSdk: BeeworksVoiceAliyun?, microsoftSdk: BeeworksMicrosoft?, xunfeiSdk: BeeWorksXunfei?) {
        this.isEnabled = isEnabled
        this.sdk = sdk
        this.aliyunSdk = aliyunSdk
        this.microsoftSdk = microsoftSdk
        this.xunfeiSdk = xunfeiSdk
    }

    var isEnabled = false

    var sdk = VoiceTypeSdk.UNKNOWN

    /** Aliyun's and Microsoft's engines are set up (V2TManager.init) before a screen uses them. */
    val isSetUpBeforeUse: Boolean
        get() = VoiceTypeSdk.ALIYUN == sdk || VoiceTypeSdk.MICROSOFT == sdk

    var aliyunSdk: BeeworksVoiceAliyun? = null

    var microsoftSdk: BeeworksMicrosoft? = null

    var xunfeiSdk: BeeWorksXunfei? = null

    override fun parse() {
        var beeworksVoice: BeeworksVoice? = BeeWorks.getInstance().config.beeworksVoice
        if (beeworksVoice != null) {
            isEnabled = beeworksVoice.enabled
            // The name is upper-cased before lookup, so "aliyun" matches ALIYUN; when lookup
            // returns null, sdk keeps its previous value, UNKNOWN on a fresh object.
            var sdkStr = beeworksVoice.sdk.uppercase()
            var voiceTypeSdk = EnumLookupUtil.lookup(VoiceTypeSdk::class.java, sdkStr)
            voiceTypeSdk?.let {
                sdk = it
            }

            // All three vendor settings are copied, whichever SDK was selected.
            aliyunSdk = beeworksVoice.aliyunSdk

            microsoftSdk = beeworksVoice.microsoftSdk

            xunfeiSdk = beeworksVoice.xunfeiSdk

        }
    }
}
