/*
 * Response mapping result directly to an ArrayList of Doc objects through a constructor property
 * with an empty default.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.Doc

class DocResultResp(
        @SerializedName("result")
        val result: ArrayList<Doc> = arrayListOf()
): BasicResponseJSON()
