/*
 * Declares a call that sends a Zoom invite message built from a W6sMeetingInfo.
 */
package com.velbevan.workplus.api.zoom

import android.content.Context

import com.velbevan.workplus.api.w6s.W6sMeetingInfo

interface IZoomApi {

    fun sendZoomInviteMessage(context: Context, w6sMeetingInfo: W6sMeetingInfo)
}
