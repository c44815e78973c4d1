/*
 * Performs an HTTP request for the Cordova bridge on a plain HttpURLConnection. requestFromCordova
 * tags the params with a random request id and merges hooked extra headers and a hooked URL into
 * them. doRequestFromCordova then configures and opens the connection, and nextToHandleResult
 * writes the body, follows one redirect by hand and turns the response into an HttpResult. The
 * static sSTECount counts consecutive socket timeouts across all calls: each timeout raises it and
 * any response that gets past the status checks resets it. Failures never propagate as exceptions;
 * they come back as exception results.
 */
package com.selnotro.atwork.api.sdk.net;

import com.selnotro.atwork.api.sdk.net.model.NetRequestParams;
import com.selnotro.atwork.api.sdk.net.spi.HookHttpRequestHandler;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.MapUtil;
import com.selnotro.atwork.infrastructure.utils.net.HttpUrlConnectionUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class HttpURLConnectionCordovaComponent {


    public static HttpResult requestFromCordova(NetRequestParams netRequestParams) {

        /**
         * requestId
         */
        String requestId = UUID.randomUUID().toString();
        // The id is stored on the params so that nextToHandleResult can log the body under the
        // same id.
        netRequestParams.setRequestId(requestId);

        Logger.i("http", "[http][cordova] requestId -> " + requestId + " url 开始请求 request url ------> \n" + netRequestParams.getUrl() + " method -> " + netRequestParams.getMethod());

        /**
         * 劫持 header 取出 map list 如果不为空，进行处理
         */
        Map<String, List<String>> map = HookHttpRequestHandler.INSTANCE.requestHeader(netRequestParams.getUrl(), netRequestParams.getHeader());
        // Hooked headers go into the additional-header map, which is created on demand. Because
        // putAll is used, a hooked key replaces any existing value list for that key rather than
        // appending to it.
        if (!MapUtil.isEmpty(map)) {

            if (netRequestParams.getAdditionalHeader() == null) {
                netRequestParams.setAdditionalHeader(new HashMap<>());

            }

            netRequestParams.getAdditionalHeader().putAll(map);
        }


        if (netRequestParams.getAdditionalHeader() != null) {
            Logger.i("http", "[http][cordova] requestId -> " + requestId + " moreHeaderMap  ------> \n" + netRequestParams.getAdditionalHeader());
        }

        String url = netRequestParams.getUrl();
        String finalUrl = HookHttpRequestHandler.INSTANCE.requestUrl(url);

        // The params URL is rewritten only when the hook returns a different string, because the
        // connection is later opened from the params URL.
        if (!url.equals(finalUrl)) {
            netRequestParams.setUrl(finalUrl);
            Logger.i("http", "[http] requestId -> " + requestId + "  被替换为 ------> \n" + finalUrl);
        }




        HttpResult httpResult = doRequestFromCordova(netRequestParams);


        Logger.i("http", "[http][cordova] requestId -> " + requestId + " 请求返回 response <------ \n" + httpResult);

        return httpResult;
    }


    /**
     * 记录连续发生 socket 超时的次数
     */
    public static int sSTECount;


    /**
     * For methods without a body, the data is folded into the URL first; needBody decides which
     * methods those are. The connection is always disconnected in finally. Any exception,
     * including a failed connect or a runtime error from the result handling, becomes an exception
     * HttpResult carrying its message.
     */
    private static HttpResult doRequestFromCordova(NetRequestParams netRequestParams) {

        HttpURLConnection httpUrlConnection = null;
        try {

            if (!netRequestParams.needBody()) {
                netRequestParams.reAssembleUrl();

            }

            if (netRequestParams.getNeedAuth()) {
                httpUrlConnection = HttpUrlConnectionUtil.getInstance().handleUrlConnectionAssembleTk(netRequestParams.getUrl());
            } else {
                httpUrlConnection = HttpUrlConnectionUtil.getInstance().handleUrlConnection(netRequestParams.getUrl());
            }

            if (netRequestParams.needBody()) {

                httpUrlConnection.setDoOutput(true);//输出
                httpUrlConnection.setDoInput(true);//可输入
            }

            /**
             * 设置超时时间
             */
            httpUrlConnection.setConnectTimeout(10000);
            // The connect timeout is fixed at 10 seconds, while the read timeout comes from the
            // params in milliseconds.
            httpUrlConnection.setReadTimeout(netRequestParams.getTimeout());
            httpUrlConnection.setRequestMethod(netRequestParams.getMethod());
            httpUrlConnection.setUseCaches(false);

            httpUrlConnection.setInstanceFollowRedirects(true);

            /**
             * 添加 header
             */
            if (!MapUtil.isEmpty(netRequestParams.getHeader())) {

                for (String key : netRequestParams.getHeader().keySet()) {
                    httpUrlConnection.setRequestProperty(key, netRequestParams.getHeader().get(key));
                }
            }


            // Plain headers are set with setRequestProperty, which replaces earlier values.
            // Additional headers are added one value at a time, so one key can carry several
            // values; null or empty value lists are skipped.
            if (!MapUtil.isEmpty(netRequestParams.getAdditionalHeader())) {
                for (String key : netRequestParams.getAdditionalHeader().keySet()) {

                    List<String> values = netRequestParams.getAdditionalHeader().get(key);
                    if (ListUtil.isEmpty(values)) {
                        continue;
                    }

                    for (String value : values) {
                        httpUrlConnection.addRequestProperty(key, value);
                    }
                }
            }


            // Content-Type defaults to JSON with UTF-8 when noContentType reports that none was
            // supplied.
            if (netRequestParams.noContentType()) {
                httpUrlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            }


            httpUrlConnection.connect();
            return nextToHandleResult(netRequestParams, httpUrlConnection);


        } catch (Exception e) {
            e.printStackTrace();
            return HttpResult.getInstance().exception(e.getLocalizedMessage());
        } finally {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        }
    }


    /**
     * Copies the stream into a byte array in 1024-byte chunks until read reports end of stream.
     * The stream is not closed here.
     */
    private static byte[] readBytes(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) > 0) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }

    /**
     * Concatenates all lines with their line breaks dropped, so a multi-line body comes back
     * joined. An IOException during reading is rethrown rather than returning a partial body. The
     * reader is always closed.
     */
    private static String readInput(BufferedReader bufferedReader) throws IOException {
        String line;
        StringBuffer buffer = new StringBuffer();
        try {
            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }

        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return buffer.toString();
    }

    /**
     * 按 header 中的 Content-Type 将请求数据转为 json 或表单格式
     */
    private static String typeConversion(NetRequestParams netRequestParams) throws UnsupportedEncodingException {

        // The data map is serialized to JSON up front, even when form encoding is chosen below and
        // the JSON goes unused.
        String json = new JSONObject(netRequestParams.getData()).toString();

        boolean isFormData = false;
        // Any header value containing x-www-form-urlencoded switches to form encoding, whatever
        // the header's key.
        if(!MapUtil.isEmpty(netRequestParams.getHeader())){
            for (String key : netRequestParams.getHeader().keySet()) {
                if(netRequestParams.getHeader().get(key).contains("x-www-form-urlencoded")){
                    isFormData = true;
                }
            }
        }

        if(!isFormData)
            return json;

        // Pairs are appended as key=value followed by &, each key and value URL-encoded as UTF-8.
        // For example, data {a=1, b=x y} becomes a=1&b=x+y& with a trailing ampersand.
        StringBuilder content = new StringBuilder();
        for (String key : netRequestParams.getData().keySet()) {
            content.append(URLEncoder.encode(key, "UTF-8"));
            content.append("=");
            content.append(URLEncoder.encode(String.valueOf(netRequestParams.getData().get(key)), "UTF-8"));
            content.append("&");
        }
        return content.toString();
    }


    /**
     * The body is written before the status is read, because getResponseCode sends the request.
     * getBytes() encodes the body with the platform default charset.
     */
    private static HttpResult nextToHandleResult(NetRequestParams netRequestParams, HttpURLConnection httpUrlConnection) {

        DataOutputStream os = null;
        try {

            if (netRequestParams.needBody()) {


                String body = typeConversion(netRequestParams);

                os = new DataOutputStream(httpUrlConnection.getOutputStream());
                os.write(body.getBytes());
                os.flush();
                Logger.i("http", "[http][cordova] requestId -> " + netRequestParams.getRequestId() + " 请求 body: " + " \n" + body);
            }

            // Codes 302, 301 and 303 mark a redirect, which is handled below. Any other code than
            // 200, such as 404, returns the error stream's text together with the status.
            int status = httpUrlConnection.getResponseCode();
            boolean redirect = false;
            if (status == HttpURLConnection.HTTP_MOVED_TEMP
                    || status == HttpURLConnection.HTTP_MOVED_PERM
                    || status == HttpURLConnection.HTTP_SEE_OTHER)
                redirect = true;



            HttpResult.getInstance().header(httpUrlConnection.getHeaderFields());


            if (status != HttpURLConnection.HTTP_OK && !redirect) {
                String result = readInput(new BufferedReader(new InputStreamReader(httpUrlConnection.getErrorStream())));

                return HttpResult.getInstance().result(result).netStatusNot200(status);
            }


            // Only the Set-Cookie value and the plain headers are carried to the new connection.
            // It is never connected explicitly, so reading its content type below opens it. Only
            // this one hop is followed.
            if (redirect) {
                String newUrl = httpUrlConnection.getHeaderField("Location");


                String cookies = httpUrlConnection.getHeaderField("Set-Cookie");

                HttpURLConnection conn = HttpUrlConnectionUtil.getInstance().handleUrlConnection(newUrl);
                conn.setRequestProperty("Cookie", cookies);
                if (!MapUtil.isEmpty(netRequestParams.getHeader())) {

                    for (String key : netRequestParams.getHeader().keySet()) {
                        conn.setRequestProperty(key, netRequestParams.getHeader().get(key));
                    }
                }

                httpUrlConnection = conn;
            }

            // Any response that gets this far resets the consecutive timeout count.
            sSTECount = 0;
            // Content types containing application/json or text are read as a string, and anything
            // else as raw bytes; for example, image/png yields a byte result.
            if (httpUrlConnection.getContentType().contains("application/json") || httpUrlConnection.getContentType().contains("text")) {
                String responseStr = readInput(new BufferedReader(new InputStreamReader(httpUrlConnection.getInputStream())));

                return HttpResult.getInstance().netStatsOK().result(responseStr);
            } else {
                byte[] responseBytes = readBytes(httpUrlConnection.getInputStream());
                return HttpResult.getInstance().netStatsOK().byteResult(responseBytes);
            }


        } catch (IOException e) {

            e.printStackTrace();

            /**
             * 对返回的包含超时结果的情况进行处理
             */
            if (e instanceof SocketTimeoutException) {
                // Only a SocketTimeoutException increments the shared counter and returns a fixed
                // message. Other IOExceptions return their own message and leave the count
                // unchanged.
                sSTECount++;
                Logger.e("SOCKET_TIMEOUT", "SOCKET TIMEOUT EXCEPTION AND COUNT IS " + sSTECount);

                return HttpResult.getInstance().exception("SocketTimeoutException");
            }

            return HttpResult.getInstance().exception(e.getLocalizedMessage());
        } finally {
            // Only the output stream is closed here; disconnecting is left to
            // doRequestFromCordova's finally block.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
