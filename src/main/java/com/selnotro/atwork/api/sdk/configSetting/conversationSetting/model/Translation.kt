/*
 * A conversation's translation languages: for text, for voice turned into text, and for voice.
 */
package com.selnotro.atwork.api.sdk.configSetting.conversationSetting.model

import com.google.gson.annotations.SerializedName

class Translation {

    @SerializedName("text_language")
    var textLanguage: String? = null

    @SerializedName("voice_to_text_language")
    var voiceToTextLanguage: String? = null

    @SerializedName("voice_language")
    var voiceLanguage: String? = null
}
