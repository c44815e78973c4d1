/*
 * Gson model for the ICS list reply, mapping the JSON "result" array to a list of Ics.
 */
package com.selnotro.atwork.modules.ics.repository.response

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.module.ics.Ics

class IcsResponse  : BasicResponseJSON() {

    @SerializedName(value = "result")
    val result = arrayListOf<Ics>()
}
