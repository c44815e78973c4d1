/*
 * A name, and optionally a description, in the three languages the app shows. The static helpers
 * pick the variant for the app's current locale: English for an English locale, traditional
 * Chinese for a Chinese locale outside mainland China, else the default; an empty variant falls
 * back to the default.
 */
package com.selnotro.atwork.infrastructure.model.i18n;

import android.content.Context;

import java.util.Locale;

public interface I18nInfo extends I18nData {

    default String getStringDesc() {
        return null;
    }

    default String getStringEnDesc() {
        return null;
    }

    default String getStringTwDesc() {
        return null;
    }

    static String getNameI18n(Context context, I18nData data) {
        String result = getNameI18nOrNull(context, data);
        return result == null ? "" : result;
    }

    /**
     * The localized name, or null when neither it nor the default is set.
     */
    static String getNameI18nOrNull(Context context, I18nData data) {
        String name = data.getStringName();
        String localized = null;
        switch (languageOf(context)) {
            case EN:
                localized = data.getStringEnName();
                break;
            case TW:
                localized = data.getStringTwName();
                break;
            default:
                break;
        }
        if (localized != null && !localized.isEmpty()) {
            return localized;
        }
        return name == null || name.isEmpty() ? null : name;
    }

    enum Language {ZH, TW, EN}

    static Language languageOf(Context context) {
        Locale locale = context == null ? Locale.getDefault()
                : context.getResources().getConfiguration().getLocales().get(0);
        if ("en".equals(locale.getLanguage())) {
            return Language.EN;
        }
        if ("zh".equals(locale.getLanguage())) {
            String country = locale.getCountry();
            String script = locale.getScript();
            if ("Hant".equalsIgnoreCase(script) || "TW".equalsIgnoreCase(country) || "HK".equalsIgnoreCase(country) || "MO".equalsIgnoreCase(country)) {
                return Language.TW;
            }
        }
        return Language.ZH;
    }
}
