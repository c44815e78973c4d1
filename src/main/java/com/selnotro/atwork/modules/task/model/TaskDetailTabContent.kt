/*
 * One row of a task detail tab: who, what, and when (already formatted for display).
 */
package com.selnotro.atwork.modules.task.model

data class TaskDetailTabContent(
    var name: String = "",
    var title: String = "",
    var time: String = ""
)
