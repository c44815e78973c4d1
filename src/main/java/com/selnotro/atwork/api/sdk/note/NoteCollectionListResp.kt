/*
 * Gson model mapping the response's result array to a list of DocNoteCollection.
 */
package com.selnotro.atwork.api.sdk.note

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.model.doc.DocNoteCollection

class NoteCollectionListResp : BasicResponseJSON() {
    @SerializedName("result")
    val result: List<DocNoteCollection> = arrayListOf()

}
