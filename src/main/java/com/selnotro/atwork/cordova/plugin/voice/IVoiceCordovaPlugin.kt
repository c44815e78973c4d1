/*
 * One speech engine's side of the web app's dictation: start streaming what is heard to the
 * page's callback, or stop.
 */
package com.selnotro.atwork.cordova.plugin.voice

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaInterface

interface IVoiceCordovaPlugin {

    fun startTalkingRecognize(cordova: CordovaInterface, callbackContext: CallbackContext)

    fun cancelTalkingRecognize(cordova: CordovaInterface, callbackContext: CallbackContext)
}
