/*
 * Enum constant by name, null instead of an exception when there is none.
 */
package com.selnotro.atwork.infrastructure.utils;

public class EnumLookupUtil {

    public static <E extends Enum<E>> E lookup(Class<E> enumClass, String name) {
        if (null == name) {
            return null;
        }
        try {
            return Enum.valueOf(enumClass, name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
