/*
 * Flips a search result's selection, refreshes its row and reports the change to
 * SelectToHandleActionService.
 */
package com.selnotro.atwork.modules.group.fragment

import android.view.View

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService
import com.selnotro.atwork.modules.search.component.SearchListItemView

internal suspend fun TransferMessageFragment.toggleContactSelect(result: ShowListItem, view: View?){
    transferMessageControlAction?.apply {
        // Only a new selection can be blocked by the limit.
        if (!result.isSelect() && SelectToHandleActionService.checkIsToThreshold(requireContext(), this, result)) {
            return
        }
    }

    result.select(!result.isSelect())

    // Only SearchListItemView rows are redrawn; other views or null are skipped.
    view?.apply {
        if (this is SearchListItemView) {
            refreshView(result)
        }
    }
    SelectToHandleActionService.handleSelect(result)
}
