/*
 * Asynchronous favorite requests: the user's favorites changed since a time (in pages), the tags
 * and storage used, saving, changing and deleting favorites. Listeners hear back on the main
 * thread.
 */
package com.selnotro.atwork.api.sdk.favorite;

import android.content.Context;
import android.os.AsyncTask;

import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener;
import com.selnotro.atwork.api.sdk.NetWorkFailListener;
import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.favorite.model.FavoriteCallbackModel;
import com.selnotro.atwork.api.sdk.favorite.model.FavoriteModel;
import com.selnotro.atwork.api.sdk.favorite.model.FavoriteResponseModel;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper;
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.w6s.model.favorite.Favorite;
import com.w6s.model.favorite.FavoriteUsage;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Singleton in which each public method builds its URL from the login user's id and access token,
 * then hands request a parser and a success callback, so the network call and parsing run on
 * AsyncTask's thread pool and the listener is called back from onPostExecute.
 */
public class FavoritesAsyncNetService {

    public interface OnFetchFavoritesListener extends BaseCallBackNetWorkListener {
        void onFetchFavoritesSuccess(FavoriteCallbackModel favoritesResponse);
    }

    public interface OnFetchFavoriteUsageListener extends BaseCallBackNetWorkListener {
        void onFetchFavoriteUsageSuccess(FavoriteUsage favoriteUsage);
    }

    public interface OnAddFavoriteListener extends BaseCallBackNetWorkListener {
        void onAddFavoriteSuccess(Favorite favorite);
    }

    public interface OnCheckFavoriteStatusListener extends NetWorkFailListener {
        void onFavoriteFound(Favorite favorite);

        void noFavoriteNotFound();
    }

    /**
     * Runs in the background, and only after the reply counts as a request success; returning null
     * makes request report the reply as unreadable instead of calling Success.
     */
    private interface Parser<T> {
        T parse(HttpResult httpResult);
    }

    /**
     * Called in onPostExecute, only with the non-null value the Parser returned.
     */
    private interface Success<T> {
        void on(T value);
    }

    private static final FavoritesAsyncNetService sInstance = new FavoritesAsyncNetService();

    public static FavoritesAsyncNetService getInstance() {
        return sInstance;
    }

    /** The tags and storage the user's favorites use. */
    public void getFavoriteUsage(Context context, OnFetchFavoriteUsageListener listener) {
        String url = String.format(UrlConstantManager.getInstance().favoriteUsageUrl(), userId(context), token(context));
        // The reply's result text, not the whole body, is parsed into FavoriteUsage.
        request(url, "GET", null, listener,
                httpResult -> JsonUtil.fromJson(NetWorkHttpResultHelper.getResultText(httpResult.result), FavoriteUsage.class),
                listener::onFetchFavoriteUsageSuccess);
    }

    /** One page (skip from, limit step) of the favorites added, changed or deleted since refreshTime. */
    public void getFavorites(Context context, int from, int step, long refreshTime, OnFetchFavoritesListener listener) {
        String url = String.format(UrlConstantManager.getInstance().favoritesUrl(), userId(context), from, step, refreshTime, token(context));
        request(url, "GET", null, listener, httpResult -> {
            // The whole reply text is parsed as FavoriteModel, since the records, delete list and
            // last timestamp sit inside its result.
            FavoriteModel model = JsonUtil.fromJson(httpResult.result, FavoriteModel.class);
            FavoriteCallbackModel callbackModel = new FavoriteCallbackModel();
            // When the model or its result is missing, an empty FavoriteCallbackModel is still
            // returned, and it is non-null, so the listener gets a success with empty lists rather
            // than a failure.
            if (null != model && null != model.mResult) {
                for (FavoriteResponseModel record : model.mResult.mFavoriteRecords) {
                    // Records that makeFavoriteByResponse turns into null are skipped; the rest
                    // keep the server's order.
                    Favorite favorite = FavoriteResponseModel.makeFavoriteByResponse(context, record);
                    if (null != favorite) {
                        callbackModel.mFavoriteList.add(favorite);
                    }
                }
                callbackModel.mDeleteList.addAll(model.mResult.mDeleteList);
                // Callers can pass this timestamp back as refreshTime to fetch only later changes.
                callbackModel.mLastRefreshTime = model.mResult.mLastTimestamp;
            }
            return callbackModel;
        }, listener::onFetchFavoritesSuccess);
    }

    /** Saves a favorite; param is a FavoriteRequestModel's JSON. */
    public void addFavorite(Context context, String param, OnAddFavoriteListener listener) {
        String url = String.format(UrlConstantManager.getInstance().addFavoriteUrl(), userId(context), token(context));
        request(url, "POST", param, listener, httpResult -> {
            FavoriteResponseModel model = JsonUtil.fromJson(NetWorkHttpResultHelper.getResultText(httpResult.result), FavoriteResponseModel.class);
            // A result text that does not parse yields null, which request turns into
            // networkFail(-1, "unreadable reply").
            return null == model ? null : FavoriteResponseModel.makeFavoriteByResponse(context, model);
        }, listener::onAddFavoriteSuccess);
    }

    public void deleteFavorite(Context context, List<String> favoriteIds, BaseCallBackNetWorkListener listener) {
        String url = String.format(UrlConstantManager.getInstance().favoritesOpsUrl(), userId(context), "delete", token(context));
        String body;
        try {
            // The ids are posted as a JSON array under "ids"; an empty list sends an empty array.
            body = new JSONObject().put("ids", new JSONArray(favoriteIds)).toString();
        } catch (Exception e) {
            body = "{}";
        }
        // The parser ignores the reply and returns TRUE, which is non-null, so every request
        // success reaches onSuccess.
        request(url, "POST", body, listener, httpResult -> Boolean.TRUE, ignored -> listener.onSuccess());
    }

    /** Saves a favorite's changed tags. */
    public void modifyFavorite(Context context, Favorite favorite, BaseCallBackNetWorkListener listener) {
        // Uses the same favorite URL as the status check, with idType "id", but POSTs the new tags
        // to it.
        String url = String.format(UrlConstantManager.getInstance().favoriteUrl(), userId(context), favorite.getFavoriteId(), "id", token(context));
        String body;
        try {
            body = new JSONObject().put("tags", new JSONArray(favorite.getTags())).toString();
        } catch (Exception e) {
            body = "{}";
        }
        request(url, "POST", body, listener, httpResult -> Boolean.TRUE, ignored -> listener.onSuccess());
    }

    /** Runs the request off the main thread; a reply with status 0 that parses is a success. */
    private <T> void request(String url, String method, String body, NetWorkFailListener listener, Parser<T> parser, Success<T> success) {
        // The result array carries both the HttpResult and the parsed value from the background
        // thread to onPostExecute.
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected Object[] doInBackground(Void... voids) {
                // Any method other than "GET" is sent as a POST with body.
                HttpResult httpResult = "GET".equals(method)
                        ? HttpURLConnectionComponent.getInstance().getHttp(url)
                        : HttpURLConnectionComponent.getInstance().postHttp(url, body);
                if (httpResult.isNetSuccess()) {
                    // Parsing the reply into BasicResponseJSON is what lets isRequestSuccess read
                    // its status; a network failure skips this and keeps the raw result.
                    httpResult.result(JsonUtil.fromJson(httpResult.result, BasicResponseJSON.class));
                }
                // On anything but a request success the parser is not called and the value stays
                // null.
                T value = httpResult.isRequestSuccess() ? parser.parse(httpResult) : null;
                return new Object[]{httpResult, value};
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(Object[] outcome) {
                HttpResult httpResult = (HttpResult) outcome[0];
                // A parsed value wins first; a request success with no value means the parser
                // could not read the reply; every other case goes to the shared error handler.
                if (null != outcome[1]) {
                    success.on((T) outcome[1]);
                    return;
                }
                if (httpResult.isRequestSuccess()) {
                    listener.networkFail(-1, "unreadable reply");
                    return;
                }
                NetworkHttpResultErrorHandler.handleHttpError(httpResult, listener);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Read on each call, so a change of login user applies from the next request on.
     */
    private static String userId(Context context) {
        return LoginUserInfo.getInstance().getLoginUserId(context);
    }

    private static String token(Context context) {
        return LoginUserInfo.getInstance().getLoginUserAccessToken(context);
    }
}
