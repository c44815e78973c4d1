package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: TaskTagFlowBean
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
class TaskTagFlowBean(var desc: String?,
                        var id:String?,
                        var num: Int?,
                        var property :String) {
}
