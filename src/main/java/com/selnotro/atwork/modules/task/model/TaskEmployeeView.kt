package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: TaskEmployeeView
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
object TaskEmployeeView {

    /**
     * 标签
     */
    const val TASK_EMPLOYEEVIEW = "todo"

}
