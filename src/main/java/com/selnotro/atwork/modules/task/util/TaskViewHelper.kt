/*
 * Fills a LinearLayout with one BingAttachmentView per task attachment. showTaskAttachments clears
 * the layout, copies the task's attachment list and stops if it is empty. showTaskFileAttachments
 * then appends the rows in list order and marks the final one.
 */
package com.selnotro.atwork.modules.task.util

import android.content.Context
import android.widget.LinearLayout
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.modules.bing.component.BingAttachmentView
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.w6s.module.bing.model.BingAttachment

fun showTaskAttachments(
    context: Context,
    vAttachmentLayout: LinearLayout,
    task: Task,
    actionListener: OnBingAttachmentActionListener?,
    listener: OnBingAttachmentItemClickListener?
) {
    // Clearing happens before the empty check, so a task without attachments leaves the layout
    // empty rather than showing stale rows.
    vAttachmentLayout.removeAllViews()

    val attachments = task.attachments.toMutableList()
    if (ListUtil.isEmpty(attachments)) {
        return
    }
    showTaskFileAttachments(context, vAttachmentLayout, attachments, actionListener, listener)

}

fun showTaskFileAttachments(
    context: Context, vAttachmentLayout: LinearLayout?,
    fileAttachments: MutableList<BingAttachment>,
    actionListener: OnBingAttachmentActionListener?,
    listener: OnBingAttachmentItemClickListener?
) {

    for (i in fileAttachments.indices) {
        val v = BingAttachmentView(context, actionListener, listener)
        val follow = fileAttachments[i]
        // The last flag is true only for the final index, so with three attachments only index 2
        // gets it, and no upload-finish listeners are passed.
        v.setBingAttachmentView(follow, arrayOf<BingAttachmentView.AttachmentUploadFinishListener?>(), i == fileAttachments.size - 1)
        // When the layout is null, the views are still built but never attached.
        vAttachmentLayout?.addView(v)
    }

}
