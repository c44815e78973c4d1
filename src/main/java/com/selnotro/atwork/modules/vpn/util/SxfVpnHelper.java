/*
 * Checks and permission handling for the Sangfor VPN type, built on VpnHelper. openVpn reads the
 * selected VPN settings from WorkplusVpnManager and requests Sangfor connection info only when
 * that selection is of the Sangfor type. showPermissionDialog asks the user to grant the
 * phone-state permission through the app settings screen.
 */
package com.selnotro.atwork.modules.vpn.util;

import android.Manifest;
import android.content.Context;

import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnType;
import com.selnotro.atwork.modules.vpn.listener.OnOrgSwitcherListener;
import com.selnotro.atwork.modules.vpn.listener.OnVpnCheckOpenListener;
import com.selnotro.atwork.modules.vpn.service.WorkplusVpnManager;
import com.selnotro.atwork.utils.AtworkUtil;
import com.selnotro.atwork.utils.IntentUtil;
import com.selnotro.atwork.utils.StringConfigW6sContextHelper;

public class SxfVpnHelper extends VpnHelper {



    public static void doSwitchOrgAndCloseLastVpn(String cloudVpnId, final OnOrgSwitcherListener listener) {
        Context context = BaseApplicationLike.baseContext;

    }

    public static boolean openVpn(Context context) {
        // A missing selection returns false before the type is read. The type is matched against
        // the Sangfor name case-insensitively, so "sangfor" and "SANGFOR" both pass.
        VpnSettings vpnSettings = WorkplusVpnManager.getSelectedVpn();
        if (null == vpnSettings) {
            return false;
        } else if (!VpnType.SANGFOR.toString().equalsIgnoreCase(vpnSettings.mType)) {
            return false;
        } else {
            WorkplusVpnManager.getSxfConnectionInfo(vpnSettings);
        }
        return false;
    }

    public static void doHandleVpnConnect(final Context context, OnVpnCheckOpenListener listener) {

    }

    private static void logout(Context context) {

    }

    public static void showPermissionDialog(Context context) {
        // The dead button is hidden, which leaves the bright button as the only action; tapping it
        // opens this app's system settings page.
        AtworkAlertDialog atworkDialog = AtworkUtil.getAuthSettingAlert(context, Manifest.permission.READ_PHONE_STATE);
        atworkDialog.hideDeadBtn();
        // The message is filled with the app name, the phone-state permission name and the
        // function that needs it, in that order.
        atworkDialog.setContent(context.getString(R.string.require_auth_content_need_reload,
                context.getString(R.string.app_name),
                context.getString(R.string.auth_phone_state_name),
                StringConfigW6sContextHelper.getAuthPhotoStateFunction(context)));
        atworkDialog.setClickBrightColorListener(aai -> IntentUtil.startAppSettings(context));
        atworkDialog.show();
    }




}
