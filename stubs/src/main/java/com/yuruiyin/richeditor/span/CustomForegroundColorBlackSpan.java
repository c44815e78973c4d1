/*
 * Stand-in for the rich-editor fork's CustomForegroundColorBlackSpan (com.yuruiyin.richeditor, not
 * served by a registry): a text colour span whose class tells the editor which of its colours it is.
 */
package com.yuruiyin.richeditor.span;

import android.text.style.ForegroundColorSpan;

public class CustomForegroundColorBlackSpan extends ForegroundColorSpan {
    public CustomForegroundColorBlackSpan(int color) {
        super(color);
    }
}
