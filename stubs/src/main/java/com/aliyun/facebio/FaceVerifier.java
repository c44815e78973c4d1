/*
 * Plain stand-in for the cloud face-verification SDK that the face login runs (no registry serves
 * it): getMetaInfos describes this device for the verification token, and verify hands a captured
 * face photo with that token to the verification service at the address given (the server
 * stand-in's "face-bio/verify"), which compares it with the photo the account enrolled and marks
 * the token's ticket. verify blocks: call it off the main thread.
 */
package com.aliyun.facebio;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class FaceVerifier {

    private FaceVerifier() {
    }

    public static String getMetaInfos(Context context) {
        try {
            return new JSONObject().put("platform", "android").put("model", Build.MODEL)
                    .put("os_version", Build.VERSION.SDK_INT).put("package", context.getPackageName()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /** Sends the photo for the token's check; the service keeps the outcome with the token's ticket. */
    public static void verify(String serviceUrl, String token, byte[] facePhoto) throws IOException {
        String body;
        try {
            body = new JSONObject().put("token", token).put("image", Base64.encodeToString(facePhoto, Base64.NO_WRAP)).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (200 != connection.getResponseCode()) {
                throw new IOException("face verification service answered " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
    }
}
