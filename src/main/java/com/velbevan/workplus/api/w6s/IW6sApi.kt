/*
 * Entry points for the w6s feature: storing user-selection data, finding a Session from a
 * SessionInfo, sending two kinds of meeting template messages built from W6sMeetingInfo, and
 * starting user selection from an Activity. findSession returns null when nothing is found.
 */
package com.velbevan.workplus.api.w6s

import android.app.Activity
import android.content.Context
import com.selnotro.atwork.infrastructure.model.Session

interface IW6sApi {

    fun setUserSelectData(dataList: ArrayList<UserSelectData>)

    fun findSession(sessionInfo: SessionInfo): Session?

    fun sendMeetingTemplateMessagee(context: Context, meetingInfo: W6sMeetingInfo)

    fun sendWpMeetTemplateMessage(context: Context, meetingInfo: W6sMeetingInfo)

    /**
     * Results come back through the listener rather than a return value. The current selection
     * list may be null.
     */
    fun userSelectAction(activity: Activity, maxSelect: Int, mUserSelectDataList: MutableList<UserSelectData>?, listener: IUserSelectListener)

    /**
     * Same as userSelectAction, but scoped by a discussion id.
     */
    fun userSelectActionByDiscussion(activity: Activity, maxSelect: Int, discussionId: String, mUserSelectDataList: MutableList<UserSelectData>?, listener: IUserSelectListener)
}
