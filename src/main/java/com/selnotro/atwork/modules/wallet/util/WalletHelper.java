/*
 * Helper for the red-envelope wallet feature, used from chat screens: it gates the feature, picks
 * the locale-specific coin name, formats amounts and decides what a tap on a red-envelope message
 * does. A tap either opens the detail page or calls the grab service behind a progress dialog. The
 * grab result then updates the message's grabbed, snapped-up or expired state through the update
 * methods, which keep the in-memory message, the message cache and the database in step. A
 * list-view refresh is broadcast after each update.
 */
package com.selnotro.atwork.modules.wallet.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevan.cache.MessageCache;
import com.velbevan.workplus.ui.component.AtworkToast;
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.api.sdk.wallet.requestJson.GrabRedEnvelopeRequestJson;
import com.selnotro.atwork.api.sdk.wallet.responseJson.GrabRedEnvelopeResponseJson;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RedEnvelopeChatMessage;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil;
import com.selnotro.atwork.modules.chat.dao.ChatDaoService;
import com.selnotro.atwork.modules.chat.fragment.ChatDetailFragment;
import com.selnotro.atwork.modules.chat.util.ChatDetailExposeBroadcastSender;
import com.selnotro.atwork.modules.wallet.activity.RedEnvelopeDetailActivity;
import com.selnotro.atwork.modules.wallet.fragment.GrabRedEnvelopeDiaLogFragment;
import com.selnotro.atwork.modules.wallet.service.WalletService;
import com.selnotro.atwork.utils.ErrorHandleUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WalletHelper {

    /**
     * Action and extra key work as a pair: receivers of this action read the message ids from the
     * DATA_MSG_IDS string-array-list extra.
     */
    public static final String ACTION_RED_ENVELOPE_SEND_SUCCESSFULLY = "ACTION_RED_ENVELOPE_SEND_SUCCESSFULLY";
    public static final String DATA_MSG_IDS = "DATA_MSG_IDS";
    private static final String DEFAULT_COIN_NAME = "金币";

    /**
     * The list must really be an ArrayList, or the cast throws ClassCastException. The broadcast
     * goes through LocalBroadcastManager, so only receivers in this process see it.
     */
    public static void notifyRedEnvelopeMessageSuccessfully(List<String> redEnvelopeChatMessageIds) {
        Intent intent = new Intent(ACTION_RED_ENVELOPE_SEND_SUCCESSFULLY);
        intent.putStringArrayListExtra(DATA_MSG_IDS, (ArrayList<String>) redEnvelopeChatMessageIds);
        LocalBroadcastManager.getInstance(BaseApplicationLike.baseContext)
                .sendBroadcast(intent);
    }

    /**
     * Every occurrence of the built-in default coin name is swapped for the configured one. A null
     * text throws NullPointerException.
     */
    public static String replaceCoinName(String text) {

        return text.replaceAll(DEFAULT_COIN_NAME, getAssetCoinNameCompatible());
    }




    /**
     * The feature is on only when both the build-time asset config and the domain setting allow
     * it; either one alone turns it off.
     */
    public static boolean isEnable() {
        if (!AtworkConfig.ASSET_CONFIG.isRedEnvelopeEnable()) {
            return false;
        }

        if (!DomainSettingsManager.getInstance().handleAssetEnableFeature()) {
            return false;
        }

        return true;
    }

    /**
     * When the domain has no coin name for the current language (null or empty), this falls back
     * to the app's own coin string resource, so callers always get display text.
     */
    public static String getAssetCoinNameCompatible() {
        String coinName = getAssetCoinName();
        if (StringUtils.isEmpty(coinName)) {
            return AtworkApplicationLike.getResourceString(R.string.coin);
        }
        return coinName;
    }

    /**
     * The locale tag is compared without case: "zh-cn" picks the Cn name, "zh-rtw" the Tw name,
     * and every other tag, including null, gets the En name. The result may be empty.
     */
    public static String getAssetCoinName() {
        Context context = BaseApplicationLike.baseContext;
        if ("zh-cn".equalsIgnoreCase(LanguageUtil.getWorkplusLocaleTag(context))) {
            return DomainSettingsManager.getInstance().getAssetCoinCnName();

        } else if ("zh-rtw".equalsIgnoreCase(LanguageUtil.getWorkplusLocaleTag(context))) {
            return DomainSettingsManager.getInstance().getAssetCoinTwName();

        } else {
            return DomainSettingsManager.getInstance().getAssetCoinEnName();

        }
    }

    /**
     * Outside discussion chats this always returns false, even for the current user's own
     * envelopes.
     */
    public static boolean isFromDiscussionChatAndFromMe(RedEnvelopeChatMessage redEnvelopeChatMessage) {
        if (redEnvelopeChatMessage.isContextW6sDiscussionChat()) {
            return User.isYou(BaseApplicationLike.baseContext, redEnvelopeChatMessage.from);
        }

        return false;
    }

    /**
     * Decision table: an expired envelope shows a toast only when nothing was grabbed and the
     * viewer is not the sender, otherwise the detail page. In a user chat, the sender always sees
     * details, and a receiver grabs unless it is already snapped up. In a discussion chat, a
     * grabbed amount of 0 or less triggers a grab, unless snapped up. Example: discussion, not
     * snapped up, mGrabbedMoney 0 → grab. A context that is neither user nor discussion chat does
     * nothing.
     */
    public static void handleRedEnvelopeClick(Fragment fragment, RedEnvelopeChatMessage redEnvelopeChatMessage) {
        if (redEnvelopeChatMessage.mRedEnvelopeExpired) {
            if (0 >= redEnvelopeChatMessage.mGrabbedMoney && !User.isYou(BaseApplicationLike.baseContext, redEnvelopeChatMessage.from)) {
                AtworkToast.showResToast(R.string.red_envelope_expired);

            } else {
                jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);
            }


        } else {
            if (redEnvelopeChatMessage.isContextW6sUserChat()) {
                if (User.isYou(BaseApplicationLike.baseContext, redEnvelopeChatMessage.from)) {
                    jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);
                } else {
                    if (redEnvelopeChatMessage.mSnappedUp) {
                        jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);
                        return;
                    }
                    grabRedEnvelope(fragment, redEnvelopeChatMessage);
                }


            } else if (redEnvelopeChatMessage.isContextW6sDiscussionChat()) {
                if (redEnvelopeChatMessage.mSnappedUp) {
                    jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);
                    return;
                }

                if (0 >= redEnvelopeChatMessage.mGrabbedMoney) {
                    grabRedEnvelope(fragment, redEnvelopeChatMessage);
                } else {
                    jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);
                }

            }
        }
    }


    private static void jumpRedEnvelopeDetailActivity(Fragment fragment, RedEnvelopeChatMessage message) {
        // Network callbacks can arrive after the fragment is detached; starting an activity from a
        // detached fragment would throw IllegalStateException, so the jump is silently skipped.
        if (fragment.isAdded()) {
            Intent intent = RedEnvelopeDetailActivity.getIntent(fragment.getActivity(), message);
            fragment.startActivity(intent);
        }

    }

    public static String getDefaultCongratulations() {
        return AtworkApplicationLike.getResourceString(R.string.give_red_envelope_congratulations_hint);
    }

    /**
     * The progress dialog is dismissed on both success and failure. The envelope is identified by
     * the message's transaction id, and the receiver by the message's recipient and recipient
     * type.
     */
    public static void grabRedEnvelope(Fragment fragment, RedEnvelopeChatMessage redEnvelopeChatMessage) {

        ProgressDialogHelper progressDialogHelper = new ProgressDialogHelper(fragment.getActivity());
        progressDialogHelper.show();

        GrabRedEnvelopeRequestJson grabRedEnvelopeRequestJson = GrabRedEnvelopeRequestJson.newBuilder()
                .setEnvelopeId(redEnvelopeChatMessage.mTransactionId)
                .setReceiverId(redEnvelopeChatMessage.to)
                .setReceiverType(redEnvelopeChatMessage.mToType.stringValue())
                .build();
        WalletService.doGrabRedEnvelopeRemote(grabRedEnvelopeRequestJson, new BaseNetWorkListener<GrabRedEnvelopeResponseJson>() {
            @Override
            public void onSuccess(GrabRedEnvelopeResponseJson grabRedEnvelopeResponseJson) {

                // Input is hidden before the grab dialog opens, so the keyboard does not cover it.
                progressDialogHelper.dismiss();
                if (fragment instanceof ChatDetailFragment) {
                    ((ChatDetailFragment) fragment).hideInput();

                }
                // The amount is stored before the dialog is shown, so the dialog and the refreshed
                // list both read the new value.
                updateGrabbedMoney(redEnvelopeChatMessage, grabRedEnvelopeResponseJson.mResult.mAmount);
                jumpGrabRedEnvelopeFragment(fragment, redEnvelopeChatMessage);
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                progressDialogHelper.dismiss();

                // envelope already snapped up
                if (207043 == errorCode) {
                    // The stored snapped-up flag is written first so later taps go straight to
                    // details without another grab request.
                    updateSnappedUpStatus(redEnvelopeChatMessage);
                    jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);

                } else if (207042 == errorCode) {
                    jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);

                // envelope expired
                } else if (207040 == errorCode) {
                    // The expired flag is persisted, so later taps take the expired branch of
                    // handleRedEnvelopeClick locally.
                    updateRedEnvelopeExpiredStatus(redEnvelopeChatMessage);

                    if (User.isYou(BaseApplicationLike.baseContext, redEnvelopeChatMessage.from)) {
                        jumpRedEnvelopeDetailActivity(fragment, redEnvelopeChatMessage);
                    } else {
                        AtworkToast.showResToast(R.string.red_envelope_expired);
                    }


                } else {
                    // Any other code is passed to the shared error handler.
                    ErrorHandleUtil.handleError(errorCode, errorMsg);
                }

            }
        });

    }

    private static void jumpGrabRedEnvelopeFragment(Fragment fragment, RedEnvelopeChatMessage redEnvelopeChatMessage) {
        GrabRedEnvelopeDiaLogFragment grabRedEnvelopeDiaLogFragment = new GrabRedEnvelopeDiaLogFragment();
        grabRedEnvelopeDiaLogFragment.setData(redEnvelopeChatMessage);
        // The dialog is shown only while the fragment is added; it is attached to the fragment's
        // child manager under the tag "grabRedEnvelope".
        if (fragment.isAdded()) {
            grabRedEnvelopeDiaLogFragment.show(fragment.getChildFragmentManager(), "grabRedEnvelope");
        }
    }

    /**
     * The value is divided by 100 and floored to two decimals. Example: 150 → "1.50", 0 → "0.00",
     * -150 → "-1.50".
     */
    public static String getShowFortune(long value) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        return decimalFormat.format((double) value / 100);
    }

    /**
     * The passed message and its cached copy, when the cache holds one, are both updated. Only the
     * passed instance is written to the database, and the refresh broadcast goes out last so the
     * list redraws with the new state.
     */
    public static void updateGrabbedMoney(RedEnvelopeChatMessage redEnvelopeChatMessage, long money) {
        redEnvelopeChatMessage.updateGrabbedMoney(money);
        ChatPostMessage chatPostMessage = MessageCache.getInstance().queryMessage(redEnvelopeChatMessage);
        if (null != chatPostMessage) {
            ((RedEnvelopeChatMessage) chatPostMessage).updateGrabbedMoney(money);

        }
        ChatDaoService.getInstance().updateMessage(redEnvelopeChatMessage);

        ChatDetailExposeBroadcastSender.refreshMessageListViewUI();
    }

    /**
     * Same cache, database and refresh sequence as updateGrabbedMoney, applied to the snapped-up
     * flag.
     */
    public static void updateSnappedUpStatus(RedEnvelopeChatMessage redEnvelopeChatMessage) {
        redEnvelopeChatMessage.updateSnappedUpStatus();
        ChatPostMessage chatPostMessage = MessageCache.getInstance().queryMessage(redEnvelopeChatMessage);
        if (null != chatPostMessage) {
            ((RedEnvelopeChatMessage) chatPostMessage).updateSnappedUpStatus();

        }
        ChatDaoService.getInstance().updateMessage(redEnvelopeChatMessage);

        ChatDetailExposeBroadcastSender.refreshMessageListViewUI();
    }

    /**
     * Same sequence again for the expired flag. Skipping the cache step would let the cached copy
     * keep showing the old state after the refresh.
     */
    public static void updateRedEnvelopeExpiredStatus(RedEnvelopeChatMessage redEnvelopeChatMessage) {
        redEnvelopeChatMessage.updateRedEnvelopeExpiredStatus();

        ChatPostMessage chatPostMessage = MessageCache.getInstance().queryMessage(redEnvelopeChatMessage);
        if (null != chatPostMessage) {
            ((RedEnvelopeChatMessage) chatPostMessage).updateRedEnvelopeExpiredStatus();

        }
        ChatDaoService.getInstance().updateMessage(redEnvelopeChatMessage);

        ChatDetailExposeBroadcastSender.refreshMessageListViewUI();
    }


}
