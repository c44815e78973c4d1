/*
 * The hint shown under the secret icon of a task's detail: the task is secret, so only its
 * members see it. A tap outside closes it.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.selnotro.atwork.R

class TaskSecretAlertPopWin(context: Context, width: Int, height: Int) :
    PopupWindow(LayoutInflater.from(context).inflate(R.layout.popwin_task_secret_alert, null), width, height, true) {

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }
}
