/*
 * The outcome of one HTTP request, built in steps: the raw text (result), the parsed envelope
 * (resultResponse), the HTTP status and headers, or the exception's message (error).
 * isNetSuccess: the server answered 200; isRequestSuccess: also with status 0 in the envelope.
 */
package com.selnotro.atwork.infrastructure.utils.newtwork;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class HttpResult {

    public String result;

    public BasicResponseJSON resultResponse;

    public int httpStatusCode = -1;

    /** The envelope's status once parsed, else -1. */
    public int status = -1;

    public String error;

    public Map<String, List<String>> header;

    /** A new, empty result. */
    public static HttpResult getInstance() {
        return new HttpResult();
    }

    public HttpResult result(String result) {
        this.result = result;
        return this;
    }

    public HttpResult result(BasicResponseJSON resultResponse) {
        this.resultResponse = resultResponse;
        this.status = null == resultResponse ? -1 : resultResponse.status;
        return this;
    }

    public HttpResult header(Map<String, List<String>> header) {
        this.header = header;
        return this;
    }

    public HttpResult netStatsOK() {
        this.httpStatusCode = HttpURLConnection.HTTP_OK;
        return this;
    }

    public HttpResult netStatusNot200(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
        return this;
    }

    public HttpResult exception(String error) {
        this.error = error;
        return this;
    }

    public boolean isNetSuccess() {
        return HttpURLConnection.HTTP_OK == httpStatusCode;
    }

    public boolean isRequestSuccess() {
        return isNetSuccess() && null != resultResponse && 0 == resultResponse.status;
    }
}
