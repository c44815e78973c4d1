/*
 * Looks up contact remark names by user ids, and one ShowListItem per QueryContactAction, by
 * blocking or suspending call, possibly null.
 */
package com.velbevan.workplus.api.contact

import com.selnotro.atwork.infrastructure.model.ShowListItem

/**
 * 联系人信息：联系人相关能力入口
 */
interface IContactApi {

    /**
     * 获取用户列表的备注名称
     * @param userIds 用户id 集合
     * @return 备注名称列表
     */
    fun getUserRemarkNames(userIds: List<String>): List<String>

    fun queryContactSync(action: QueryContactAction) : ShowListItem?

    suspend fun queryContactSuspend(action: QueryContactAction) : ShowListItem?
}
