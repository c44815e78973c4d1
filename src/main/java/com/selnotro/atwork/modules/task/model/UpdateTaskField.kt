package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: UpdateTaskField
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
object UpdateTaskField {

    /**
     * 主题
     * */
    const val TASK_UPDATE_TOPIC = 0

    /**
     *描述
     * */
    const val TASK_UPDATE_DESC = 1


    /**
     * 优先级
     * */

    const val TASK_UPDATE_PRIORITY = 2

    /**
     * 是否私密
     * */
    const val TASK_UPDATE_SECRET = 3

    /**
     * 提醒
     * */
    const val TASK_UPDATE_REMIND = 4

    /**
     * 截止日期
     * */
    const val TASK_UPDATE_EXPIRE = 5

    /**
     *责任人
     *  处理人
     * */
    const val TASK_UPDATE_ASSIGNEE = 6


    /**
     * 关注人
     * */
    const val TASK_UPDATE_FOLLOWER = 7
}
