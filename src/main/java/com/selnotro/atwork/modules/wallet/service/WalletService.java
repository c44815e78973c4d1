/*
 * The wallet's server calls: the login user's wallet account (kept in PersonalShareInfo once
 * fetched), the mobile binding and its SMS codes, the pay password, and red envelopes (grab and
 * gain detail, and giving one into a chat). Each call runs off the main thread and reports on it through the given listener.
 * isSendLegal limits how often one red envelope's reminder may be sent.
 */
package com.selnotro.atwork.modules.wallet.service;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.api.sdk.NetWorkFailListener;
import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler;
import com.selnotro.atwork.api.sdk.wallet.requestJson.CheckRedEnvelopeGainDetailRequestJson;
import com.selnotro.atwork.api.sdk.wallet.requestJson.ForcedSetPayPasswordRequestJson;
import com.selnotro.atwork.api.sdk.wallet.requestJson.GrabRedEnvelopeRequestJson;
import com.selnotro.atwork.api.sdk.wallet.requestJson.ModifyPayPasswordRequestJson;
import com.selnotro.atwork.api.sdk.wallet.requestJson.VerifyWalletMobileSecureCodeRequestJson;
import com.selnotro.atwork.api.sdk.wallet.responseJson.GrabRedEnvelopeResponseJson;
import com.selnotro.atwork.api.sdk.wallet.responseJson.QueryRedEnvelopeGainDetailResponseJson;
import com.selnotro.atwork.api.sdk.wallet.responseJson.VerifyWalletMobileSecureCodeResponseJson;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Most calls are static; only isSendLegal goes through the shared instance, because the
 * per-envelope reminder times live in that instance's map.
 */
public class WalletService {

    /** Shortest time between two reminders of the same red envelope. */
    private static final long SEND_INTERVAL = 60 * 1000L;

    /** A check taking longer than this shows the caller's loading state. */
    private static final long LONG_LOADING_DELAY = 500L;

    private static final WalletService sInstance = new WalletService();

    /**
     * The time of the last allowed reminder, in milliseconds, for each envelope transaction id.
     * Entries are only added or overwritten, never removed, so the map grows with each distinct
     * envelope reminded while the process lives.
     */
    private final Map<String, Long> mLastSendTimes = new HashMap<>();

    public static WalletService getInstance() {
        return sInstance;
    }

    /**
     * When the server is asked, onLongLoading may come first, after LONG_LOADING_DELAY, and then
     * onResult comes once. When the stored account answers, only onResult is called.
     */
    public interface OnBindMobileResultListener {
        void onResult(boolean bindMobile);

        void onLongLoading();
    }

    /** The wallet account as the server returns it. */
    static class WalletAccountResponseJson extends BasicResponseJSON {
        @SerializedName("result")
        WalletAccount mResult;
    }

    /**
     * True when no reminder of this envelope went out within SEND_INTERVAL; a true answer counts
     * as a sending.
     */
    public synchronized boolean isSendLegal(String transactionId) {
        // This is wall-clock time. If the clock is set back, now - last is negative and so below
        // the interval, and reminders are refused until the clock passes last + interval again.
        long now = System.currentTimeMillis();
        Long last = mLastSendTimes.get(transactionId);
        // A refused reminder leaves the stored time alone, so the window runs from the last
        // allowed one. For example, a reminder at t=0 is allowed, one at t=30s is refused, and one
        // at exactly t=60s is allowed, because the check is a strict less-than.
        if (null != last && now - last < SEND_INTERVAL) {
            return false;
        }
        mLastSendTimes.put(transactionId, now);
        return true;
    }

    /**
     * Answers from the stored account when it has a mobile; otherwise asks the server, telling the
     * listener when that takes long.
     */
    public static void isBindMobile(OnBindMobileResultListener listener) {
        // This is the copy that queryMyWalletAccountRemote saves. A stored account without a
        // mobile is not taken as the answer; the server is asked again.
        WalletAccount stored = PersonalShareInfo.getInstance().getWalletAccount(BaseApplicationLike.baseContext);
        if (null != stored && !StringUtils.isEmpty(stored.mMobile)) {
            listener.onResult(true);
            return;
        }

        // The handler is on the main looper, so onLongLoading runs on the main thread. The
        // request's callbacks come through AsyncTask's onPostExecute on that same thread, so
        // posting and removing the runnable do not cross threads.
        Handler handler = new Handler(Looper.getMainLooper());
        // The Runnable is kept in a variable so that the same instance can be removed once the
        // answer arrives.
        Runnable longLoading = listener::onLongLoading;
        // If the server answers within 500 ms, the runnable is removed before it runs and
        // onLongLoading never fires.
        handler.postDelayed(longLoading, LONG_LOADING_DELAY);
        queryMyWalletAccountRemote(new BaseNetWorkListener<WalletAccount>() {
            @Override
            public void onSuccess(WalletAccount walletAccount) {
                handler.removeCallbacks(longLoading);
                // The fresh account decides: it counts as bound only when it is present and has a
                // non-empty mobile.
                listener.onResult(null != walletAccount && !StringUtils.isEmpty(walletAccount.mMobile));
            }

            @Override
            public void networkFail(int errorCode, String errorMsg) {
                handler.removeCallbacks(longLoading);
                // Any failure is answered as not bound, and the error code and message are not
                // passed on to the listener.
                listener.onResult(false);
            }
        });
    }

    public static void queryMyWalletAccountRemote(BaseNetWorkListener<WalletAccount> listener) {
        request(() -> {
            // userUrl fills the login user's id and access token into the path.
            HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(userUrl("wallets/%s/account"));
            if (httpResult.isNetSuccess()) {
                // httpResult.result holds the raw body; result(response) attaches the parsed
                // object, which the success callback reads back as resultResponse.
                WalletAccountResponseJson response = NetGsonHelper.fromNetJson(httpResult.result, WalletAccountResponseJson.class);
                httpResult.result(response);
                // Only a successful reply with a result is saved, so a failed call leaves the
                // earlier stored account in place for isBindMobile to read.
                if (httpResult.isRequestSuccess() && null != response.mResult) {
                    PersonalShareInfo.getInstance().setWalletAccount(BaseApplicationLike.baseContext, response.mResult);
                }
            }
            return httpResult;
        }, httpResult -> listener.onSuccess(((WalletAccountResponseJson) httpResult.resultResponse).mResult), listener);
    }

    public static void sendMobileSecureCode(String mobile, BaseCallBackNetWorkListener listener) {
        VerifyWalletMobileSecureCodeRequestJson requestJson = VerifyWalletMobileSecureCodeRequestJson.newInstance().setMobile(mobile);
        // The reply carries no data, so postBasic is used and the listener only hears success or
        // failure.
        postBasic(userUrl("wallets/%s/secure-codes"), JsonUtil.toJson(requestJson), listener);
    }

    public static void verifyWalletMobileSecureCode(VerifyWalletMobileSecureCodeRequestJson requestJson, BaseNetWorkListener<VerifyWalletMobileSecureCodeResponseJson> listener) {
        request(() -> {
            HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(userUrl("wallets/%s/secure-codes/verify"), JsonUtil.toJson(requestJson));
            if (httpResult.isNetSuccess()) {
                httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, VerifyWalletMobileSecureCodeResponseJson.class));
            }
            return httpResult;
        }, httpResult -> listener.onSuccess((VerifyWalletMobileSecureCodeResponseJson) httpResult.resultResponse), listener);
    }

    /**
     * The new mobile and its SMS code are taken from requestJson and sent in one body, together
     * with the password under the key "password".
     */
    public static void modifyWalletMobile(String password, VerifyWalletMobileSecureCodeRequestJson requestJson, BaseCallBackNetWorkListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("password", password);
        body.put("mobile", requestJson.mMobile);
        body.put("code", requestJson.mCode);
        postBasic(userUrl("wallets/%s/mobile"), JsonUtil.toJson(body), listener);
    }

    public static void initSetPayPassword(ForcedSetPayPasswordRequestJson requestJson, BaseCallBackNetWorkListener listener) {
        postBasic(userUrl("wallets/%s/pay-password/init"), JsonUtil.toJson(requestJson), listener);
    }

    /**
     * No old password is sent here: the mobile and its SMS code go with the new password, which is
     * sent under the key new_password.
     */
    public static void forcedSetPayPassword(String newPassword, VerifyWalletMobileSecureCodeRequestJson requestJson, BaseCallBackNetWorkListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("new_password", newPassword);
        body.put("mobile", requestJson.mMobile);
        body.put("code", requestJson.mCode);
        postBasic(userUrl("wallets/%s/pay-password/reset"), JsonUtil.toJson(body), listener);
    }

    public static void modifyPayPassword(ModifyPayPasswordRequestJson requestJson, BaseCallBackNetWorkListener listener) {
        postBasic(userUrl("wallets/%s/pay-password"), JsonUtil.toJson(requestJson), listener);
    }

    public static void doGrabRedEnvelopeRemote(GrabRedEnvelopeRequestJson requestJson, BaseNetWorkListener<GrabRedEnvelopeResponseJson> listener) {
        request(() -> {
            HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(userUrl("wallets/%s/red-envelopes/grab"), JsonUtil.toJson(requestJson));
            if (httpResult.isNetSuccess()) {
                httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, GrabRedEnvelopeResponseJson.class));
            }
            return httpResult;
        }, httpResult -> listener.onSuccess((GrabRedEnvelopeResponseJson) httpResult.resultResponse), listener);
    }

    /** The envelope's reply: the id of the envelope the server keeps for the chat. */
    public static class GiveRedEnvelopeResponseJson extends BasicResponseJSON {
        @SerializedName("result")
        public Result mResult = new Result();

        public static class Result {
            /**
             * Read from result.envelope_id in the reply. This id is what the listener of
             * giveRedEnvelope receives, and nothing else from the reply.
             */
            @SerializedName("envelope_id")
            public String mEnvelopeId;
        }
    }

    /**
     * Gives an envelope of money (in cents, paid from the login user's wallet once its pay password
     * is checked) in count shares, equal or random by rule (a RedEnvelopeRule's name), into the chat
     * of receiverId ("User" or "Discussion"); answers the envelope's id.
     */
    public static void giveRedEnvelope(String receiverId, String receiverType, long money, int count, String rule, String payPassword, String remark, BaseNetWorkListener<String> listener) {
        // Values are sent as given. GiveRedEnvelopeFragment passes the amount already in cents
        // from its money(), and an empty remark when no words were typed.
        Map<String, Object> body = new HashMap<>();
        body.put("receiver_id", receiverId);
        body.put("receiver_type", receiverType);
        body.put("amount", money);
        body.put("count", count);
        body.put("rule", rule);
        body.put("pay_password", payPassword);
        body.put("remark", remark);
        request(() -> {
            HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(userUrl("wallets/%s/red-envelopes/give"), JsonUtil.toJson(body));
            if (httpResult.isNetSuccess()) {
                httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, GiveRedEnvelopeResponseJson.class));
            }
            return httpResult;
        }, httpResult -> listener.onSuccess(((GiveRedEnvelopeResponseJson) httpResult.resultResponse).mResult.mEnvelopeId), listener);
    }

    public static void queryRedEnvelopeGainDetail(CheckRedEnvelopeGainDetailRequestJson requestJson, BaseNetWorkListener<QueryRedEnvelopeGainDetailResponseJson.Result> listener) {
        request(() -> {
            HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(userUrl("wallets/%s/red-envelopes/detail"), JsonUtil.toJson(requestJson));
            if (httpResult.isNetSuccess()) {
                httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, QueryRedEnvelopeGainDetailResponseJson.class));
            }
            return httpResult;
        }, httpResult -> listener.onSuccess(((QueryRedEnvelopeGainDetailResponseJson) httpResult.resultResponse).mResult), listener);
    }

    /** The path with the login user's id, under the API root, with the access token. */
    private static String userUrl(String path) {
        // The application context is used rather than a caller's, so any screen may make these
        // calls without passing a context.
        Context context = BaseApplicationLike.baseContext;
        // The format arguments go in order, user id first and then token, so the path's own %s
        // takes the id. A path with two %s of its own would put the token into the second one.
        return String.format(UrlConstantManager.getInstance().setupApiWithAccessToken(path),
                LoginUserInfo.getInstance().getLoginUserId(context),
                LoginUserInfo.getInstance().getLoginUserAccessToken(context));
    }

    private static void postBasic(String url, String body, BaseCallBackNetWorkListener listener) {
        request(() -> {
            // This path is for calls whose reply carries no data: only BasicResponseJSON is
            // parsed, and the listener's onSuccess takes no arguments.
            HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, body);
            if (httpResult.isNetSuccess()) {
                httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
            }
            return httpResult;
        }, httpResult -> listener.onSuccess(), listener);
    }

    /**
     * Call runs on a worker thread and returns the HttpResult; Success runs on the main thread,
     * and only when that result is a request success.
     */
    private interface Call {
        HttpResult run();
    }

    private interface Success {
        void on(HttpResult httpResult);
    }

    /**
     * Every server call in this class ends up here: doInBackground does the HTTP work, and
     * onPostExecute chooses between the success callback and the error handler.
     */
    private static void request(Call call, Success success, NetWorkFailListener listener) {
        // THREAD_POOL_EXECUTOR lets calls run in parallel rather than one after another on
        // AsyncTask's default serial executor.
        new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... voids) {
                return call.run();
            }

            @Override
            protected void onPostExecute(HttpResult httpResult) {
                if (httpResult.isRequestSuccess()) {
                    success.on(httpResult);
                    return;
                }
                // Any result that is not a request success goes to handleHttpError together with
                // the caller's listener; the networkFail callbacks above are reached through this
                // path.
                NetworkHttpResultErrorHandler.handleHttpError(httpResult, listener);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
