/*
 * Response for an app menu search whose result holds an apps string list; the nested Result is
 * separate from the package-level Result.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class SearchAppMenuResp(@SerializedName("result") var result: Result = Result()) : BasicResponseJSON() {
    class Result(
        @SerializedName("apps") var apps: ArrayList<String> = arrayListOf()
    )
}
