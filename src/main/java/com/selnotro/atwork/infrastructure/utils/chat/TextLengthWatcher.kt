/*
 * Caps an EditText at a weighted length while the user types: characters from space to 'z' weigh 1
 * and all others weigh 2. On every change it recounts from the start of the text. Once the running
 * total exceeds maxLength, it replaces the text with the prefix before the overflowing character
 * and keeps the cursor within that prefix.
 */
package com.selnotro.atwork.infrastructure.utils.chat

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText

class TextLengthWatcher(val context: Context, val editText: EditText, val maxLength: Int) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any exception during counting or cutting is swallowed, leaving the text as it stands.
        runCatching {
            val editStr = editText.text.toString()

            // The cursor end is read before setText, which would otherwise move it.
            var selEndIndex = Selection.getSelectionEnd(editText.text)
            var textNum = 0
            val length = editText.length()
            for (i in 0 until length) {
                val singleChar = editStr[i]
                // printable ASCII counts as 1, anything else as 2
                textNum += if (singleChar in ' '..'z') {
                    1
                } else {
                    2
                }
                if (textNum > maxLength) {
                    val cutText = editStr.substring(0, i)

                    editText.setText(cutText)

                    val newText = editText.text
                    // Clamps the cursor to the shortened text; for example, with maxLength 4,
                    // "ab中文" weighs 1+1+2+2 and overflows at index 3, leaving "ab中" with the
                    // cursor at 3 or less.
                    if (selEndIndex > newText.length) {
                        selEndIndex = newText.length
                    }
                    Selection.setSelection((newText as Spannable), selEndIndex)
                }
            }
        }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

}
