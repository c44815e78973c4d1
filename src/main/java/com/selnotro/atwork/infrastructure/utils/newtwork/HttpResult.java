/*
 * The outcome of one HTTP call: whether a reply came (httpStatusCode 200), failed with another
 * code, or never came (error); the raw body or bytes; the parsed envelope; and the reply headers.
 * Built with chained calls on a fresh instance from getInstance().
 */
package com.selnotro.atwork.infrastructure.utils.newtwork;

import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper;

import java.util.List;
import java.util.Map;

public class HttpResult {

    private static final int NET_OK = 0;
    private static final int NET_FAIL = 1;
    private static final int NET_ERROR = 2;

    private int mNetState = NET_ERROR;

    public int httpStatusCode = -1;

    /** the raw reply text */
    public String result;

    public byte[] byteResult;

    /** the parsed reply envelope */
    public BasicResponseJSON resultResponse;

    /** the reply envelope's status, read with the reply text (0 on success), or where the caller recorded it; -1 when none came */
    public int status = -1;

    public String error;

    public Map<String, List<String>> header;

    public static HttpResult getInstance() {
        return new HttpResult();
    }

    public HttpResult netStatsOK() {
        mNetState = NET_OK;
        httpStatusCode = 200;
        return this;
    }

    public HttpResult netStatusNot200(int code) {
        mNetState = NET_FAIL;
        httpStatusCode = code;
        return this;
    }

    public HttpResult exception(String error) {
        mNetState = NET_ERROR;
        this.error = error;
        return this;
    }

    public HttpResult result(String result) {
        this.result = result;
        status = NetWorkHttpResultHelper.getResultStatus(result);
        return this;
    }

    /** a parsed reply; anything but an envelope is ignored */
    public HttpResult result(Object response) {
        if (response instanceof String) {
            return result((String) response);
        }
        if (response instanceof BasicResponseJSON || null == response) {
            resultResponse = (BasicResponseJSON) response;
            if (null != resultResponse) {
                status = resultResponse.status;
            }
        }
        return this;
    }

    public HttpResult result(Object response, int status) {
        result(response);
        this.status = status;
        return this;
    }

    public HttpResult byteResult(byte[] bytes) {
        byteResult = bytes;
        return this;
    }

    public HttpResult header(Map<String, List<String>> header) {
        this.header = header;
        return this;
    }

    public boolean isNetSuccess() {
        return NET_OK == mNetState;
    }

    public boolean isNetFail() {
        return NET_FAIL == mNetState;
    }

    public boolean isNetError() {
        return NET_ERROR == mNetState;
    }

    /** a reply came and its envelope says success */
    public boolean isRequestSuccess() {
        return isNetSuccess() && null != resultResponse && 0 == resultResponse.status;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + httpStatusCode + ", error=" + error + ", result=" + result + "}";
    }
}
