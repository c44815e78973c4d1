/*
 * Declares button callbacks that hand back the dialog and two entered strings.
 */
package com.velbevan.workplus.ui.component.dialogFragment

interface WorkflowAlertInterface {
    interface OnDeadBtnClickListener {
        fun onClick(dialog: WorkflowAlertInterface, input1: String, input2: String)
    }

    interface OnBrightBtnClickListener {
        fun onClick(dialog: WorkflowAlertInterface,input1: String, input2: String)
    }
}
