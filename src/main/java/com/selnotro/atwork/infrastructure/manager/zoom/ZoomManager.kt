/*
 * The app's side of video meetings (Zoom / Bizconf): set up once with the app key, secret and web
 * domain of the Zoom config, then starts or joins the meeting a web app, a route or a chat message
 * names. A meeting that cannot be entered is told to the user.
 */
package com.selnotro.atwork.infrastructure.manager.zoom

import android.app.Activity
import android.content.Context
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.zoom.HandleMeetingInfo
import com.velbevan.workplus.ui.component.AtworkToast
import zoom.standin.MeetingService

object ZoomManager {

    fun init(context: Context, appKey: String, appSecret: String, webDomain: String) {
        MeetingService.initialize(context, appKey, appSecret, webDomain)
    }

    fun startMeeting(activity: Activity, handleMeetingInfo: HandleMeetingInfo): Int {
        return enter(activity, handleMeetingInfo, true)
    }

    fun joinMeeting(activity: Activity, handleMeetingInfo: HandleMeetingInfo): Int {
        return enter(activity, handleMeetingInfo, false)
    }

    private fun enter(activity: Activity, info: HandleMeetingInfo, asHost: Boolean): Int {
        val result = MeetingService.enter(activity, info.meetingNo, info.password, info.displayName, asHost)
        if (MeetingService.OK != result) {
            AtworkToast.showResToast(R.string.video_meeting_enter_fail, result)
        }
        return result
    }
}
