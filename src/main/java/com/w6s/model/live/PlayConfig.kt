/*
 * Parcelable, mutable trio of integer settings defaulting to 300, 10 and 100.
 */
package com.w6s.model.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayConfig(
        var accumulate: Int = 300,
        var duration: Int =10,
        var remain: Int = 100
) :Parcelable
