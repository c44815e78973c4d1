/*
 * The iFlytek voice settings inside the BeeWorks voice section.
 */
package com.selnotro.atwork.infrastructure.beeworks

import com.google.gson.annotations.SerializedName

class BeeWorksXunfei(
    @SerializedName("appId")
    val appId: String = ""
)
