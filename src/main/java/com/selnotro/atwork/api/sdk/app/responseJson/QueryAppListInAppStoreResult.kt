/*
 * Holds the app store query result: total_count, apps parsed from "access_list", and the
 * "hidden_list" strings, which start as an empty mutable list.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.model.app.App
import com.google.gson.annotations.SerializedName

class QueryAppListInAppStoreResult(@SerializedName("total_count") val totalCount: Int,
                                   @SerializedName("access_list") val appList: List<App>,
                                   @SerializedName("hidden_list") val hiddenList: MutableList<String> = mutableListOf())
