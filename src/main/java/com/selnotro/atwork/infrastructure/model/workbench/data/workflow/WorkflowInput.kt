/*
 * Describes one Gson-parsed workflow input field: hint text, identifying key and required flag.
 */
package com.selnotro.atwork.infrastructure.model.workbench.data.workflow

import com.google.gson.annotations.SerializedName

class WorkflowInput(

    @SerializedName("input_placeholer")
    val hint: String = "",

    @SerializedName("input_key")
    val inputKey: String = "",

    @SerializedName("require")
    val require: Boolean = false

)
