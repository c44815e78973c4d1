/*
 * Hears a message text selection: what was selected, and when the selection was cleared.
 */
package com.selnotro.atwork.utils.selecttext

interface OnSelectListener {

    fun onTextSelected(selectionInfo: SelectionInfo)

    fun onSelectDismiss()
}
