/*
 * The one-shot bodies that TaskDbRepository's flows emit: each runs the matching query or update
 * written beside it (the *Flow functions and the TaskDbRepository extensions, which the class's
 * own members of the same name hide) and returns the single value it produces.
 */
package com.velbevan.db.service.repository

import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import com.velbevan.db.service.repository.queryTaskTabListData as queryTaskTabListDataOnce
import com.velbevan.db.service.repository.queryTaskTabCount as queryTaskTabCountOnce
import com.velbevan.db.service.repository.queryTaskListByKw as queryTaskListByKwOnce
import com.velbevan.db.service.repository.syncInsertTask as syncInsertTaskOnce
import com.velbevan.db.service.repository.updateStar as updateStarOnce
import com.velbevan.db.service.repository.updateRecycle as updateRecycleOnce
import com.velbevan.db.service.repository.updateAssigneeParticipantsStatus as updateAssigneeParticipantsStatusOnce
import com.velbevan.db.service.repository.updateAssignerTaskStatus as updateAssignerTaskStatusOnce

/**
 * first() suspends until the flow emits, returns that first value and cancels the rest. If the
 * flow finishes without emitting anything, first() throws NoSuchElementException.
 */
internal suspend fun TaskDbRepository.queryTaskListBlock() = queryTaskListFlow().first()

/**
 * The Once alias reaches the top-level extension; written under its plain name inside a
 * TaskDbRepository receiver, the call would resolve to the class member instead.
 */
internal suspend fun TaskDbRepository.queryTaskTabListDataBlock(indexTab: Int) = queryTaskTabListDataOnce(indexTab).first()

internal suspend fun TaskDbRepository.queryTaskTabCountBlock() = queryTaskTabCountOnce().first()

internal suspend fun TaskDbRepository.queryTaskAllTabListDataBlock() = queryTaskAllTabListDataFlow().first()

internal suspend fun TaskDbRepository.queryRecyclerTaskDataBlock() = queryRecyclerTaskDataFlow().first()

internal suspend fun TaskDbRepository.queryTaskDetailBlock(todoId: String) = queryTaskDetailFlow(todoId).first()

internal suspend fun TaskDbRepository.queryTaskListByKwBlock(kw: String) = queryTaskListByKwOnce(kw).first()

/**
 * Takes the repository as a parameter rather than as receiver, so it is called as a plain
 * function.
 */
internal suspend fun batchInsertTaskBlock(dataList: ArrayList<Task>, repository: TaskDbRepository) =
    repository.batchInsertTaskFlow(dataList).first()

internal suspend fun TaskDbRepository.syncInsertTaskBlock(task: Task) = syncInsertTaskOnce(task).first()

internal suspend fun TaskDbRepository.updateStarBlock(value: String, task: Task) = updateStarOnce(value, task).first()

internal suspend fun TaskDbRepository.updateRecycleBlock(value: String, todoId: String) = updateRecycleOnce(value, todoId).first()

internal suspend fun updateAssigneeParticipantsStatusBlock(participantsSize: Int, status: String, todoId: String, loginUserId: String,
                                                           noFinishNum: Int, repository: TaskDbRepository) =
    repository.updateAssigneeParticipantsStatusOnce(participantsSize, status, todoId, loginUserId, noFinishNum).first()

/** The update emits true once it has run. */
internal suspend fun TaskDbRepository.updateAssignerTaskStatusBlock(status: String, todoId: String, assignerUserId: String): Boolean {
    // Collects the whole flow and discards what it emits. The result is therefore true whenever
    // the update finishes without throwing, whatever value the flow emitted.
    updateAssignerTaskStatusOnce(status, todoId, assignerUserId).collect {}
    return true
}

internal suspend fun TaskDbRepository.updateTaskTopicBlock(topic: String, todoId: String) =
    flow { emitTaskTopicUpdate(topic, todoId) }.first()

internal suspend fun generateTaskListBlock(taskDbTaskList: ArrayList<TaskDBData>, repository: TaskDbRepository) =
    repository.generateTaskListFlow(taskDbTaskList).first()

/**
 * Like the other blocks, returns only the flow's first emission.
 */
internal suspend fun TaskDbRepository.queryParticipantListBlock() = queryParticipantListFlow().first()
