/*
 * Gson-mapped, parcelable container pairing a list of AppCategoryRecord entries with a total_count
 * value.
 */
package com.w6s.model.app

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppCategory(
    @SerializedName("records")
    val records: List<AppCategoryRecord> = arrayListOf(),
    @SerializedName("total_count")
    val totalCount: Int = 0
) : Parcelable
