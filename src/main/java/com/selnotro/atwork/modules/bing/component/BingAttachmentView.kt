/*
 * Renders one row for a bing item, either a hyperlink or a file attachment, and switches its
 * progress, retry, failure and delete controls to match the item's upload or download status. The
 * constructor wires the cancel and delete taps to the action listener. setBingAttachmentView then
 * binds a model, records its id, and picks one of four private visibility modes. setAsDownloaded
 * and hideDownloadStatus only adjust the download-status label afterwards. Reaching the complete
 * mode for a sent file tells the first upload-finish listener.
 */
package com.selnotro.atwork.modules.bing.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemNewBingMediaAttachBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.utils.ChatMessageHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.module.bing.model.BingAttachment
import com.w6s.module.bing.model.BingHyperlink
import com.w6s.module.bing.model.BingMediaFollow
import java.io.File

class BingAttachmentView : LinearLayout{

    /**
     * Receives cancel, delete and reUpload callbacks, each passing this view so the caller can
     * tell which row acted.
     */
    val listener: OnBingAttachmentActionListener?

    val clickListener: OnBingAttachmentItemClickListener?

    val binding = inflate(ItemNewBingMediaAttachBinding::inflate)

    /**
     * Both listeners may be null, in which case the wired taps do nothing.
     */
    constructor(context: Context, listener: OnBingAttachmentActionListener?, clickListener: OnBingAttachmentItemClickListener?): super(context){
        this.listener = listener
        this.clickListener = clickListener

        // only reacts while the label shows "cancel", i.e. during upload
        binding.tvFailedUploadInfo.setOnClickListener {
            // The displayed text decides the action: it equals the cancel string only while
            // SENDING. After a failure the label holds fail_upload, so tapping it does nothing.
            if(binding.tvFailedUploadInfo.text.toString() == resources.getString(R.string.cancel)){
                this.listener?.onCancel(this)
            }
        }

        binding.ivDelete.setOnClickListener {
            this.listener?.onDelete(this)
        }
    }

    /**
     * Set only by setBingAttachmentView, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bingViewId: String

    /**
     * Changes only the text, not the visibility, so a label hidden for a hyperlink stays hidden.
     */
    fun setAsDownloaded() {
        binding.tvDownloadStatus.text = getAppContext().getString(R.string.file_transfer_status_downloaded)

    }

    fun hideDownloadStatus() {
        binding.tvDownloadStatus.visibility = View.GONE
    }

    fun setBingAttachmentView(bingMediaFollow: BingMediaFollow, uploadFinishListener: Array<AttachmentUploadFinishListener?> = arrayOf(), isLast: Boolean = false) {
        binding.lineDiver.visibility = if (isLast) View.GONE else View.VISIBLE

        bingViewId = bingMediaFollow.getId()
        binding.tvTitle.text = bingMediaFollow.getTitle()

        binding.tvTitle.visibility = if (bingMediaFollow.getTitle().isNotEmpty()) View.VISIBLE else View.GONE

        val fileDirPath = AtWorkDirUtils.getInstance().getFiles(getAppContext())

        // The title is appended straight to the files-directory string with no separator added. If
        // that file exists, the label reads downloaded; otherwise the label text is left
        // unchanged.
        val file = File(fileDirPath + bingMediaFollow.getTitle())

        if (file.exists()) {
            binding.tvDownloadStatus.text = getAppContext().getString(R.string.file_transfer_status_downloaded)
        }

        setOnClickListener {
            // The position argument is always 0, whatever the row's place in the list.
            clickListener?.onItemClick(bingMediaFollow, 0, this)
        }

        if (bingMediaFollow is BingHyperlink) {
            binding.tvDownloadStatus.visibility = View.GONE

            ImageCacheHelper.displayImage(bingMediaFollow.linkIcon, binding.ivCover,
                    ImageCacheHelper.getRectOptions(R.mipmap.default_link))

            // Only a SENDED link shows delete. Every other status hides all controls. No
            // upload-finish listener is passed here, so links never send the completion notice.
            if (FileStatus.SENDED == bingMediaFollow.linkFileStatus) {
                setMediaAttachCompleteMode()
            } else {
                setMediaAttachmentReceivedMode()
            }


            var content = bingMediaFollow.getContent()

            // When the content is empty, the URL is shown instead.
            if (StringUtils.isEmpty(content)) {
                content = bingMediaFollow.linkUrl
            }

            binding.tvContent.text = content

        } else if (bingMediaFollow is BingAttachment) {
            // Rebinding replaces this handler, so a retry always re-uploads the most recently
            // bound attachment.
            binding.tvReUpload.setOnClickListener {
                listener?.reUpload(this, bingMediaFollow)
            }

            binding.ivCover.setImageResource(FileMediaTypeUtil.getFileTypeIcon(bingMediaFollow.fileType))
            binding.tvContent.text = ChatMessageHelper.getMBOrKBString(bingMediaFollow.attachmentSize)


            // Statuses other than these four leave the controls as an earlier bind or the layout
            // left them.
            if (FileStatus.SENDED == bingMediaFollow.fileStatus) {
                setMediaAttachCompleteMode(*uploadFinishListener)
            } else if (FileStatus.SENDING == bingMediaFollow.fileStatus) {
                setMediaAttachUploadingMode()
                binding.tvFailedUploadInfo.setText(R.string.cancel)

                // uploadProgress is used as a percentage. For example, 42 fills the bar to 42 and
                // shows "42%".
                binding.pbProgress.progress = bingMediaFollow.uploadProgress
                binding.tvProgress.setText(bingMediaFollow.uploadProgress.toString() + "%")

            } else if (FileStatus.SEND_FAIL == bingMediaFollow.fileStatus) {
                setMediaAttachUploadFailMode()
                binding.tvFailedUploadInfo.setText(R.string.fail_upload)
            } else if (FileStatus.NOT_DOWNLOAD == bingMediaFollow.fileStatus) {
                setMediaAttachmentReceivedMode()
            }
        }
    }

    // only the first listener, if any, is notified
    private fun setMediaAttachCompleteMode(vararg listeners: AttachmentUploadFinishListener?) {
        binding.pbProgress.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        binding.tvFailedUploadInfo.visibility = View.GONE
        binding.tvReUpload.visibility = View.GONE
        // Delete is shown only in this mode. Every other mode hides it, so items still uploading
        // or failed cannot be removed from this row.
        binding.ivDelete.visibility = View.VISIBLE

        listeners.getOrNull(0)?.hasUploadFinishAttachment()
    }

    private fun setMediaAttachUploadingMode() {
        binding.pbProgress.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.VISIBLE
        binding.tvFailedUploadInfo.visibility = View.VISIBLE
        binding.tvReUpload.visibility = View.GONE
        binding.ivDelete.visibility = View.GONE
    }

    /**
     * A failed upload shows the failure label and the retry button, and hides the progress bar and
     * delete.
     */
    private fun setMediaAttachUploadFailMode() {
        binding.tvFailedUploadInfo.visibility = View.VISIBLE
        binding.tvReUpload.visibility = View.VISIBLE

        binding.ivDelete.visibility = View.GONE

        binding.pbProgress.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
    }

    /**
     * Hides every control, leaving only the cover, title, content and download label.
     */
    private fun setMediaAttachmentReceivedMode() {
        binding.tvFailedUploadInfo.visibility = View.GONE
        binding.tvReUpload.visibility = View.GONE

        binding.ivDelete.visibility = View.GONE

        binding.pbProgress.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
    }

    /**
     * Implemented by the caller and invoked only when a SENDED file attachment is bound.
     */
    interface AttachmentUploadFinishListener {
        fun hasUploadFinishAttachment()
    }
}
