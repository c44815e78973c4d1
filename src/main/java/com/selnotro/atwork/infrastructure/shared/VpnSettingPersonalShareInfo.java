/*
 * The login user's VPN choices, in the personal preferences file: which VPN they picked in each
 * organisation, and the user name and password they typed for a VPN whose credentials are entered
 * by hand, kept per organisation and VPN id.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

public class VpnSettingPersonalShareInfo extends PersonalShareInfo {

    private static final String KEY_SELECTED_VPN_ID = "KEY_SELECTED_VPN_ID_";

    private static final String KEY_MANUAL_VPN_INFO = "KEY_MANUAL_VPN_INFO_";

    private static final VpnSettingPersonalShareInfo sInstance = new VpnSettingPersonalShareInfo();

    public static VpnSettingPersonalShareInfo getInstance() {
        return sInstance;
    }

    public void selectVpn(Context context, String orgId, String vpnId) {
        PreferencesUtils.putString(context, getPersonalSpName(context), KEY_SELECTED_VPN_ID + orgId, vpnId);
    }

    public String getSelectedVpnId(Context context, String orgId) {
        return PreferencesUtils.getString(context, getPersonalSpName(context), KEY_SELECTED_VPN_ID + orgId);
    }

    public void setManualVpnInfo(Context context, String orgId, String vpnId, VpnLoginInfo vpnLoginInfo) {
        PreferencesUtils.putString(context, getPersonalSpName(context), KEY_MANUAL_VPN_INFO + orgId + "_" + vpnId, new Gson().toJson(vpnLoginInfo));
    }

    /**
     * null when nothing was saved for this VPN in this organisation.
     */
    public VpnLoginInfo getManualVpnInfo(Context context, String orgId, String vpnId) {
        String value = PreferencesUtils.getString(context, getPersonalSpName(context), KEY_MANUAL_VPN_INFO + orgId + "_" + vpnId);
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        return new Gson().fromJson(value, VpnLoginInfo.class);
    }

    public static class VpnLoginInfo {

        public String mUsername;

        public String mPassword;

        public VpnLoginInfo(String username, String password) {
            mUsername = username;
            mPassword = password;
        }
    }
}
