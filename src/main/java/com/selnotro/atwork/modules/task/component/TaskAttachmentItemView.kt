/*
 * A list row for one task attachment that shows its name, a size string and a file-type icon, plus
 * a cancel control that only the assigner sees.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemTaskAttachmentBinding
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.utils.ChatMessageHelper
import com.w6s.module.bing.model.BingAttachment

class TaskAttachmentItemView(context: Context) : RelativeLayout(context){
    val binding = inflate(ItemTaskAttachmentBinding::inflate)

    fun setTaskAttachmentContent(taskAttachment: BingAttachment?,isAssigner: Boolean) {
        // Null input returns early, so a recycled row keeps its previous values.
        taskAttachment ?: return
        binding.tvTitle.text = taskAttachment.attachmentName
        binding.tvSize.text = ChatMessageHelper.getMBOrKBString(taskAttachment.size)
        binding.ivCover.setImageResource(FileMediaTypeUtil.getFileTypeIcon(taskAttachment.fileType))
        // Non-assigners get GONE rather than INVISIBLE, so the cancel icon takes no layout space.
        binding.ivCancel.visibility = if (isAssigner) View.VISIBLE else View.GONE
    }
}
