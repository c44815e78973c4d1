/*
 * Helpers that move the cursor to the end of the text or limit typed characters through a digits
 * key listener.
 */
package com.velbevan.ktx.view

import android.text.method.DigitsKeyListener
import android.widget.EditText

fun EditText.setTextAndLastSelection(text: CharSequence?) {
    setText(text)
    setLastSelection()
}

fun EditText.setLastSelection() {
    // length() is the index after the last character, for example 5 for "hello".
    setSelection(length())
}

fun EditText.setJustLetterAndNumber() {
    keyListener = DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
}

fun EditText.setLegalColorValue() {
    keyListener = DigitsKeyListener.getInstance("0123456789abcdefABCDEF")
}
