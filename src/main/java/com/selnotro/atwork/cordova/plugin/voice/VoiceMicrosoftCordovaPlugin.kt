/*
 * Connects the Cordova speech-to-text call to the V2TManager engine. startTalkingRecognize first
 * asks for the microphone permission, and doStartTalkingRecognize then starts the engine with a
 * listener. The listener sends text fragments on through onTalking and reports errors straight to
 * the same CallbackContext. Each fragment goes out as an OK result with keepCallback set, so one
 * JavaScript callback receives the whole stream. The companion's init and release set up and free
 * the engine with the application context; they are not tied to any one plugin call.
 */
package com.selnotro.atwork.cordova.plugin.voice

import android.Manifest
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.w6s_voice_to_text.V2TManager
import kotlin.jvm.JvmStatic
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaInterface
import org.apache.cordova.PluginResult
import org.json.JSONObject

/**
 *  微软
 *
 *
 */
class VoiceMicrosoftCordovaPlugin: IVoiceCordovaPlugin {

    override fun startTalkingRecognize(cordova: CordovaInterface, callbackContext: CallbackContext) {

        // RECORD_AUDIO is requested only if not yet granted; on denial nothing is sent to
        // callbackContext, and the user only sees the settings alert.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(cordova.activity, arrayOf(Manifest.permission.RECORD_AUDIO), object: PermissionsResultAction() {
            override fun onGranted() {
                doStartTalkingRecognize(callbackContext)
            }

            override fun onDenied(permission: String) {
                AtworkUtil.popAuthSettingAlert(cordova.activity, permission)
            }
        })
    }


    /**
     * The listener is a local object, so each start call binds results to the callbackContext of
     * that call.
     */
    private fun doStartTalkingRecognize(callbackContext: CallbackContext) {
        var recognizeListener = object: V2TRecognizeListener {

            override fun onBeginOfRecognizing() {
                // NO-OP
            }

            override fun onRecognizeResult(results: String, isLast: Boolean) {
                onTalking(callbackContext, results, isLast)
            }

            override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {
                // Toast and error callback both run on the main thread, whatever thread the engine
                // reports from.
                AtworkApplicationLike.runOnMainThread {

                    // The toast is skipped when CommonUtil.isFastTrigger(1000) returns true; the
                    // error callback below still fires every time.
                    if(!CommonUtil.isFastTrigger(1000)) {
                        AtworkToast.showToast("${AtworkApplicationLike.getResourceString(R.string.network_not_avaluable)} code: ${errorCode}")
                    }

                    // A null errorCode sends error(null); otherwise, for example, code 7 becomes
                    // CordovaBasicResponse(7, errorMsg).
                    var cordovaBasicResponse = if(null == errorCode) null else CordovaBasicResponse(errorCode, errorMsg)
                    callbackContext.error(cordovaBasicResponse)
                }
            }

            override fun onEndOfRecognizing() {
                // NO-OP
            }

        }

        // The engine gets the application context, not the activity; a non-zero return is sent
        // back as the error code with the text "start failed".
        var startFailed = V2TManager.getInstance().startRecognizing(BaseApplicationLike.baseContext, hashMapOf(), recognizeListener)
        if(0 != startFailed) {
            callbackContext.error(CordovaBasicResponse(startFailed, "start failed"))
        }
    }

    /**
     * Stops the shared engine; this method sends nothing to its own callbackContext.
     */
    override fun cancelTalkingRecognize(cordova: CordovaInterface, callbackContext: CallbackContext) {
        V2TManager.getInstance().stopRecognizing()
    }

    private fun onTalking(callbackContext: CallbackContext, message: String, isLast: Boolean) {
        // Empty fragments are dropped, so the page never gets a result with an empty message.
        if(!StringUtils.isEmpty(message)) {
            AtworkApplicationLike.runOnMainThread {
                var response = TalkingRecognizeResult(isLast).apply {
                    this.code = 0
                    this.message = message
                }

                // Serializing to JSON text and parsing it back yields a JSONObject whose fields
                // carry the @SerializedName names is_last and is_split.
                val data = JSONObject(JsonUtil.toJson(response))
                val pluginResult = PluginResult(PluginResult.Status.OK, data)
                // Without keepCallback the first fragment would close the callback, and later
                // fragments, including the one with isLast true, would be lost.
                pluginResult.keepCallback = true
                callbackContext.sendPluginResult(pluginResult)
            }

        }
    }


    companion object{
        @JvmStatic
        fun init() {
            /**
             * 语音识别 init
             */
            V2TManager.getInstance().init(AtworkApplicationLike.baseContext)
        }



        @JvmStatic
        fun release() {
            /**
             * 释放语音识别资源
             */
            V2TManager.getInstance().release()
        }
    }
}
