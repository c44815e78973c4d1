/*
 * Models the JSON reply of a workbench workflow request, mapping the result key to workflow
 * callback data that may be absent.
 */
package com.selnotro.atwork.api.sdk.workbench.model.response

import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackData
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class WorkbenchWorkflowContentResponse(@SerializedName("result") val result: WorkflowCallbackData?):BasicResponseJSON()
