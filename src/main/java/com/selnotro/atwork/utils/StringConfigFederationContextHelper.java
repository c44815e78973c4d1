/*
 * Builds the localized tip shown when messages cannot be forwarded, using the federation wording.
 * getMsgNotForward picks one of four private builders based on whether the chat is a group and
 * whether the domain's chat file transfer setting is enabled. Every builder follows the same
 * pattern: an optional prefix decided by that same setting and by CustomerHelper.isHcbm, followed
 * by a format string whose only argument is the red envelope fragment from buildRedEnvelopPart.
 * The DomainSettingsManager singleton and WalletHelper are read on every call, so nothing is
 * cached.
 */
package com.selnotro.atwork.utils;

import android.content.Context;

import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.utils.CustomerHelper;
import com.selnotro.atwork.modules.wallet.util.WalletHelper;

public class StringConfigFederationContextHelper {
    /**
     * Group chats get the item-by-item wording and other chats get the multipart wording. Within
     * each, an enabled file transfer setting selects the common mode and a disabled one selects
     * the permission mode. For example, isGroup false with transfer disabled returns the multipart
     * permission-mode tip.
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
        // Computed first so it can fill the format argument below. It is empty when the wallet is
        // off, which leaves that slot blank.
        String redEnvlopPart = buildRedEnvelopPart(context);

        StringBuilder tipBuilder = new StringBuilder();
        // The setting is read again here rather than passed in. When enabled, the enable prefix is
        // added unless isHcbm is true. When disabled, the disable prefix is always added.
        if (DomainSettingsManager.getInstance().handleChatFileTransferEnabled()) {
            if (!CustomerHelper.isHcbm(context)) {
                tipBuilder.append(context.getString(R.string.msg_forward_enable_prefix));
            }
        } else {
            tipBuilder.append(context.getString(R.string.msg_forward_disable_prefix));
        }
        tipBuilder.append(context.getString(R.string.msg_not_forward_multipart_file_common_mode_federation_context, redEnvlopPart));


        return tipBuilder.toString();
    }

    /**
     * Returns the red envelope fragment only when WalletHelper reports the wallet enabled, and an
     * empty string otherwise, so callers can pass the result straight into formatting without a
     * null check.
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
        // Same prefix rules as the common-mode builder; only the trailing format resource differs.
        tipBuilder.append(context.getString(R.string.msg_not_forward_multipart_file_permission_mode_federation_context,redEnvlopPart));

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
        tipBuilder.append(context.getString(R.string.msg_not_forward_item_by_item_file_common_mode_federation_context,redEnvlopPart));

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
        tipBuilder.append(context.getString(R.string.msg_not_forward_item_by_item_file_permission_mode_federation_context,redEnvlopPart));

        return tipBuilder.toString();
    }
}
