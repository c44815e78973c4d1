/*
 * Null-safe emptiness of arrays.
 */
package com.selnotro.atwork.infrastructure.utils;

public class ArrayUtil {

    /**
     * True for null as well as for an array of length zero.
     */
    public static boolean isEmpty(byte[] array) {
        return array == null || array.length == 0;
    }
}
