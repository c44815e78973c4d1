/*
 * Answers what each organisation's settings allow, from the settings last fetched from the server
 * ("GET organizations/{org}/settings"), kept across starts. The first question about an
 * organisation in a run fetches its settings again in the background; until any have arrived it
 * answers as if the admin had set nothing.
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

    private val fetched = ConcurrentHashMap.newKeySet<String>()

    private fun preferences(context: Context) = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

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
        preferences(context).edit().putString(orgCode, httpResult.result).apply()
        return orgSettings
    }

    private fun get(orgCode: String?): OrganizationSettings {
        if (StringUtils.isEmpty(orgCode)) {
            return OrganizationSettings()
        }
        val context = BaseApplicationLike.baseContext
        if (fetched.add(orgCode!!)) {
            AsyncTaskThreadPool.getInstance().execute { refreshOrganizationSettings(context, orgCode) }
        }
        return settings[orgCode]
            ?: preferences(context).getString(orgCode, null)
                ?.let { NetGsonHelper.fromNetJson(it, OrganizationSettingsResponse::class.java)?.settings }
                ?.also { settings[orgCode] = it }
            ?: OrganizationSettings()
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
        private const val SP_NAME = "organization_settings"

        private val sInstance = OrganizationSettingsManager()

        @JvmStatic
        fun getInstance(): OrganizationSettingsManager = sInstance
    }
}
