/*
 * A named hook that receives the contacts the user selected and returns a list. The caller treats
 * the returned list as the latest selection, so the provider may filter the list, add to it or
 * pass it through.
 */
package com.velbevan.workplus.api.organization.spi

import android.content.Context
import com.selnotro.atwork.infrastructure.model.ShowListItem

interface IUserSelectScopeProvider {

    // 名称
    fun name(): String

    // 更新所选联系人列表, 返回值作为最新列表
    fun onCallbackContactsSelected(context: Context, callbackContactsSelected: List<ShowListItem>): List<ShowListItem>
}
