/*
 * A deprecated AES/ECB/PKCS5 helper that takes the key as a String and works with Base64 text for
 * its String overloads. The byte methods return null on any failure. encrypt(String) returns
 * Base64 ciphertext, or an empty string if encryption failed. decrypt(String) Base64-decodes its
 * input through Base64Util before decrypting and returns null on failure.
 */
package com.selnotro.atwork.infrastructure.utils.encryption;

import android.util.Log;

import com.selnotro.atwork.infrastructure.utils.Logger;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@Deprecated
public class AES128ECBUtil_V0 {

    public static Cipher getCipher(String key,int opmode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // The key string becomes bytes in the default charset, and the AES key-length rule applies
        // to that byte count rather than to the character count.
        SecretKeySpec aesKey = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(opmode, aesKey);
        return cipher;
    }

    public static byte[] encrypt(byte[] data, String key)  {
        // Stays null when getCipher or doFinal throws, and null is the failure signal callers see.
        byte[] ret = null;

        try {
            ret = getCipher(key, Cipher.ENCRYPT_MODE).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("AES", Log.getStackTraceString(e));
        }

        return ret;
    }

    public static String encrypt(String plainText, String key) {
        byte[] ret = encrypt(plainText.getBytes(), key);
        if (ret != null) {
            return Base64Util.encode(ret);
        } else {
            return "";
        }
    }

    public static byte[] decrypt(byte[] data, String key) {
        byte[] ret = null;
        try {
            ret = getCipher(key, Cipher.DECRYPT_MODE).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("AES", Log.getStackTraceString(e));
        }

        return ret;
    }

    public static String decrypt(String plainData, String key) {
        // Base64Util.decode returns an empty array for malformed Base64 instead of throwing, so
        // bad input reaches doFinal as zero bytes.
        byte[] ret = decrypt(Base64Util.decode(plainData), key);
        if (ret != null) {
            // The decrypted bytes are read in the platform default charset.
            return new String(ret);
        } else {
            return null;
        }
    }


}
