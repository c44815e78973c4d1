/*
 * Stand-in for the rich-editor fork's ItalicStyleSpan (com.yuruiyin.richeditor, not served by a
 * registry): the editor's italic style span, told apart from other style spans by its class.
 */
package com.yuruiyin.richeditor.span;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class ItalicStyleSpan extends StyleSpan {
    public ItalicStyleSpan() {
        super(Typeface.ITALIC);
    }
}
