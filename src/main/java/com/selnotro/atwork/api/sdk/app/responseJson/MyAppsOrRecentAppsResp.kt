/*
 * Parses a response whose "result" object splits into the "recently_apps" and "customize_apps"
 * lists, exposed as recentApps and myApps, each starting as an empty ArrayList.
 */
package com.selnotro.atwork.api.sdk.app.responseJson

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class MyAppsOrRecentAppsResp(@SerializedName("result") var result:Result= Result())  : BasicResponseJSON() {

    class Result(
            @SerializedName("recently_apps") var recentApps:ArrayList<RecentAppsResp> = ArrayList(),
            @SerializedName("customize_apps") var myApps:ArrayList<MyAppsResp> = ArrayList()
    )
}
