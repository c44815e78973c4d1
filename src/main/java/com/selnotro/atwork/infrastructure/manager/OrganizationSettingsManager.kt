/*
 * Answers what each organisation's settings allow, from the settings last fetched from the server
 * ("GET organizations/{org}/settings"). The first question about an organisation whose settings are
 * not here yet fetches them in the background and meanwhile answers as if the admin had set
 * nothing.
 */
package com.selnotro.atwork.infrastructure.manager

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.organizationSetting.OrganizationSettings
import com.selnotro.atwork.infrastructure.model.organizationSetting.OrganizationSettingsResponse
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.velbevan.threadGear.AsyncTaskThreadPool
import java.util.concurrent.ConcurrentHashMap

class OrganizationSettingsManager private constructor() {

    private val settings = ConcurrentHashMap<String, OrganizationSettings>()

    private val fetching = ConcurrentHashMap.newKeySet<String>()

    /**
     * Fetches an organisation's settings from the server (blocking) and keeps them; null when the
     * server could not answer.
     */
    fun refreshOrganizationSettings(context: Context, orgCode: String): OrganizationSettings? {
        val url = String.format(
            UrlConstantManager.getInstance().setupApiWithAccessToken("organizations/%s/settings"),
            orgCode, LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        )
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (!httpResult.isNetSuccess) {
            return null
        }
        val response = NetGsonHelper.fromNetJson(httpResult.result, OrganizationSettingsResponse::class.java) ?: return null
        val orgSettings = response.settings
        if (0 != response.status || null == orgSettings) {
            return null
        }
        settings[orgCode] = orgSettings
        return orgSettings
    }

    private fun get(orgCode: String?): OrganizationSettings {
        if (StringUtils.isEmpty(orgCode)) {
            return OrganizationSettings()
        }
        settings[orgCode!!]?.let { return it }
        if (fetching.add(orgCode)) {
            AsyncTaskThreadPool.getInstance().execute {
                try {
                    refreshOrganizationSettings(BaseApplicationLike.baseContext, orgCode)
                } finally {
                    fetching.remove(orgCode)
                }
            }
        }
        return OrganizationSettings()
    }

    fun getOrganizationWatermarkSettings(orgCode: String?): String = get(orgCode).watermark ?: "none"

    fun handleMyCircleFeature(orgCode: String?): Boolean = get(orgCode).colleagueCircleEnabled

    fun onOrgVpnFeatureOpen(orgCode: String?): Boolean = get(orgCode).vpnEnabled

    fun isInternalDiscussionOwnerCustomer(orgCode: String?): Boolean = get(orgCode).internalDiscussionOwnerCustomized

    /**
     * The VPNs of the current organisation, as a new list the caller may change.
     */
    fun getVpnSettingsList(context: Context): MutableList<VpnSettings> =
        ArrayList(get(PersonalShareInfo.getInstance().getCurrentOrg(context)).vpns ?: emptyList())

    companion object {
        private val sInstance = OrganizationSettingsManager()

        @JvmStatic
        fun getInstance(): OrganizationSettingsManager = sInstance
    }
}
