/*
 * Static wrappers for the Bing HTTP endpoints. Each one builds its URL by formatting a
 * UrlConstantManager template with its arguments, always ending with the logged-in user's access
 * token. It sends a GET or POST through the shared HttpURLConnectionComponent and, on network
 * success, replaces the raw response text in the HttpResult with a parsed object. Callers must
 * cast that object to the type their method parses. Every method except getMessagesPerPage returns
 * only after its request completes; getMessagesPerPage runs the request on AsyncTask's thread pool
 * and hands the result to a listener on the main thread.
 */
package com.selnotro.atwork.api.sdk.bing;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.bing.requestJson.EditBingRequest;
import com.selnotro.atwork.api.sdk.bing.requestJson.HandleBingRequest;
import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest;
import com.selnotro.atwork.api.sdk.bing.responseJson.BingCountResp;
import com.selnotro.atwork.api.sdk.bing.responseJson.BingDetailResp;
import com.selnotro.atwork.api.sdk.bing.responseJson.BingListResp;
import com.selnotro.atwork.api.sdk.bing.responseJson.BingRepliesResp;
import com.selnotro.atwork.api.sdk.bing.responseJson.BingReplyResp;
import com.selnotro.atwork.api.sdk.bing.responseJson.BingScopeList;
import com.selnotro.atwork.api.sdk.message.MessageAsyncNetService;
import com.selnotro.atwork.api.sdk.message.model.MessagesResult;
import com.selnotro.atwork.api.sdk.message.model.OfflineMessageResponseJson;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.model.user.LoginToken;
import com.selnotro.atwork.infrastructure.shared.BingShareInfo;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class BingSyncNetService {

    /**
     * Fetches one page of bings in a scope and parses it into BingListResp. When the denoise
     * preference is on, a time cutoff is sent instead of -1. An end of -1 means no end parameter
     * is sent at all.
     */
    public static HttpResult fetchBings(Context context, String scopeId, int pageSize, long end) {
        // When denoise is off, this -1 goes into the URL literally; no cutoff timestamp is sent.
        long denoiseTime = -1;
        if (BingShareInfo.getInstance().getDenoise(context)) {
            // only the last week (in milliseconds)
            denoiseTime = TimeUtil.getCurrentTimeInMillis() - 604800000L;
        }

        // The arguments must follow the template's placeholder order: scope id, page size, denoise
        // time, token.
        String url = String.format(UrlConstantManager.getInstance().fetchBing(), scopeId, pageSize, denoiseTime, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        // This is appended after formatting, so the template has no placeholder for it; only a
        // real end value adds the parameter.
        if (-1 != end) {
            url += ("&end=" + end);

        }

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        // The body is parsed only on network success; otherwise the result keeps whatever the
        // connection component stored.
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingListResp.class));
        }

        return httpResult;
    }

    /**
     * Fetches one page of replies for a bing, with page index and size passed straight into the
     * URL, and parses them into BingRepliesResp.
     */
    public static HttpResult fetchBingReplies(Context context, String bingId, int pageIndex, int pageSize) {
        String url = String.format(UrlConstantManager.getInstance().fetchBingReplies(), bingId, pageIndex, pageSize, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingRepliesResp.class));
        }
        return httpResult;
    }

    /**
     * Fetches a single bing's detail from the server and parses it into BingDetailResp.
     */
    public static HttpResult fetchBingDetailRemote(Context context, String bingId) {
        String url = String.format(UrlConstantManager.getInstance().fetchBingDetailRemote(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingDetailResp.class));
        }
        return httpResult;


    }

    /**
     * Creates a bing from a PostBingRequest and parses the reply as BingDetailResp, so the caller
     * gets the created bing's detail back.
     */
    public static HttpResult newBing(Context context, PostBingRequest postBingRequest) {
        String url = String.format(UrlConstantManager.getInstance().newBing(), LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        // A fresh Gson with excludeFieldsWithoutExposeAnnotation is built on every call, so any
        // PostBingRequest field lacking @Expose is left out of the body.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();


        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, gson.toJson(postBingRequest, PostBingRequest.class));

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingDetailResp.class));
        }

        return httpResult;

    }

    /**
     * Posts a reply to a bing, with both bingId and replyId placed in the URL. content is sent
     * unchanged as the body, with no serialization here.
     */
    public static HttpResult replyBing(Context context, String bingId, String replyId, String content) {
        String url = String.format(UrlConstantManager.getInstance().replyBing(), bingId, replyId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, content);

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingReplyResp.class));
        }

        return httpResult;
    }

    public static HttpResult editBing(Context context, String bingId, EditBingRequest editBingRequest) {
        String url = String.format(UrlConstantManager.getInstance().editBing(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, gson.toJson(editBingRequest, EditBingRequest.class));

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingDetailResp.class));
        }

        return httpResult;
    }

    public static HttpResult postBing(Context context, PostBingRequest postBingRequest) {
        String url = String.format(UrlConstantManager.getInstance().getPostBingUrl(), LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, gson.toJson(postBingRequest, PostBingRequest.class));

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }

        return httpResult;
    }

    /**
     * Stars or un-stars a bing. The un-star URL is built first and replaced only when star is
     * true, so false means un-star.
     */
    public static HttpResult starBing(Context context, String bingId, boolean star) {
        String url = String.format(UrlConstantManager.getInstance().unStarBing(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        if (star) {
            url = String.format(UrlConstantManager.getInstance().starBing(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        }

        // The body is empty because the bing id and token both travel in the URL.
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, "");

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }

        return httpResult;

    }

    /**
     * Confirms a bing by id with an empty POST body; only the basic status is parsed.
     */
    public static HttpResult confirmBing(Context context, String bingId) {
        String url = String.format(UrlConstantManager.getInstance().confirmBing(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, "");

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }

        return httpResult;
    }

    /**
     * Marks a bing as read with an empty POST body; only the basic status is parsed.
     */
    public static HttpResult readBing(Context context, String bingId) {

        String url = String.format(UrlConstantManager.getInstance().readBing(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, "");

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }


        return httpResult;
    }

    /**
     * requestJson is posted as given, so the ids to recycle travel in the body rather than the
     * URL.
     */
    public static HttpResult recycleBing(Context context, String requestJson) {

        String url = String.format(UrlConstantManager.getInstance().recycleBing(), LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, requestJson);

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }

        return httpResult;
    }

    /**
     * The counterpart of recycleBing: the same URL shape with the token only, and the ids passed
     * in the requestJson body.
     */
    public static HttpResult unRecycleBing(Context context, String requestJson) {
        String url = String.format(UrlConstantManager.getInstance().unRecycleBing(), LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, requestJson);

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }

        return httpResult;
    }

    /**
     * Takes no bing id; the URL carries only the token and the body is empty.
     */
    public static HttpResult emptyBing(Context context) {
        String url = String.format(UrlConstantManager.getInstance().emptyBing(), LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, "");

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }

        return httpResult;
    }

    /**
     * Parses results into BingListResp like fetchBings, so the same list handling applies, but no
     * denoise cutoff or paging is sent.
     */
    public static HttpResult searchBing(Context context, String filterText) {
        String url = String.format(UrlConstantManager.getInstance().searchBing(), Uri.encode(filterText), LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingListResp.class));
        }

        return httpResult;
    }

    /**
     * Recalls a bing by id with an empty POST body; only the basic status is parsed.
     */
    public static HttpResult recallBing(Context context, String bingId) {

        String url = String.format(UrlConstantManager.getInstance().recallBing(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, "");

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }


        return httpResult;
    }

    /**
     * urgeMembers is posted as the raw body, and the bing id goes in the URL.
     */
    public static HttpResult urgeBing(Context context, String bingId, String urgeMembers) {
        String url = String.format(UrlConstantManager.getInstance().urgeBing(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, urgeMembers);

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }


        return httpResult;
    }


    /**
     * selectMembers is posted as the raw body to add members to the bing named in the URL.
     */
    public static HttpResult addBingMembers(Context context, String bingId, String selectMembers) {

        String url = String.format(UrlConstantManager.getInstance().addBingMembers(), bingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, selectMembers);

        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }


        return httpResult;
    }

    /**
     * Uses the same denoise cutoff rule as fetchBings, so the unread count covers the same time
     * window as the list.
     */
    public static HttpResult bingUnreadCount(Context context){
        long denoiseTime = -1;
        if (BingShareInfo.getInstance().getDenoise(context)) {
            // only the last week (in milliseconds)
            denoiseTime = TimeUtil.getCurrentTimeInMillis() - 604800000L;
        }

        String url = String.format(UrlConstantManager.getInstance().bingUnreadCount(), denoiseTime, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()){
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingCountResp.class));
        }
        return httpResult;

    }

    /**
     * Applies the same denoise cutoff as bingUnreadCount but parses the unconfirmed count into
     * BingCountResp.
     */
    public static HttpResult bingUnconfirmCount(Context context){
        long denoiseTime = -1;
        if (BingShareInfo.getInstance().getDenoise(context)) {
            // only the last week (in milliseconds)
            denoiseTime = TimeUtil.getCurrentTimeInMillis() - 604800000L;
        }

        String url = String.format(UrlConstantManager.getInstance().bingUnconfirmCount(), denoiseTime, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()){
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingCountResp.class));
        }
        return httpResult;

    }

    /**
     * Identifies the scope by AtworkConfig.DOMAIN_ID rather than any user argument, and parses
     * only a BasicResponseJSON.
     */
    public static HttpResult bingScope(Context context){
        String url = String.format(UrlConstantManager.getInstance().bingScope(),
                AtworkConfig.DOMAIN_ID, LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()){
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }
        return httpResult;
    }

    /**
     * Takes the same domain and token arguments as bingScope but parses into BingScopeList.
     */
    public static HttpResult bingDiscussionMemberDeny(Context context){
        String url = String.format(UrlConstantManager.getInstance().bingDiscussionMemberDeny(),
                AtworkConfig.DOMAIN_ID, LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()){
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BingScopeList.class));
        }
        return httpResult;
    }

    public static HttpResult handleBing(Context context, HandleBingRequest requestJson){

        String url = String.format(UrlConstantManager.getInstance().getHandleBingUrl(),requestJson.mBingId, LoginUserInfo.getInstance().getLoginUserAccessToken(context));

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, JsonUtil.toJson(requestJson));
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, BasicResponseJSON.class));
        }


        return httpResult;


    }



    /**
     * Fetches a page of bing messages and returns a MessagesResult instead of an HttpResult.
     * success is true only when the network call succeeds, the body parses, and its status is 0.
     */
    public static MessagesResult loadMoreBing(Context context, long begin, long end, int limit) {
        String accessToken = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        // The placeholder order is end, limit, token; begin is appended only when it is not -1.
        String url = String.format(UrlConstantManager.getInstance().getLoadMoreBingUrl(), end, limit, accessToken);
        if (-1 != begin) {
            url += ("&begin=" + begin);

        }

        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        MessagesResult result = new MessagesResult();

        if (httpResult.isNetSuccess()) {
            OfflineMessageResponseJson responseJson = OfflineMessageResponseJson.createInstance(httpResult.result);
            // A null parsed instance and a nonzero status are both treated as failure.
            if (null != responseJson && 0 == responseJson.status) {
                result.success = true;
                // Counted from the raw messages array, before toPostTypeMessage converts the
                // entries.
                result.realOfflineMsgSize = responseJson.result.messagesArr.length();
                result.postTypeMessages = responseJson.toPostTypeMessage(context);
                // The anonymous TypeToken subclass preserves the HashMap<String, String> generic
                // type, which Gson needs to build the receipts map.
                result.receipts = new Gson().fromJson(responseJson.result.receipts, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } else {
                result.success = false;
            }
        } else {
            result.success = false;
        }

        // Attached on every path, including failures, so the caller can inspect the underlying
        // response.
        result.httpResult = httpResult;

        return result;
    }




    /**
     * The asynchronous counterpart of loadMoreBing. It fetches one batch of offline messages
     * starting at begin and passes begin back to the listener alongside the result.
     */
    public static void getMessagesPerPage(Context context, final MessageAsyncNetService.GetMessagePerPageListener getOfflineMessageListener, final long begin) {

        // The login token is read on the calling thread before the task starts; its client id and
        // access token both go into the URL.
        final LoginToken token = LoginUserInfo.getInstance().getLoginToken(context);

        final String serviceUrl = UrlConstantManager.getInstance().V2_queryOfflineMessages();

        // The batch size comes from AtworkConfig.COUNT_SYNC_MESSAGE_BATCH, not from a caller
        // argument.
        final String url = String.format(serviceUrl, token.clientId, TextUtils.isEmpty(String.valueOf(begin)) ? "-1" : begin, AtworkConfig.COUNT_SYNC_MESSAGE_BATCH, token.accessToken);

        // include_types limits the returned messages to the listed text, media, bing, notice and
        // event types.
        String addFinalUrl = url + "&include_types=IMAGE,FILE,TEXT,VOICE,BING_TEXT,BING_VOICE,NOTICE,EVENT";

        // The anonymous AsyncTask captures this URL, which requires a final or effectively final
        // local.
        final String finalUrl = addFinalUrl;

        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run in parallel with other
        // AsyncTasks instead of queuing on the default serial executor.
        new AsyncTask<Void, Void, MessagesResult>() {

            @Override
            protected MessagesResult doInBackground(Void... params) {
                Logger.e("getBingOfflineMessage", "start get bing offline message ");
                HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(finalUrl);
                MessagesResult result = new MessagesResult();

                // Applies the same success rule as loadMoreBing: network success, a parsed body
                // and status 0.
                if (httpResult.isNetSuccess()) {
                    OfflineMessageResponseJson responseJson = OfflineMessageResponseJson.createInstance(httpResult.result);
                    if (null != responseJson && 0 == responseJson.status) {
                        result.success = true;
                        result.realOfflineMsgSize = responseJson.result.messagesArr.length();
                        result.postTypeMessages = responseJson.toPostTypeMessage(context);
                        result.receipts = new Gson().fromJson(responseJson.result.receipts, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                        return result;
                    } else {
                        result.success = false;
                    }
                } else {
                    Logger.e("getBingOfflineMessage", "get bing offline message fail because " + httpResult.result);
                    result.success = false;
                }

                result.httpResult = httpResult;

                return result;
            }


            @Override
            protected void onPostExecute(MessagesResult result) {
                super.onPostExecute(result);

                // onPostExecute runs on the main thread, so the listener is called there for both
                // success and failure, with the original begin value.
                getOfflineMessageListener.getMessagePerPage(result, begin);
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


}
