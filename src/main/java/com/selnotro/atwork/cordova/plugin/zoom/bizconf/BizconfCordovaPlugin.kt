/*
 * Bridges Cordova calls from web content to the native meeting manager. execute routes the two
 * known action names to handlers. Each handler parses the JSON argument into a HandleMeetingInfo
 * and passes it, with the host activity, to ZoomManager.
 */
package com.selnotro.atwork.cordova.plugin.zoom.bizconf

import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.manager.zoom.ZoomManager
import com.selnotro.atwork.infrastructure.model.zoom.HandleMeetingInfo
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

class BizconfCordovaPlugin : CordovaPlugin() {

    /**
     * Returning true tells Cordova the action was handled. Any other action name, including null,
     * falls through to false.
     */
    override fun execute(action: String?, args: String?, callbackContext: CallbackContext): Boolean {
        if ("startMeeting" == action) {
            this.startMeeting(args, callbackContext)
            return true
        }
        if ("joinMeeting" == action) {
            this.joinMeeting(args, callbackContext)
            return true
        }
        return false
    }

    private fun startMeeting(json: String?, callbackContext: CallbackContext) {
        val handleMeetingInfo = NetGsonHelper.fromCordovaJson(json, HandleMeetingInfo::class.java)
        // A null parse result ends the call with an error callback, so ZoomManager never receives
        // missing meeting data.
        if (handleMeetingInfo == null) {
            callbackContext.error()
            return
        }
        ZoomManager.startMeeting(cordova.activity, handleMeetingInfo)
    }

    private fun joinMeeting(json: String?, callbackContext: CallbackContext) {
        val handleMeetingInfo = NetGsonHelper.fromCordovaJson(json, HandleMeetingInfo::class.java)
        // Same guard as in startMeeting: without parsed meeting data, the caller gets an error and
        // nothing is joined.
        if (handleMeetingInfo == null) {
            callbackContext.error()
            return
        }

        ZoomManager.joinMeeting(cordova.activity, handleMeetingInfo)
    }

}
