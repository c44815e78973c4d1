/*
 * A department of an org, as the department screen is opened with it.
 */
package com.selnotro.atwork.infrastructure.model.orgization

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Department(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("org_code")
    var orgCode: String = "",

    @SerializedName("name")
    var name: String = ""
) : Parcelable
