/*
 * Tells the chat screen (SelectHelper.allSelectPopDismissingListener) that a message's menu is
 * closing.
 */
package com.selnotro.atwork.modules.chat.util

import com.selnotro.atwork.modules.chat.component.recyclerView.AllSelectPopUpView

class AllSelectDismissListener : AllSelectPopUpView.OnDismissingListener {

    override fun dismissing(deliveryId: String) {
        SelectHelper.allSelectPopDismissingListener?.dismissing(deliveryId)
    }
}
