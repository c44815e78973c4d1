/*
 * Wraps java.util.Base64's basic encoder and decoder so that failures return fallback values
 * instead of throwing. The encode methods return an empty string on failure, and the decode
 * methods return an empty array. The String conversions turn decoded bytes into text using either
 * the default charset or ISO-8859-1.
 */
package com.selnotro.atwork.infrastructure.utils.encryption;

import org.apache.commons.codec.Charsets;

import java.util.Base64;

public class Base64Util {

    private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps each alphabet character's code to its index, for example 'A' to 0 and '/' to 63; any
     * other entry stays 0.
     */
    private static int[] toInt = new int[128];

    static {
        for (int i = 0; i < ALPHABET.length; i++) {
            toInt[ALPHABET[i]] = i;
        }
    }

    public static String encode(byte[] buf) {
        String str = "";
        try {
            // A null array throws here and is caught, producing an empty string.
            str = Base64.getEncoder().encodeToString(buf);
        } catch (Exception e) {
            // encoding failure yields an empty string
        }
        return str;
    }

    public static String encode(String src) {
        // A null string throws at getBytes, before reaching the guarded encoder.
        byte[] buf = src.getBytes();
        String str = encode(buf);
        return str;
    }

    public static String decode2Str(String src) {
        byte[] buf = decode(src);
        String str = new String(buf);
        return str;
    }

    public static String decode2IsoStr(String src) {
        byte[] buf = decode(src);
        // ISO-8859-1 maps each byte to exactly one char, so any byte sequence converts without
        // loss.
        String str = new String(buf, Charsets.ISO_8859_1);
        return str;
    }

    public static byte[] decode(String src) {
        byte[] buf;
        try {
            // The basic decoder rejects line breaks and URL-safe characters, and the caught
            // exception yields an empty array.
            buf = Base64.getDecoder().decode(src);
        } catch (Exception e) {
            buf = new byte[0];
        }
        return buf;
    }

    public static String decodeToPlainString(String src) {
        // Failed input yields an empty array, so this returns an empty string.
        byte[] dec = decodeToByteArray(src);
        return new String(dec);
    }

    public static byte[] decodeToByteArray(String src) {
        byte[] buf;
        try {
            buf = Base64.getDecoder().decode(src);
        } catch (Exception e) {
            buf = new byte[0];
        }
        return buf;
    }

}
