/*
 * Text checks: web links, e-mail addresses and phone numbers.
 */
package com.selnotro.atwork.infrastructure.utils;

import java.util.regex.Pattern;

public class PatternUtils {

    private static final Pattern URL_LINK = Pattern.compile("^(https?|ftp|file)://[^\\s]+$", Pattern.CASE_INSENSITIVE);

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /** What a phone field may hold: digits, +, - and spaces, 3 to 20 of them. */
    private static final Pattern PHONE_FOR_EDIT = Pattern.compile("^[+\\d][\\d\\- ]{2,19}$");

    public static boolean isUrlLink(String str) {
        return null != str && URL_LINK.matcher(str.trim()).matches();
    }

    public static boolean isEmail(String str) {
        return null != str && EMAIL.matcher(str.trim()).matches();
    }

    public static boolean isMobile(String str) {
        return null != str && MOBILE.matcher(str.trim()).matches();
    }

    public static boolean isPhoneForEdit(String str) {
        return null != str && PHONE_FOR_EDIT.matcher(str.trim()).matches();
    }
}
