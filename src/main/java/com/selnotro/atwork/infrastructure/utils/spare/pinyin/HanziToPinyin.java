/*
 * The pinyin of Chinese text (other characters kept), in lower case without tones or spaces
 * between syllables, for searching contacts by pinyin.
 */
package com.selnotro.atwork.infrastructure.utils.spare.pinyin;

import android.icu.text.Transliterator;

/**
 * Turns Chinese text to pinyin one code point at a time. Each Han character goes through one ICU
 * transliterator that converts it to Latin, strips tone marks and lowercases it, and every other
 * character is copied unchanged.
 */
public class HanziToPinyin {

    private static Transliterator transliterator;

    /**
     * Created once on first use, and synchronized so callers share one instance.
     */
    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    public static String getPinyinRobot(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String part = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                // Each character is read alone, so it takes ICU's reading without context. "李a"
                // gives "lia".
                builder.append(transliterator().transliterate(part).replace(" ", ""));
            } else {
                builder.append(part);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }
}
