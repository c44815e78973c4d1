/*
 * Parcelable holder of a single mutable count, defaulting to zero.
 */
package com.w6s.model.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Msg(
        var count: Int = 0
) : Parcelable
