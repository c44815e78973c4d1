/*
 * Resolves which VPN configuration applies to the current organisation and routes connection work
 * by VPN type. getVpnList reads the organisation's settings and drops IPSEC entries.
 * getSelectedVpn picks from that list the user's stored choice, else the entry marked chief, else
 * the first, and the getSelected* accessors derive type, id, name, whitelist and app list from
 * that result. isAccessNeedVpn and handleVpnConnect combine the organisation's VPN flag, the app
 * access list and an inner-IP check to decide whether to start a connection, and they hand SANGFOR
 * work to SxfVpnHelper. Two static fields hold the state used to suppress repeated connection
 * attempts.
 */
package com.selnotro.atwork.modules.vpn.service;

import android.content.Context;
import android.text.TextUtils;

import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.interfaces.OnVpnStatusListener;
import com.selnotro.atwork.infrastructure.manager.OrganizationSettingsManager;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnCredentialType;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnType;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.shared.VpnSettingPersonalShareInfo;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.manager.OrganizationSettingsHelper;
import com.selnotro.atwork.modules.vpn.listener.OnOrgSwitcherListener;
import com.selnotro.atwork.modules.vpn.listener.OnVpnCheckOpenListener;
import com.selnotro.atwork.modules.vpn.model.VpnConnectionInfo;
import com.selnotro.atwork.modules.vpn.util.SxfVpnHelper;
import com.selnotro.atwork.modules.vpn.util.VpnHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkplusVpnManager {

    /**
     * Set to true by handleVpnConnect once it starts a connection. Together with
     * sLastHandledVpnTime, it makes a new request within three seconds return early.
     */
    public static boolean sIsHandlingVpn = false;

    /**
     * Time in milliseconds of the last connection attempt. It starts at -1, so on the first call
     * the elapsed time is far above 3000 and the call is never suppressed.
     */
    private static long sLastHandledVpnTime = -1;

    /**
     * Builds SANGFOR connection info from the configured host and port, then fills in the
     * credentials according to the credential type.
     */
    public static VpnConnectionInfo getSxfConnectionInfo(VpnSettings vpnSettings) {
        VpnConnectionInfo vpnConnectionInfo = VpnConnectionInfo.newInstance()
                .setAddress(vpnSettings.mHost)
                .setPort(vpnSettings.mPort);

        setVpnConnectionInfo(vpnSettings, vpnConnectionInfo);

        return vpnConnectionInfo;
    }

    private static void setVpnConnectionInfo(VpnSettings vpnSettings, VpnConnectionInfo vpnConnectionInfo) {
        Context context = BaseApplicationLike.baseContext;
        // The type string is upper-cased and passed to Enum.valueOf, so a name that matches no
        // constant throws IllegalArgumentException.
        VpnCredentialType vpnCredentialType = VpnCredentialType.valueOf(vpnSettings.mVpnCredentials.mType.toUpperCase());

        switch (vpnCredentialType) {
            case USER:

                // USER uses the logged-in user's name and stored login secret. When no secret is
                // stored, it falls back to credentials the user entered by hand for this VPN id.
                String loginSecret = LoginUserInfo.getInstance().getLoginSecret(context);
                if (StringUtils.isEmpty(loginSecret)) {
                    setVpnManualInfo(context, vpnConnectionInfo, vpnSettings.mId);
                } else {
                    vpnConnectionInfo
                            .setUsername(LoginUserInfo.getInstance().getLoginUserUserName(context))
                            .setPassword(loginSecret);
                }
                break;
            case GLOBAL:
                // GLOBAL uses one shared username and password taken from the organisation's
                // settings.
                vpnConnectionInfo
                        .setUsername(vpnSettings.mVpnCredentials.mUsername)
                        .setPassword(vpnSettings.mVpnCredentials.mPassword);
                break;
            case OTHER:
                // OTHER uses only manually entered credentials.
                setVpnManualInfo(context, vpnConnectionInfo, vpnSettings.mId);
                break;
        }
    }


    private static void setVpnManualInfo(Context context, VpnConnectionInfo vpnConnectionInfo, String vpnId) {
        String currentOrgId = PersonalShareInfo.getInstance().getCurrentOrg(context);
        // Manual logins are stored per current organisation and VPN id. If none is found, the
        // username and password stay unset.
        VpnSettingPersonalShareInfo.VpnLoginInfo manualVpnInfo = VpnSettingPersonalShareInfo.getInstance().getManualVpnInfo(context, currentOrgId, vpnId);
        if (manualVpnInfo != null) {
            vpnConnectionInfo
                    .setUsername(manualVpnInfo.mUsername)
                    .setPassword(manualVpnInfo.mPassword);
        }
    }


    /**
     * 获取vpn列表（排除 IPSEC 类型）
     */
    public static List<VpnSettings> getVpnList() {
        List<VpnSettings> vpnSettingsList = OrganizationSettingsManager.getInstance().getVpnSettingsList(BaseApplicationLike.baseContext);

        // Matches are collected first and removed afterwards, because removing inside the for-each
        // would throw ConcurrentModificationException. Example: [A openvpn, B ipsec, C sangfor]
        // becomes [A, C]; the type comparison ignores case.
        List<VpnSettings> removeList = new ArrayList<>();
        for (VpnSettings vpnSettings : vpnSettingsList) {
            if (VpnType.IPSEC.toString().equalsIgnoreCase(vpnSettings.mType)) {
                removeList.add(vpnSettings);
            }
        }

        vpnSettingsList.removeAll(removeList);

        return vpnSettingsList;
    }

    public static void selectVpn(String vpnId) {
        Context context = BaseApplicationLike.baseContext;

        String currentOrgId = PersonalShareInfo.getInstance().getCurrentOrg(context);
        VpnSettingPersonalShareInfo.getInstance().selectVpn(context, currentOrgId, vpnId);
    }

    public static boolean havingVpn() {
        // True when at least one non-IPSEC configuration exists.
        return !ListUtil.isEmpty(getVpnList());
    }

    public static VpnType getSelectedVpnType() {
        VpnSettings vpnSettings = getSelectedVpn();
        if (vpnSettings == null || vpnSettings.mType == null) {
            return null;
        }

        // Returns null when there is no selected VPN or its type is missing; otherwise the
        // upper-cased type string is looked up.
        return VpnType.lookUp(vpnSettings.mType.toUpperCase());
    }

    public static String getSelectedVpnId() {
        VpnSettings vpnSettings = getSelectedVpn();
        if (null != vpnSettings) {
            return vpnSettings.mId;
        }

        // Returns an empty string rather than null when nothing is selected; getSelectedVpnName
        // does the same.
        return "";
    }

    public static String getSelectedVpnName() {
        VpnSettings vpnSettings = getSelectedVpn();
        if (null != vpnSettings) {
            return vpnSettings.mName;
        }

        return "";
    }

    public static List<String> getSelectedVpnInternalNetworkIp() {
        VpnSettings vpnSettings = getSelectedVpn();
        if (vpnSettings != null) {
            return vpnSettings.mWhiteLists;
        }

        // Returns null when no VPN is selected. isAccessNeedVpn passes this value straight to
        // NetworkStatusUtil.isInnerIP.
        return null;
    }

    /**
     * 指定应用需要走 vpn（如果设置）
     */
    public static boolean isAppInVpnAccessList(String appId) {
        VpnSettings vpnSettings = getSelectedVpn();
        if (!isVpnAccessListParamValid(vpnSettings)) {
            return false;
        }

        // Gives false when no VPN is selected or its app list is empty, so an empty list means
        // that no app is routed through the VPN.
        return vpnSettings.mApps.contains(appId);
    }

    private static boolean isVpnAccessListParamValid(VpnSettings vpnSettings) {
        return vpnSettings != null && !ListUtil.isEmpty(vpnSettings.mApps);
    }


    /**
     * 获取选中的vpn
     */
    public static VpnSettings getSelectedVpn() {
        // Order of choice: stored manual id, then chief, then first entry. Example: for [A,
        // B(chief), C] with stored id "c", the result is C; with no stored id it is B; with no
        // chief it is A. The manual lookup can run before the empty check because an empty list
        // simply yields no match.
        List<VpnSettings> vpnList = getVpnList();

        Context context = BaseApplicationLike.baseContext;
        String orgId = PersonalShareInfo.getInstance().getCurrentOrg(context);

        // 用户手动选中的vpn
        VpnSettings manualSelectedVpn = getManualSelectedVpn(context, vpnList, orgId);
        if (manualSelectedVpn != null) {
            return manualSelectedVpn;
        }

        if (ListUtil.isEmpty(vpnList)) {
            return null;
        }

        // 后台设置的首选vpn
        for (VpnSettings vpnSettings : vpnList) {
            if (vpnSettings.mChief) {
                return vpnSettings;
            }
        }

        // 未设置首选情况下，取 list 第一条
        return vpnList.get(0);
    }


    private static String getManualSelectedVpnId(Context context, List<VpnSettings> vpnList, String orgId) {
        VpnSettings vpnSettings = getManualSelectedVpn(context, vpnList, orgId);
        if (null != vpnSettings) {
            return vpnSettings.mId;
        }

        // Returns an empty string when there is no manual selection that matches an entry in the
        // list.
        return "";
    }

    /**
     * 用户手动选择的vpn
     */
    private static VpnSettings getManualSelectedVpn(Context context, List<VpnSettings> vpnList, String orgId) {
        String manOrgSelectedVpnId = VpnSettingPersonalShareInfo.getInstance().getSelectedVpnId(context, orgId);
        if (!StringUtils.isEmpty(manOrgSelectedVpnId)) {
            for (VpnSettings vpnSettings : vpnList) {
                // The id comparison ignores case. A stored id that is missing from the current
                // list, such as an IPSEC entry, is ignored and the method returns null.
                if (vpnSettings.mId.equalsIgnoreCase(manOrgSelectedVpnId)) {
                    return vpnSettings;
                }
            }
        }

        return null;
    }


    public static void switchOrgAndCloseLastVpn(String orgId, boolean changeCurrentOrgId, OnOrgSwitcherListener onOrgSwitcher) {
        String currentOrgId = PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext);

        // Nothing needs switching when the target is empty or equals the current organisation
        // (ignoring case), so the callback fires at once.
        if (currentOrgId.equalsIgnoreCase(orgId) || TextUtils.isEmpty(orgId)) {
            onOrgSwitcher.onFinished();
            return;
        }

        // Runs when the current organisation has the VPN feature on or the user's VPN-should-open
        // flag is set. SANGFOR is handed to SxfVpnHelper with the listener; OPENVPN returns at
        // once without reaching the steps below.
        if (OrganizationSettingsManager.getInstance().onOrgVpnFeatureOpen(currentOrgId) ||
                LoginUserInfo.getInstance().getVpnShouldOpen(BaseApplicationLike.baseContext)) {

            VpnType vpnType = getSelectedVpnType();
            if (VpnType.OPENVPN == vpnType) {
                return;
            } else if (VpnType.SANGFOR == vpnType) {
                SxfVpnHelper.doSwitchOrgAndCloseLastVpn(orgId, onOrgSwitcher);
                return;
            }
        }

        // Only when asked, this changes the current organisation and refreshes its settings before
        // onFinished is called.
        if (changeCurrentOrgId) {
            OrganizationSettingsHelper.getInstance().setCurrentOrgCodeAndRefreshSetting(BaseApplicationLike.baseContext, orgId, true);
        }

        onOrgSwitcher.onFinished();
    }

    /**
     * 外部接入应用 是否走vpn
     */
    public static boolean isAccessNeedVpn(String appId) {
        // Three checks run in order: the organisation has VPN enabled, the app is in the access
        // list, and the device is not on an inner IP. Example: organisation on, app listed and IP
        // inside the whitelist gives false.
        String orgId = PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext);
        //组织是否支持vpn
        if (!OrganizationSettingsManager.getInstance().onOrgVpnFeatureOpen(orgId)) {
            return false;
        }

        //应用是否需要走vpn
        if (!isAppInVpnAccessList(appId)) {
            return false;
        }

        List<String> internalIPs = WorkplusVpnManager.getSelectedVpnInternalNetworkIp();
        boolean innerIP = NetworkStatusUtil.isInnerIP(BaseApplicationLike.baseContext, internalIPs);

        //非内网ip情况下，需要走vpn
        return !innerIP;
    }

    /**
     * 外部接入应用， 处理 可访问的 逻辑（必要时启动 vpn）
     */
    public static void handleVpnConnect(Context context, String appId, CommonOnVpnCheckOpenListenerImpl listener) {
        long currentTime = System.currentTimeMillis();
        // Throttle example: with the last attempt at 10000 ms and sIsHandlingVpn true, a call at
        // 11500 (1500 ms elapsed) returns without notifying the listener, while a call at 13500
        // (3500 ms elapsed) proceeds.
        if (3 * 1000 > (currentTime - sLastHandledVpnTime)) {
            if (sIsHandlingVpn) {
                //do nothing
                return;
            }
        }

        if (!isAccessNeedVpn(appId)) {
            // When no VPN is needed, the listener is told access can go ahead through VpnHelper,
            // and the throttle state is left untouched.
            VpnHelper.handleCheckVpnListenerOjbk(listener);
            return;
        }

        // The timestamp and the flag are updated only when a connection is actually attempted.
        sLastHandledVpnTime = currentTime;
        sIsHandlingVpn = true;

        doHandleVpnConnect(context, listener);
    }

    public static void doHandleVpnConnect(Context context, OnVpnCheckOpenListener onVpnCheckOpenListener) {
        VpnType vpnType = getSelectedVpnType();
        // Only SANGFOR has a connection path here; for any other type, no listener call is made.
        if (VpnType.OPENVPN == vpnType) {
        } else if (VpnType.SANGFOR == vpnType) {
            LogUtil.e("handleLightAppClick  SANGFOR  --> ");
            SxfVpnHelper.doHandleVpnConnect(context, onVpnCheckOpenListener);
        }
    }

    public static void checkVpnClose(Context context) {
        onVpnQueryStatus(context, isOpen -> {
            VpnType vpnType = getSelectedVpnType();
            if (VpnType.OPENVPN == vpnType) {
            } else if (VpnType.SANGFOR == vpnType) {
                if(!isOpen){
                    LoginUserInfo.getInstance().setVpnShouldOpen(context, false);
                }
            }
        });
    }

    public static void onVpnQueryStatus(Context context, OnVpnStatusListener onVpnStatusListener) {
        VpnType vpnType = getSelectedVpnType();
        if (VpnType.OPENVPN == vpnType) {
        } else if (VpnType.SANGFOR == vpnType) {
        }
    }

    public static void clear() {
        VpnType vpnType = getSelectedVpnType();
        if (VpnType.OPENVPN == vpnType) {
            // For OPENVPN, this resets the user's VPN-should-open flag to false; for SANGFOR,
            // nothing is cleared.
            LoginUserInfo.getInstance().setVpnShouldOpen(BaseApplicationLike.baseContext, false);
        } else if (VpnType.SANGFOR == vpnType) {
        }
    }


}
