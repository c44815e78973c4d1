/*
 * Returns the existing arguments, or builds one default bundle, stores it on the fragment and
 * returns it.
 */
package com.velbevan.ktx.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

fun Fragment.getArgumentsOrPut(defaultValue: () -> Bundle): Bundle {
    return this.arguments
        ?: defaultValue().also { default ->
            this.arguments = default
        }
}
