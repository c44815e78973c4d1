/*
 * One app bundle as the app-search bot is told about it: its id, names and intros.
 */
package com.velbevan.workplus.module.aibecon

import com.google.gson.annotations.SerializedName

class BotAppSearchContentItem {

    @SerializedName("app_id")
    var appId: String? = null

    @SerializedName("app_name")
    var appName: String? = null

    @SerializedName("app_en_name")
    var appEnName: String? = null

    @SerializedName("app_intro")
    var appIntro: String? = null

    @SerializedName("app_en_intro")
    var appEnIntro: String? = null
}
