/*
 * Mutable holder for a titled group of tasks, with a count, an optional list and an expanded flag.
 */
package com.selnotro.atwork.modules.task.model

import android.content.Context
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task

class TaskMainContent(context: Context) {

    var title = ""
    var num = 0
    var taskList: ArrayList<Task>? = null
    var isExtend = false
}
