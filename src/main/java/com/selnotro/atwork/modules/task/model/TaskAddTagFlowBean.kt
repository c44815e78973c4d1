package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: TaskAddTagFlowBean
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
class TaskAddTagFlowBean(
    var desc: String?,
    var id: Int,
    var icon: Int?
) {

}
