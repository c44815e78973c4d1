/*
 * An instruction of the assistant robot: the words that trigger it (a key between an optional
 * prefix and suffix, e.g. "search" + " contacts") and the instruction URI it runs, whose path and
 * query say what to open or search.
 */
package com.selnotro.atwork.infrastructure.model.robot

import com.google.gson.annotations.SerializedName

class RobotData(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("key")
    var key: String = "",

    @SerializedName("prefix")
    var prefix: String = "",

    @SerializedName("suffix")
    var suffix: String = "",

    @SerializedName("instruction")
    var instruction: String = ""
)
