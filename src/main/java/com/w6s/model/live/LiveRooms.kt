/*
 * Parcelable page of Room items with page, size and total counts.
 */
package com.w6s.model.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveRooms(
    val page: Int = 0,
    val rooms: List<Room> = arrayListOf(),
    val size: Int = 0,
    val total: Int = 0
) : Parcelable
