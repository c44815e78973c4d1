/*
 * Hears the text selection of a message bubble (SelectHelper.prepare) and hands it to the screen
 * that started it (SelectHelper.onSelectListener), which shows the selection's menu; when the
 * selection ends, the menu goes too.
 */
package com.selnotro.atwork.modules.chat.util

import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.utils.selecttext.OnSelectListener
import com.selnotro.atwork.utils.selecttext.SelectionInfo

class SelectPrepareListener(
    private val activity: FragmentActivity,
    private val showReactionEmoji: Boolean,
    private val showReactionEmojiDirectly: Boolean
) : OnSelectListener {

    override fun onTextSelected(selectionInfo: SelectionInfo) {
        if (activity.isFinishing) {
            return
        }
        SelectHelper.onSelectListener?.onTextSelected(selectionInfo)
    }

    override fun onSelectDismiss() {
        SelectHelper.dismissTextSelectPop()
        SelectHelper.onSelectListener?.onSelectDismiss()
    }
}
