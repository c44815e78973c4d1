/*
 * Relays the outcome of a Tencent QQ UI request to the Cordova callback context that WxPlugin
 * currently holds, so the JavaScript caller learns how it ended. Completion and cancellation both
 * report through success and are told apart by code 0 and code 1. Errors pass the UiError to the
 * error callback. With no held context, each outcome is only logged.
 */
package com.selnotro.atwork.manager;

import com.selnotro.atwork.cordova.plugin.WxPlugin;
import com.selnotro.atwork.cordova.plugin.model.CordovaBasicResponse;
import com.selnotro.atwork.cordova.plugin.model.QQResponse;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

public class BaseUiListener implements IUiListener {
    private static final String TAG = "BaseUiListener";

    @Override
    public void onComplete(Object o) {
        Logger.e(TAG, "onComplete");
        CallbackContext callbackContext = WxPlugin.Companion.getCurrentCallbackContext();

        if (null != callbackContext) {
            try {
                // The SDK result is serialised by JsonUtil and reparsed as a JSONObject; if that
                // or the send throws, the trace is printed and the caller gets no callback.
                QQResponse response = new QQResponse(new JSONObject(JsonUtil.toJson(o)));
                response.setCode(0);
                callbackContext.success(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        Logger.e(TAG, "onError");
        CallbackContext callbackContext = WxPlugin.Companion.getCurrentCallbackContext();

        if (null != callbackContext) {
            try {
                callbackContext.error(new JSONObject(JsonUtil.toJson(uiError)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel() {
        Logger.e(TAG, "onCancel");
        CallbackContext callbackContext = WxPlugin.Companion.getCurrentCallbackContext();

        if (null != callbackContext) {
            try {
                CordovaBasicResponse response = new CordovaBasicResponse();
                response.setCode(1);
                callbackContext.success(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
