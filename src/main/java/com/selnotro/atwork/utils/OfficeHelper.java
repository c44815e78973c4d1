/*
 * Which files the office preview and the AI file assistant can open, judged by file extension.
 */
package com.selnotro.atwork.utils;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class OfficeHelper {

    /**
     * Lookups use the lowercased text after the last dot, so "Report.DOCX" matches "docx".
     */
    private static final Set<String> OFFICE_TYPES = new HashSet<>(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"));

    /**
     * Unlike the office set, this adds "md" and leaves out "xls" and "xlsx".
     */
    private static final Set<String> AI_TYPES = new HashSet<>(Arrays.asList(
            "doc", "docx", "pdf", "txt", "md", "ppt", "pptx"));

    public static boolean isSupportType(String path) {
        return OFFICE_TYPES.contains(getExtension(path));
    }

    public static boolean isFileAiSupport(String fileName) {
        return AI_TYPES.contains(getExtension(fileName));
    }

    /**
     * A null, empty or dotless name, or one ending in a dot, gives an empty string, which matches
     * neither set; "a.tar.gz" gives "gz".
     */
    private static String getExtension(String name) {
        if (TextUtils.isEmpty(name) || !name.contains(".")) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }
}
