/*
 * Shows one file message in a message-history list. The shared history row setup runs first, then
 * the icon for the file's type and the file name come from the message. Tapping the row opens a
 * file status dialog for that message and stops any audio playback. Views come from the view
 * binding made at construction, so findViews has nothing to look up.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMessageHsitoryFileViewBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.fragment.FileStatusFragment
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil

class FileHistoryItemView : BasicHistoryItemView {

    val binding: ItemMessageHsitoryFileViewBinding = inflate(ItemMessageHsitoryFileViewBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun findViews(context: Context) {

    }

    override fun getTimeView(): TextView {
        return binding.tvTime
    }

    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)

        if (message is FileTransferChatMessage) {
            binding.ivCover.setImageResource(FileMediaTypeUtil.getFileTypeIcon(message))
            binding.tvTitle.text = message.name

            // The listener is set only for file transfer messages, so a reused row showing another
            // type keeps whatever listener it already had.
            binding.vRoot.setOnClickListener {
                showFile(fragment, app, message as FileTransferChatMessage)
            }
        }
    }

    private fun showFile(fragment: Fragment, app: AppBundles?, fileTransferChatMessage: FileTransferChatMessage) {
        val fileStatusFragment = FileStatusFragment()
        fileStatusFragment.initBundle(app?.appId, fileTransferChatMessage, null)
        // A fragment with no manager gets no dialog, but playback is still stopped below.
        fragment.fragmentManager?.let {
            fileStatusFragment.show(it, "FILE_DIALOG")
        }
        AudioRecord.stopPlaying()
    }

    companion object {
        /**
         * View type key for file rows, distinct from GIF (2) and image (3).
         */
        const val VIEW_TYPE_FILE = 1
    }
}
