/*
 * Runs task lookups on the shared TaskDbRepository in two steps: a keyword query that yields raw
 * TaskDBData rows, then a conversion of such rows into Task objects, each passing its result to a
 * listener. Both flows run the repository work on the IO dispatcher and deliver results in
 * viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.selnotro.atwork.modules.task.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.db.service.repository.TaskDbRepository
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaskSearchVM : ViewModel(){

    private val repository = TaskDbRepository()

    fun searchTask(context: Context, kw: String, listener: OnSearchTaskDbListener){
        // flowOn moves only the upstream query to IO, while onEach runs in viewModelScope; any
        // error is caught and the listener then receives an empty list.
        repository.queryTaskListByKw(kw)
            .flowOn(Dispatchers.IO)
            .onEach{ dataList ->
                listener.result(dataList)
            }
            .catch {
                listener.result(ArrayList())
            }
            .launchIn(viewModelScope)
    }

    fun generateTaskList(dataList: ArrayList<TaskDBData>, listener: OnSearchTaskListener){
        repository.generateTaskList(dataList)
            .flowOn(Dispatchers.IO)
            .onEach { list ->
               listener.result(list)
            }
            .catch {
                listener.result(ArrayList())
            }
            .launchIn(viewModelScope)
    }

    interface OnSearchTaskDbListener{
        fun result(dataList : ArrayList<TaskDBData>)
    }

    interface OnSearchTaskListener{
        fun result(dataList : ArrayList<Task>)
    }

}
