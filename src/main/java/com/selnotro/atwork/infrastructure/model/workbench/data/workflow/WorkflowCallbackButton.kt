/*
 * Gson model of a workflow callback button whose default alert is built with the button's own
 * request list.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.google.gson.annotations.SerializedName

class WorkflowCallbackButton (
        @SerializedName("display_type")
        val displayType: String = "",
        @SerializedName("display_value")
        val displayValue: String = "",
        @SerializedName("action_type")
        val actionType: String = "",
        @SerializedName("requests")
        val actions: ArrayList<WorkflowCallbackAction>? = ArrayList(),
        @SerializedName("alert")
        val alert: WorkflowCallbackAlert = WorkflowCallbackAlert().apply {
            /**
             * Runs only when no alert argument is passed, after actions is set, copying whatever
             * actions holds into the new alert.
             */
            setActions(actions)
        }
)
