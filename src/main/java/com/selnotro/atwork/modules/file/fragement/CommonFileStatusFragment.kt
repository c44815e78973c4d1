/*
 * The file screen shown over a chat, a pin, a favorite or an attachment: the file's icon, name and
 * size, and one action. A file not on the device yet is downloaded from the media center (its
 * progress shown, the download can be paused); a downloaded one opens in the file preview. The
 * caller hears of the new state and path through the update listener.
 */
package com.selnotro.atwork.modules.file.fragement

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.databinding.FragmentFileDetailBinding
import com.selnotro.atwork.infrastructure.model.file.FileStatusInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileStatus
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.modules.file.FileOpenRouter
import com.selnotro.atwork.modules.file.model.OpenFileAction
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.velbevan.workplus.ui.component.AtworkToast
import java.io.File
import java.util.concurrent.Executors

/**
 * Shows one file's state in a dialog and takes it from not downloaded to opened. initBundle must
 * run before the view is created, because a missing FileStatusInfo dismisses the dialog at once.
 * Each instance is in the companion's shown set from onViewCreated to onDestroyView, so refreshUI
 * can redraw them all. The action button and the size label both run onActionClick, which opens a
 * file that exists on disk or else starts download. download runs on a shared pool and posts its
 * outcome to the main thread, where the listener hears it.
 */
open class CommonFileStatusFragment : DialogFragment() {

    fun interface OnUpdateFileDataListener {
        fun onUpdate(fileStatusInfo: FileStatusInfo)
    }

    fun interface OnFileViewLifecycle {
        fun onDismiss()
    }

    companion object {
        /**
         * Added to in onViewCreated and removed from in onDestroyView, so a fragment whose view is
         * gone is never redrawn.
         */
        private val shown = LinkedHashSet<CommonFileStatusFragment>()
        /**
         * Shared by all instances: at most two downloads run at once, and further ones wait in its
         * queue.
         */
        private val executor = Executors.newFixedThreadPool(2)

        /**
         * Redraws the file screens on show (after a transfer's progress moved).
         */
        @JvmStatic
        fun refreshUI() {
            shown.forEach { it.refreshView() }
        }
    }

    private var _binding: FragmentFileDetailBinding? = null
    protected var sessionId: String? = null
    protected var fileStatusInfo: FileStatusInfo? = null
    private var updateFileDataListener: OnUpdateFileDataListener? = null
    private var onFileViewLifecycle: OnFileViewLifecycle? = null
    /**
     * Download results come back through this handler, so the view and the listener are touched on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Neither value is kept in the arguments. A fragment recreated by the system has both null and
     * dismisses itself in onViewCreated.
     */
    fun initBundle(sessionId: String?, fileStatusInfo: FileStatusInfo) {
        this.sessionId = sessionId
        this.fileStatusInfo = fileStatusInfo
    }

    fun setUpdateFileDataListener(listener: OnUpdateFileDataListener?) {
        updateFileDataListener = listener
    }

    fun setOnFileViewLifecycle(listener: OnFileViewLifecycle?) {
        onFileViewLifecycle = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window's title is turned off because the layout brings its own title bar.
        return super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFileDetailBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (null == fileStatusInfo) {
            // Without info there is nothing to show, so the dialog closes before any click
            // listener is set or the shown set is joined.
            dismissAllowingStateLoss()
            return
        }
        val binding = _binding!!
        binding.titleBar.titleBarChatDetailBack.setOnClickListener { dismiss() }
        binding.fileDetailBottomFunction.downloadFunction.setOnClickListener { onActionClick() }
        binding.fileTransferOpenLocal.setOnClickListener { onActionClick() }
        binding.fileDetailDownloadLayout.downloadPause.setOnClickListener {
            // fileStatus is left as it is here. It changes only when the download call returns.
            fileStatusInfo?.let { MediaCenterNetManager.brokenDownloadingOrUploading(it.keyId) }
        }
        shown.add(this)
        refreshView()
        // A file already on disk is never downloaded again, even when needAutoDownload says yes.
        if (fileStatusInfo?.needAutoDownload() == true && !isDownloaded()) {
            download()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shown.remove(this)
        _binding = null
        // The lifecycle listener hears of the view going away after this fragment has left the
        // shown set.
        onFileViewLifecycle?.onDismiss()
    }

    private fun isDownloaded(): Boolean {
        val path = fileStatusInfo?.path
        // Counts as downloaded only if a path is set and a file is there now. A DOWNLOADED status
        // whose file was deleted counts as not downloaded.
        return !path.isNullOrEmpty() && File(path).exists()
    }

    fun refreshView() {
        // Without a view or info nothing is drawn, so refreshUI or a download result arriving
        // after onDestroyView changes nothing.
        val binding = _binding ?: return
        val info = fileStatusInfo ?: return
        binding.titleBar.titleBarChatDetailName.text = info.name
        binding.fileName.text = info.name
        binding.fileTypeIcon.setImageResource(FileMediaTypeUtil.getFileTypeIcon(info.fileType))
        val downloading = FileStatus.DOWNLOADING == info.fileStatus
        binding.fileDetailDownloadLayout.root.visibility = if (downloading) View.VISIBLE else View.GONE
        binding.fileDetailDownloadLayout.downloadProgress.text = getString(R.string.file_status_downloading_progress, info.progress)
        // A file on disk shows Open even if the status still says downloading. Otherwise a
        // download in progress shows Downloading, and anything else shows Download.
        binding.fileDetailBottomFunction.downloadText.setText(
            when {
                isDownloaded() -> R.string.file_status_open
                downloading -> R.string.file_status_downloading
                else -> R.string.file_status_download
            }
        )
        binding.fileTransferOpenLocal.text = FileUtil.formatFromSize(info.size)
    }

    private fun onActionClick() {
        val info = fileStatusInfo ?: return
        when {
            isDownloaded() -> open(info)
            // While the status is DOWNLOADING, a tap does nothing, so this info cannot start a
            // second download.
            FileStatus.DOWNLOADING != info.fileStatus -> download()
        }
    }

    /**
     * Subclasses can change what the preview gets. The default passes the path, null, 0 and the
     * session id.
     */
    protected open fun openFileAction(info: FileStatusInfo): OpenFileAction = OpenFileAction(info.path, null, 0, sessionId)

    private fun open(info: FileStatusInfo) {
        FileOpenRouter.routePreviewLocal(requireActivity(), openFileAction(info))
        // The dialog closes once the preview has been started.
        dismissAllowingStateLoss()
    }

    /**
     * Downloads the file into the user's files folder.
     */
    private fun download() {
        val info = fileStatusInfo ?: return
        val context = requireContext().applicationContext
        // The folder is per logged-in user name.
        val dir = File(AtWorkDirUtils.getInstance().getFiles(LoginUserInfo.getInstance().getLoginUserUserName(context)))
        dir.mkdirs()
        // Only the last part of the name is used, so a name containing slashes still lands
        // directly in dir. "." and ".." get a leading underscore. Example: "a/../b.pdf" becomes
        // "b.pdf", and ".." becomes "_..".
        val target = File(dir, File(info.name).name.let { if (it == "." || it == "..") "_$it" else it })
        // The state changes before the thread starts, so the screen and onActionClick see
        // DOWNLOADING at once.
        info.setFileStatus(FileStatus.DOWNLOADING)
        refreshView()
        executor.execute {
            // A blocking call on a pool thread. The application context is taken beforehand
            // because the fragment may be detached by the time the call returns.
            val result = MediaCenterNetManager.syncDownloadFile(context, info.mediaId, info.keyId, target.absolutePath)
            mainHandler.post {
                // Success needs both the net result and the file on disk. Anything else deletes
                // the partial file and resets the state, so a later tap retries.
                if (result.isNetSuccess && target.exists()) {
                    info.path = target.absolutePath
                    info.setFileStatus(FileStatus.DOWNLOADED)
                } else {
                    target.delete()
                    info.setFileStatus(FileStatus.NOT_DOWNLOAD)
                    // The toast shows only while the fragment is still attached. The listener and
                    // the redraw run either way.
                    if (isAdded) AtworkToast.showResToast(R.string.file_status_download_fail)
                }
                updateFileDataListener?.onUpdate(info)
                refreshView()
            }
        }
    }
}
