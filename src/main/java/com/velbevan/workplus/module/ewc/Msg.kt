/*
 * A Gson-mapped set of three display texts, each an empty string when its key is absent.
 */
package com.velbevan.workplus.module.ewc

import com.google.gson.annotations.SerializedName

class Msg(
        @SerializedName("title")
        var title: String = "",
        @SerializedName("operate_msg")
        var operateMsg: String = "",
        @SerializedName("residue_msg")
        var residueMsg: String = ""
)
