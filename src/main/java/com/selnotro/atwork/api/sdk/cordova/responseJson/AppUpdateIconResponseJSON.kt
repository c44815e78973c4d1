/*
 * Reply to the app icon lookup: the launcher icons the app may switch to, each with its period.
 */
package com.selnotro.atwork.api.sdk.cordova.responseJson

import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.AppUpdateIcon
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON

class AppUpdateIconResponseJSON : BasicResponseJSON() {

    @SerializedName("result")
    var updateList: List<AppUpdateIcon> = emptyList()
}
