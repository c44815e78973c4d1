/*
 * Stand-in for the rich-editor fork's RichTextConstant (com.yuruiyin.richeditor, not served by a
 * registry): its text colours by key, and the colour keys in toolbar
 * order (black, blue, red, grey, green).
 */
package com.yuruiyin.richeditor.model;

import android.graphics.Color;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RichTextConstant {
    public static final List<String> foregroundColorRichTypes = Arrays.asList(
            "foreground_color_black", "foreground_color_blue", "foreground_color_red",
            "foreground_color_gray", "foreground_color_green");

    public static final Map<String, Integer> foregroundColors = new HashMap<>();

    static {
        foregroundColors.put("foreground_color_black", Color.parseColor("#333333"));
        foregroundColors.put("foreground_color_blue", Color.parseColor("#3366FF"));
        foregroundColors.put("foreground_color_red", Color.parseColor("#FF3535"));
        foregroundColors.put("foreground_color_gray", Color.parseColor("#999999"));
        foregroundColors.put("foreground_color_green", Color.parseColor("#69D62F"));
    }

    private RichTextConstant() {
    }
}
