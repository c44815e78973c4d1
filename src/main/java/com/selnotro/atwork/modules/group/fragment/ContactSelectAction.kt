/*
 * Selects or deselects a contact on the fragment, checking the selection limit first.
 */
package com.selnotro.atwork.modules.group.fragment

import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService

internal suspend fun TransferMessageFragment.selectContact(contactItem: ShowListItem){

    transferMessageControlAction?.apply {
        // Deselecting skips the limit check; without a control action, selection is never limited.
        if (contactItem.isSelect() || !SelectToHandleActionService.checkIsToThreshold(requireContext(), this, contactItem)) {
            handleContactSelect(contactItem)
        }
    } ?: handleContactSelect(contactItem)
}
