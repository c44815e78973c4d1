/*
 * Holds a workflow entry's detail target: a URL plus key-value header pairs that getDetailHeader
 * flattens into a map.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.google.gson.annotations.SerializedName

class WorkflowDetail(

    @SerializedName("url")
    var url: String = "",

    @SerializedName("header")
    val header: ArrayList<WorkflowDetailHeader> = ArrayList()

) {

    /**
     * Builds a new map on each call; with duplicate keys the later header entry wins, and null
     * values stay null.
     */
    fun getDetailHeader(): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        header.forEach {
            result[it.key] = it.value
        }

        return result
    }


    inner class WorkflowDetailHeader(

        @SerializedName("key")
        var key: String = "",

        @SerializedName("value")
        var value: Any?

    )
}
