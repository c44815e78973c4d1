/*
 * The video meetings of the meeting service set in AtworkConfig.ZOOM_CONFIG: init keeps its app
 * key, secret and web domain; starting or joining a meeting opens the meeting's page on that web
 * domain (its join link /j/<number>, or /s/<number> to start it as host), with the password and
 * the name to show.
 */
package com.selnotro.atwork.infrastructure.manager.zoom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selnotro.atwork.infrastructure.model.zoom.HandleMeetingInfo
import com.selnotro.atwork.infrastructure.utils.LogUtil

object ZoomManager {

    private var appKey = ""
    private var appSecret = ""
    private var webDomain = ""

    fun init(context: Context, appKey: String, appSecret: String, webDomain: String) {
        this.appKey = appKey
        this.appSecret = appSecret
        this.webDomain = webDomain.trimEnd('/')
    }

    fun joinMeeting(activity: Activity, handleMeetingInfo: HandleMeetingInfo) {
        openMeeting(activity, "j", handleMeetingInfo)
    }

    fun startMeeting(activity: Activity, handleMeetingInfo: HandleMeetingInfo) {
        openMeeting(activity, "s", handleMeetingInfo)
    }

    private fun openMeeting(activity: Activity, path: String, handleMeetingInfo: HandleMeetingInfo) {
        if (webDomain.isEmpty() || handleMeetingInfo.meetingNo.isEmpty()) {
            LogUtil.e("[zoom] meeting not opened: no web domain or meeting number")
            return
        }
        val uri = Uri.parse("$webDomain/$path/${Uri.encode(handleMeetingInfo.meetingNo)}").buildUpon()
            .appendQueryParameter("pwd", handleMeetingInfo.password)
            .appendQueryParameter("uname", handleMeetingInfo.displayName)
            .build()
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            .onFailure { LogUtil.e("[zoom] no app opens $uri") }
    }
}
