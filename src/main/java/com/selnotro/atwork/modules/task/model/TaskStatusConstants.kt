package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: TaskStatusConstants
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
object TaskStatusConstants {

    /**
     * 进行中
     */
    const val TASK_STATUS_IN_PROGRESS = "in-progress"

    /**
     * 已完成
     */
    const val TASK_STATUS_IN_FINISH = "completed"

    /**
     * 已逾期
     */
    const val TASK_STATUS_IN_EXPIRE = "in-expire"

    /**
     * 协助人
     */
    const val TASK_STATUS_IN_HELPER = "in-helper"

    /**
     * 已关注
     */
    const val TASK_STATUS_IN_FOLLOWER = "in-follower"

    /**
     * 我处理的
     */
    const val TASK_STATUS_IN_MY_HANDLE = "in-my-handle"

    /**
     * 我委派的
     */
    const val TASK_STATUS_IN_MY_ASSIGNED = "in-my_assigned"

    /**
     * 加星标
     */
    const val  TASK_STATUS_IN_STAR= "in-star"
}
