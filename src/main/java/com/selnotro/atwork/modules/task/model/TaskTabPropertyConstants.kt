package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: TaskTabPropertyConstants
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
object TaskTabPropertyConstants {

    /**
     * 我负责的
     */
    const val TASK_TAB_RECEIVED = "received"

    /**
     * 已完成
     */
    const val TASK_TAB_DONE = "done"

    /**
     * 已过期
     */
    const val TASK_TAB_EXPIRED = "expired"

    /**
     * 已关注
     */
    const val TASK_TAB_FOLLOWED = "followed"

    /**
     * 进行中
     */
    const val TASK_TAB_ONGOING = "ongoing"

    /**
     * 我委派的
     */
    const val TASK_TAB_ASSIGNED = "assigned"

    /**
     * 星标
     */
    const val  TASK_TAB_STAR= "star"



}
