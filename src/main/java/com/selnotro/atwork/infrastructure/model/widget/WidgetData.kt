/*
 * Holds the widget list parsed by Gson from the "records" field.
 */
package com.selnotro.atwork.infrastructure.model.widget

import com.google.gson.annotations.SerializedName

data class WidgetData(
    @SerializedName("records")
    var records: ArrayList<Widget> = arrayListOf()
) {

    /**
     * Lists compare in order, and each Widget is compared by property alone.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetData) return false

        if (records != other.records) return false

        return true
    }

    override fun hashCode(): Int {
        return records.hashCode()
    }
}
