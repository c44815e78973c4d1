/*
 * The result of one location fix: "OK" or "FAIL", the coordinates, and the place (country down to
 * street, the full address and the named area the point is in).
 */
package com.selnotro.atwork.infrastructure.model.location

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class GetLocationInfo(
    @SerializedName("result")
    var result: String = "",

    @SerializedName("longitude")
    var longitude: Double = 0.0,

    @SerializedName("latitude")
    var latitude: Double = 0.0,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("province")
    var province: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("district")
    var district: String? = null,

    @SerializedName("street")
    var street: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("aoi")
    var aoiName: String? = null
) : Parcelable
