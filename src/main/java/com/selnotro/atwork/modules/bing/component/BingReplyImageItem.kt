/*
 * Renders one image attachment of a reply as a row. The constructor inflates the binding.
 * setBingAttachmentView must run before bingViewId is read, because it fills that lateinit field,
 * wires the row click, loads the thumbnail and then picks one of four private visibility modes
 * from the attachment's file status. Each mode sets the progress bar, percentage text, status
 * label, re-upload text and delete icon together, so a reused row shows only the views of its
 * current state. The status label's text is set only in the sending and failed branches.
 */
package com.selnotro.atwork.modules.bing.component

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemBingReplyImageBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentActionListener
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.module.bing.model.BingAttachment

@SuppressLint("ViewConstructor")
class BingReplyImageItem(context: Context, listener: OnBingAttachmentActionListener?, val clickListener: OnBingAttachmentItemClickListener?) : LinearLayout(context) {

    /**
     * Holds the id of the last bound attachment; reading it before setBingAttachmentView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bingViewId: String

    val binding = inflate(ItemBingReplyImageBinding::inflate)

    fun setBingAttachmentView(bingAttachment: BingAttachment) {
        bingViewId = bingAttachment.attachmentId

        // A click anywhere on the row reports the attachment with position 0 and no view; with a
        // null clickListener the click does nothing.
        setOnClickListener { clickListener?.onItemClick(bingAttachment, 0, null) }

        ImageCacheHelper.displayImageByMediaId(bingAttachment.attachmentMediaId, binding.ivReplyImage, ImageCacheHelper.getImageOptions())

        when (bingAttachment.attachmentFileStatus) {
            FileStatus.SENDED -> {
                setMediaAttachCompleteMode()
            }

            FileStatus.SENDING -> {
                setMediaAttachUploadingMode()

                // While uploading, the status label reuses the cancel string rather than showing
                // an error.
                binding.tvFailedUploadInfo.setText(R.string.cancel)

                binding.pbProgress.progress = bingAttachment.uploadProgress
                // Progress is shown both on the bar and as text, e.g. an uploadProgress of 45 sets
                // the bar to 45 and the text to "45%".
                binding.tvProgress.text = bingAttachment.uploadProgress.toString() + "%"

            }

            FileStatus.SEND_FAIL -> {
                setMediaAttachUploadFailMode()

                binding.tvFailedUploadInfo.setText(R.string.fail_upload)

            }


            // A received attachment hides every control, leaving only the image.
            FileStatus.NOT_DOWNLOAD -> {
                setMediaAttachmentReceivedMode()
            }
            else -> {}
        }
    }

    private fun setMediaAttachCompleteMode() {
        binding.pbProgress.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        binding.tvFailedUploadInfo.visibility = View.GONE
        binding.tvReUpload.visibility = View.GONE
        binding.ivDelete.visibility = View.VISIBLE
    }

    private fun setMediaAttachUploadingMode() {
        binding.pbProgress.visibility = View.VISIBLE
        binding.tvProgress.visibility = View.VISIBLE
        binding.tvFailedUploadInfo.visibility = View.VISIBLE
        binding.tvReUpload.visibility = View.GONE
        binding.ivDelete.visibility = View.GONE
    }

    private fun setMediaAttachUploadFailMode() {
        binding.tvFailedUploadInfo.visibility = View.VISIBLE
        binding.tvReUpload.visibility = View.VISIBLE
        binding.ivDelete.visibility = View.GONE

        binding.pbProgress.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
    }

    private fun setMediaAttachmentReceivedMode() {
        binding.tvFailedUploadInfo.visibility = View.GONE
        binding.tvReUpload.visibility = View.GONE
        binding.ivDelete.visibility = View.GONE
        binding.pbProgress.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
    }

}
