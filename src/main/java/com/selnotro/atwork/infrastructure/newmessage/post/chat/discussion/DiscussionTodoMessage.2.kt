package com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion

const val OPERATOR = "operator"
const val TODO = "todo"
const val TODO_KEEPER = "todo_keeper"
const val TODO_OPERATOR = "todo_operator"
const val TODO_PARTICIPANTS = "todo_participants"
