/*
 * Response wrapper whose "result" JSON object Gson parses into doc.
 */
package com.prirator.model

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class DocResult: BasicResponseJSON() {

    @SerializedName("result")
    var doc = Doc()
}
