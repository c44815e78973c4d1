/*
 * String helpers: emptiness, a length in which wide (non-ASCII) characters count twice, and an
 * ellipsis in the middle of long names.
 */
package com.selnotro.atwork.infrastructure.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return null == str || 0 == str.length();
    }

    /**
     * ASCII characters count 1, others (Chinese and the like) 2: "ab中" gives 4.
     */
    public static int getWordCount(String str) {
        if (null == str) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) < 128 ? 1 : 2;
        }
        return count;
    }

    /**
     * Within maxLength the text stays whole; beyond it, the first headCount characters, "...",
     * and the last tailCount characters, the tail stretched by up to extensionCount more to keep
     * a file extension whole.
     */
    public static String middleEllipse(String str, int maxLength, int headCount, int tailCount, int extensionCount) {
        if (null == str || str.length() <= maxLength) {
            return str;
        }
        int tail = tailCount;
        int dot = str.lastIndexOf('.');
        if (0 < dot) {
            int extensionLength = str.length() - dot;
            tail = Math.max(tailCount, Math.min(extensionLength, tailCount + extensionCount));
        }
        return str.substring(0, headCount) + "..." + str.substring(str.length() - tail);
    }
}
