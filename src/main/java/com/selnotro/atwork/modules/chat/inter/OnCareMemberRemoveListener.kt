/*
 * Contract through which a removed ShowListItem is reported to a listener.
 */
package com.selnotro.atwork.modules.chat.inter

import com.selnotro.atwork.infrastructure.model.ShowListItem

interface OnCareMemberRemoveListener {
    fun onRemove(showListItem: ShowListItem)
}
