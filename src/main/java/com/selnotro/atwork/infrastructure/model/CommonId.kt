/*
 * Pairs an id with its domain id for Gson parsing and parcelling; both default to empty strings.
 */
package com.selnotro.atwork.infrastructure.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CommonId (
        @SerializedName("id")
        var id: String = "",
        @SerializedName("domain_id")
        var domainId: String = ""
) : Parcelable
