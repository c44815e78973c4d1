/*
 * Sorts a freshly loaded batch of tasks into the shared per-tab lists in TaskTabClassifyManager,
 * then builds each tab's shown list and count, and redraws the tab bar and the current tab. Tasks
 * flow from the repository, through the tag checks, into the manager's raw lists. Each raw list
 * then feeds its matching show list, and the two together feed taskStatusNum. Because these lists
 * are shared manager state, the sorting loop must finish before the second loop reads them.
 */
package com.selnotro.atwork.modules.task.fragment

import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.modules.task.manager.TaskTabClassifyManager
import com.selnotro.atwork.modules.task.util.taskStatusNum

/**
 * Suspends while the repository builds task entries from the stored forms. Every entry must carry
 * non-null tags with every flag set, because each check below uses !!.
 */
suspend fun TaskMainFragment.loadAllTabData(taskFormList: ArrayList<TaskDBData>) {
    val taskList = repository.generateTaskListData(taskFormList)
    // Two refreshes may both clear before either loads; each load replaces the lists, so no task is listed twice.
    TaskTabClassifyManager.clearData()
    // A task can land in several tabs, since each true flag adds it to one more manager list. For
    // example, a task that is both received and starred goes into both lists.
    for (task in taskList) {
        if (task.tags?.ongoing!!) {
            TaskTabClassifyManager.generateInProgressData(mActivity, task, loginUserId, "in-progress")
        }
        if (task.tags?.received!!) {
            TaskTabClassifyManager.generateInMyHandleData(mActivity, task, loginUserId, "in-my-handle")
        }
        if (task.tags?.assigned!!) {
            TaskTabClassifyManager.generateInMyAssignedData(mActivity, task, loginUserId, "in-my_assigned")
        }
        if (task.tags?.starred!!) {
            TaskTabClassifyManager.generateInMyStarredData(mActivity, task, loginUserId, "in-star")
        }
        if (task.tags?.followed!!) {
            TaskTabClassifyManager.generateInMyFollowData(mActivity, task, loginUserId, "in-follower")
        }
        if (task.tags?.done!!) {
            TaskTabClassifyManager.generateInFinishData(mActivity, task, loginUserId, "completed")
        }

        // Unlike the calls above, this runs for every task with no flag check, so each task is
        // offered to the expired list.
        TaskTabClassifyManager.generateInExpiredData(mActivity, task, loginUserId, "in-expire")

    }


    // Walks the tab entries in display order and matches each one by its property string. An entry
    // whose property matches none of the seven cases keeps its old num.
    taskFlowList.forEachIndexed { index, accessProperty ->

        when (accessProperty.property) {
            "ongoing" -> {
                // The show list is assigned before taskStatusNum runs, since that call reads it
                // together with the raw list. The same order holds in every branch below.
                TaskTabClassifyManager.taskShowInProgressList =
                    TaskTabClassifyManager.generateShowInProgressTaskList(requireContext(),TaskTabClassifyManager.taskInProgressList)
                // Writing through the index updates the same entry object that the loop is
                // visiting.
                taskFlowList[index].num =
                    taskStatusNum(
                        TaskTabClassifyManager.taskInProgressList,
                        TaskTabClassifyManager.taskShowInProgressList
                    )

            }

            "expired" -> {
                TaskTabClassifyManager.taskShowInExpiredList =
                    TaskTabClassifyManager.generateShowExpireTaskList(requireContext(),TaskTabClassifyManager.taskInExpiredList)
                taskFlowList[index].num =
                    taskStatusNum(
                        TaskTabClassifyManager.taskInExpiredList,
                        TaskTabClassifyManager.taskShowInExpiredList
                    )
            }

            "received" -> {
                TaskTabClassifyManager.taskShowInMyHandleList =
                    TaskTabClassifyManager.generateShowInMyHandleTaskList(requireContext(),TaskTabClassifyManager.taskInMyHandleList)
                taskFlowList[index].num =
                    taskStatusNum(
                        TaskTabClassifyManager.taskInMyHandleList,
                        TaskTabClassifyManager.taskShowInMyHandleList
                    )

            }

            "assigned" -> {
                TaskTabClassifyManager.taskShowInMyAssignedList =
                    TaskTabClassifyManager.generateShowInMyAssignedTaskList(requireContext(),TaskTabClassifyManager.taskInMyAssignedList)

                taskFlowList[index].num =
                    taskStatusNum(
                        TaskTabClassifyManager.taskInMyAssignedList,
                        TaskTabClassifyManager.taskShowInMyAssignedList
                    )
            }

            "done" -> {
                TaskTabClassifyManager.taskShowInFinishList =
                    TaskTabClassifyManager.generateShowFinishTaskList(requireContext(),TaskTabClassifyManager.taskInFinishList)

                taskFlowList[index].num =
                    taskStatusNum(
                        TaskTabClassifyManager.taskInFinishList,
                        TaskTabClassifyManager.taskShowInFinishList
                    )
            }

            "star" -> {
                TaskTabClassifyManager.taskShowInStarList =
                    TaskTabClassifyManager.generateShowStarTaskList(requireContext(),TaskTabClassifyManager.taskInStarList)
                taskFlowList[index].num =
                    taskStatusNum(
                        TaskTabClassifyManager.taskInStarList,
                        TaskTabClassifyManager.taskShowInStarList
                    )
            }

            "followed" -> {
                // This branch pairs the raw list taskInMyFollowList with the show list
                // taskShowInFollowList, so the count compares the right pair.
                TaskTabClassifyManager.taskShowInFollowList =
                    TaskTabClassifyManager.generateShowInFollowTaskList(requireContext(),TaskTabClassifyManager.taskInMyFollowList)
                taskFlowList[index].num =
                    taskStatusNum(
                        TaskTabClassifyManager.taskInMyFollowList,
                        TaskTabClassifyManager.taskShowInFollowList
                    )
            }

            else -> {}
        }

    }


    // Reselects currentTab in the tab layout and redraws it so the new num values appear.
    binding.flTaskLayout.adapter.setSelectedList(currentTab)
    binding.flTaskLayout.adapter.notifyDataChanged()

    // Shows the data view for the tab that was already selected.
    showTagDataView(currentTab)
}
