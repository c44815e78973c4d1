/*
 * Holds a role entry that Gson maps from snake_case JSON keys; the class is Parcelable.
 */
package com.prirator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
class RoleId(
        @SerializedName("domain_id")
        var domainId: String = "",

        @SerializedName("owner_code")
        var ownerCode: String = "",

        @SerializedName("id")
        var id: String = "",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("acl")
        var acl: Int = 0,

        @SerializedName("property")
        val property: String = ""
) : Parcelable
