package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

/**
 * 事务参与者头像
 */
const val AVATAR = "avatar"

/**
 * 操作时间
 */
const val OPERATION_TIME = "operation_time"
