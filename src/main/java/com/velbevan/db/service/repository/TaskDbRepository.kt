package com.velbevan.db.service.repository

import android.content.Context
import android.database.Cursor
import com.velbevan.db.service.W6sBaseRepository
import com.velbevan.db.service.dbHelper.TaskTodoDBHelper
import com.velbevan.db.service.dbHelper.TaskTodoParticipantsDBHelper
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskConversation
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipantsDBData
import kotlinx.coroutines.flow.flow

/**
 * Declares no fields of its own. All state lives in the database, which is reached through
 * getReadableDatabase and getWritableDatabase inherited from W6sBaseRepository.
 */
class TaskDbRepository: W6sBaseRepository() {

    /** query all task data */
    fun queryTaskList() = flow {

        // Each flow here is cold: the query runs again every time the flow is collected, on the
        // collector's context, and it emits exactly one value.
        queryTaskListBlock().let {

            emit(it)
        }
    }

    /** query task list data by tab index */
    fun queryTaskTabListData(indexTab: Int) = flow {

        queryTaskTabListDataBlock(indexTab).let {

            emit(it)
        }
    }

    /** get each tab data count */
    fun queryTaskTabCount() = flow {

        queryTaskTabCountBlock().let {

            emit(it)
        }
    }

    /** get in progress task count */
    fun queryTaskInProgressCount(): Int {

        // Stays 0 if the cursor yields no row.
        var count = 0

        // count(*) is aliased as "count" so that getColumnIndex below can find the column by name.
        val sql = "select count(*) as count from todos where t_ongoing = ? and recycled = ?"

        var cursor: Cursor? = null

        try {

            // Binds "1" to t_ongoing and "0" to recycled, so only ongoing tasks that are not in
            // the recycle bin are counted.
            cursor = getReadableDatabase().rawQuery(sql, arrayOf("1", "0"))

            while (cursor.moveToNext()) {

                count = cursor.getInt(cursor.getColumnIndex("count"))

                // An aggregate query returns one row, so the loop reads it once and stops.
                break
            }

        } finally {

            // The cursor is closed even if reading throws; it is still null if rawQuery itself
            // threw.
            cursor?.close()
        }

        return count
    }

    /** query all task list data */
    fun queryTaskAllTabListData() = flow {

        queryTaskAllTabListDataBlock().let {

            emit(it)
        }
    }

    /** query the my recyclers data */
    fun queryRecyclerTaskData() = flow {

        queryRecyclerTaskDataBlock().let {

            emit(it)
        }
    }

    /** query task detail info */
    fun queryTaskDetail(context: Context, todoId: String) = flow {

        queryTaskDetailBlock(todoId).let {

            emit(it)
        }
    }

    fun queryTaskDetail(todoId: String): ArrayList<TaskDBData> {

        val dataList = arrayListOf<TaskDBData>()

        var cursor: Cursor? = null

        try {

            val selectionArgs = arrayOf(todoId)

            cursor = getReadableDatabase().rawQuery("select * from todos where id = ?", selectionArgs)

            while (cursor.moveToNext()) {

                // Each row is mapped by TaskTodoDBHelper.fromCursor, so the column-to-field
                // mapping is defined there.
                val data = TaskTodoDBHelper.fromCursor(cursor)

                dataList.add(data)
            }

        } finally {

            cursor?.close()
        }

        return dataList
    }

    /** query task data by keyword */
    fun queryTaskListByKw(kw: String) = flow {

        queryTaskListByKwBlock(kw).let {

            emit(it)
        }
    }

    /** delete the tasks and their participants by ids */
    fun batchDelTask(todoIds: ArrayList<String>) = flow {

        val db = getWritableDatabase()

        var result = false

        try {

            // The per-id deletes below run while this transaction is open.
            db.beginTransaction()

            for (todoId in todoIds) {

                delTaskById(todoId)

                delTaskParticipantsById(todoId)
            }

            // This is reached only if no delete threw. Without it, endTransaction rolls everything
            // back.
            db.setTransactionSuccessful()

            // The flow emits true only after every id in the list was processed without an
            // exception; an empty list also yields true.
            result = true

        } catch (e: Exception) {

            e.printStackTrace()

        } finally {

            // This commits if setTransactionSuccessful ran and rolls back otherwise. Because it
            // sits in finally, the transaction is closed before the result is emitted.
            db.endTransaction()
        }

        emit(result)
    }

    /** delete the todo data */
    private fun delTaskById(todoId: String): Boolean {

        val db = getWritableDatabase()

        val result = db.delete("todos", "id=? ", arrayOf(todoId))

        // delete returns the number of rows removed, so an id with no matching row gives false.
        return result != 0
    }

    /** delete the participants data by todo id */
    private fun delTaskParticipantsById(todoId: String): Boolean {

        val db = getWritableDatabase()

        val result = db.delete("todo_participants", "todo_id=? ", arrayOf(todoId))

        // A task that has no participant rows gives false here as well.
        return result != 0
    }

    /** batch insert the task data */
    fun batchInsertTask(dataList: ArrayList<Task>) = flow {

        // this@TaskDbRepository is needed because a plain `this` inside the flow builder refers to
        // the FlowCollector.
        batchInsertTaskBlock(dataList, this@TaskDbRepository).let {

            emit(it)
        }
    }

    /** insert the task data */
    fun insertTask(task: Task): Boolean {

        val values = TaskTodoDBHelper.getContentValues(task)

        // 5: replace the existing row on conflict
        val insert = getWritableDatabase().insertWithOnConflict("todos", null, values, 5)

        // insertWithOnConflict returns the row id, or -1 on error, so true means the row was
        // written or replaced.
        return insert != -1L
    }

    /** sync insert a new task data */
    fun syncInsertTask(task: Task) = flow {

        syncInsertTaskBlock(task).let {

            emit(it)
        }
    }

    /** batch insert the participants data */
    fun batchInsertParticipants(task: Task, dataList: ArrayList<TaskParticipants>) {

        try {

            // The try surrounds the whole loop and there is no transaction, so the first failing
            // insert skips the remaining participants while earlier ones stay written. The
            // exception is only printed, so the caller sees no failure.
            for (participant in dataList) {

                insertParticipants(task, participant)
            }

        } catch (e: Exception) {

            e.printStackTrace()

        } finally { }
    }

    /** insert the participants data */
    private fun insertParticipants(task: Task, participants: TaskParticipants): Boolean {

        // The values are built from both the task and the participant, so each row is tied to this
        // task.
        val values = TaskTodoParticipantsDBHelper.getContentValues(task, participants)

        // 5: replace the existing row on conflict
        val insert = getWritableDatabase().insertWithOnConflict("todo_participants", null, values, 5)

        return insert != -1L
    }

    /** update the task star status */
    fun updateStar(context: Context, task: Task, value: String) = flow {

        updateStarBlock(value, task).let {

            emit(it)
        }
    }

    /** update the task recycle status */
    fun updateRecycle(context: Context, todoId: String, value: String) = flow {

        updateRecycleBlock(value, todoId).let {

            emit(it)
        }
    }

    /** update all participants status and the task status */
    fun updateAllParticipantsStatus(todoId: String, status: String) = flow {

        val db = getWritableDatabase()

        var result = false

        try {

            db.beginTransaction()

            // Participants are updated before the task itself. Both updates run in one
            // transaction, so an exception in either step rolls back both.
            updateParticipantsStatus(todoId, status)

            updateTaskStatus(todoId, status)

            db.setTransactionSuccessful()

            result = true

        } catch (e: Exception) {

            e.printStackTrace()

        } finally {

            // Always closes the transaction; the emitted result is true only if both updates
            // completed.
            db.endTransaction()
        }

        emit(result)
    }

    /** update the task all participants status */
    fun updateParticipantsStatus(todoId: String, status: String) {

        val db = getWritableDatabase()

        val sql = "update todo_participants set status = ? where todo_id = ?"

        val params = arrayOf(status, todoId)

        db.execSQL(sql, params)
    }

    /** update the assignee self status */
    fun updateAssigneeParticipantsStatus(context: Context, loginUserId: String, todoId: String, participantsSize: Int, status: String, noFinishNum: Int) = flow {

        // this@TaskDbRepository again passes the repository rather than the flow collector.
        updateAssigneeParticipantsStatusBlock(participantsSize, status, todoId, loginUserId, noFinishNum, this@TaskDbRepository).let {

            emit(it)
        }
    }

    /** update the assigner task status */
    fun updateAssignerTaskStatus(assignerUserId: String, todoId: String, status: String) = flow {

        updateAssignerTaskStatusBlock(status, todoId, assignerUserId).let {

            emit(it)
        }
    }

    /** update the task status */
    fun updateTaskStatus(todoId: String, status: String) {

        val db = getWritableDatabase()

        val sql = "update todos set status = ? where id = ?"

        val params = arrayOf(status, todoId)

        db.execSQL(sql, params)
    }

    /** update task topic */
    fun updateTaskTopic(todoId: String, topic: String) = flow {

        updateTaskTopicBlock(topic, todoId).let {

            emit(it)
        }
    }

    /** transform the normal list to the Task list */
    fun generateTaskList(taskDbTaskList: ArrayList<TaskDBData>) = flow {

        generateTaskListBlock(taskDbTaskList, this@TaskDbRepository).let {

            emit(it)
        }
    }

    /** transform database's data to Task data */
    fun generateTaskData(taskList: ArrayList<Task>, taskDBData: TaskDBData, participantsDBList: ArrayList<TaskParticipantsDBData>) {

        // The participant rows are copied field by field into TaskParticipants objects before the
        // Task is built, so the role lists below can filter them.
        val participantList = arrayListOf<TaskParticipants>()

        participantsDBList.forEach {

            val participants = TaskParticipants()

            participants.id = TaskParticipants.ParticipantsId().apply {

                this.participant_id = it.id

                this.participant_domain = it.domain_id
            }

            participants.name = it.name

            participants.avatar = it.avatar

            participants.role = it.role

            participants.status = it.status

            participants.star_time = it.star_time

            participants.complete_time = it.complete_time

            participants.recycle_time = it.recycle_time

            participants.starred = it.starred

            participants.recycled = it.recycled

            participants.create_time = it.create_time

            participants.modify_time = it.modify_time

            participantList.add(participants)
        }

        // The task fields are copied from the single TaskDBData row.
        val task = Task().apply {

            this.todo_id = Task.TaskTodoId().apply {

                this.id = taskDBData.id

                this.domain_id = taskDBData.domain_id
            }

            this.keeper = Task.Keeper().apply {

                this.id = Task.Keeper.KeeperId().apply {

                    this.keeper_id = taskDBData.keeper_id
                }

                this.name = taskDBData.keeper_name

                this.avatar = taskDBData.keeper_avatar
            }

            this.source = Task.Source().apply {

                this.source_id = taskDBData.source_id

                this.source_type = taskDBData.source_type

                this.source_content = taskDBData.source_content

                this.source_time = taskDBData.source_time

                this.metadata = taskDBData.source_metadata
            }

            this.topic = taskDBData.topic

            this.description = taskDBData.description

            this.priority = taskDBData.priority

            // Each of the three role lists is filtered from the same participant list. For
            // example, participants with roles assignee, follower and assigner give 1 assignee, 1
            // follower and 0 collaborators.
            this.assignees = assignees(participantList)

            this.followers = followers(participantList)

            this.collaborators = collaborators(participantList)

            this.attachments = taskDBData.attachments

            this.conversation = TaskConversation().apply {

                this.id = taskDBData.conversation_id

                this.type = taskDBData.conversation_type
            }

            this.remindTrigger = taskDBData.remind_trigger

            this.create_time = taskDBData.create_time

            this.modify_time = taskDBData.modify_time

            this.expire_time = taskDBData.expire_time

            this.complete_time = taskDBData.complete_time

            this.openness = taskDBData.openness

            this.status = taskDBData.status

            // The full list is kept here, including participants whose role matches none of the
            // three filters, such as the assigner in the example above.
            this.participants = participantList
        }

        // The Task is appended to the caller's list and nothing is returned, so the caller must
        // keep its own reference to taskList.
        taskList.add(task)
    }

    /** transform the database's task data to normal list */
    fun generateTaskListData(taskDbTaskList: ArrayList<TaskDBData>): ArrayList<Task> {

        // Unlike generateTaskData, this leaves participants and the role lists unset. Instead it
        // fills in tags and per-user fields that come from the query's extra columns.
        val taskList = arrayListOf<Task>()

        taskDbTaskList.forEach {

            val task = Task().apply {

                this.todo_id = Task.TaskTodoId().apply {

                    this.id = it.id

                    this.domain_id = it.domain_id
                }

                this.keeper = Task.Keeper().apply {

                    this.id = Task.Keeper.KeeperId().apply {

                        this.keeper_id = it.keeper_id
                    }

                    this.name = it.keeper_name

                    this.avatar = it.keeper_avatar
                }

                this.source = Task.Source().apply {

                    this.source_id = it.source_id

                    this.source_type = it.source_type

                    this.source_content = it.source_content

                    this.source_time = it.source_time

                    this.metadata = it.source_metadata
                }

                this.topic = it.topic

                this.description = it.description

                this.priority = it.priority

                this.attachments = it.attachments

                this.conversation = TaskConversation().apply {

                    this.id = it.conversation_id

                    this.type = it.conversation_type
                }

                this.remindTrigger = it.remind_trigger

                this.create_time = it.create_time

                this.modify_time = it.modify_time

                this.expire_time = it.expire_time

                this.complete_time = it.complete_time

                this.openness = it.openness

                this.status = it.status
            }

            // The tags are copied from the same row as the task fields.
            task.tags = Task.Tags().apply {

                this.starred = it.starred

                this.done = it.done

                this.assigned = it.assigned

                this.followed = it.followed

                this.expired = it.expired

                this.ongoing = it.ongoing

                this.recycled = it.recycled

                this.received = it.received

                this.collaborated = it.collaborated
            }

            // These values come from columns computed by the query, not from participant rows.
            task.hasAssignee = it.hasAssignee

            task.hadFinished = it.roleStatus

            task.selfRoles = it.roles

            task.assigneesCount = it.assigneesCount

            task.inProgressCount = it.inProgressAssigneesCount

            task.assigneeFinishTime = it.assigneeCompleteTime

            taskList.add(task)
        }

        return taskList
    }

    /** get the assignees data */
    fun assignees(participants: ArrayList<TaskParticipants>): ArrayList<TaskParticipants> {

        val assignees = arrayListOf<TaskParticipants>()

        participants.forEach {

            // Matching is exact, case-sensitive string equality, so a null or differently spelled
            // role never matches.
            if (it.role == TASK_ROLE_ASSIGNEE) {

                assignees.add(it)
            }
        }

        return assignees
    }

    /** get the followers data */
    fun followers(participants: ArrayList<TaskParticipants>): ArrayList<TaskParticipants> {

        val followers = arrayListOf<TaskParticipants>()

        participants.forEach {

            if (it.role == TASK_ROLE_FOLLOWER) {

                followers.add(it)
            }
        }

        return followers
    }

    /** get the collaborators data */
    fun collaborators(participants: ArrayList<TaskParticipants>): ArrayList<TaskParticipants> {

        val collaborators = arrayListOf<TaskParticipants>()

        participants.forEach {

            if (it.role == TASK_ROLE_COLLABORATOR) {

                collaborators.add(it)
            }
        }

        return collaborators
    }

    /** query the participants data */
    fun queryParticipantList() = flow {

        queryParticipantListBlock().let {

            emit(it)
        }
    }

    companion object {

        /**
         * Created once, when the companion object is first initialized, and shared by every caller
         * of getInstance.
         */
        private val instance = TaskDbRepository()

        // the roles of task
        const val TASK_ROLE_ASSIGNER = "assigner"

        const val TASK_ROLE_ASSIGNEE = "assignee"

        const val TASK_ROLE_FOLLOWER = "follower"

        const val TASK_ROLE_COLLABORATOR = "collaborator"

        // the finished status of task
        const val TASK_STATUS_IN_FINISH = "completed"

        /** get the TaskDbRepository instance */
        fun getInstance(): TaskDbRepository {
            // Always returns the same object, so every caller works against the same repository.
            return instance
        }
    }
}
