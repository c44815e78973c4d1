/*
 * Parcelable settings read by Gson, holding attachment and hyperlink counts and two trigger period
 * bounds, each with a default.
 */
package com.selnotro.atwork.infrastructure.model.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both trigger periods are in milliseconds: the minimum defaults to 5 minutes (5 * 60 * 1000) and
 * the maximum to 30 days.
 */
@Parcelize
class BingSettings (

    @SerializedName("attachments")
    var attachments: Int = 5,

    @SerializedName("hyperlinks")
    var hyperlinks: Int = 5,

    @SerializedName("trigger_min_period")
    var triggerMinPeriod: Long = 5 * 60 * 1000L,

    @SerializedName("trigger_max_period")
    var triggerMaxPeriod: Long = 30 * 24 * 60 * 60 * 1000L,

    @SerializedName("refresh_time")
    var freshTime: Long = 1663210783585L

): Parcelable
