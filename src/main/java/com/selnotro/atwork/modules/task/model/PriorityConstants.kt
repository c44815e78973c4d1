package com.selnotro.atwork.modules.task.model

/**
 * @ClassName: PriorityConstants
 * @PackageName: com.selnotro.atwork.modules.task.model
 */
object PriorityConstants {

    /**
     * 加急
     */
    const val PRIORITY_URGENT = "urgent"

    /**
     * 紧急
     */
    const val PRIORITY_HIGH = "high"

    /**
     * 普通
     */
    const val PRIORITY_NORMAL = "normal"



    /**
     * 较低
     */
    const val PRIORITY_LOW = "lower"


}
