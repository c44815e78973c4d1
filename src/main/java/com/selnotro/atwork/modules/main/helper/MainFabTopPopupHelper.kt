/*
 * Builds a popup anchored to a view from a supplied list of fab items, showing each item's title
 * and icon and sending taps to the shared click handler. The chat-list and contact-list entry
 * points differ only in which data supplier they pass.
 */
@file:JvmName("MainFabTopPopupHelper")

package com.selnotro.atwork.modules.main.helper

import android.app.Activity
import android.view.View
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageDisplayHelper

fun createPopup(anchorView: View, dataProvidor: () -> List<MainFabPopUpItem>) {
    val context = anchorView.context

    val view = W6sPopUpView(context)
    // the top popup never offers the QR code scan entry
    val items = dataProvidor().toMutableList().apply {
        removeAll {
            MainFabPopUpItem.MainFabAction.SCAN_QR_CODE == it.mMainFabAction
        }
    }

    // Each item's position in the filtered list is its popup index, so the click listener can look
    // up the tapped item through items[pos].
    items.forEachIndexed { i, item ->
        view.addPopItem(item.mTitle, i, false) {
            ImageDisplayHelper.displayImage(it, DisplayInfo(iconfontRes = item.mIconfont, iconRes = item.mResTopId, sizeDp = 20f))
        }
    }

    view.setPopItemOnClickListener(object : W6sPopUpView.PopItemOnClickListener {
        override fun click(title: String, pos: Int) {
            (anchorView.context as? Activity)?.let {
                MainFabPopupHelper.handleItemClick(it, items[pos].mMainFabAction)
            }
        }

    })

    view.pop(anchorView)

}

fun createChatListPopup(anchorView: View) {
    createPopup(anchorView) { MainFabPopupHelper.createChatListPopupData() }
}

fun createContactListPopup(anchorView: View) {
    createPopup(anchorView) { MainFabPopupHelper.createContactListPopupData() }
}
