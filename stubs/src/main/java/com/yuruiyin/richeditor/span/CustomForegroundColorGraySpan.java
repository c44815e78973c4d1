/*
 * Stand-in for the rich-editor fork's CustomForegroundColorGraySpan (com.yuruiyin.richeditor, not
 * served by a registry): a text colour span whose class tells the editor which of its colours it is.
 */
package com.yuruiyin.richeditor.span;

import android.text.style.ForegroundColorSpan;

public class CustomForegroundColorGraySpan extends ForegroundColorSpan {
    public CustomForegroundColorGraySpan(int color) {
        super(color);
    }
}
