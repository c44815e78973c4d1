/*
 * Extension properties reading a view's position, each filled through a two-slot location array.
 */
package com.selnotro.atwork.infrastructure.utils.extension

import android.view.View

val View.absoluteX: Int
    get() {
        val location = IntArray(2)
        this.getLocationOnScreen(location)
        return location[0]
    }

val View.absoluteY: Int
    get() {
        val location = IntArray(2)
        // Y is measured in screen coordinates, as absoluteX is.
        this.getLocationOnScreen(location)
        return location[1]
    }
