/*
 * A company domain the app is bound to by scanning its QR code ("Lite"): the domain's name, id and
 * the server addresses that replace those of the bundled BeeWorks settings. The QR code carries it
 * as JSON with these keys.
 */
package com.selnotro.atwork.modules.lite.module

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiteBindConfig(
    @SerializedName("domain_name") var domainName: String? = null,
    @SerializedName("domain_id") var domainId: String? = null,
    @SerializedName("api_url") var apiUrl: String? = null,
    @SerializedName("im_host") var imHost: String? = null,
    @SerializedName("admin_url") var adminUrl: String? = null
) : Parcelable
