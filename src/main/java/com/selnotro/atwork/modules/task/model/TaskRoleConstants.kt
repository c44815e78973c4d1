package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: TaskRoleConstants
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
object TaskRoleConstants {

    /**
     * 处理人。
     */
    const val TASK_ROLE_ASSIGNEE = "assignee"

    /**
     * 协助人
     */
    const val TASK_ROLE_COLLABORATOR = "collaborator"

    /**
     * 关注人
     */
    const val TASK_ROLE_FOLLOWER = "follower"

    /**
     * 委派人
     */
    const val TASK_ROLE_ASSIGNER = "assigner"
}
