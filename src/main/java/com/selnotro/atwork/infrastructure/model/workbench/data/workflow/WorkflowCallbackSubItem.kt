/*
 * Describes one entry inside a workflow callback card as parsed by Gson. It combines display
 * strings that default to empty, an optional WorkflowDetail and the entry's buttons.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.google.gson.annotations.SerializedName

class WorkflowCallbackSubItem(

    @SerializedName("icon_type")
    val iconType: String = "",

    @SerializedName("icon_value")
    val iconValue: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("first_text")
    val firstText: String = "",

    @SerializedName("second_text")
    val secondText: String = "",

    @SerializedName("third_text")
    val thirdText: String = "",

    @SerializedName("first_label")
    val firstLabel: String = "",

    @SerializedName("second_label")
    val secondLabel: String = "",

    @SerializedName("detail")
    val detail: WorkflowDetail? = null,

    @SerializedName("buttons")
    val buttons: ArrayList<WorkflowCallbackButton> = ArrayList()

) {

    /**
     * Recomputed from buttons on every read, so it follows later changes to that list; true when
     * the entry has no buttons.
     */
    val isEmptyButtons: Boolean
        get() = ListUtil.isEmpty(buttons)

}
