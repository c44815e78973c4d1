/*
 * Refuses emoji (surrogate pairs and the symbol blocks emoji live in) typed into a field.
 */
package com.selnotro.atwork.component.editText

import android.text.InputFilter
import android.text.Spanned

class InputFilterEmoji : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        var i = start
        while (i < end) {
            // codePointAt reads a surrogate pair as one code point, and charCount gives 2 for it,
            // so both halves are skipped or kept together.
            val codePoint = Character.codePointAt(source, i)
            val count = Character.charCount(codePoint)
            if (isEmoji(codePoint)) {
                changed = true
            } else {
                kept.appendCodePoint(codePoint)
            }
            i += count
        }
        // Returning null accepts the source unchanged, spans included. For the input "a", a
        // surrogate pair, then "b", the result is the plain text "ab".
        return if (changed) kept else null
    }

    private fun isEmoji(codePoint: Int): Boolean {
        // Anything above 0xFFFF counts, which is every character stored as a surrogate pair. So do
        // two code point ranges and two single code points.
        return codePoint > 0xFFFF ||
                codePoint in 0x2600..0x27BF ||
                codePoint in 0x2B00..0x2BFF ||
                codePoint == 0xFE0F ||
                codePoint == 0x200D
    }
}
