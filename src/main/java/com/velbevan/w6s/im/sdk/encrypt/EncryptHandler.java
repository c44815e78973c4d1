/*
 * Encrypts and decrypts byte payloads through AES128CBCUtil, using as key the MD5 digest of the
 * current endpoint's secret, which is looked up from the app context on every call. Both methods
 * derive the key the same way, so data encrypted here decrypts here only while the endpoint secret
 * stays the same.
 */
package com.velbevan.w6s.im.sdk.encrypt;

import android.content.Context;

import com.selnotro.atwork.infrastructure.shared.EndPointInfo;
import com.selnotro.atwork.infrastructure.utils.encryption.AES128CBCUtil;
import com.w6s.W6sKt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptHandler {

    public static byte[] encrypt(byte[] data) {
        byte[] messageData;
        Context ctx = W6sKt.getCtxApp();
        // getBytes() without a charset uses the platform default, which on Android is UTF-8.
        byte[] secretRaw = EndPointInfo.getInstance().getCurrentEndpointInfo(ctx).mSecret.getBytes();
        byte[] secretRawBytes = new byte[0];
        try {
            // the AES key is the MD5 of the endpoint secret
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(secretRaw);
            // MD5 always yields 16 bytes, the length of a 128-bit key; if MD5 is unavailable, the
            // key stays the empty array set above and is still passed on.
            secretRawBytes = digest.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        messageData = AES128CBCUtil.encrypt(secretRawBytes, data);
        return messageData;
    }


    public static byte[] decrypt(byte[] data) {
        byte[] messageData;
        Context ctx = W6sKt.getCtxApp();
        byte[] secretRaw = EndPointInfo.getInstance().getCurrentEndpointInfo(ctx).mSecret.getBytes();
        byte[] secretRawBytes = new byte[0];
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(secretRaw);
            secretRawBytes = digest.digest();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        messageData = AES128CBCUtil.decrypt(secretRawBytes, data);
        return messageData;
    }
}
