/*
 * Member-points plugin. The points screen (MyIntegralFragment) signs its member-detail request with
 * getGetSignature: the app id, timestamp and nonce sorted by key as "key=value&" pairs, the app key
 * appended as "key=...", and the SHA-1 of that text in upper-case hex.
 */
package com.selnotro.atwork.cordova.plugin;

import com.selnotro.atwork.infrastructure.utils.encryption.DataFormat;
import com.selnotro.atwork.infrastructure.utils.encryption.SHA;

import org.apache.cordova.CordovaPlugin;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class HTMemberPlugin extends CordovaPlugin {

    public static String getGetSignature(String appId, String timeStamp, String nonce, String appKey) {
        SortedMap<String, String> param = new TreeMap<>();
        param.put("app_id", appId);
        param.put("nonce", nonce);
        param.put("timestamp", timeStamp);

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : param.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("key=").append(appKey);
        return SHA.INSTANCE.sha1ToString(sb.toString(), DataFormat.PLAIN, DataFormat.HEX).toUpperCase();
    }
}
