/*
 * Small app-wide helpers: the soft keyboard, the "go to settings" alert for a refused permission,
 * the base permissions check, localised labels for fixed texts, launcher shortcuts for apps, and
 * whether the server announced a newer version.
 */
package com.selnotro.atwork.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.model.app.AppBundles;
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.modules.shortcut.AppShortcutActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and keeps no state besides the fixed lookup tables below, so the helpers
 * can be called from any screen without setup.
 */
public class AtworkUtil {

    /**
     * Permissions the app cannot work without.
     */
    private static final String[] BASE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    private static final String AT_ALL = "@all";

    /**
     * Fixed Chinese labels that come from the server, with their string resources.
     */
    private static final Map<String, Integer> ALIAS_I18N = new HashMap<>();

    static {
        // getAliasI18n looks keys up with exact string equality, so a server label with extra
        // spaces or another spelling falls through and is shown unchanged.
        ALIAS_I18N.put("姓名", R.string.alias_name);
        ALIAS_I18N.put("手机", R.string.alias_mobile);
        ALIAS_I18N.put("职位", R.string.alias_job_title);
        ALIAS_I18N.put("邮箱", R.string.alias_email);
    }

    /**
     * The keyboard is hidden through a window token. When no view has focus, the decor view
     * supplies the token of the same window, so the call still works.
     */
    public static void hideInput(Activity activity) {
        if (null == activity) {
            return;
        }
        View focus = activity.getCurrentFocus();
        hideInput(activity, null != focus ? focus : activity.getWindow().getDecorView());
    }

    public static void hideInput(Activity activity, View view) {
        if (null == activity || null == view) {
            return;
        }
        // getSystemService can return null, so the guard skips hiding rather than failing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            // Flags of 0 hide the keyboard however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInput(Activity activity, View view) {
        if (null == activity || null == view) {
            return;
        }
        // Focus is requested first because the input method shows the keyboard for the focused
        // view; SHOW_IMPLICIT marks it as a request the user did not make directly.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Returns false at the first permission not granted and true only when every entry is granted;
     * with the single entry in BASE_PERMISSIONS this amounts to checking READ_PHONE_STATE.
     */
    public static boolean hasBasePermissions(Context context) {
        for (String permission : BASE_PERMISSIONS) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An alert telling the user the permission was refused; its bright button opens this app's
     * settings page.
     */
    public static AtworkAlertDialog getAuthSettingAlert(Context context, String permission) {
        // Builds the dialog without showing it, so callers can adjust it first;
        // popAuthSettingAlert shows it. The click listener captures context to open the settings
        // page.
        return new AtworkAlertDialog(context, AtworkAlertDialog.Type.SIMPLE)
                .setContent(context.getString(R.string.permission_refused_go_to_setting, getPermissionLabel(context, permission)))
                .setBrightBtnText(R.string.go_to_setting)
                .setClickBrightColorListener(dialog -> IntentUtil.startAppSettings(context));
    }

    public static void popAuthSettingAlert(Context context, String permission) {
        popAuthSettingAlert(context, permission, true);
    }

    /**
     * Nothing is shown for a null context or for an activity that is already finishing, so no
     * dialog is attached to a screen that is going away.
     */
    public static void popAuthSettingAlert(Context context, String permission, boolean cancelable) {
        if (null == context) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AtworkAlertDialog dialog = getAuthSettingAlert(context, permission);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Uses the system's label for the permission. For an unknown name it keeps the text after the
     * last dot, so "android.permission.CAMERA" gives "CAMERA"; a name without a dot gives
     * lastIndexOf -1, start index 0, and the whole name.
     */
    private static String getPermissionLabel(Context context, String permission) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PermissionInfo info = packageManager.getPermissionInfo(permission, 0);
            return info.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }

    /**
     * A fixed Chinese label in the user's language; unknown labels are returned unchanged.
     */
    public static String getAliasI18n(String alias) {
        // A null alias also misses in the HashMap and comes back as null.
        Integer resId = ALIAS_I18N.get(alias);
        if (null == resId) {
            return alias;
        }
        return AtworkApplicationLike.getResourceString(resId);
    }

    /**
     * Replaces the "@all" mention with the localised "@everyone" text.
     */
    public static String getAtAllI18n(String text) {
        // Null and empty text are returned as they are, so replace is never called on null.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replace(AT_ALL, "@" + AtworkApplicationLike.getResourceString(R.string.at_all));
    }

    /**
     * Null content becomes an empty string, but the message itself must not be null.
     */
    public static String getSystemNoticeContentI18n(SystemChatMessage systemChatMessage) {
        return null == systemChatMessage.content ? "" : systemChatMessage.content;
    }

    /**
     * Whether the server reported a version newer than the installed one.
     */
    public static boolean isFoundNewVersion(Context context) {
        // Compares the stored version code with the installed long version code. For example,
        // stored 120 against installed 118 gives true, and an equal or lower value gives false. If
        // the own package cannot be found, the result is false.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return CommonShareInfo.getNewVersionCode(context) > PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only dynamic shortcuts are searched, by id; buildShortcut uses the bundle id as that id.
     */
    public static boolean isShortcutExist(String bundleId) {
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(AtworkApplicationLike.baseContext);
        for (ShortcutInfoCompat shortcut : shortcuts) {
            if (shortcut.getId().equals(bundleId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The shortcut is disabled first, so a pinned copy on the launcher stops opening the app, and
     * then its dynamic entry is removed.
     */
    public static void disableShortcut(String bundleId) {
        Context context = AtworkApplicationLike.baseContext;
        ShortcutManagerCompat.disableShortcuts(context, Collections.singletonList(bundleId), null);
        ShortcutManagerCompat.removeDynamicShortcuts(context, Collections.singletonList(bundleId));
    }

    /**
     * Adds a launcher shortcut that opens the app of bundles through AppShortcutActivity.
     */
    public static void createDynamicShortcut2Launcher(Context context, AppBundles bundles) {
        // The shortcut is pushed as a dynamic shortcut and is also offered for pinning, but
        // pinning is requested only when the launcher supports it.
        ShortcutInfoCompat shortcut = buildShortcut(context, bundles);
        ShortcutManagerCompat.pushDynamicShortcut(context, shortcut);
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
        }
    }

    /**
     * Only a shortcut whose id is this bundle id is updated, with a freshly built title and
     * intent.
     */
    public static void updateShortcut(Context context, AppBundles bundles) {
        ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(buildShortcut(context, bundles)));
    }

    /**
     * The shortcut id is the bundle id, so each bundle has at most one shortcut, which the other
     * shortcut methods find. An empty title falls back to the bundle id as the short label, while
     * the SHORTCUT_NAME extra keeps the empty title. The icon is always the default app picture,
     * and the ACTION_VIEW action is set because a shortcut intent needs an action.
     */
    private static ShortcutInfoCompat buildShortcut(Context context, AppBundles bundles) {
        String label = bundles.getTitleI18n(context);
        Intent intent = new Intent(context, AppShortcutActivity.class).setAction(Intent.ACTION_VIEW)
                .putExtra("SHORTCUT_APP_ID", bundles.appId)
                .putExtra("SHORTCUT_BUNDLE_ID", bundles.mBundleId)
                .putExtra("SHORTCUT_APP_ORG_ID", bundles.mOrgId)
                .putExtra("SHORTCUT_NAME", label);
        return new ShortcutInfoCompat.Builder(context, bundles.mBundleId)
                .setShortLabel(TextUtils.isEmpty(label) ? bundles.mBundleId : label)
                .setIcon(IconCompat.createWithResource(context, R.mipmap.w6s_skin_img_icon_app_default))
                .setIntent(intent)
                .build();
    }
}
