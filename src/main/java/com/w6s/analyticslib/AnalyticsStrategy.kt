/*
 * Contract for an analytics backend: build a Matomo tracker, then record screens and events
 * through it.
 */
package com.w6s.analyticslib

import org.matomo.sdk.Tracker

interface AnalyticsStrategy {
    fun getTracker(appId: String, appSecret: String, siteId: Int): Tracker
    fun trackScreen(track: TrackBean,  tracker: Tracker?)
    fun trackEvent(track: TrackBean, tracker: Tracker?)
}
