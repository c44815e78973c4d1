/*
 * Sorts tasks into up to eight buckets by deadline and completion, then turns those buckets into
 * titled, collapsible display groups for each task list view. Callers feed tasks one at a time
 * through a generateIn...Data method, and its type string picks the bucketing rule in classify. A
 * generateShow...TaskList method then drains the buckets through resultArrayTask into eight
 * indexed groups and builds one TaskMainContent per non-empty group. The private buckets are
 * singleton state kept between calls, so all tasks of one view must be classified and drained
 * before tasks of another view are fed in, or the two views mix. clearData resets every list the
 * object holds.
 */
package com.selnotro.atwork.modules.task.manager

import android.content.Context
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.task.model.TaskMainContent
import java.util.ArrayList

/**
 * A single instance, so every list below lives for the whole process and is shared by all callers
 * until clearData empties it.
 */
object TaskClassifyManager {
    //存储每种类型显示的最终数据
    var taskShowInProgressList = ArrayList<TaskMainContent>()
    /**
     * Nothing in this object adds to these display lists; clearData is the only method here that
     * touches them.
     */
    var taskShowInMyHandleList = ArrayList<TaskMainContent>()
    var taskShowInMyAssignedList = ArrayList<TaskMainContent>()
    var taskShowInStarList = ArrayList<TaskMainContent>()
    var taskShowInHelperList = ArrayList<TaskMainContent>()
    var taskShowInFollowList = ArrayList<TaskMainContent>()
    var taskShowInFinishList = ArrayList<TaskMainContent>()
    var taskShowInExpiredList = ArrayList<TaskMainContent>()


    //存储每种类型的最初的分组数据
    var taskInProgressList = ArrayList<ArrayList<Task>>()
    /**
     * clearData empties these. A list passed to a generateShow method must be empty beforehand,
     * because resultArrayTask appends its eight groups and each group's index decides its title
     * and ordering.
     */
    var taskInMyHandleList = ArrayList<ArrayList<Task>>()
    var taskInMyAssignedList = ArrayList<ArrayList<Task>>()
    var taskInStarList = ArrayList<ArrayList<Task>>()
    var taskInMyHelperList = ArrayList<ArrayList<Task>>()
    var taskInMyFollowList = ArrayList<ArrayList<Task>>()
    var taskInFinishList = ArrayList<ArrayList<Task>>()
    var taskInExpiredList = ArrayList<ArrayList<Task>>()

    //8个子分组，用来存储原始分组数据
    private val taskInExpireTimeList = ArrayList<Task>()
    private val taskInCurrentList = ArrayList<Task>()
    private val taskInSevenDayList = ArrayList<Task>()
    private val taskInFutureList = ArrayList<Task>()
    private val taskFinishList = ArrayList<Task>()
    private val taskStarNoFinishList = ArrayList<Task>()
    private val taskInExpireWithInThirtyDaysList = ArrayList<Task>()
    private val taskInExpireWithOutThirtyDaysList = ArrayList<Task>()

    /**
     * The bucket rule comes from type through classify, not from which of these entry points is
     * called. With "in-progress" the task goes through classifyInProgress. Each call adds one task
     * to at most one bucket, and nothing reaches a display group until a generateShow method
     * drains the buckets.
     */
    fun generateInProgressData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * With "in-my-handle", classify routes to classifyInMyHandle.
     */
    fun generateInMyHandleData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * classify matches the literal "in-my_assigned", with its underscore, to reach
     * classifyInMyAssigned; any other spelling falls to the fallback deadline rule.
     */
    fun generateInMyAssignedData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * With "in-star", tasks split only into finished and unfinished buckets.
     */
    fun generateInMyStarredData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * With "in-helper", classify routes to classifyInMyHelp.
     */
    fun generateInMyHelperData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * With "in-follower", classify routes to classifyInMyFollow.
     */
    fun generateInMyFollowData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * With "completed", every task goes into the finished bucket.
     */
    fun generateInFinishData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * With "in-expire", only unfinished overdue tasks are kept, split at thirty days.
     */
    fun generateInExpiredData(context: Context, task: Task, loginUserId: String?, type: String) {
        classify(context, task, type)
    }

    /**
     * Drains the buckets into taskList, then walks the eight groups in index order. The index
     * picks both the ordering rule and the title. Empty groups produce no entry, so the result
     * holds zero to eight items.
     */
    fun generateShowInProgressTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, subList ->
            val resultList = ArrayList<Task>()
            when (index) {
                1 -> {
                    // Past-deadline tasks come first, latest deadline first, then upcoming ones,
                    // nearest first. Tasks without a positive expire_time match neither filter and
                    // are left out of this group. With now at 1000 and deadlines 800, 1100, 900
                    // and 1050, the result is 900, 800, 1050, 1100.
                    val listExpireBiggerThanCurrent = subList.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }.sortedByDescending { it.expire_time }
                    val listExpireLessThanCurrent = subList.filter {
                        it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time
                    }.sortedBy { it.expire_time }

                    listExpireBiggerThanCurrent.forEach { resultList.add(it) }
                    listExpireLessThanCurrent.forEach { resultList.add(it) }
                }
                2, 3 -> {
                    subList.sortBy { it.expire_time }
                    resultList.addAll(subList)
                }
                else -> {
                    subList.sortByDescending { it.modify_time }
                    resultList.addAll(subList)
                }
            }

            // num is the row count of the group being emitted.
            if (resultList.size > 0) {
                val mainContent = TaskMainContent(context)
                setCommonTitle(context, mainContent, index)
                mainContent.num = resultList.size
                //第一个分组默认折叠
                mainContent.isExtend = index != 0
                mainContent.taskList = resultList
                dataList.add(mainContent)
            }
        }
        return dataList
    }

    /**
     * Follows generateShowInProgressTaskList step for step, including the split ordering of group
     * 1 and collapsing only group 0.
     */
    fun generateShowInMyHandleTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, subList ->
            val resultList = ArrayList<Task>()
            when (index) {
                1 -> {
                    val listExpireBiggerThanCurrent = subList.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }.sortedByDescending { it.expire_time }
                    val listExpireLessThanCurrent = subList.filter {
                        it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time
                    }.sortedBy { it.expire_time }

                    listExpireBiggerThanCurrent.forEach { resultList.add(it) }
                    listExpireLessThanCurrent.forEach { resultList.add(it) }
                }
                2, 3 -> {
                    subList.sortBy { it.expire_time }
                    resultList.addAll(subList)
                }
                else -> {
                    subList.sortByDescending { it.modify_time }
                    resultList.addAll(subList)
                }
            }

            if (resultList.size > 0) {
                val mainContent = TaskMainContent(context)
                setCommonTitle(context, mainContent, index)
                mainContent.num = resultList.size
                //第一个分组默认折叠
                mainContent.isExtend = index != 0
                mainContent.taskList = resultList
                dataList.add(mainContent)
            }
        }
        return dataList
    }

    /**
     * Matches the in-progress version except that both group 0 and the finished group 5 start
     * collapsed.
     */
    fun generateShowInMyAssignedTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, subList ->
            val resultList = ArrayList<Task>()
            when (index) {
                1 -> {
                    val listExpireBiggerThanCurrent = subList.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }.sortedByDescending { it.expire_time }
                    val listExpireLessThanCurrent = subList.filter {
                        it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time
                    }.sortedBy { it.expire_time }

                    listExpireBiggerThanCurrent.forEach { resultList.add(it) }
                    listExpireLessThanCurrent.forEach { resultList.add(it) }
                }
                2, 3 -> {
                    subList.sortBy { it.expire_time }
                    resultList.addAll(subList)
                }
                else -> {
                    subList.sortByDescending { it.assigneeFinishTime.takeIf { it != 0L } ?: it.complete_time }
                    resultList.addAll(subList)
                }
            }

            if (resultList.size > 0) {
                val mainContent = TaskMainContent(context)
                setCommonTitle(context, mainContent, index)
                mainContent.num = resultList.size
                //第一个分组和已完成分组默认折叠
                mainContent.isExtend = index !in listOf(0, 5)
                mainContent.taskList = resultList
                dataList.add(mainContent)
            }
        }
        return dataList
    }

    /**
     * After classifyInStar alone, only groups 4 and 5 can be filled. Other groups appear only if
     * buckets were left filled by another classification before this drain.
     */
    fun generateShowStarTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, subList ->
            if (subList.size > 0) {
                val resultList = ArrayList<Task>()
                when (index) {
                    5 -> {
                        //已完成任务的排序
                        val resultEach = subList.sortedByDescending { it.assigneeFinishTime.takeIf { it != 0L } ?: it.complete_time }
                        resultList.addAll(resultEach)
                    }
                    else -> {
                        // Overdue tasks come first, latest deadline first, then upcoming ones,
                        // nearest first, then tasks with no positive deadline in bucket order.
                        // Unlike the other views, no task is left out.
                        val listExpireBiggerThanCurrent = subList.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }.sortedByDescending { it.expire_time }
                        val listExpireLessThanCurrent = subList.filter {
                            it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time
                        }.sortedBy { it.expire_time }
                        val listExpireNoSet = subList.filter { it.expire_time <= 0 }

                        listExpireBiggerThanCurrent.forEach { resultList.add(it) }
                        listExpireLessThanCurrent.forEach { resultList.add(it) }
                        listExpireNoSet.forEach { resultList.add(it) }
                    }
                }

                val mainContent = TaskMainContent(context)
                setCommonTitle(context, mainContent, index)
                mainContent.num = resultList.size
                //已完成分组默认折叠
                mainContent.isExtend = index != 5
                mainContent.taskList = resultList
                dataList.add(mainContent)
            }
        }
        return dataList
    }

    /**
     * After classifyInFinish alone, only group 5 is filled. Every emitted group starts expanded.
     */
    fun generateShowFinishTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, subList ->
            if (subList.size > 1) {
                // Sorts in place, so the grouped list passed in is reordered as well, and that
                // same list object becomes the group's taskList. The key is assigneeFinishTime, or
                // complete_time when that is 0.
                subList.sortByDescending { it.assigneeFinishTime.takeIf { it != 0L } ?: it.complete_time }
            }

            if (subList.size > 0) {
                val mainContent = TaskMainContent(context)
                setCommonTitle(context, mainContent, index)
                mainContent.num = subList.size
                mainContent.isExtend = true

                mainContent.taskList = subList
                dataList.add(mainContent)
            }
        }

        return dataList

    }

    /**
     * After classifyInExpire alone, only groups 6 and 7 can be filled. The group overdue beyond
     * thirty days starts collapsed and the other starts expanded.
     */
    fun generateShowExpireTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, subList ->
            if (subList.size > 1) {
                // Sorts in place, newest first, by expire_time, or by modify_time when expire_time
                // is not positive. Deadlines 100, 300 and 200 come out as 300, 200, 100.
                subList.sortByDescending { if (it.expire_time > 0) it.expire_time else it.modify_time }
            }

            if (subList.size > 0) {
                val mainContent = TaskMainContent(context)
                setCommonTitle(context, mainContent, index)
                mainContent.num = subList.size
                //过期超过30天的分组默认折叠
                mainContent.isExtend = index != 7

                mainContent.taskList = subList
                dataList.add(mainContent)
            }
        }
        return dataList
    }

    /**
     * Uses the same rules as generateShowInMyAssignedTaskList, with an outer check that skips
     * empty groups before any ordering. Group 1 can still end up empty if none of its tasks has a
     * positive deadline, and then nothing is emitted for it.
     */
    fun generateShowInFollowTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, subList ->
            if (subList.size > 0) {
                val resultList = ArrayList<Task>()
                when (index) {
                    1 -> {
                        val listExpireBiggerThanCurrent = subList.filter { it.expire_time > 0 && System.currentTimeMillis() > it.expire_time }.sortedByDescending { it.expire_time }
                        val listExpireLessThanCurrent = subList.filter {
                            it.expire_time > 0 && System.currentTimeMillis() <= it.expire_time
                        }.sortedBy { it.expire_time }

                        listExpireBiggerThanCurrent.forEach { resultList.add(it) }
                        listExpireLessThanCurrent.forEach { resultList.add(it) }
                    }
                    2, 3 -> {
                        subList.sortBy { it.expire_time }
                        resultList.addAll(subList)
                    }
                    else -> {
                        subList.sortByDescending { it.assigneeFinishTime.takeIf { it != 0L } ?: it.complete_time }
                        resultList.addAll(subList)
                    }
                }

                if (resultList.size > 0) {
                    val mainContent = TaskMainContent(context)
                    setCommonTitle(context, mainContent, index)
                    mainContent.num = resultList.size
                    //第一个分组和已完成分组默认折叠
                    mainContent.isExtend = index !in listOf(0, 5)
                    mainContent.taskList = resultList
                    dataList.add(mainContent)
                }
            }
        }
        return dataList
    }

    /**
     * Emits every non-empty group as drained, unordered and expanded. Each group shares the list
     * object that resultArrayTask appended to taskList.
     */
    fun generateShowTaskList(context: Context, taskList: ArrayList<ArrayList<Task>>): ArrayList<TaskMainContent> {
        resultArrayTask(taskList)
        val dataList = ArrayList<TaskMainContent>()
        taskList.forEachIndexed { index, ids ->
            if (ids.size > 0) {
                val mainContent = TaskMainContent(context)
                setCommonTitle(context, mainContent, index)
                mainContent.num = ids.size
                mainContent.isExtend = true
                mainContent.taskList = ids
                dataList.add(mainContent)
            }
        }
        return dataList
    }

    /**
     * Routes by exact type string. Any unmatched string takes the fallback rule below, which is
     * the only path that fills bucket 0.
     */
    private fun classify(context: Context, task: Task, type: String) {
        when (type) {
            "in-progress" ->
                classifyInProgress(context, task)
            "in-my-handle" ->
                classifyInMyHandle(context, task)
            "in-my_assigned" ->
                classifyInMyAssigned(context, task)
            "in-star" ->
                classifyInStar(context, task)
            "in-helper" ->
                classifyInMyHelp(context, task)
            "in-follower" ->
                classifyInMyFollow(context, task)
            "completed" ->
                classifyInFinish(context, task)
            "in-expire" ->
                classifyInExpire(context, task)
            else -> run {
                //未知类型，按截止时间分组
                val expireTime = TimeUtil.getToday(task.expire_time)

                // A non-zero deadline that has passed goes to bucket 0. Otherwise the getToday
                // value decides: a value below 3 and not -1 is current, 3 to 7 is seven days, and
                // anything else, including -1, is future. A zero deadline goes to future. For
                // example, a value of 5 with the deadline still ahead lands in the seven-day
                // bucket.
                when {
                    task.expire_time != 0L -> when {
                        //  已过期
                        task.expire_time != 0L && System.currentTimeMillis() > task.expire_time -> taskInExpireTimeList.add(task)
                        task.expire_time != 0L -> when {
                            //  当前
                            expireTime.toInt() != -1 && expireTime.toInt() < 3 -> taskInCurrentList.add(task)
                            else -> when {
                                //  七天内
                                expireTime.toInt() in 3..7 -> taskInSevenDayList.add(task)
                                //  未来
                                else -> taskInFutureList.add(task)
                            }
                        }
                        //  未来
                        else -> taskInFutureList.add(task)
                    }
                    //  无截止日期，归入未来
                    else -> taskInFutureList.add(task)
                }

            }
        }
    }

    // 此时List<List>中数据的集合顺序和显示的顺序一致
    fun resultArrayTask(dataList: ArrayList<ArrayList<Task>>) {
        // Each bucket is copied into a fresh list before it is cleared, so the groups appended to
        // dataList keep their tasks after the buckets are emptied.
        val taskInExpireTimeResultList = ArrayList<Task>()
        val taskInCurrentResultList = ArrayList<Task>()
        val taskInSevenDayResultList = ArrayList<Task>()
        val taskInFutureResultList = ArrayList<Task>()
        val taskInStarResultList = ArrayList<Task>()
        val taskInFinishResultList = ArrayList<Task>()
        val taskInExpireOfThirtyResultList = ArrayList<Task>()
        val taskInExpireWithOutThirtyResultList = ArrayList<Task>()

        taskInExpireTimeResultList.addAll(taskInExpireTimeList)
        taskInCurrentResultList.addAll(taskInCurrentList)
        taskInSevenDayResultList.addAll(taskInSevenDayList)
        taskInFutureResultList.addAll(taskInFutureList)
        taskInStarResultList.addAll(taskStarNoFinishList)
        taskInFinishResultList.addAll(taskFinishList)
        taskInExpireOfThirtyResultList.addAll(taskInExpireWithInThirtyDaysList)
        taskInExpireWithOutThirtyResultList.addAll(taskInExpireWithOutThirtyDaysList)

        // These calls append rather than replace, so dataList must start empty for group i to sit
        // at index i. With two earlier entries, the past-deadline group would sit at index 2 and
        // be titled and ordered as the seven-day group.
        dataList.add(taskInExpireTimeResultList)
        dataList.add(taskInCurrentResultList)
        dataList.add(taskInSevenDayResultList)
        dataList.add(taskInFutureResultList)
        dataList.add(taskInStarResultList)
        dataList.add(taskInFinishResultList)
        dataList.add(taskInExpireOfThirtyResultList)
        dataList.add(taskInExpireWithOutThirtyResultList)

        // Clearing makes each drain one-shot. A second generateShow call with no new classify
        // calls gets eight empty groups and returns an empty list.
        taskInExpireTimeList.clear()
        taskInCurrentList.clear()
        taskInSevenDayList.clear()
        taskInFutureList.clear()
        taskFinishList.clear()
        taskStarNoFinishList.clear()
        taskInExpireWithInThirtyDaysList.clear()
        taskInExpireWithOutThirtyDaysList.clear()

    }

    /**
     * Maps the group index to a string resource title. Group 4 gets an empty title, and an index
     * outside 0 to 7 leaves the title unchanged.
     */
    private fun setCommonTitle(context: Context, mainContent: TaskMainContent, index: Int) {
        when (index) {
            0 -> mainContent.title = context.getString(R.string.task_recent_overdue)
            1 -> mainContent.title = context.getString(R.string.task_current)
            2 -> mainContent.title = context.getString(R.string.task_in_seven_day)
            3 -> mainContent.title = context.getString(R.string.task_in_future)
            4 -> mainContent.title = ""
            5 -> mainContent.title = context.getString(R.string.task_had_finish)
            6 -> mainContent.title = context.getString(R.string.task_expire_in_thirty)
            7 -> mainContent.title = context.getString(R.string.task_expire_out_thirty)
        }
    }

    /**
     * Empties all three tiers: display lists, grouped lists and staging buckets. Calling it
     * between views keeps leftover tasks from one view out of the next.
     */
    fun clearData() {
        taskShowInProgressList.clear()
        taskShowInMyHandleList.clear()
        taskShowInMyAssignedList.clear()
        taskShowInStarList.clear()
        taskShowInHelperList.clear()
        taskShowInFollowList.clear()
        taskShowInFinishList.clear()
        taskShowInExpiredList.clear()

        taskInProgressList.clear()
        taskInMyHandleList.clear()
        taskInMyAssignedList.clear()
        taskInStarList.clear()
        taskInMyHelperList.clear()
        taskInMyFollowList.clear()
        taskInFinishList.clear()
        taskInExpiredList.clear()

        taskInExpireTimeList.clear()
        taskInCurrentList.clear()
        taskInSevenDayList.clear()
        taskInFutureList.clear()
        taskFinishList.clear()
        taskStarNoFinishList.clear()
        taskInExpireWithInThirtyDaysList.clear()
        taskInExpireWithOutThirtyDaysList.clear()
    }

    /**
     * Status is never checked, so completed tasks are grouped by deadline like any other. With a
     * positive deadline, a getToday value below 3 and not -1 is current even after the deadline
     * has passed. Values 3 to 7 with the deadline ahead go to seven days; above 7 or -1 with the
     * deadline ahead go to future. A passed deadline with a value of -1 or 3 and above matches no
     * branch, and the task enters no bucket. A deadline of zero or below goes to future.
     */
    private fun classifyInProgress(context: Context, task: Task) {
        val expireTime = TimeUtil.getToday(task.expire_time)

        when {
            //  有截止日期
            task.expire_time > 0 -> when {
                //  当前
                expireTime.toInt() != -1 && expireTime.toInt() < 3 -> taskInCurrentList.add(task)
                //  七天内
                System.currentTimeMillis() < task.expire_time && expireTime.toInt() in 3..7 -> taskInSevenDayList.add(task)
                //  未来
                task.expire_time > System.currentTimeMillis() && expireTime.toInt() > 7 -> taskInFutureList.add(task)
                // Only -1 values that failed the earlier checks reach this branch, and the task is
                // added only if its deadline is still ahead.
                expireTime.toInt() == -1 -> when {
                    //  未来
                    task.expire_time > System.currentTimeMillis() -> taskInFutureList.add(task)
                }
            }
            //  无截止日期，归入未来
            else -> taskInFutureList.add(task)
        }
    }

    /**
     * Applies the same rule as classifyInProgress, with no completed check, so status never sends
     * a task to the finished bucket here.
     */
    private fun classifyInMyHandle(context: Context, task: Task) {
        val expireTime = TimeUtil.getToday(task.expire_time)

        when {
            //  有截止日期
            task.expire_time > 0 -> when {
                //  当前
                expireTime.toInt() != -1 && expireTime.toInt() < 3 -> taskInCurrentList.add(task)
                //  七天内
                System.currentTimeMillis() < task.expire_time && expireTime.toInt() in 3..7 -> taskInSevenDayList.add(task)
                //  未来
                task.expire_time > System.currentTimeMillis() && expireTime.toInt() > 7 -> taskInFutureList.add(task)
                expireTime.toInt() == -1 -> when {
                    //  未来
                    task.expire_time > System.currentTimeMillis() -> taskInFutureList.add(task)
                }
            }
            //  无截止日期，归入未来
            else -> taskInFutureList.add(task)
        }
    }

    /**
     * Differs from classifyInProgress only in checking status first. A "completed" task goes to
     * the finished bucket whatever its deadline. Others follow the deadline rules, where a passed
     * deadline with a value of -1 or 3 and above adds the task nowhere.
     */
    private fun classifyInMyAssigned(context: Context, task: Task) {
        val expireTime = TimeUtil.getToday(task.expire_time)

        when {
            //  已完成
            task.status == "completed" -> taskFinishList.add(task)
            //  有截止日期
            task.expire_time > 0 -> when {
                //  当前
                expireTime.toInt() != -1 && expireTime.toInt() < 3 -> taskInCurrentList.add(task)
                //  七天内
                System.currentTimeMillis() < task.expire_time && expireTime.toInt() in 3..7 -> taskInSevenDayList.add(task)
                //  未来
                task.expire_time > System.currentTimeMillis() && expireTime.toInt() > 7 -> taskInFutureList.add(task)
                expireTime.toInt() == -1 -> when {
                    //  未来
                    task.expire_time > System.currentTimeMillis() -> taskInFutureList.add(task)
                }
            }
            //  无截止日期，归入未来
            else -> taskInFutureList.add(task)
        }
    }

    /**
     * Splits only by completion: status "completed" or hadFinished sends a task to bucket 5, and
     * anything else to bucket 4, with no deadline grouping.
     */
    private fun classifyInStar(context: Context, task: Task) {
        LoginUserInfo.getInstance().getLoginUserId(context)
        when {
            //任务整体已完成
            task.status == "completed" -> taskFinishList.add(task)
            task.hadFinished -> taskFinishList.add(task)
            else -> taskStarNoFinishList.add(task)
        }
    }

    /**
     * Same as classifyInMyAssigned: completed tasks go to bucket 5 first, then the rest follow the
     * deadline rules.
     */
    private fun classifyInMyHelp(context: Context, task: Task) {
        val expireTime = TimeUtil.getToday(task.expire_time)

        when {
            //  已完成
            task.status == "completed" -> taskFinishList.add(task)
            //  有截止日期
            task.expire_time > 0 -> when {
                //  当前
                expireTime.toInt() != -1 && expireTime.toInt() < 3 -> taskInCurrentList.add(task)
                //  七天内
                System.currentTimeMillis() < task.expire_time && expireTime.toInt() in 3..7 -> taskInSevenDayList.add(task)
                //  未来
                task.expire_time > System.currentTimeMillis() && expireTime.toInt() > 7 -> taskInFutureList.add(task)
                expireTime.toInt() == -1 -> when {
                    //  未来
                    task.expire_time > System.currentTimeMillis() -> taskInFutureList.add(task)
                }
            }
            //  无截止日期，归入未来
            else -> taskInFutureList.add(task)
        }
    }

    /**
     * Same as classifyInMyAssigned: completed tasks go to bucket 5 first, then the rest follow the
     * deadline rules.
     */
    private fun classifyInMyFollow(context: Context, task: Task) {
        val expireTime = TimeUtil.getToday(task.expire_time)

        when {
            //  已完成
            task.status == "completed" -> taskFinishList.add(task)
            //  有截止日期
            task.expire_time > 0 -> when {
                //  当前
                expireTime.toInt() != -1 && expireTime.toInt() < 3 -> taskInCurrentList.add(task)
                //  七天内
                System.currentTimeMillis() < task.expire_time && expireTime.toInt() in 3..7 -> taskInSevenDayList.add(task)
                //  未来
                task.expire_time > System.currentTimeMillis() && expireTime.toInt() > 7 -> taskInFutureList.add(task)
                expireTime.toInt() == -1 -> when {
                    //  未来
                    task.expire_time > System.currentTimeMillis() -> taskInFutureList.add(task)
                }
            }
            //  无截止日期，归入未来
            else -> taskInFutureList.add(task)
        }
    }

    /**
     * Adds every task to bucket 5 without checking status or deadline.
     */
    private fun classifyInFinish(context: Context, task: Task) {
        taskFinishList.add(task)
    }

    private fun classifyInExpire(context: Context, task: Task) {
        // Only tasks with a positive deadline that has passed and hadFinished false are kept; all
        // others are skipped. The split is at 2,592,000,000 ms, so a task overdue by 10 days goes
        // to bucket 6, and one overdue by exactly 30 or by 45 days goes to bucket 7. The 30L keeps
        // the product in Long, since as an Int it would exceed 2,147,483,647.
        if (task.expire_time > 0 && System.currentTimeMillis() > task.expire_time && !task.hadFinished) {
            when {
                //  过期30天以内
                (System.currentTimeMillis() - task.expire_time < 30L * 24 * 60 * 60 * 1000) -> taskInExpireWithInThirtyDaysList.add(task)
                else -> taskInExpireWithOutThirtyDaysList.add(task)
            }
        }
    }


}
