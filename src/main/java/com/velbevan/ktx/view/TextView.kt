/*
 * Clears a text view, or reports whether it currently shows any characters.
 */
package com.velbevan.ktx.view

import android.widget.TextView

fun TextView.clearText() {
    text = ""
}

fun TextView.hasText(): Boolean {
    return text.isNotEmpty()
}
