package com.selnotro.atwork.api.sdk.discussion.responseJson

import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName

class TodosResponse : BasicResponseJSON() {
    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("todos")
        var todo: ArrayList<Todo> = ArrayList()
        @SerializedName("done_todo_ids")
        var doneTodoIds: List<String>? = null
        @SerializedName("recalled_todo_ids")
        var recalledTodoIds: List<String>? = null
    }
}
