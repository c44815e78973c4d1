/*
 * Response declared through a constructor property: result maps a JSON array of DocNote objects
 * into an ArrayList, empty by default.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.w6s.model.doc.DocNote

class DocNoteResultResp(
        @SerializedName("result")
        val result: ArrayList<DocNote> = arrayListOf()
): BasicResponseJSON()
