/*
 * Dismisses a dialog and swallows any exception the dismiss call throws.
 */
package com.velbevan.ktx.dialog

import android.app.Dialog

fun Dialog.dismissSafely() {
    runCatching {
        dismiss()
    }
}
