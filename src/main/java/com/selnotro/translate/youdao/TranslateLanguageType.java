/*
 * One language a chat can be translated into, as the language lists show it (its name in Chinese,
 * its own name, its short code such as "en", and whether it is the chosen one), and the languages
 * themselves (TranslateLanguage) with the code each translation backend expects for them.
 */
package com.selnotro.translate.youdao;

import android.content.Context;
import android.text.TextUtils;

import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil;

public class TranslateLanguageType {

    private final String chName;
    private final String name;
    private final String shortName;
    private boolean isSelected;

    public TranslateLanguageType(String chName, String name, String shortName, boolean isSelected) {
        this.chName = chName;
        this.name = name;
        this.shortName = shortName;
        this.isSelected = isSelected;
    }

    public String getChName() {
        return chName;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * The name a settings row shows for a short code, e.g. "de" gives "Deutsch"; an unknown or
     * empty code gives "".
     */
    public static String getTranslateText(String shortName) {
        TranslateLanguage language = TranslateLanguage.ofShortName(shortName);
        return language == null ? "" : language.getDisplayName();
    }

    /**
     * The short code of the app's own language: "en" for English, "zh" for either Chinese.
     */
    public static String getLocalLanguageShortName(Context context) {
        return 2 == LanguageUtil.getLanguageSupport(context) ? TranslateLanguage.ENGLISH.getShortName()
                : TranslateLanguage.SIMPLIFIED_CHINESE.getShortName();
    }

    public enum TranslateLanguage {
        SIMPLIFIED_CHINESE("zh", "简体中文", "zh-CN", "zh-Hans", "zh"),
        ENGLISH("en", "English", "en", "en", "en"),
        GERMAN("de", "Deutsch", "de", "de", "de");

        private final String shortName;
        private final String displayName;
        private final String value;
        private final String msValue;
        private final String aliValue;

        TranslateLanguage(String shortName, String displayName, String value, String msValue, String aliValue) {
            this.shortName = shortName;
            this.displayName = displayName;
            this.value = value;
            this.msValue = msValue;
            this.aliValue = aliValue;
        }

        public String getShortName() {
            return shortName;
        }

        public String getDisplayName() {
            return displayName;
        }

        /** The code most backends take (Youdao, Google, the AI translator). */
        public String getName() {
            return value;
        }

        public String getMsValue() {
            return msValue;
        }

        public String getAliValue() {
            return aliValue;
        }

        /**
         * The short code of a stored language name, which may be a short code, a constant's name
         * or a display name, in any case; "" when it names no language.
         */
        public static String getTranslateLanguageShortName(String name) {
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            for (TranslateLanguage language : values()) {
                if (language.shortName.equalsIgnoreCase(name) || language.name().equalsIgnoreCase(name)
                        || language.displayName.equalsIgnoreCase(name)) {
                    return language.shortName;
                }
            }
            return "";
        }

        /** The language of a short code; English when the code names none. */
        public static TranslateLanguage getTranslateLanguageValue(String shortName) {
            TranslateLanguage language = ofShortName(shortName);
            return language == null ? ENGLISH : language;
        }

        static TranslateLanguage ofShortName(String shortName) {
            for (TranslateLanguage language : values()) {
                if (language.shortName.equalsIgnoreCase(shortName)) {
                    return language;
                }
            }
            return null;
        }
    }
}
