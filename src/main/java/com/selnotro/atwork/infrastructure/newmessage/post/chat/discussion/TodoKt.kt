package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

/**
 * 事务id
 */
const val TODO_ID = "todo_id"

/**
 * 是否已删除
 */
const val DISABLED = "disabled"

/**
 * 待办事项来源
 */
const val SOURCE = "source"

/**
 * 进行中参与者
 */
const val IN_PROGRESS_PARTICIPANTS = "in_progress_participants"

/**
 * 完成参与者
 */
const val DONE_PARTICIPANTS = "done_participants"

/**
 * 最后修改时间
 */
const val MODIFY_TIME = "modify_time"

/**
 * 拥有者
 */
const val OWNER = "owner"

/**
 * 待办操作类型 常量
 */
const val TODO_OPERATION_TYPE_INIT = 0

/**
 * Each operation type code, from 0 to 3, must stay distinct from the others.
 */
const val TODO_OPERATION_TYPE_READY_TO_DONE = 1
const val TODO_OPERATION_TYPE_DONE = 2

const val TODO_OPERATION_TYPE_DELETED = 3
