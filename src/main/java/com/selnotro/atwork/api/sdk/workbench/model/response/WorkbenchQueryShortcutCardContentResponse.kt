/*
 * Models the JSON reply of a workbench shortcut-card content query, which Gson fills by the
 * serialized names, with the payload under a nullable result.
 */
package com.selnotro.atwork.api.sdk.workbench.model.response

import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchShortcutCardItem
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

data class WorkbenchQueryShortcutCardContentResponse(@SerializedName("result") val result: WorkbenchQueryShortcutCardContentResponseResult?):BasicResponseJSON() {
    /**
     * emphasize_holder may be absent and then stays null, while items is declared non-null.
     */
    data class WorkbenchQueryShortcutCardContentResponseResult(@SerializedName("emphasize_holder") var emphasizeHolder:String? = null, @SerializedName("items") val items: MutableList<WorkbenchShortcutCardItem>)
}
