/*
 * Asynchronous user requests and the callbacks user lookups report through.
 */
package com.selnotro.atwork.api.sdk.users;

import android.content.Context;
import android.os.AsyncTask;

import com.selnotro.atwork.api.sdk.BaseNetWorkListener;
import com.selnotro.atwork.api.sdk.NetWorkFailListener;
import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.users.responseJson.GetCustomizationsResponse;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

/**
 * A single shared instance serves every caller; each request method starts its own AsyncTask, and
 * the class keeps no fields between calls.
 */
public class UserAsyncNetService {

    /**
     * Callback for a lookup that yields one User; failures arrive through the networkFail method
     * inherited from NetWorkFailListener.
     */
    public interface OnQueryUserListener extends NetWorkFailListener {
        void onSuccess(User user);
    }

    public interface OnUserCallBackListener extends NetWorkFailListener {
        void onFetchUserDataSuccess(Object... obj);
    }

    public interface OnTranslatedListener {
        void result(String result);
    }

    private static final UserAsyncNetService sInstance = new UserAsyncNetService();

    public static UserAsyncNetService getInstance() {
        return sInstance;
    }

    /**
     * Fetches the login user's customization switches (favorite and chat-file whitelists).
     */
    public void getCustomizationInfo(Context context, BaseNetWorkListener<GetCustomizationsResponse.Result> listener) {
        // The task runs on the thread-pool executor, so it does not wait in the default serial
        // AsyncTask queue behind other tasks; the listener is called back on the main thread in
        // onPostExecute.
        new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... voids) {
                // The template is filled with the login user id first and the access token second,
                // so the URL's placeholders must come in that order.
                String url = String.format(UrlConstantManager.getInstance().getCustomizationsUrl(),
                        LoginUserInfo.getInstance().getLoginUserId(context), LoginUserInfo.getInstance().getLoginUserAccessToken(context));
                HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
                // The body is parsed only when the transport succeeded. fromNetJson gives null for
                // an empty or unparseable body, and that null is what gets attached.
                if (httpResult.isNetSuccess()) {
                    httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, GetCustomizationsResponse.class));
                }
                return httpResult;
            }

            @Override
            protected void onPostExecute(HttpResult httpResult) {
                // With no listener the request still runs, and its result is dropped.
                if (null == listener) {
                    return;
                }
                if (httpResult.isRequestSuccess()) {
                    // The cast depends on the parse above having put a GetCustomizationsResponse
                    // into resultResponse.
                    listener.onSuccess(((GetCustomizationsResponse) httpResult.resultResponse).getResult());
                    return;
                }
                // Otherwise the listener's networkFail gets either the envelope's status and
                // message or the HTTP code and transport error.
                NetworkHttpResultErrorHandler.handleHttpError(httpResult, listener);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
