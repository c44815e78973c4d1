/*
 * Carries either a screen id and title or an event name and value to the tracker.
 */
package com.w6s.analyticslib

import com.selnotro.atwork.infrastructure.utils.TimeUtil

class TrackBean(
    var trackId: String = "",
    var trackTitle: String = "",
    var trackAnno: String = "",
    var trackTime: Long = TimeUtil.getCurrentTimeInMillis(),

    var eventName: String = "",
    var eventValue: String = ""
) {
}
