/*
 * Login settings mapped by Gson from the JSON keys version and entry, defaulting to 0 and
 * "default".
 */
package com.selnotro.atwork.infrastructure.support

import com.google.gson.annotations.SerializedName

class LoginConfig(

    @SerializedName("version")
    var version : Int = 0,

    @SerializedName("entry")
    var entry : String = "default"

)
