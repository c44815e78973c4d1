/*
 * Extension shorthands that pass an EditText to the matching EditTextUtil method, either to cap
 * input by character or string length or to clear the cap; the toast tip is off by default.
 */
package com.selnotro.atwork.utils

import android.widget.EditText

fun EditText.setEditTextMaxCharLengthInput(size : Int, needToastTip : Boolean = false, toastTip : String? = null) {
    return EditTextUtil.setEditTextMaxCharLengthInput(this, size, needToastTip, toastTip)
}

fun EditText.setEditTextMaxStringLengthInput(size : Int, needToastTip : Boolean = false) {
    return EditTextUtil.setEditTextMaxStringLengthInput(this, size, needToastTip)
}

fun EditText.clearMaxInput() {
    return EditTextUtil.clearMaxInput(this)
}
