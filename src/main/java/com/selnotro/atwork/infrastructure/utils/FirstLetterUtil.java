/*
 * The full pinyin of a name in lower case (other characters kept), to match search keys against.
 */
package com.selnotro.atwork.infrastructure.utils;

import com.selnotro.atwork.infrastructure.utils.spare.pinyin.HanziToPinyin;

import java.util.Locale;

public class FirstLetterUtil {

    public static String getFullLetter(String text) {
        return HanziToPinyin.getPinyinRobot(text).toLowerCase(Locale.ROOT);
    }
}
