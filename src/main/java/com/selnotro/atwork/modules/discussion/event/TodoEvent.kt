package com.selnotro.atwork.modules.discussion.event

object TodoEvent {

    const val EVENT_TODO_REFRESH = "EVENT_TODO_REFRESH"

    const val EVENT_TODO_REFRESH_REMOTE = "EVENT_TODO_REFRESH_REMOTE"

    const val EVENT_TODO_REMOVE = "EVENT_TODO_REMOVE"

    const val EVENT_TODO_READY_TO_DONE = "EVENT_TODO_READY_TO_DONE"

    const val EVENT_TODO_RECEIVE = "EVENT_TODO_RECEIVE"

    const val EVENT_TODOS_REMOVE = "EVENT_TODOS_REMOVE"

    const val DATA_DISCUSSION_ID = "DATA_DISCUSSION_ID"

    const val DATA_TODO_ID = "DATA_TODO_ID"

    const val DATA_TODO_IDS = "DATA_TODO_IDS"
}
