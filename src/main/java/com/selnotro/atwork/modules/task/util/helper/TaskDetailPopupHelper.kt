/*
 * Shows bottom-sheet dialogs on a task's detail screen and routes the user's choices back through
 * a TaskDetailPopupLister. popupAddField offers only the fields not yet added. Picking one
 * dismisses the sheet, then opens the remind sheet, the attachment screen or the secret-task
 * sheet, or asks the listener to add a follower. popupRemind and popupSecretTask can also be
 * called directly. Each inflates its own layout, shows it through TaskBottomPopDialog and reports
 * the selection to the listener. Every entry point returns without showing anything when task is
 * null.
 */
package com.selnotro.atwork.modules.task.util.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch

import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.modules.task.activity.TaskAttachmentActivity
import com.selnotro.atwork.modules.task.component.TaskBottomPopDialog
import com.selnotro.atwork.modules.task.util.isAssigner

/**
 * Each hasAdd flag hides its matching row when true. remindDegree and openness are only passed on
 * to the follow-up sheets.
 */
fun popupAddField(task: Task?,
                 loginUserId: String,
                 context: Context,
                 hasAddHelper: Boolean,
                 hasAddFollower: Boolean,
                 hasAddRemind: Boolean,
                 hasAddAttachmentFile: Boolean,
                 hasAddSecret: Boolean,
                 remindDegree: Int,
                 openness: Boolean,
                 listener: TaskDetailPopupLister)  {

    // After this early return, the click lambdas below can use task as non-null.
    task ?: return

    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_task_add_field, null)
    val showBottomDialog = TaskBottomPopDialog.showBottomDialog(context, dialogView)

    // 添加辅助人
    val rlAddHelper = showBottomDialog.findViewById<RelativeLayout>(R.id.rlAddHelper)
    // GONE rather than INVISIBLE, so hidden rows take no space in the sheet.
    rlAddHelper.visibility = if (hasAddHelper) View.GONE else View.VISIBLE
    rlAddHelper.setOnClickListener {
        showBottomDialog.dismiss()
    }

    // 关注人
    val rlAddFollower = showBottomDialog.findViewById<RelativeLayout>(R.id.rlAddFollower)
    rlAddFollower.visibility = if (hasAddFollower) View.GONE else View.VISIBLE
    rlAddFollower.setOnClickListener {
        showBottomDialog.dismiss()
        listener.addFollower()
    }

    // 提醒
    val rlAddRemind = showBottomDialog.findViewById<RelativeLayout>(R.id.rlAddRemind)
    rlAddRemind.visibility = if (hasAddRemind) View.GONE else View.VISIBLE
    rlAddRemind.setOnClickListener {
        showBottomDialog.dismiss()
        // The add sheet is dismissed before the remind sheet opens, so only one sheet is on screen
        // at a time.
        popupRemind(task, context, remindDegree, listener)
    }

    // 附件
    val rlAddAttachment = showBottomDialog.findViewById<RelativeLayout>(R.id.rlAddAttachment)
    rlAddAttachment.visibility = if (hasAddAttachmentFile) View.GONE else View.VISIBLE
    rlAddAttachment.setOnClickListener {
        showBottomDialog.dismiss()
        task.apply {
            val attachmentList = this.attachments
            // Passes whether the user is the assigner according to the participant list, along
            // with the task's current attachments.
            TaskAttachmentActivity.startActivity(context, task, attachmentList, isAssigner(loginUserId, this.participants))
        }
    }

    // 私密任务
    val rlAddSecret = showBottomDialog.findViewById<RelativeLayout>(R.id.rlAddSecret)
    rlAddSecret.visibility = if (hasAddSecret) View.GONE else View.VISIBLE
    rlAddSecret.setOnClickListener {
        showBottomDialog.dismiss()
        popupSecretTask(task, context, openness, listener)
    }
}

/**
 *  提醒处理
 */
fun popupRemind(task: Task?, context: Context, remindDegree: Int, listener: TaskDetailPopupLister) {
    task ?: return

    // A zero expire_time means no deadline is set. Reminders need one, so the user is told to pick
    // a deadline first and no sheet opens.
    if (task.expire_time == 0L) {
        AtworkToast.showToast(context.getString(R.string.task_select_the_deadline_first))
        return
    }

    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_task_create_remind, null)

    val showBottomDialog = TaskBottomPopDialog.showBottomDialog(context, dialogView)
    val listIconView = ArrayList<ImageView>()
    // 初始化View
    val ivRemind1 = showBottomDialog.findViewById<ImageView>(R.id.iv_remind1)
    val ivRemind2 = showBottomDialog.findViewById<ImageView>(R.id.iv_remind2)
    val ivRemind3 = showBottomDialog.findViewById<ImageView>(R.id.iv_remind3)
    val ivRemind4 = showBottomDialog.findViewById<ImageView>(R.id.iv_remind4)
    val ivRemind5 = showBottomDialog.findViewById<ImageView>(R.id.iv_remind5)
    val ivRemind6 = showBottomDialog.findViewById<ImageView>(R.id.iv_remind6)

    // Icons are listed in the same order as rows rlRemind1 to rlRemind6, so index i matches the
    // value i that the row sends to updateRemind.
    listIconView.add(ivRemind1)
    listIconView.add(ivRemind2)
    listIconView.add(ivRemind3)
    listIconView.add(ivRemind4)
    listIconView.add(ivRemind5)
    listIconView.add(ivRemind6)

    // Only the current degree's icon is made visible; the others keep their layout visibility.
    // remindDegree must be 0 to 5, so 2 shows iv_remind3, and any other value throws
    // IndexOutOfBoundsException.
    listIconView[remindDegree].visibility = View.VISIBLE

    showBottomDialog.findViewById<RelativeLayout>(R.id.rlRemind1).setOnClickListener {
        showBottomDialog.dismiss()
        // Each row reports its zero-based index, the same numbering remindDegree uses.
        listener.updateRemind(0)
    }

    showBottomDialog.findViewById<RelativeLayout>(R.id.rlRemind2).setOnClickListener {
        showBottomDialog.dismiss()
        listener.updateRemind(1)
    }

    showBottomDialog.findViewById<RelativeLayout>(R.id.rlRemind3).setOnClickListener {
        showBottomDialog.dismiss()
        listener.updateRemind(2)
    }

    showBottomDialog.findViewById<RelativeLayout>(R.id.rlRemind4).setOnClickListener {
        showBottomDialog.dismiss()
        listener.updateRemind(3)
    }

    showBottomDialog.findViewById<RelativeLayout>(R.id.rlRemind5).setOnClickListener {
        showBottomDialog.dismiss()
        listener.updateRemind(4)
    }

    showBottomDialog.findViewById<RelativeLayout>(R.id.rlRemind6).setOnClickListener {
        showBottomDialog.dismiss()
        listener.updateRemind(5)
    }
}


/**
 * 私密任务处理
 */
fun popupSecretTask(task: Task?, context: Context, openness: Boolean, listener: TaskDetailPopupLister) {
    task ?: return

    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_task_create_private, null)
    val showBottomDialog = TaskBottomPopDialog.showBottomDialog(context, dialogView)

    val switch = showBottomDialog.findViewById<Switch>(R.id.switchSecretTask)
    // The switch shows the secret state, the inverse of openness, so openness=true leaves it off.
    // The change listener is attached after this, so setting the initial state is not reported.
    // Later toggles pass isChecked, which is the secret state rather than openness.
    switch.isChecked = !openness

    // 私密任务切换
    switch.setOnCheckedChangeListener { buttonView, isChecked ->
        listener.updateOpenness(isChecked)
    }
}
