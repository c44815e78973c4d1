/*
 * The logged-in user's VPN choices, per organisation: the VPN picked for it and the account
 * typed in by hand for each of its VPNs (kept as JSON in the user's own preferences file).
 */
package com.selnotro.atwork.infrastructure.shared

import android.content.Context
import com.google.gson.Gson
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

class VpnSettingPersonalShareInfo private constructor() {

    class VpnLoginInfo(@JvmField var mUsername: String?, @JvmField var mPassword: String?)

    private fun spName(context: Context) = "${LoginUserInfo.getInstance().getLoginUserId(context)}$SP_VPN_SUFFIX"

    fun getManualVpnInfo(context: Context, orgId: String?, vpnId: String?): VpnLoginInfo? =
        PreferencesUtils.getString(context, spName(context), "$KEY_MANUAL_PREFIX${orgId}_$vpnId")
            ?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Gson().fromJson(it, VpnLoginInfo::class.java) }.getOrNull() }

    fun setManualVpnInfo(context: Context, orgId: String?, vpnId: String?, vpnLoginInfo: VpnLoginInfo) {
        PreferencesUtils.putString(context, spName(context), "$KEY_MANUAL_PREFIX${orgId}_$vpnId", Gson().toJson(vpnLoginInfo))
    }

    fun selectVpn(context: Context, orgId: String?, vpnId: String?) {
        PreferencesUtils.putString(context, spName(context), "$KEY_SELECTED_PREFIX$orgId", vpnId)
    }

    fun getSelectedVpnId(context: Context, orgId: String?): String? =
        PreferencesUtils.getString(context, spName(context), "$KEY_SELECTED_PREFIX$orgId")

    companion object {
        private const val SP_VPN_SUFFIX = "_sp_vpn_setting"
        private const val KEY_MANUAL_PREFIX = "manual_vpn_"
        private const val KEY_SELECTED_PREFIX = "selected_vpn_"

        private val sInstance = VpnSettingPersonalShareInfo()

        @JvmStatic
        fun getInstance(): VpnSettingPersonalShareInfo = sInstance
    }
}
