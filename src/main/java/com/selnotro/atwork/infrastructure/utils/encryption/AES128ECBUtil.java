/*
 * Encrypts and decrypts byte arrays with AES in ECB mode and PKCS5 padding, with no IV. getCipher
 * builds the Cipher for either mode. The String overloads use the platform default charset and
 * forward to the byte versions. The two directions report failure differently: encrypt returns an
 * empty array and decrypt returns null.
 */
package com.selnotro.atwork.infrastructure.utils.encryption;

import android.util.Log;

import com.selnotro.atwork.infrastructure.utils.Logger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AES128ECBUtil {

    private static SecretKeySpec getAESKey(byte[] key){
        return new SecretKeySpec(key, "AES");
    }

    public static Cipher getCipher(byte[] key,int opmode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key must be 16, 24 or 32 bytes long; any other length makes init throw, and the
        // caller's catch turns that into a failure result.
        cipher.init(opmode, getAESKey(key));
        return cipher;
    }

    public static byte[] encrypt(String text, String key) {
        return encrypt(text.getBytes(), key.getBytes());
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            return getCipher(key, Cipher.ENCRYPT_MODE).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("AES", Log.getStackTraceString(e));
            // A successful encryption is never empty because of the padding block, so zero length
            // marks failure.
            return new byte[0];
        }
    }


    public static byte[] decrypt(String text,String key) {
        // The text's raw bytes are treated as ciphertext, with no Base64 decoding.
        return decrypt(text.getBytes(), key.getBytes());
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            return getCipher(key, Cipher.DECRYPT_MODE).doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w("AES", Log.getStackTraceString(e));
            // Unlike encrypt, this returns null on failure, so callers must null-check the result.
            return null;
        }
    }

}
