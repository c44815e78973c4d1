/*
 * Stand-in for the rich-editor fork's BoldStyleSpan (com.yuruiyin.richeditor, not served by a
 * registry): the editor's bold style span, told apart from other style spans by its class.
 */
package com.yuruiyin.richeditor.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class BoldStyleSpan extends StyleSpan {
    public BoldStyleSpan() {
        super(Typeface.BOLD);
    }
}
