/*
 * Gson model whose result object carries the DocNote records list.
 */
package com.selnotro.atwork.api.sdk.note

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class NoteListResp : BasicResponseJSON() {

    @SerializedName("result")
    val result: Result = Result()

}
