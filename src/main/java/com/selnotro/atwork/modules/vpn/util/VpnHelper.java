/*
 * Shared VPN helpers that turn VPN events and errors into UI feedback. The listener factories
 * route relogin and connection callbacks onto the main thread. There they update the persisted
 * "VPN should open" flag, the loading indicator in AboutMeFragment and the caller's
 * OnVpnCheckOpenListener. Every path that ends a check, through finishVpnLoadingUI and the
 * handleCheck methods, also clears WorkplusVpnManager.sIsHandlingVpn. Authentication failure text
 * is classified by getError, and authAlert picks the matching dialog or toast.
 */
package com.selnotro.atwork.modules.vpn.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.interfaces.OnVpnReLoginListener;
import com.selnotro.atwork.infrastructure.interfaces.OnVpnStatusChangeListener;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnSettings;
import com.selnotro.atwork.infrastructure.model.organizationSetting.VpnType;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.aboutme.fragment.AboutMeFragment;
import com.selnotro.atwork.modules.vpn.activity.ModifyVpnSettingActivity;
import com.selnotro.atwork.modules.vpn.activity.VpnListActivity;
import com.selnotro.atwork.modules.vpn.listener.OnVpnCheckOpenListener;
import com.selnotro.atwork.modules.vpn.model.VpnConnectError;
import com.selnotro.atwork.modules.vpn.service.WorkplusVpnManager;
import com.selnotro.atwork.utils.TimeViewUtil;

public abstract class VpnHelper {

    /**
     * Builds a listener that keeps the stored "VPN should open" flag in step with the relogin
     * outcome. The loading indicator is on only between start and success or failure.
     */
    protected static OnVpnReLoginListener getOnVpnReLoginListener() {
        return new OnVpnReLoginListener() {

            @Override
            public void onStartReLogin() {
                AboutMeFragment.refreshVpnLoadingStatus(true);
            }

            @Override
            public void onReLoginSuccessful() {
                LoginUserInfo.getInstance().setVpnShouldOpen(BaseApplicationLike.baseContext, true);
                AboutMeFragment.refreshVpnLoadingStatus(false);
            }

            @Override
            public void onReLoginFailed() {
                LoginUserInfo.getInstance().setVpnShouldOpen(BaseApplicationLike.baseContext, false);
                AboutMeFragment.refreshVpnLoadingStatus(false);
            }
        };
    }

    /**
     * Each callback is posted to the main looper, so the dialog, toast and fragment updates run on
     * the UI thread whatever thread reports the event.
     */
    protected static OnVpnStatusChangeListener getOnVpnStatusChangeListener(final Context context, final ProgressDialogHelper dialogHelper, final OnVpnCheckOpenListener onVpnOpenListener) {
        return new OnVpnStatusChangeListener() {

            @Override
            public void onInitFail(String description) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    finishVpnLoadingUI(false, dialogHelper);
                    handleCheckVpnListenerFail(context, description, onVpnOpenListener);
                });
            }

            @Override
            public void onInitSuccess() {
                new Handler(Looper.getMainLooper()).post(() -> {
                });
            }

            @Override
            public void onAuthFail(String description) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    finishVpnLoadingUI(false, dialogHelper);
                    handleCheckVpnListenerFail(context, description, onVpnOpenListener);
                });
            }

            @Override
            public void onAuthSuccess() {
                new Handler(Looper.getMainLooper()).post(()-> {
                    handleCheckVpnListenerOjbk(onVpnOpenListener);
                    finishVpnLoadingUI(true, dialogHelper);
                });
            }

            @Override
            public void onNoNetwork() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    finishVpnLoadingUI(false, dialogHelper);
                    handleCheckVpnListenerFail(context, null, onVpnOpenListener);
                });
            }

            @Override
            public void onLogout() {
                new Handler(Looper.getMainLooper()).post(() -> {
                    finishVpnLoadingUI(false, dialogHelper);
                    handleCheckVpnListenerFail(context, null, onVpnOpenListener);
                });
            }
        };
    }

    /**
     * Persists the flag first, then schedules the dialog dismissal and clears the AboutMe loading
     * indicator.
     */
    public static void finishVpnLoadingUI(boolean shouldOpen, ProgressDialogHelper dialogHelper) {
        LoginUserInfo.getInstance().setVpnShouldOpen(BaseApplicationLike.baseContext, shouldOpen);
        dismissLoading(dialogHelper);
        AboutMeFragment.refreshVpnLoadingStatus(false);
    }

    public static void handleCheckVpnListenerOjbk(OnVpnCheckOpenListener onVpnOpenListener) {
        // The busy flag is cleared before the listener runs, so ojbk sees no VPN check in
        // progress.
        WorkplusVpnManager.sIsHandlingVpn = false;

        if (null != onVpnOpenListener) {
            onVpnOpenListener.ojbk();
        }
    }

    public static void handleCheckVpnListenerFail(Context context, String description, OnVpnCheckOpenListener onVpnOpenListener) {
        WorkplusVpnManager.sIsHandlingVpn = false;

        if (null != onVpnOpenListener) {
            onVpnOpenListener.fail(context, description);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller must be on a looper thread
     * such as the main thread. The dialog closes 200 ms later, and a null helper is skipped.
     */
    public static void dismissLoading(ProgressDialogHelper dialogHelper) {
        new Handler().postDelayed(() -> {
            if (null != dialogHelper) {
                dialogHelper.dismiss();
            }
        }, 200);

    }


    /**
     * Classification only happens for the Sangfor type with non-null text, by substring match. For
     * example, "Login failed: Invalid username or password" gives USERNAME_OR_PWD_WRONG. Any other
     * type, null text or unmatched text stays UNKNOWN.
     */
    public static VpnConnectError getError(String info) {
        VpnConnectError error = VpnConnectError.UNKNOWN;

        if (VpnType.SANGFOR == WorkplusVpnManager.getSelectedVpnType() && null != info) {
            if (info.contains("Invalid username or password")) {
                error = VpnConnectError.USERNAME_OR_PWD_WRONG;

            } else if (info.contains("用户名或者密码错误")) {
                error = VpnConnectError.USERNAME_OR_PWD_WRONG;

            } else if (info.contains("You are trying brute-force login on this IP address. Word verification is enabled!")) {
                error = VpnConnectError.TOO_FREQUENT;

            }
        }

        return error;
    }


    public static void authAlert(Context context, String info) {
        VpnConnectError error = getError(info);

        switch (error) {
            case USERNAME_OR_PWD_WRONG:
            {
                //用户名或密码错误
                String tip = context.getString(R.string.vpn_username_or_pwd_not_valid);
                // If the resource resolves to an empty string, the settings-navigation dialog is
                // shown instead of a blank alert.
                if (StringUtils.isEmpty(tip)) {
                    authAlertGoSetting(context);

                } else {
                    authAlertCommon(context, tip);

                }

                break;
            }

            case TOO_FREQUENT:
            {
                // With a positive configured period, the toast includes the period as readable
                // duration text. Zero or less falls back to the generic "too frequent" toast.
                if (0 < AtworkConfig.VPN_CONFIG.getClickOpenTooFrequentlyPeriod()) {
                    AtworkToast.showResToast(R.string.vpn_too_frequent, TimeViewUtil.getShowDurationHavingText(AtworkConfig.VPN_CONFIG.getClickOpenTooFrequentlyPeriod()));

                } else {
                    AtworkToast.showResToast(R.string.handle_too_frequent);
                }

                break;
            }

            default:
            {
                authAlertGoSetting(context);

                break;
            }

        }

    }

    /**
     * A single-button dialog that only shows the tip.
     */
    private static void authAlertCommon(Context context, String tip) {
        new AtworkAlertDialog(context, AtworkAlertDialog.Type.SIMPLE)
                .setContent(tip)
                .hideDeadBtn()
                .show();
    }

    /**
     * Nothing is shown when no VPN is selected. The "go to settings" action captures the selection
     * made at the moment the dialog was built.
     */
    private static void authAlertGoSetting(final Context context) {
        String tip = context.getString(R.string.vpn_auth_wrong_alert);
        VpnSettings vpnSettings = WorkplusVpnManager.getSelectedVpn();

        if (null != vpnSettings) {
            AtworkAlertDialog atworkAlertDialog = new AtworkAlertDialog(context, AtworkAlertDialog.Type.SIMPLE).setContent(tip);
            atworkAlertDialog.setBrightBtnText(R.string.i_known)
                    .setBrightBtnTextColor(Color.parseColor("#ff616161"))
                    .setDeadBtnText(R.string.vpn_goto_settings)
                    .setDeadBtnTextColor(Color.parseColor("#ff0091ff"));
            atworkAlertDialog.setClickDeadColorListener(aai -> {
                // Editable settings open their edit screen. Otherwise the user is sent to the VPN
                // list to pick or view entries.
                if (vpnSettings.canEdit()) {
                    context.startActivity(ModifyVpnSettingActivity.getIntent(context, vpnSettings));

                } else {
                    context.startActivity(VpnListActivity.getIntent(context));
                }

            });
            atworkAlertDialog.show();
        }
    }
}
