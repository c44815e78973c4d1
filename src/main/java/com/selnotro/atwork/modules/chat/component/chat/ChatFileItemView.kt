/*
 * The card of a file in a chat: the icon of its kind, its name and size, and where it stands (being
 * uploaded or fetched, with a progress bar, fetched, failed, expired). Also used by pinned and
 * forwarded files.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.utils.ChatMessageHelper

/**
 * A RelativeLayout that inflates component_file_transfer into itself and is filled from a
 * FileTransferChatMessage by refreshFileItem. It keeps no reference to the message, so each call
 * rewrites every widget from the message it is given.
 */
class ChatFileItemView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * Both constructors run the same initView. This two-argument form is the one LayoutInflater
     * calls when the card is declared in an XML layout, which is how LeftFileChatDetailView
     * obtains it through findViewById.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private lateinit var ivFileType: ImageView
    private lateinit var tvFileName: TextView
    private lateinit var tvFileSize: TextView
    private lateinit var pbProgress: ProgressBar
    private lateinit var tvProgress: TextView
    /**
     * Nullable rather than lateinit, so refreshFileItem reaches it through a safe call and skips
     * it if findViewById found nothing.
     */
    private var vProgressInfo: View? = null

    /**
     * Public so callers can reach the status line directly. refreshFileItem sets it VISIBLE on
     * every call, so any caller that hides it must do so after each refresh.
     */
    lateinit var tvFileStatus: TextView

    /**
     * The layout's time strip, which pinned and forwarded files hide.
     */
    var tvTime: View? = null

    private fun initView(context: Context) {
        // With a root and no attach flag, inflate attaches the layout to this view and returns
        // this view, so every lookup below searches the card itself.
        val view = LayoutInflater.from(context).inflate(R.layout.component_file_transfer, this)
        ivFileType = view.findViewById(R.id.chat_file_img)
        tvFileName = view.findViewById(R.id.chat_file_filename)
        tvFileSize = view.findViewById(R.id.chat_file_size2)
        pbProgress = view.findViewById(R.id.chat_file_progress)
        tvProgress = view.findViewById(R.id.chat_file_progress_num)
        tvFileStatus = view.findViewById(R.id.chat_file_status)
        vProgressInfo = view.findViewById(R.id.rl_file_progress_info)
        tvTime = view.findViewById(R.id.ll_some_status_info_wrapper_parent)
    }

    fun refreshFileItem(message: FileTransferChatMessage) {
        ivFileType.setImageResource(FileMediaTypeUtil.getFileTypeIcon(message))
        tvFileName.text = message.name
        tvFileSize.text = ChatMessageHelper.getMBOrKBString(message.size)

        // The bar, the percentage and the progress strip show only while the file is SENDING or
        // DOWNLOADING. Progress is still written in every state, so at progress 42 the bar holds
        // 42 and the text reads "42%" even while hidden.
        val inProgress = FileStatus.SENDING == message.fileStatus || FileStatus.DOWNLOADING == message.fileStatus
        vProgressInfo?.visibility = if (inProgress) View.VISIBLE else View.GONE
        pbProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
        tvProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
        pbProgress.progress = message.progress
        tvProgress.text = "${message.progress}%"

        tvFileStatus.visibility = View.VISIBLE
        // getStatusText yields a string resource id, which is resolved here against the view's
        // context.
        tvFileStatus.text = context.getString(getStatusText(message))
    }

    private fun getStatusText(message: FileTransferChatMessage): Int {
        // Expiry is checked before the transfer status. An expiredTime of zero or less means the
        // file never expires. A positive epoch-millisecond value earlier than now gives the
        // expired text even for a DOWNLOADED file.
        if (0 < message.expiredTime && message.expiredTime < System.currentTimeMillis()) {
            return R.string.file_status_expired
        }
        return when (message.fileStatus) {
            FileStatus.SENDING -> R.string.file_status_sending
            // A failed send and one never sent show the same failure text.
            FileStatus.SEND_FAIL, FileStatus.NOT_SENT -> R.string.file_status_send_fail
            FileStatus.DOWNLOADING -> R.string.file_status_downloading
            FileStatus.DOWNLOADED -> R.string.file_status_downloaded
            // Any status not listed above, including one not yet fetched, falls to the
            // not-downloaded text.
            FileStatus.SENDED -> R.string.file_status_sent
            else -> R.string.file_status_not_download
        }
    }
}
