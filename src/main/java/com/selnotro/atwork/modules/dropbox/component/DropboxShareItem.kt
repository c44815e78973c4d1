/*
 * A share row of the dropbox share list: the shared file with its type icon, name and size, when
 * it was shared, whether the share is still valid, its download limit and how often it was
 * downloaded.
 */
package com.selnotro.atwork.modules.dropbox.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemMyDropboxShareBinding
import com.selnotro.atwork.infrastructure.model.dropbox.ShareItem
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil

class DropboxShareItem(context: Context) : FrameLayout(context) {

    private val binding = ItemMyDropboxShareBinding.inflate(LayoutInflater.from(context), this, true)

    fun setShareItem(shareItem: ShareItem) {
        binding.ivFileTypeIcon.setImageResource(FileMediaTypeUtil.getFileTypeIcon(FileData.getFileType(shareItem.mName)))
        binding.tvFileName.text = shareItem.mName
        binding.tvFileSize.text = FileUtil.formatFromSize(shareItem.mSize)
        binding.tvShareDate.text = TimeUtil.getStringForMillis(shareItem.mShareTime, TimeUtil.getTimeFormat1(context))
        binding.tvValidStatus.setText(if (shareItem.isExpired(System.currentTimeMillis())) R.string.dropbox_share_expired else R.string.valid)
        binding.tvDownloadLimit.text = if (0 < shareItem.mDownloadLimit) {
            context.getString(R.string.dropbox_share_download_limit, shareItem.mDownloadLimit)
        } else {
            context.getString(R.string.dropbox_share_no_download_limit)
        }
        binding.tvDownloadTimes.text = context.getString(R.string.dropbox_share_download_times, shareItem.mDownloadCount)
    }
}
