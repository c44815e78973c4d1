/*
 * One entry of a shortcut card: a title with a figure (e.g. "To approve" 3) and what tapping it
 * does (eventType and eventValue).
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

import com.google.gson.annotations.SerializedName

class WorkbenchShortcutCardItem(
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("event_type")
    var eventType: String? = null,

    @SerializedName("event_value")
    var eventValue: String? = null
)
