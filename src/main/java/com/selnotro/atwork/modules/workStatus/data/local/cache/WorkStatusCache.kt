/*
 * Holds work status snapshots in memory for the life of the process, keyed by user id. Writers
 * replace or remove entries per user, readers look them up singly or in batches, and nothing here
 * persists or expires entries.
 */
package com.selnotro.atwork.modules.workStatus.data.local.cache

import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot

object WorkStatusCache{

    private val workStatusMap: HashMap<String, WorkStatusSnapshot> = hashMapOf()

    /**
     * 获取单个用户的状态
     */
    fun getWorkStatus(userId: String): WorkStatusSnapshot? = workStatusMap[userId]

    /**
     * 批量获取用户状态
     */
    fun getWorkStatusList(userIds: List<String>): List<WorkStatusSnapshot> {
        val resultList: MutableList<WorkStatusSnapshot> = ArrayList()

        userIds.forEach {
            // The result follows the order of userIds; users with no cached entry are skipped, and
            // a repeated id yields its snapshot twice.
            val workStatus = getWorkStatus(it)

            if(workStatus != null) {
                resultList.add(workStatus)
            }
        }

        return resultList
    }

    /**
     * 更新用户状态
     */
    fun updateWorkStatusList(workStatusSnapshotList: List<WorkStatusSnapshot>) {
        workStatusSnapshotList.forEach {
            // A later snapshot for the same userId overwrites the earlier one.
            workStatusMap[it.userId] = it
        }
    }

    /**
     * 批量删除用户状态
     */
    fun removeWorkStatusList(userIds: List<String>){
        userIds.forEach { workStatusMap.remove(it) }
    }

    /**
     * 清空 cache
     */
    fun clear() = workStatusMap.clear()
}
