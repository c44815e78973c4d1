/*
 * Tells web links from other text.
 */
package com.selnotro.atwork.infrastructure.utils;

import java.util.regex.Pattern;

public class RegSchemaHelper {

    private static final Pattern URL_LINK = Pattern.compile("^(https?)://[^\\s/$.?#].[^\\s]*$", Pattern.CASE_INSENSITIVE);

    public static boolean isUrlLink(String text) {
        // Surrounding whitespace is trimmed first; null is not a link.
        return text != null && URL_LINK.matcher(text.trim()).matches();
    }
}
