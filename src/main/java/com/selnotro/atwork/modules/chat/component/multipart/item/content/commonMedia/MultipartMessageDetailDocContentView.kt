/*
 * Shows a document message by its file name and, when the sender is found locally, adds a summary
 * naming the sender and the document. Tapping the row opens the note page. The message's volume id
 * and type, owner code, id and media id are passed so that page can locate the file.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content.commonMedia

import android.content.Context

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailDocBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.component.multipart.item.content.MultipartMessageDetailBasicContentView
import com.selnotro.atwork.modules.note.bean.EnterNoteParam
import com.selnotro.atwork.modules.widget.manager.WidgetManager

class MultipartMessageDetailDocContentView(context: Context): MultipartMessageDetailBasicContentView<DocChatMessage>(context) {

    val binding = inflate(ItemMultipartMessageDetailDocBinding::inflate)

    override fun findViews(context: Context) {
    }

    override fun refreshUI(message: DocChatMessage) {
        binding.llChatDocLinkContent.tvFileName.text = message.name

        // The sender is looked up synchronously by sender id and domain. If no user comes back,
        // the summary text is cleared.
        val user = UserManager.getInstance().queryUserInSyncByUserId(context, message.from, message.mFromDomain)
        if (user != null) {
            binding.llChatDocLinkContent.tvNoteSummary.text = context.getString(R.string.send_doc_note_summary, user.showName, message.name)
        } else {
            binding.llChatDocLinkContent.tvNoteSummary.text = ""
        }

        // The listener is replaced on each refresh, so a tap always uses the message from the
        // latest refreshUI call.
        binding.rlOtherMessage.setOnClickListener {
            WidgetManager.entryNotePage(EnterNoteParam().apply {
                volumeId=message.volumeId
                volumeType = message.volumeType
                ownerCode = message.ownerCode
                fileId = message.id
                mediaId = message.mediaId
            })
        }
    }
}
