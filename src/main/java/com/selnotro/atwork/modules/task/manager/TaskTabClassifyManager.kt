/*
 * Sorts tasks into the sections of each task tab and turns those sections into titled, ordered
 * groups for display. Callers feed tasks one at a time through the generate...Data methods. Their
 * type string routes each task, through classify, into private staging lists held on this object.
 * A later call to the matching generateShow...TaskList method runs its result... helper, which
 * copies the staging lists into new lists, appends them to the caller's list and clears the
 * staging lists. It then sorts each section and wraps every non-empty one in a TaskMainContent
 * with a title, a count and an expanded flag. Classified tasks stay staged until that tab's
 * generateShow call or clearData runs.
 */
package com.selnotro.atwork.modules.task.manager

import android.content.Context
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.task.model.TaskMainContent

/**
 * Being a Kotlin object, there is one instance for the process, so every caller reads and writes
 * the same display, nested and staging lists.
 */
object TaskTabClassifyManager {

    // 正在进行
    var taskShowInProgressList = ArrayList<TaskMainContent>()
    // 我的处理
    var taskShowInMyHandleList = ArrayList<TaskMainContent>()
    // 我的指派
    var taskShowInMyAssignedList = ArrayList<TaskMainContent>()
    // 我的关注
    var taskShowInStarList = ArrayList<TaskMainContent>()
    // 我的跟踪
    var taskShowInFollowList = ArrayList<TaskMainContent>()
    // 已完成
    var taskShowInFinishList = ArrayList<TaskMainContent>()
    // 已过期
    var taskShowInExpiredList = ArrayList<TaskMainContent>()

    /**
     * No method in this object adds to these public nested lists. clearData empties them along
     * with the display lists above. Their element type matches the taskList argument of the
     * generateShow methods.
     */
    var taskInProgressList = ArrayList<ArrayList<Task>>() // 正在进行
    var taskInMyHandleList = ArrayList<ArrayList<Task>>() // 我处理的
    var taskInMyAssignedList = ArrayList<ArrayList<Task>>() // 我指派的
    var taskInStarList = ArrayList<ArrayList<Task>>() // 星标

    var taskInMyFollowList = ArrayList<ArrayList<Task>>() // 我跟踪的

    var taskInFinishList = ArrayList<ArrayList<Task>>() // 已完成

    var taskInExpiredList = ArrayList<ArrayList<Task>>() // 已过期

    /**
     * Staging lists for the in-progress tab. classifyInProgress fills them and
     * resultInProgressTask empties them. Their order here becomes section indexes 0, 1 and 2.
     */
    private val taskInProgressCurrentList = ArrayList<Task>() // 今天
    private val taskInProgressSevenDayList = ArrayList<Task>() // 七天内
    private val taskInProgressFutureList = ArrayList<Task>() // 更久之后

    /**
     * Staging lists for the my-handle tab. classifyInMyHandle fills them and resultInMyHandlerTask
     * drains them as sections 0 to 2.
     */
    private val taskInMyHandlerCurrentList = ArrayList<Task>() // 今天
    private val taskInMyHandlerSevenDayList = ArrayList<Task>() // 七天内
    private val taskInMyHandlerFutureList = ArrayList<Task>() // 更久之后

    /**
     * Staging lists for the my-assigned tab. They are drained as sections 0 to 3, with the
     * finished list at index 3.
     */
    private val taskInMyAssignedCurrentList = ArrayList<Task>() // 今天
    private val taskInMyAssignedSevenDayList = ArrayList<Task>() // 七天内
    private val taskInMyAssignedFutureList = ArrayList<Task>() // 更久之后
    private val taskInMyAssignedFinishList = ArrayList<Task>() // 已完成

    /**
     * Staging lists for the starred tab. They are drained as section 0 for unfinished tasks and
     * section 1 for finished ones.
     */
    private val taskInStarNoFinishList = ArrayList<Task>() // 进行中
    private val taskInStarFinishList = ArrayList<Task>() // 已完成

    /**
     * Staging lists for the follow tab. They are drained in the same four-section order as the
     * assigned tab, with finished at index 3.
     */
    private val taskInMyFollowedCurrentList = ArrayList<Task>() // 今天
    private val taskInMyFollowedSevenDayList = ArrayList<Task>() // 七天内
    private val taskInMyFollowedFutureList = ArrayList<Task>() // 更久之后
    private val taskInMyFollowedFinishList = ArrayList<Task>() // 已完成

    /**
     * The only staging list for the finished tab, drained as section 0.
     */
    private val taskInFinishedFinishList = ArrayList<Task>() // 已完成

    // 过期的（小于一个月内 大于一个月）
    private val taskInExpiredWithInThirtyList = ArrayList<Task>()
    /**
     * Holds expired tasks whose expiry is at least 30 days in the past. Together with the list
     * above, it becomes sections 0 and 1 of the expired tab.
     */
    private val taskInExpiredOverThirtyList = ArrayList<Task>()

    // 进行中
    fun generateInProgressData(context: Context, task: Task, loginUserId: String?, type: String) {
        // Routing depends only on the type string, not on which generate method is called. With
        // type in-progress, the task goes to classifyInProgress.
        classify(task, type)
    }

    // 我的处理
    fun generateInMyHandleData(context: Context, task: Task, loginUserId: String?, type: String) {
        // Same routing as generateInProgressData. The type in-my-handle sends the task to the
        // my-handle staging lists.
        classify(task, type)
    }

    // 我的指派
    fun generateInMyAssignedData(context: Context, task: Task, loginUserId: String?, type: String) {
        // The type must be exactly in-my_assigned to reach the assigned staging lists.
        classify(task, type)
    }

    // 我的关注
    fun generateInMyStarredData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(task, type)
    }

    // 我的追踪
    fun generateInMyFollowData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(task, type)
    }

    // 已完成
    fun generateInFinishData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(task, type)
    }

    // 已过期
    fun generateInExpiredData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(task, type)
    }

    /**
     * Matches the type string exactly. A string matching none of the seven branches adds the task
     * to no list. No list checks for duplicates, so a task passed twice is stored twice.
     */
    private fun classify(data: Task, type: String) {
        when (type) {
            "in-progress" -> {
                classifyInProgress(data)
            }

            "in-my-handle" -> {
                classifyInMyHandle(data)
            }

            "in-my_assigned" -> {
                // The key mixes a hyphen and an underscore, so callers must pass it character for
                // character.
                classifyInMyAssigned(data)
            }

            "in-star" -> {
                classifyInStar(data)
            }

            "in-follower" -> {
                classifyInMyFollow(data)
            }

            "completed" -> {
                classifyInFinish(data)
            }

            "in-expire" -> {
                classifyInExpire(data)
            }
        }
    }

    /**
     * 处理今天 7天内和七天外的任务数据
     */
    private fun classifyInProgress(data: Task) {
        // todayLine is TimeUtil.getToday of the expiry. The code below handles -1 as its own case
        // and compares other values with 3 and 8 to pick the section.
        val todayLine = TimeUtil.getToday(data.expire_time)
        // A zero or negative expire_time skips all time checks and goes to the future list.
        if (data.expire_time > 0) {
            if (todayLine != -1) {
                // Values below 3 go to the current list whether or not the expiry has already
                // passed. generateShowInProgressTaskList later splits that section into overdue
                // and still-due parts.
                if (todayLine < 3) {
                    taskInProgressCurrentList.add(data)
                } else {
                    // For values 3 to 7, the expiry must also be ahead of now to enter the
                    // seven-day list. Values above 7 with a future expiry enter the future list.
                    // Example: a still-due task with todayLine 5 goes to seven-day, and with 9 to
                    // future. A task already past expiry with todayLine 5 matches neither branch
                    // and is added to no list.
                    when {
                        (System.currentTimeMillis() < data.expire_time) && (todayLine >= 3) && (todayLine < 8) -> taskInProgressSevenDayList.add(
                            data
                        )

                        (data.expire_time > System.currentTimeMillis()) && (todayLine > 7) -> taskInProgressFutureList.add(
                            data
                        )
                    }
                }
            } else {
                // When getToday gives -1, only an expiry still ahead of now is kept, in the future
                // list. A past one is added nowhere.
                if (data.expire_time > System.currentTimeMillis()) {
                    taskInProgressFutureList.add(data)
                }
            }
        } else {
            taskInProgressFutureList.add(data)
        }
    }

    /**
     * 处理 我的处理 中 的任务数据
     */
    private fun classifyInMyHandle(data: Task) {
        // Applies exactly the thresholds of classifyInProgress, writing to the my-handle staging
        // lists. A change to one method's thresholds leaves the other unchanged unless both are
        // edited.
        val todayLine = TimeUtil.getToday(data.expire_time)
        if (data.expire_time > 0) {
            if (todayLine != -1) {
                if (todayLine < 3) {
                    taskInMyHandlerCurrentList.add(data)
                } else {
                    when {
                        (System.currentTimeMillis() < data.expire_time) && (todayLine >= 3) && (todayLine < 8) -> taskInMyHandlerSevenDayList.add(
                            data
                        )

                        (data.expire_time > System.currentTimeMillis()) && (todayLine > 7) -> taskInMyHandlerFutureList.add(
                            data
                        )
                    }
                }
            } else {
                if (data.expire_time > System.currentTimeMillis()) {
                    taskInMyHandlerFutureList.add(data)
                }
            }
        } else {
            taskInMyHandlerFutureList.add(data)
        }
    }

    /**
     * 处理 我的指派 中 的任务数据
     */

    private fun classifyInMyAssigned(data: Task) {
        val todayLine = TimeUtil.getToday(data.expire_time)
        // A status of exactly completed sends the task to the finished list before any time check,
        // so its expiry is ignored. Other statuses follow the time rules of classifyInProgress.
        if (data.status == "completed") {
            taskInMyAssignedFinishList.add(data)
        } else {
            if (data.expire_time > 0) {
                if (todayLine != -1) {
                    if (todayLine < 3) {
                        taskInMyAssignedCurrentList.add(data)
                    } else {
                        when {
                            (System.currentTimeMillis() < data.expire_time) && (todayLine >= 3) && (todayLine < 8) -> taskInMyAssignedSevenDayList.add(
                                data
                            )

                            (data.expire_time > System.currentTimeMillis()) && (todayLine > 7) -> taskInMyAssignedFutureList.add(
                                data
                            )
                        }
                    }
                } else {
                    if (data.expire_time > System.currentTimeMillis()) {
                        taskInMyAssignedFutureList.add(data)
                    }
                }
            } else {
                taskInMyAssignedFutureList.add(data)
            }
        }
    }

    /**
     * 处理 我的星标 中 的任务数据
     */
    private fun classifyInStar(data: Task) {
        // Either a completed status or the hadFinished flag marks a starred task finished. Every
        // other task lands in the unfinished list, expired or not, with no time split.
        if (data.status == "completed" || data.hadFinished) {
            taskInStarFinishList.add(data)
        } else {
            taskInStarNoFinishList.add(data)
        }
    }

    /**
     * 处理 我的跟踪 中 的任务数据
     */

    private fun classifyInMyFollow(data: Task) {
        val todayLine = TimeUtil.getToday(data.expire_time)
        // Same order of checks as classifyInMyAssigned: completed status first, then the shared
        // time thresholds, into the follow staging lists.
        if (data.status == "completed") {
            taskInMyFollowedFinishList.add(data)
        } else {
            if (data.expire_time > 0) {
                if (todayLine != -1) {
                    if (todayLine < 3) {
                        taskInMyFollowedCurrentList.add(data)
                    } else {
                        when {
                            (System.currentTimeMillis() < data.expire_time) && (todayLine >= 3) && (todayLine < 8) -> taskInMyFollowedSevenDayList.add(
                                data
                            )

                            (data.expire_time > System.currentTimeMillis()) && (todayLine > 7) -> taskInMyFollowedFutureList.add(
                                data
                            )
                        }
                    }
                } else {
                    if (data.expire_time > System.currentTimeMillis()) {
                        taskInMyFollowedFutureList.add(data)
                    }
                }
            } else {
                taskInMyFollowedFutureList.add(data)
            }
        }
    }

    /**
     * 处理 已完成 中 的任务数据
     */

    private fun classifyInFinish(data: Task) {
        // Every task routed here is kept, with no check of status or time.
        taskInFinishedFinishList.add(data)
    }

    /**
     * 处理 已过期 中 的任务数据
     */

    private fun classifyInExpire(data: Task) {
        // A task counts only when it has a positive expiry already behind the current time and
        // hadFinished is false. Any other task routed here is added to no list.
        if (data.expire_time > 0 && (System.currentTimeMillis() > data.expire_time) && !data.hadFinished) {
            // 30天以内与30天以外
            if (System.currentTimeMillis() - data.expire_time < 2592000000)
                taskInExpiredWithInThirtyList.add(data)
            else
                taskInExpiredOverThirtyList.add(data)
        }
    }

    /**
     * 正在进行任务 中间数据分类
     */
    fun generateShowInProgressTaskList(
        context: Context,
        taskList: ArrayList<ArrayList<Task>>
    ): ArrayList<TaskMainContent> {
        // taskList should be empty on entry. The helper appends three sections, and the index
        // checks below assume today is 0, seven days is 1 and future is 2. A second call with no
        // new classify pass yields only empty sections, because the staging lists were cleared.
        resultInProgressTask(taskList)
        val dataShowInProgressList = ArrayList<TaskMainContent>()

        taskList.forEachIndexed { index, data ->
            val currentData = ArrayList<Task>()
            when (index) {
                // Section 0 shows overdue tasks first, most recently expired at the top, then
                // still-due tasks, soonest first. Classification admits only positive expiries
                // here, so the two filters together keep every task.
                0 -> {
                    // 过期的
                    val expireList =
                        data.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }
                            .sortedByDescending { it.expire_time }
                    // 今日之内的
                    val currentList =
                        data.filter { it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time }
                            .sortedBy { it.expire_time }
                    currentData.addAll(expireList)
                    currentData.addAll(currentList)
                }

                // Ascending expiry puts tasks with zero or negative expire_time, which only the
                // future section can hold, at its top.
                1, 2 -> {
                    currentData.addAll(data.sortedBy { it.expire_time })
                }

                else -> {
                    // Sections from index 3 on are ordered by modify_time, newest first.
                    currentData.addAll(data.sortedByDescending { it.modify_time })
                }
            }
            // Empty sections are left out, so a group's position in the result need not equal its
            // section index. The title therefore comes from the index, not the position.
            if (currentData.size > 0) {
                val taskMainContent = TaskMainContent(context)
                setCommonTitle(context, taskMainContent, index)
                taskMainContent.num = currentData.size
                // Every in-progress group starts expanded.
                taskMainContent.isExtend = true
                taskMainContent.taskList = currentData
                dataShowInProgressList.add(taskMainContent)
            }
        }
        return dataShowInProgressList
    }

    /**
     *  我的处理 任务 中间数据分类
     */
    fun generateShowInMyHandleTaskList(
        context: Context,
        taskList: ArrayList<ArrayList<Task>>
    ): ArrayList<TaskMainContent> {
        // Builds the my-handle groups with the same ordering, skipping and title rules as
        // generateShowInProgressTaskList.
        resultInMyHandlerTask(taskList)
        val dataShowInMyHandleList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, data ->
            val currentData = ArrayList<Task>()
            when (index) {
                0 -> {
                    // 过期的
                    val expireList =
                        data.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }
                            .sortedByDescending { it.expire_time }
                    // 今日之内的
                    val currentList =
                        data.filter { it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time }
                            .sortedBy { it.expire_time }
                    currentData.addAll(expireList)
                    currentData.addAll(currentList)
                }

                1, 2 -> {
                    currentData.addAll(data.sortedBy { it.expire_time })
                }

                else -> {
                    currentData.addAll(data.sortedByDescending { it.modify_time })
                }
            }
            if (currentData.size > 0) {
                val taskMainContent = TaskMainContent(context)
                setCommonTitle(context, taskMainContent, index)
                taskMainContent.num = currentData.size
                taskMainContent.isExtend = true
                taskMainContent.taskList = currentData
                dataShowInMyHandleList.add(taskMainContent)
            }
        }
        return dataShowInMyHandleList
    }

    /**
     * 我的指派任务 中间数据分类
     */
    fun generateShowInMyAssignedTaskList(
        context: Context,
        taskList: ArrayList<ArrayList<Task>>
    ): ArrayList<TaskMainContent> {
        // Appends four sections, so index 3 here is the finished section.
        resultInMyAssignedTask(taskList)
        val dataShowInMyAssignedList = ArrayList<TaskMainContent>()

        taskList.forEachIndexed { index, data ->
            val currentData = ArrayList<Task>()
            when (index) {
                0 -> {
                    // 过期的
                    val expireList =
                        data.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }
                            .sortedByDescending { it.expire_time }
                    // 今日之内的
                    val currentList =
                        data.filter { it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time }
                            .sortedBy { it.expire_time }
                    currentData.addAll(expireList)
                    currentData.addAll(currentList)
                }

                1, 2 -> {
                    currentData.addAll(data.sortedBy { it.expire_time })
                }

                else -> {
                    // Finished tasks are ordered by assigneeFinishTime, newest first, using
                    // complete_time when assigneeFinishTime is 0. Example: task A with
                    // assigneeFinishTime 0 and complete_time 500, and task B with
                    // assigneeFinishTime 300, give keys 500 and 300, so A comes first.
                    currentData.addAll(data.sortedByDescending { if (it.assigneeFinishTime == 0L) it.complete_time else it.assigneeFinishTime })
                }
            }
            if (currentData.size > 0) {
                val taskMainContent = TaskMainContent(context)
                setCommonTitle(context, taskMainContent, index)
                taskMainContent.num = currentData.size
                taskMainContent.isExtend = index != 3// 索引为3时，已完成列表默认收起
                taskMainContent.taskList = currentData
                dataShowInMyAssignedList.add(taskMainContent)
            }
        }
        return dataShowInMyAssignedList
    }

    /**
     * 我的星标任务 中间数据分类
     */
    fun generateShowStarTaskList(
        context: Context,
        taskList: ArrayList<ArrayList<Task>>
    ): ArrayList<TaskMainContent> {
        // Appends two sections: unfinished at 0 and finished at 1.
        resultInStarTask(taskList)
        val dataShowInStarList = ArrayList<TaskMainContent>()

        taskList.forEachIndexed { index, data ->
            if (data.size > 0) {
                val currentData = ArrayList<Task>()
                when (index) {
                    1 -> {
                        // Finished starred tasks are ordered by assigneeFinishTime, newest first.
                        // When it is 0, they fall back to complete_time, as in the assigned and
                        // follow tabs.
                        currentData.addAll(data.sortedByDescending { if (it.assigneeFinishTime == 0L) it.complete_time else it.assigneeFinishTime })
                    }

                    else -> {
                        // 过期的
                        val expireList =
                            data.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }
                                .sortedByDescending { it.expire_time }
                        // 今日之内的
                        val currentList =
                            data.filter { it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time }
                                .sortedBy { it.expire_time }

                        // Starred unfinished tasks have no time split, so some can have a zero or
                        // negative expiry. The two filters above would drop those. They are added
                        // last, in their incoming order.
                        val endList =
                            data.filter { it.expire_time <= 0 }
                        currentData.addAll(expireList)
                        currentData.addAll(currentList)
                        currentData.addAll(endList)
                    }
                }
                val taskMainContent = TaskMainContent(context)
                // Star groups take titles from setStarTabTitle, not setCommonTitle, because their
                // index 1 means finished.
                setStarTabTitle(context, taskMainContent, index)
                taskMainContent.num = currentData.size
                taskMainContent.isExtend = index != 1  // 索引为1时，已完成列表默认收起
                taskMainContent.taskList = currentData
                dataShowInStarList.add(taskMainContent)
            }
        }
        return dataShowInStarList
    }

    /**
     * 我的跟踪任务 中间数据分类
     */
    fun generateShowInFollowTaskList(
        context: Context,
        taskList: ArrayList<ArrayList<Task>>
    ): ArrayList<TaskMainContent> {
        // Same four-section flow as generateShowInMyAssignedTaskList, but empty sections are
        // skipped before any sorting is done.
        resultInMyFollowedTask(taskList)
        val dataShowInFollowList = ArrayList<TaskMainContent>()

        taskList.forEachIndexed { index, data ->
            if (data.size > 0) {
                val currentData = ArrayList<Task>()
                when (index) {
                    0 -> {
                        // 过期的
                        val expireList =
                            data.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }
                                .sortedByDescending { it.expire_time }
                        // 今日之内的
                        val currentList =
                            data.filter { it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time }
                                .sortedBy { it.expire_time }
                        currentData.addAll(expireList)
                        currentData.addAll(currentList)
                    }

                    1, 2 -> {
                        currentData.addAll(data.sortedBy { it.expire_time })
                    }

                    else -> {
                        // Finished followed tasks use the same key as the assigned tab:
                        // assigneeFinishTime, or complete_time when it is 0.
                        currentData.addAll(data.sortedByDescending { if (it.assigneeFinishTime == 0L) it.complete_time else it.assigneeFinishTime })
                    }
                }
                if (currentData.size > 0) {
                    val taskMainContent = TaskMainContent(context)
                    setCommonTitle(context, taskMainContent, index)
                    taskMainContent.num = currentData.size
                    taskMainContent.isExtend = index != 3  // 索引为3时，已完成列表默认收起
                    taskMainContent.taskList = currentData
                    dataShowInFollowList.add(taskMainContent)
                }
            }
        }
        return dataShowInFollowList
    }

    /**
     * 已经完成的任务 中间数据分类
     */
    fun generateShowFinishTaskList(
        context: Context,
        taskList: ArrayList<ArrayList<Task>>
    ): ArrayList<TaskMainContent> {
        // Appends a single section, so only index 0 is produced.
        resultInFinishedTask(taskList)
        val dataShowInFinishList = ArrayList<TaskMainContent>()

        taskList.forEachIndexed { index, data ->
            if (data.size > 1) {
                // Sorts in place. The same list object becomes the group's taskList, so the
                // caller's nested list and the group share one sorted list.
                data.sortByDescending { if (it.assigneeFinishTime == 0L) it.complete_time else it.assigneeFinishTime }
            }
            if (data.size > 0) {
                val taskMainContent = TaskMainContent(context)
                setCommonTitle(context, taskMainContent, index)
                taskMainContent.num = data.size
                taskMainContent.isExtend = true
                taskMainContent.taskList = data
                dataShowInFinishList.add(taskMainContent)
            }
        }
        return dataShowInFinishList
    }

    /**
     * 已过期的任务 中间数据分类
     */
    fun generateShowExpireTaskList(
        context: Context,
        taskList: ArrayList<ArrayList<Task>>
    ): ArrayList<TaskMainContent> {
        // Appends two sections: within thirty days at 0 and over thirty days at 1.
        resultInExpireTask(taskList)
        val dataShowInExpireList = ArrayList<TaskMainContent>()

        taskList.forEachIndexed { index, data ->
            if (data.size > 1) {
                // Also sorts in place. The most recent expiry comes first, and modify_time is the
                // key only when expire_time is not positive.
                data.sortByDescending { if (it.expire_time > 0) it.expire_time else it.modify_time }
            }
            if (data.size > 0) {
                val taskMainContent = TaskMainContent(context)
                setExpireTabTitle(context, taskMainContent, index)
                taskMainContent.num = data.size
                taskMainContent.isExtend = index != 1  // 索引为1时，过期30天以上的列表默认收起
                taskMainContent.taskList = data
                dataShowInExpireList.add(taskMainContent)
            }
        }
        return dataShowInExpireList
    }

    /**
     * Copies each staging list into a new list before clearing. The lists handed to the caller
     * therefore keep their tasks after the clear below.
     */
    fun resultInProgressTask(dataList: ArrayList<ArrayList<Task>>) {
        val todayTaskList = ArrayList<Task>()
        val sevenDayTaskList = ArrayList<Task>()
        val futureTaskList = ArrayList<Task>()

        todayTaskList.addAll(taskInProgressCurrentList)
        sevenDayTaskList.addAll(taskInProgressSevenDayList)
        futureTaskList.addAll(taskInProgressFutureList)

        // Appending rather than replacing means a non-empty dataList shifts the section indexes
        // that the generateShow builders rely on.
        dataList.add(todayTaskList)
        dataList.add(sevenDayTaskList)
        dataList.add(futureTaskList)

        // Clearing after the copy means each classified task appears in exactly one result batch.
        taskInProgressCurrentList.clear()
        taskInProgressSevenDayList.clear()
        taskInProgressFutureList.clear()
    }

    /**
     * 我的处理 综合数据中间分类
     */
    fun resultInMyHandlerTask(dataList: ArrayList<ArrayList<Task>>) {
        // Same copy, append and clear sequence as resultInProgressTask, for the my-handle staging
        // lists.
        val todayTaskList = ArrayList<Task>()
        val sevenDayTaskList = ArrayList<Task>()
        val futureTaskList = ArrayList<Task>()

        todayTaskList.addAll(taskInMyHandlerCurrentList)
        sevenDayTaskList.addAll(taskInMyHandlerSevenDayList)
        futureTaskList.addAll(taskInMyHandlerFutureList)

        dataList.add(todayTaskList)
        dataList.add(sevenDayTaskList)
        dataList.add(futureTaskList)

        taskInMyHandlerCurrentList.clear()
        taskInMyHandlerSevenDayList.clear()
        taskInMyHandlerFutureList.clear()
    }

    /**
     * 我的指派 综合数据中间分类
     */

    fun resultInMyAssignedTask(dataList: ArrayList<ArrayList<Task>>) {
        // Four sections in fixed order. Finished is last at index 3, which the assigned builder
        // keeps collapsed.
        val todayTaskList = ArrayList<Task>()
        val sevenDayTaskList = ArrayList<Task>()
        val futureTaskList = ArrayList<Task>()
        val finishTaskList = ArrayList<Task>()

        todayTaskList.addAll(taskInMyAssignedCurrentList)
        sevenDayTaskList.addAll(taskInMyAssignedSevenDayList)
        futureTaskList.addAll(taskInMyAssignedFutureList)
        finishTaskList.addAll(taskInMyAssignedFinishList)

        dataList.add(todayTaskList)
        dataList.add(sevenDayTaskList)
        dataList.add(futureTaskList)
        dataList.add(finishTaskList)

        taskInMyAssignedCurrentList.clear()
        taskInMyAssignedSevenDayList.clear()
        taskInMyAssignedFutureList.clear()
        taskInMyAssignedFinishList.clear()
    }

    /**
     * 我的关注 综合中间分类
     */

    fun resultInStarTask(dataList: ArrayList<ArrayList<Task>>) {
        // Two sections in fixed order: unfinished, then finished, matching setStarTabTitle's
        // indexes.
        val noFinishTaskList = ArrayList<Task>()
        val finishedTaskList = ArrayList<Task>()

        noFinishTaskList.addAll(taskInStarNoFinishList)
        finishedTaskList.addAll(taskInStarFinishList)


        dataList.add(noFinishTaskList)
        dataList.add(finishedTaskList)

        taskInStarNoFinishList.clear()
        taskInStarFinishList.clear()
    }

    /**
     * 我的跟踪 综合中间分类
     */

    fun resultInMyFollowedTask(dataList: ArrayList<ArrayList<Task>>) {
        // Same four-section order as resultInMyAssignedTask, so the follow builder's index 3 is
        // the finished section.
        val todayTaskList = ArrayList<Task>()
        val sevenDayTaskList = ArrayList<Task>()
        val futureTaskList = ArrayList<Task>()
        val finishTaskList = ArrayList<Task>()

        todayTaskList.addAll(taskInMyFollowedCurrentList)
        sevenDayTaskList.addAll(taskInMyFollowedSevenDayList)
        futureTaskList.addAll(taskInMyFollowedFutureList)
        finishTaskList.addAll(taskInMyFollowedFinishList)


        dataList.add(todayTaskList)
        dataList.add(sevenDayTaskList)
        dataList.add(futureTaskList)
        dataList.add(finishTaskList)

        taskInMyFollowedCurrentList.clear()
        taskInMyFollowedSevenDayList.clear()
        taskInMyFollowedFutureList.clear()
        taskInMyFollowedFinishList.clear()
    }

    /**
     * 已完成 综合中间分类
     */

    fun resultInFinishedTask(dataList: ArrayList<ArrayList<Task>>) {
        // A single section. The finished builder later sorts this copy in place.
        val finishedList = ArrayList<Task>()

        finishedList.addAll(taskInFinishedFinishList)

        dataList.add(finishedList)
        taskInFinishedFinishList.clear()
    }

    /**
     * 已过期 综合中间分类
     */

    fun resultInExpireTask(dataList: ArrayList<ArrayList<Task>>) {
        // Within-thirty first, then over-thirty, matching the indexes setExpireTabTitle and the
        // collapse rule expect.
        val expiredInThirtyList = ArrayList<Task>()
        val expiredOverThirtyList = ArrayList<Task>()

        expiredInThirtyList.addAll(taskInExpiredWithInThirtyList)

        expiredOverThirtyList.addAll(taskInExpiredOverThirtyList)


        dataList.add(expiredInThirtyList)
        dataList.add(expiredOverThirtyList)

        taskInExpiredWithInThirtyList.clear()
        taskInExpiredOverThirtyList.clear()
    }

    /**
     * Maps a section index to its heading. Indexes outside 0 to 3 leave the title unchanged. Index
     * 3 is reached only by the tabs that append a finished section.
     */
    private fun setCommonTitle(context: Context, taskMainContent: TaskMainContent, index: Int) {
        when (index) {
            0 -> taskMainContent.title = context.getString(R.string.task_current)
            1 -> taskMainContent.title = context.getString(R.string.task_in_seven_day)
            2 -> taskMainContent.title = context.getString(R.string.task_in_future)
            3 -> taskMainContent.title = context.getString(R.string.task_had_finish)
        }
    }

    /**
     * Index 0 is the within-thirty-days heading and index 1 the over-thirty heading, in the order
     * resultInExpireTask appends them.
     */
    private fun setExpireTabTitle(context: Context, taskMainContent: TaskMainContent, index: Int) {
        when (index) {
            0 -> taskMainContent.title = context.getString(R.string.task_expire_in_thirty)
            1 -> taskMainContent.title = context.getString(R.string.task_expire_out_thirty)
        }
    }

    /**
     * Only index 1, the finished section, gets a string resource as its heading.
     */
    private fun setStarTabTitle(context: Context, taskMainContent: TaskMainContent, index: Int) {
        when (index) {
            0 -> taskMainContent.title = ""
            1 -> taskMainContent.title = context.getString(R.string.task_had_finish)
        }
    }

    /**
     * Empties every list the object holds, so tasks classified but not yet drained are discarded.
     * The list objects themselves are kept, so references held elsewhere see them empty.
     */
    fun clearData() {
        taskShowInProgressList.clear()
        taskShowInMyHandleList.clear()
        taskShowInMyAssignedList.clear()
        taskShowInStarList.clear()
        taskShowInFollowList.clear()
        taskShowInFinishList.clear()
        taskShowInExpiredList.clear()

        taskInProgressList.clear()
        taskInMyHandleList.clear()
        taskInMyAssignedList.clear()
        taskInStarList.clear()
        taskInMyFollowList.clear()
        taskInFinishList.clear()
        taskInExpiredList.clear()

        taskInProgressCurrentList.clear()
        taskInProgressSevenDayList.clear()
        taskInProgressFutureList.clear()

        taskInMyHandlerCurrentList.clear()
        taskInMyHandlerSevenDayList.clear()
        taskInMyHandlerFutureList.clear()

        taskInMyAssignedCurrentList.clear()
        taskInMyAssignedSevenDayList.clear()
        taskInMyAssignedFutureList.clear()
        taskInMyAssignedFinishList.clear()

        taskInStarNoFinishList.clear()
        taskInStarFinishList.clear()

        taskInMyFollowedCurrentList.clear()
        taskInMyFollowedSevenDayList.clear()
        taskInMyFollowedFutureList.clear()
        taskInMyFollowedFinishList.clear()

        taskInFinishedFinishList.clear()

        taskInExpiredWithInThirtyList.clear()
        taskInExpiredOverThirtyList.clear()
    }
}
