/*
 * Matomo implementation of the analytics contract. It builds a tracker for a server URL and site
 * id, tagged with the logged-in user's real name, and sends screen views and events through
 * TrackHelper.
 */
package com.w6s.analyticslib

import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.Logger
import com.w6s.getCtxApp

import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder
import org.matomo.sdk.extra.TrackHelper

class MatomoAnalytics : AnalyticsStrategy {
    override fun getTracker(appId: String, appSecret: String, siteId: Int): Tracker {

        // The user id is read only once, when the tracker is built.
        val tracker = TrackerBuilder.createDefault(appId,siteId)
            .build(Matomo.getInstance(getCtxApp()))
            .setUserId(LoginUserInfo.getInstance().getLoginUserRealUserName(getCtxApp()))

        return tracker
    }

    override fun trackScreen(track: TrackBean, tracker: Tracker?) {
        TrackHelper.track().screen(track.trackId).title(track.trackTitle).with(tracker)
    }

    override fun trackEvent(track: TrackBean, tracker: Tracker?) {
        // A null tracker is logged and the event is skipped; trackScreen passes the tracker on as
        // given.
        tracker ?: kotlin.run {
            Logger.e("analytics", "tracker is null")
            return
        }
        track.run {

            TrackHelper.track().event(eventName, eventValue).with(tracker)
        }
    }

}
