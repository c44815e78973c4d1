/*
 * The language the app shows: the locale of the app's configuration (the user's choice applied to
 * it, else the system's), what the app calls it, and how much English a text holds.
 */
package com.selnotro.atwork.infrastructure.utils.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageUtil {

    /** Simplified Chinese, as getLanguageSupport reports it. */
    private static final int SIMPLIFIED_CHINESE = 0;
    /** Traditional Chinese. */
    private static final int TRADITIONAL_CHINESE = 1;
    /** English. */
    private static final int ENGLISH = 2;

    public static Locale getCurrentSettingLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (!configuration.getLocales().isEmpty()) {
            return configuration.getLocales().get(0);
        }
        return Locale.getDefault();
    }

    public static boolean isZhLocal(Context context) {
        return "zh".equalsIgnoreCase(getCurrentSettingLocale(context).getLanguage());
    }

    public static boolean isEnLocal(Context context) {
        return "en".equalsIgnoreCase(getCurrentSettingLocale(context).getLanguage());
    }

    /**
     * 0 simplified Chinese, 1 traditional Chinese (Taiwan, Hong Kong, Macau or the Hant script),
     * 2 English and any other language.
     */
    public static int getLanguageSupport(Context context) {
        Locale locale = getCurrentSettingLocale(context);
        if (!"zh".equalsIgnoreCase(locale.getLanguage())) {
            return ENGLISH;
        }
        String country = locale.getCountry();
        if ("Hant".equalsIgnoreCase(locale.getScript()) || "TW".equalsIgnoreCase(country)
                || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country)) {
            return TRADITIONAL_CHINESE;
        }
        return SIMPLIFIED_CHINESE;
    }

    /**
     * The tag the app's servers and web pages know the language by: zh-cn, zh-rtw or en.
     */
    public static String getWorkplusLocaleTag(Context context) {
        switch (getLanguageSupport(context)) {
            case SIMPLIFIED_CHINESE:
                return "zh-cn";
            case TRADITIONAL_CHINESE:
                return "zh-rtw";
            default:
                return "en";
        }
    }

    /**
     * The share of English letters among the letters and Chinese characters of the text, in
     * percent (0 for a text with neither).
     */
    public static int getEnglishPercentage(String text) {
        if (text == null) {
            return 0;
        }
        int english = 0;
        int counted = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                english++;
                counted++;
            } else if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                counted++;
            }
        }
        return counted == 0 ? 0 : english * 100 / counted;
    }
}
