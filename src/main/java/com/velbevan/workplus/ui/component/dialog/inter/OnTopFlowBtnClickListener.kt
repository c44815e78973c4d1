package com.velbevan.workplus.ui.component.dialog.inter

/**
 * The two buttons of a notice that drops in from the top of the screen.
 */
interface OnTopFlowBtnClickListener {
    fun onLeftBtnClicked()

    fun onRightBtnClicked()
}
