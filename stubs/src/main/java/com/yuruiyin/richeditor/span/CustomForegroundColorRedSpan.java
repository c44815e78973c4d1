/*
 * Stand-in for the rich-editor fork's CustomForegroundColorRedSpan (com.yuruiyin.richeditor, not
 * served by a registry): a text colour span whose class tells the editor which of its colours it is.
 */
package com.yuruiyin.richeditor.span;

import android.text.style.ForegroundColorSpan;

public class CustomForegroundColorRedSpan extends ForegroundColorSpan {
    public CustomForegroundColorRedSpan(int color) {
        super(color);
    }
}
