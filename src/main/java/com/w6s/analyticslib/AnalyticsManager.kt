/*
 * Sends analytics to Matomo. traceEvent builds a JSON body from category, action, domain id and
 * extras and sends it as a named event, while traceScreen records a screen view. Both go through
 * the shared INSTANCE, which creates one tracker from domain environment settings when first
 * needed and then hands the work to MatomoAnalytics. If no tracker can be made, the call is
 * dropped without notice.
 */
package com.w6s.analyticslib

import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.MapUtil
import com.google.gson.Gson

import org.matomo.sdk.Tracker

class AnalyticsManager {

    companion object {
        val INSTANCE = AnalyticsManager()
    }

    private val matomoImpl = MatomoAnalytics()
    private var tracker: Tracker? = null

    /**
     * Once created, the tracker is cached. While creation fails, or the site id is missing or not
     * an integer, it stays null and creation is tried again on the next call.
     */
    private fun getTracker(): Tracker?{
        val baseUrl = DomainSettingsManager.getInstance().getEnvValue(ENV_MATOMO_API_URL)
        val baseSiteId =  DomainSettingsManager.getInstance().getEnvValue(ENV_MATOMO_SITE_ID)


        runCatching {
            if (tracker == null) {
                tracker = baseSiteId!!.toIntOrNull()
                    ?.let { matomoImpl.getTracker(baseUrl!!, "",it) }

            }
        }

        return tracker
    }

    fun traceEvent(
        category: String,
        action: String,
        extensions: HashMap<String, String> = HashMap()
    ) {

        LoginUserInfo.getInstance()
        val body = W6sEventBody(category, action, AtworkConfig.DOMAIN_ID)
        if (!MapUtil.isEmpty(extensions)) {
            body.extension.putAll(extensions)
        }

        // For example, category "chat-list" and action "menu" give the event name
        // "chat-list_menu".
        val eventName = body.category + "_" + body.action
        val eventValue = Gson().toJson(body)
        INSTANCE.trackEvent(
            TrackBean(
                eventName = eventName,
                eventValue = eventValue
            )
        )
    }

    fun traceScreen(id: String, title: String) {
        INSTANCE.traceScreen(TrackBean(trackId = id, trackTitle = title))
    }

    private fun trackEvent(trackBean: TrackBean) {
        val tracker = getTracker() ?: return
        matomoImpl.trackEvent(trackBean, tracker)

    }



    private fun traceScreen(trackBean: TrackBean) {
        val tracker = getTracker() ?: return
        matomoImpl.trackScreen(trackBean, tracker)
    }


}
