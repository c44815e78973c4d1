/*
 * Posts a JSON body to the Aliyun machine translation API, signed the way Aliyun's ROA APIs are:
 * an HMAC-SHA1 over the method, the accepted and sent types, the body's MD5, the date, the
 * x-acs-* headers and the path, keyed by the access key secret, sent as
 * "Authorization: acs <key id>:<signature>". Returns the reply body, or null when the call failed.
 */
package com.selnotro.translate.aliyun;

import android.net.Uri;
import android.util.Base64;

import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Sender {

    private static final String ACCEPT = "application/json";
    private static final String CONTENT_TYPE = "application/json";
    private static final String SIGNATURE_METHOD = "HMAC-SHA1";
    /**
     * This one constant is sent both as the x-acs-version header and inside the signed string, so
     * the two always agree.
     */
    private static final String API_VERSION = "2019-01-02";

    public static String sendPost(String url, String body, String keyId, String keySecret) {
        try {
            String date = gmtDate(new Date());
            // Content-MD5 is the Base64 of the raw MD5 digest of the body's UTF-8 bytes. NO_WRAP
            // keeps it on one line, since a line break would break the header.
            String bodyMd5 = Base64.encodeToString(MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            // A new nonce is made for each call. The same value goes into the signed string and
            // the header, so both must read this variable.
            String nonce = UUID.randomUUID().toString();
            String path = Uri.parse(url).getPath();
            String stringToSign = "POST\n" + ACCEPT + "\n" + bodyMd5 + "\n" + CONTENT_TYPE + "\n" + date + "\n"
                    + "x-acs-signature-method:" + SIGNATURE_METHOD + "\n"
                    + "x-acs-signature-nonce:" + nonce + "\n"
                    + "x-acs-version:" + API_VERSION + "\n"
                    + (path == null || path.isEmpty() ? "/" : path);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept", ACCEPT);
            headers.put("Content-Type", CONTENT_TYPE);
            headers.put("Content-MD5", bodyMd5);
            headers.put("Date", date);
            headers.put("x-acs-signature-method", SIGNATURE_METHOD);
            headers.put("x-acs-signature-nonce", nonce);
            headers.put("x-acs-version", API_VERSION);
            // The signature is made from the string built above with the caller's secret. The key
            // id goes in the header as it is.
            headers.put("Authorization", "acs " + keyId + ":" + sign(stringToSign, keySecret));

            HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, body, null, headers);
            // A reply that is not a network success gives null. Otherwise the raw reply body is
            // returned unparsed, so the caller must read any error the service put in it.
            return result.isNetSuccess() ? result.result : null;
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The HMAC key is the UTF-8 bytes of the secret. The digest is Base64-encoded without line
     * breaks so it fits in one header value.
     */
    static String sign(String stringToSign, String keySecret) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(keySecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static String gmtDate(Date date) {
        // Locale.US keeps the day and month names in English whatever the device language is, and
        // the GMT zone makes the time match the literal 'GMT' suffix.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }
}
