/*
 * Parcelable record of one recently used app, mapping the JSON keys app_id, entry_id, org_id and
 * recently_time; the entry_id value lands in bundleId.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class RecentAppsResp  (@SerializedName("app_id") var appId :String,
                       @SerializedName("entry_id") var bundleId :String,
                       @SerializedName("org_id") var orgId :String,
                       @SerializedName("recently_time") var recentUsedTime:Long): Parcelable
