package com.selnotro.atwork.modules.discussion.manager

import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo

import java.util.ArrayList

public interface OnQueryLocalTodosListener {

    fun onQueryComplete(todos: ArrayList<Todo>)
}
