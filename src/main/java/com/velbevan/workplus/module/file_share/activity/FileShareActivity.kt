/*
 * Shares a file of the file viewer with other apps when only its media id is known: the file is
 * fetched from the media center into the app's cache, then offered through the system share sheet,
 * and the screen closes. A file that cannot be fetched shows an error.
 */
package com.velbevan.workplus.module.file_share.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.MediaCenterHttpURLConnectionUtil
import com.selnotro.atwork.api.sdk.net.model.DownloadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.databinding.FragmentFileShareBinding
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.IntentUtil
import com.velbevan.workplus.module.file_share.FileShareAction
import com.velbevan.workplus.ui.component.AtworkToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class FileShareActivity : AtworkBaseActivity() {

    companion object {
        const val DATA_FILE_SHARE_ACTION = "DATA_FILE_SHARE_ACTION"

        fun startActivity(context: Context, action: FileShareAction) {
            val intent = Intent(context, FileShareActivity::class.java).putExtra(DATA_FILE_SHARE_ACTION, action)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FragmentFileShareBinding.inflate(layoutInflater).root)
        val fileId = intent.getParcelableExtra<FileShareAction>(DATA_FILE_SHARE_ACTION)?.fileId
        if (fileId.isNullOrEmpty()) {
            AtworkToast.showResToast(R.string.error_happened)
            finish()
            return
        }
        lifecycleScope.launch {
            val path = File(File(cacheDir, "file_share"), fileId).path
            val fetched = withContext(Dispatchers.IO) {
                val params = DownloadFileParamsMaker.newRequest()
                    .setDownloadId(fileId)
                    .setDownloadUrl(MediaCenterNetManager.getDownloadUrl(this@FileShareActivity, fileId))
                    .setDownloadPath(path)
                    .setDownloadType(MediaCenterHttpURLConnectionUtil.DOWNLOAD_TYPE.FILE)
                MediaCenterHttpURLConnectionUtil.getInstance().downloadFile(params).isNetSuccess && File(path).exists()
            }
            if (fetched) {
                IntentUtil.shareIntent(this@FileShareActivity, path)
            } else {
                AtworkToast.showResToast(R.string.error_happened)
            }
            finish()
        }
    }
}
