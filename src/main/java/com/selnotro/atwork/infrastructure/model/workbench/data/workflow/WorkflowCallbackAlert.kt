/*
 * Gson model of a workflow alert with a title, message, buttons and input fields; its list of
 * requests is not mapped from JSON and is filled only through setActions.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.google.gson.annotations.SerializedName

class WorkflowCallbackAlert(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("message")
        val message: String = "",
        @SerializedName("buttons")
        val buttons: ArrayList<WorkflowAlertButton> = ArrayList(),
        @SerializedName("input_fields")
        val inputFields: ArrayList<WorkflowInput> = ArrayList(),
        var workflowCallbackAction: ArrayList<WorkflowCallbackAction>? = ArrayList()
) {

    /**
     * Replaces the request list with the given entries, recreating it first if it was set to null;
     * null or empty input leaves it empty.
     */
    fun setActions(actions: ArrayList<WorkflowCallbackAction>?) {
        if(workflowCallbackAction == null) {
            workflowCallbackAction = ArrayList()
        }
        workflowCallbackAction?.clear()
        if(!ListUtil.isEmpty(actions)) {
            workflowCallbackAction?.addAll(actions!!)
        }
    }

    /**
     * True when at least one button is present.
     */
    fun isButtonAlert() = !ListUtil.isEmpty(buttons)
}
