/*
 * Supplies localized strings whose content depends on runtime feature switches, using the standard
 * wording. The forward-restriction tips follow one path: getMsgNotForward chooses a builder from
 * the group flag and the file transfer setting. Each builder prepends a prefix decided by that
 * setting and isHcbm, then formats its resource with the red envelope fragment. The
 * permission-description methods instead read AtworkConfig.OPEN_VOIP and the shared VPN flag to
 * decide which feature names to mention.
 */
package com.selnotro.atwork.utils;

import android.content.Context;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.CustomerHelper;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;

import java.util.ArrayList;
import java.util.List;

public class StringConfigW6sContextHelper {
    /**
     * The favorite tip takes the same red envelope fragment, so it includes that text only when
     * the wallet is enabled.
     */
    public static String  getMultipleFavoriteTip(Context context) {
        return context.getString(R.string.multiple_favorite_tip, buildRedEnvelopPart(context));
    }

    /**
     * Same four-way choice as in the federation helper: groups get item-by-item and others get
     * multipart; enabled transfer gives common mode and disabled transfer gives permission mode.
     */
    public static String getMsgNotForward(Context context, boolean isGroup) {
        if (isGroup) {
            if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
                return getMsgNotForwardItemByItemFileCommonModeTip(context);
            }
            return getMsgNotForwardItemByItemFilePermissionModeTip(context);
        }

        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            return getMsgNotForwardMultipartFileCommonModeTip(context);
        }
        return getMsgNotForwardMultipartFilePermissionModeTip(context);
    }


    private static String getMsgNotForwardMultipartFileCommonModeTip(Context context) {
        String redEnvlopPart = buildRedEnvelopPart(context);

        StringBuilder tipBuilder = new StringBuilder();
        // The prefix depends on the setting as read again here. If enabled, the enable prefix is
        // added unless isHcbm is true; if disabled, the disable prefix is always added. The mode
        // text is appended in every case.
        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            if (!CustomerHelper.isHcbm(context)) {
                tipBuilder.append(context.getString(R.string.msg_forward_enable_prefix));
            }
        } else {
            tipBuilder.append(context.getString(R.string.msg_forward_disable_prefix));
        }
        tipBuilder.append(context.getString(R.string.msg_not_forward_multipart_file_common_mode, redEnvlopPart));


        return tipBuilder.toString();
    }

    /**
     * Returns an empty string rather than null when the wallet is off, so formatting fills the
     * slot with nothing.
     */
    private static String buildRedEnvelopPart(Context context) {
        if (WalletHelper.isEnable()) {
            return context.getString(R.string.msg_not_forward_red_envelop_part);
        }

        return "";
    }

    private static String getMsgNotForwardMultipartFilePermissionModeTip(Context context) {
        String redEnvlopPart = buildRedEnvelopPart(context);
        StringBuilder tipBuilder = new StringBuilder();
        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            if (!CustomerHelper.isHcbm(context)) {
                tipBuilder.append(context.getString(R.string.msg_forward_enable_prefix));
            }
        } else {
            tipBuilder.append(context.getString(R.string.msg_forward_disable_prefix));
        }
        tipBuilder.append(context.getString(R.string.msg_not_forward_multipart_file_permission_mode, redEnvlopPart));

        return tipBuilder.toString();
    }

    private static String getMsgNotForwardItemByItemFileCommonModeTip(Context context) {
        String redEnvlopPart = buildRedEnvelopPart(context);
        StringBuilder tipBuilder = new StringBuilder();
        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            if (!CustomerHelper.isHcbm(context)) {
                tipBuilder.append(context.getString(R.string.msg_forward_enable_prefix));
            }
        } else {
            tipBuilder.append(context.getString(R.string.msg_forward_disable_prefix));
        }
        tipBuilder.append(context.getString(R.string.msg_not_forward_item_by_item_file_common_mode, redEnvlopPart));

        return tipBuilder.toString();
    }

    private static String getMsgNotForwardItemByItemFilePermissionModeTip(Context context) {
        String redEnvlopPart = buildRedEnvelopPart(context);
        StringBuilder tipBuilder = new StringBuilder();
        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            if (!CustomerHelper.isHcbm(context)) {
                tipBuilder.append(context.getString(R.string.msg_forward_enable_prefix));
            }
        } else {
            tipBuilder.append(context.getString(R.string.msg_forward_disable_prefix));
        }
        tipBuilder.append(context.getString(R.string.msg_not_forward_item_by_item_file_permission_mode, redEnvlopPart));

        return tipBuilder.toString();
    }

    /**
     * With VoIP on, the format argument is the separator followed by the voice/video meeting
     * label, so it reads as one more item added to the list in the resource. With VoIP off, the
     * empty argument leaves that list unchanged.
     */
    public static String getAuthCameraFunction(Context context) {
        if (AtworkConfig.OPEN_VOIP) {
            return context.getString(R.string.auth_camera_function, "、" + context.getString(R.string.voip_voice_video_meeting));
        } else {
            return context.getString(R.string.auth_camera_function, "");
        }
    }

    /**
     * Same pattern as the camera text, applied to the recording-permission resource.
     */
    public static String getAuthRecordFunction(Context context) {
        if (AtworkConfig.OPEN_VOIP) {
            return context.getString(R.string.auth_record_function, "、" + context.getString(R.string.voip_voice_video_meeting));
        } else {
            return context.getString(R.string.auth_record_function, "");
        }
    }

    /**
     * Collects the names of the features that apply and joins them with the separator. Returns an
     * empty string when none apply.
     */
    public static String getAuthPhotoStateFunction(Context context) {
        List<String> titles = new ArrayList<>();
        StringBuilder result = new StringBuilder();

        // 语音视频
        if (AtworkConfig.OPEN_VOIP) {
            titles.add(context.getString(R.string.voip_voice_video_meeting));
        }
        // vpn
        if (CommonShareInfo.getVpnPermissionHasShown(context)) {
            titles.add(context.getString(R.string.auth_function_vpn));
        }

        // The separator goes before every item except the first. Two titles give "voip label、vpn
        // label", and a single title appears alone.
        for (int i = 0; i < titles.size(); i++) {
            if (i != 0) {
                result.append("、");
            }
            result.append(titles.get(i));
        }

        return result.toString();
    }

}
