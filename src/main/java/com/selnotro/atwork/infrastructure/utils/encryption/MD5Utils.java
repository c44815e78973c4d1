/*
 * MD5 as lower-case hex, of a string (UTF-8) or of a file's bytes.
 */
package com.selnotro.atwork.infrastructure.utils.encryption;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    public static String encoderByMd5(String str) {
        if (null == str) {
            return "";
        }
        MessageDigest digest = md5();
        // A null string gives "", the same result getDigest gives for an unreadable file.
        return toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
    }

    /** "" when the file cannot be read. */
    public static String getDigest(String filePath) {
        MessageDigest digest = md5();
        // A null path makes FileInputStream throw NullPointerException, which is caught below to
        // return "".
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while (-1 != (read = in.read(buffer))) {
                // The file is read in 8 KB pieces, so a large file such as an APK is never held
                // whole in memory.
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (IOException | NullPointerException e) {
            return "";
        }
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen; it is
            // rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, written "ff". A 16-byte
            // digest gives 32 digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
