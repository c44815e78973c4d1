/*
 * Runs the same flow through V2TManager, after a microphone permission request. It hands the
 * engine the current activity and sends fragments and errors back on whatever thread the listener
 * is called on. Each non-empty fragment becomes an OK result with keepCallback, so the page's
 * callback keeps receiving until an error. An error answers the callback once with a code and
 * message, or with null when the engine gives no code. release in the companion frees the engine.
 */
package com.selnotro.atwork.cordova.plugin.voice

import android.Manifest
import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.w6s_voice_to_text.V2TManager
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaInterface
import org.apache.cordova.PluginResult
import org.json.JSONObject

/**
 *  讯飞
 *
 *
 */
class VoiceXunfeiCordovaPlugin: IVoiceCordovaPlugin {

    override fun startTalkingRecognize(cordova: CordovaInterface, callbackContext: CallbackContext) {

        // On denial only the settings alert appears; callbackContext gets no reply.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(cordova.activity, arrayOf(Manifest.permission.RECORD_AUDIO), object: PermissionsResultAction() {
            override fun onGranted() {
                doStartTalkingRecognize(cordova, callbackContext)
            }

            override fun onDenied(permission: String) {
                AtworkUtil.popAuthSettingAlert(cordova.activity, permission)
            }
        })
    }


    private fun doStartTalkingRecognize(cordova: CordovaInterface, callbackContext: CallbackContext) {
        // The listener is created per call and holds that call's callbackContext.
        V2TManager.getInstance().startRecognizing(cordova.activity, hashMapOf(), object: V2TRecognizeListener {

            override fun onBeginOfRecognizing() {
                // NO-OP
            }

            override fun onRecognizeResult(results: String, isLast: Boolean) {
                // Empty fragments return early, so no empty message reaches the page.
                if(StringUtils.isEmpty(results)) {
                    return
                }

                val response = TalkingRecognizeResult(isLast).apply {
                    this.code = 0
                    this.message = results
                }

                val pluginResult = PluginResult(PluginResult.Status.OK, JSONObject(JsonUtil.toJson(response)))
                // keepCallback lets every later fragment, up to the one with isLast true, reach
                // the same JavaScript callback.
                pluginResult.keepCallback = true
                callbackContext.sendPluginResult(pluginResult)
            }

            override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {
                // A null errorCode sends error(null); otherwise the code and message are wrapped
                // into a CordovaBasicResponse.
                callbackContext.error(if(null == errorCode) null else CordovaBasicResponse(errorCode, errorMsg))
            }

            override fun onEndOfRecognizing() {
                // NO-OP
            }
        })
    }

    /**
     * Only stops the engine; no result is sent to this callbackContext.
     */
    override fun cancelTalkingRecognize(cordova: CordovaInterface, callbackContext: CallbackContext) {
        V2TManager.getInstance().stopRecognizing()
    }


    companion object{
        /**
         * 释放讯飞语音识别
         */
        fun release() {
            // This release has no @JvmStatic, so Java code reaches it through the Companion
            // object.
            V2TManager.getInstance().release()
        }
    }
}
