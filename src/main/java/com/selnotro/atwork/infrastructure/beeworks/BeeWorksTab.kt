/*
 * One tab of the main screen as BeeWorks lists it: tabId (IM, Contact, App, Me…), its name
 * (text or "local://<string name>"), the icons and the lottie animation.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.google.gson.annotations.SerializedName

class BeeWorksTab {

    @SerializedName("id")
    @JvmField
    var id: String = ""

    @SerializedName("tabId")
    @JvmField
    var tabId: String = ""

    @SerializedName("type")
    @JvmField
    var type: String = ""

    @SerializedName("name")
    @JvmField
    var name: String = ""

    @SerializedName("iconSelected")
    @JvmField
    var iconSelected: String = ""

    @SerializedName("iconUnSelected")
    @JvmField
    var iconUnSelected: String = ""

    @SerializedName("animationPath")
    @JvmField
    var animationPath: String = ""
}
