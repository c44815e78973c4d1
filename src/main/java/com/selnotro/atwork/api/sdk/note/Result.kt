/*
 * Gson model for the result object of NoteListResp, holding DocNote records.
 */
package com.selnotro.atwork.api.sdk.note

import com.google.gson.annotations.SerializedName
import com.w6s.model.doc.DocNote

import java.util.ArrayList

class Result {

    @SerializedName("records")
    val records: ArrayList<DocNote> = arrayListOf()

}
