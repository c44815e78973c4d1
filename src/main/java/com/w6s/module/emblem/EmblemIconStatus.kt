/*
 * Holds an emblem's colour and gray image URLs, read from JSON, both nullable and empty by
 * default, and passable via Parcelable.
 */
package com.w6s.module.emblem

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class EmblemIconStatus(
        /**
         * 彩色URL
         */
        @SerializedName("colour")
        var gainedStatus: String? = "",

        /**
         * 灰色URL
         */
        @SerializedName("gray")
        var unGainedStatus: String? = ""
) : Parcelable
