/*
 * An immutable, parcelable pair of an owner id and its type string, filled by Gson from the "id"
 * and "type" keys. Both default to empty.
 */
package com.w6s.module.bing.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BingOwner(
        @Expose
        @SerializedName("id")
        val id: String = "",

        @Expose
        @SerializedName("type")
        val type: String = ""
) : Parcelable
