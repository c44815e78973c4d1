/*
 * The web app's dictation plugin: hands startTalkingRecognize and cancelTalkingRecognize to the
 * engine the voice config names (Xunfei, else the Aliyun/Microsoft path through V2TManager).
 */
package com.selnotro.atwork.cordova.plugin.voice

import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.support.VoiceTypeSdk
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

class VoiceCordovaPlugin : CordovaPlugin() {

    /**
     * Only the action name is used and the raw arguments are ignored. Any other name returns
     * false, so Cordova reports it as unknown.
     */
    override fun execute(action: String, rawArgs: String, callbackContext: CallbackContext): Boolean {
        when (action) {
            ACTION_START_TALKING_RECOGNIZE -> voicePlugin().startTalkingRecognize(cordova, callbackContext)
            ACTION_CANCEL_TALKING_RECOGNIZE -> voicePlugin().cancelTalkingRecognize(cordova, callbackContext)
            else -> return false
        }
        return true
    }

    /**
     * Builds a new engine object on every call from the configured sdk. XUNFEI picks the Xunfei
     * class, and every other value picks VoiceMicrosoftCordovaPlugin.
     */
    private fun voicePlugin(): IVoiceCordovaPlugin = when (AtworkConfig.VOICE_CONFIG.sdk) {
        VoiceTypeSdk.XUNFEI -> VoiceXunfeiCordovaPlugin()
        else -> VoiceMicrosoftCordovaPlugin()
    }

    companion object {
        const val ACTION_START_TALKING_RECOGNIZE = "startTalkingRecognize"
        const val ACTION_CANCEL_TALKING_RECOGNIZE = "cancelTalkingRecognize"
    }
}
