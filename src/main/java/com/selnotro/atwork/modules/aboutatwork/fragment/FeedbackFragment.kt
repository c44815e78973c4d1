/*
 * Writes a feedback: its text (up to MAX_LENGTH characters, counted as typed), about the client or
 * about the app it was opened from (its row opens the app picker to choose another), and up to MAX_ATTACHMENTS pictures or videos picked from the
 * gallery (the last tile adds more, a tile's remove button drops it). Sending uploads the
 * attachments one by one, then posts the feedback and closes the screen.
 */
package com.selnotro.atwork.modules.aboutatwork.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.model.UploadFileParamsMaker
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.databinding.FragmentFeedbackBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.aboutatwork.FeedbackAttachmentsAdapter
import com.selnotro.atwork.modules.aboutatwork.OnFeedbackItemRemoveListener
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.aboutatwork.component.FEEDBACK_ICF_MORE
import com.selnotro.atwork.modules.aboutatwork.service.FeedbackService
import com.selnotro.atwork.modules.appStore.ui.activity.SelectAppActivity
import com.selnotro.atwork.modules.image.activity.MediaSelectActivity
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.resume

class FeedbackFragment : BackHandledFragment(), OnFeedbackItemRemoveListener {

    val binding by binding(FragmentFeedbackBinding::bind)

    /**
     * When null, the feedback can only be about the client. It is set from the arguments and
     * replaced by an app picked in onActivityResult.
     */
    private var appBundles: AppBundles? = null

    /** The picked attachments, then the add-more tile while fewer than MAX_ATTACHMENTS. */
    internal val tiles = ArrayList<MediaItem>()

    /**
     * The adapter is assigned in onViewCreated before the first refreshTiles call, which notifies
     * it. Calling refreshTiles earlier would hit an uninitialised lateinit.
     */
    private lateinit var adapter: FeedbackAttachmentsAdapter

    /**
     * A single marker tile. This fragment always compares it by identity (===), never by equals.
     */
    private val addMoreTile = ImageItem().apply { identifier = FEEDBACK_ICF_MORE }

    private lateinit var progressDialogHelper: ProgressDialogHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBundles = arguments?.getParcelable(FeedbackActivity.DATA_APP_BUNDLES)
        progressDialogHelper = ProgressDialogHelper(requireActivity())

        binding.title.titleBarCommonTitle.setText(R.string.feedback)
        binding.title.titleBarCommonBack.setOnClickListener { onBackPressed() }

        // Copied into a local val so it can be smart-cast, because appBundles is a mutable
        // property.
        val bundles = appBundles
        if (null == bundles) {
            binding.vSelectPlatform.visibility = View.GONE
            binding.vSelectApp.visibility = View.GONE
        } else {
            binding.tvSelectApp.text = bundles.getTitleI18n(requireContext())
            binding.rbApp.isChecked = true
            // The picked app comes back through onActivityResult.
            binding.llSelectApp.setOnClickListener { SelectAppActivity.startActivityForResult(this, appBundles) }
        }

        binding.feedbackEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                refreshCount()
            }
        })
        // The first call shows "0/500" and leaves send disabled before anything is typed.
        refreshCount()

        adapter = FeedbackAttachmentsAdapter(requireContext(), tiles, this)
        // Only the add-more tile reacts to a click. Clicks on picked attachments do nothing here,
        // and removing them goes through onRemove.
        adapter.setOnItemClickListener { _, _, position ->
            if (tiles[position] === addMoreTile) {
                startActivityForResult(MediaSelectActivity.getIntent(requireContext()), REQUEST_MEDIA)
            }
        }
        // There are four columns, so the most tiles, nine, fill three rows of four, four and one.
        binding.rvAttachments.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvAttachments.adapter = adapter
        // The screen starts with only the add-more tile and a counter of "0/9".
        refreshTiles(emptyList())

        binding.tvSend.setOnClickListener { send() }
    }

    /**
     * A new list without the marker. Because it is a copy, clearing tiles afterwards does not
     * empty it.
     */
    private fun attachments(): List<MediaItem> = tiles.filter { it !== addMoreTile }

    /**
     * The argument is always a separate list built before tiles.clear(), so clearing does not lose
     * it. take silently drops anything past MAX_ATTACHMENTS. For example, 7 attachments give 8
     * tiles with the add tile, 9 give 9 tiles without it, and 11 keep only the first 9.
     */
    private fun refreshTiles(attachments: List<MediaItem>) {
        tiles.clear()
        tiles.addAll(attachments.take(MAX_ATTACHMENTS))
        if (tiles.size < MAX_ATTACHMENTS) {
            tiles.add(addMoreTile)
        }
        // The counter is computed after the rebuild, so it shows how many were kept, not how many
        // were offered.
        binding.tvUploadNumber.text = "${attachments().size}/$MAX_ATTACHMENTS"
        adapter.notifyDataSetChanged()
    }

    private fun refreshCount() {
        // The length counts every character, spaces included. A text of only spaces enables send,
        // but send trims it and reports it as empty.
        val length = binding.feedbackEdit.text?.length ?: 0
        binding.feedbackNumberTv.text = "$length/$MAX_LENGTH"
        // Send is enabled only for 1 to 500 characters. For example, 0 or 501 disables it.
        binding.tvSend.isEnabled = length in 1..MAX_LENGTH
    }

    override fun onRemove(mediaItem: MediaItem) {
        // List minus removes the first element equal to mediaItem, so equality here is by equals,
        // not identity.
        refreshTiles(attachments() - mediaItem)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_MEDIA != requestCode || Activity.RESULT_OK != resultCode) {
            return
        }
        // the app picker answers under the same request code (ReqSelectApp), with the app picked
        data?.getParcelableExtra<AppBundles>(AppBundles::class.java.toString())?.let { picked ->
            appBundles = picked
            binding.tvSelectApp.text = picked.getTitleI18n(requireContext())
            binding.rbApp.isChecked = true
            return
        }
        // The extra must be a List, or nothing happens. Its element type is not checked by the
        // cast.
        val picked = data?.getSerializableExtra("GET_IMAGE_LIST_FLAG") as? List<MediaItem> ?: return
        // New picks are dropped when their filePath matches an attachment already shown.
        // Duplicates inside the pick itself are not filtered. For example, 3 attached plus 8
        // picked with 1 already present gives 10, and refreshTiles keeps 9.
        refreshTiles(attachments() + picked.filter { picked -> attachments().none { it.filePath == picked.filePath } })
    }

    internal fun send() {
        val content = binding.feedbackEdit.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            toast(R.string.feedback_content_empty)
            return
        }
        // APP is chosen only when an app is known and its radio button is checked. Otherwise the
        // feedback is CLIENT and no app id is sent.
        val platform = if (null != appBundles && binding.rbApp.isChecked) FeedbackService.PLATFORM_APP else FeedbackService.PLATFORM_CLIENT
        val appId = if (FeedbackService.PLATFORM_APP == platform) appBundles?.appId else null
        val context = requireContext().applicationContext

        progressDialogHelper.show()
        // The coroutine belongs to the view's lifecycle, so it is cancelled when the view is
        // destroyed, including while it waits on an upload.
        viewLifecycleOwner.lifecycleScope.launch {
            val mediaIds = ArrayList<String>()
            // attachments() is a copy taken here, so tile edits during sending do not change this
            // loop. Uploads run one at a time. The first failure stops the send, posts nothing and
            // discards the media ids already gathered.
            for (attachment in attachments()) {
                val mediaId = upload(attachment)
                if (null == mediaId) {
                    progressDialogHelper.dismiss()
                    toast(R.string.feedback_upload_failed)
                    return@launch
                }
                mediaIds.add(mediaId)
            }
            // postFeedback blocks, so it runs on the IO dispatcher. The dialog is dismissed on
            // both outcomes.
            val httpResult = withContext(ioDispatcher) { FeedbackService.postFeedback(context, content, platform, appId, mediaIds) }
            progressDialogHelper.dismiss()
            if (httpResult.isRequestSuccess) {
                toast(R.string.feedback_sent)
                finish()
            } else {
                // On failure the screen stays open, so the user can try again.
                val e = NetworkHttpResultErrorHandler.toException(httpResult)
                ErrorHandleUtil.handleError(e.errorCode, e.errorMsg)
            }
        }
    }

    /** Uploads one attachment; its media id, or null when the upload failed. */
    private suspend fun upload(mediaItem: MediaItem): String? = suspendCancellableCoroutine { continuation ->
        val messageId = UUID.randomUUID().toString()
        // The listener is registered, keyed by a fresh random message id, before uploadFile
        // starts, so no callback comes too early to be caught.
        MediaCenterNetManager.addMediaUploadListener(object : MediaCenterNetManager.MediaUploadListener {
            override fun getMsgId(): String = messageId

            override fun getType(): MediaCenterNetManager.UploadType = MediaCenterNetManager.UploadType.COMMON_FILE

            override fun uploadSuccess(mediaInfo: String?) {
                // The listener removes itself on success and on failure, so finished uploads do
                // not pile up listeners. The isActive check avoids resuming a continuation that is
                // cancelled or already resumed.
                MediaCenterNetManager.removeMediaUploadListenerById(messageId, MediaCenterNetManager.UploadType.COMMON_FILE)
                // mediaInfo may be null; send treats a null the same as a failed upload.
                if (continuation.isActive) continuation.resume(mediaInfo)
            }

            override fun uploadFailed(errorCode: Int, errorMsg: String?, doRefreshView: Boolean) {
                MediaCenterNetManager.removeMediaUploadListenerById(messageId, MediaCenterNetManager.UploadType.COMMON_FILE)
                if (continuation.isActive) continuation.resume(null)
            }

            // Progress is not shown; the progress dialog covers the whole send.
            override fun uploadProgress(progress: Double) {}
        })
        // The message id and COMMON_FILE type must match the listener's getMsgId and getType, or
        // the callbacks never reach it.
        MediaCenterNetManager.uploadFile(requireContext(), UploadFileParamsMaker.newRequest()
            .setType(MediaCenterNetManager.COMMON_FILE)
            .setMsgId(messageId)
            .setFilePath(mediaItem.filePath))
    }

    public override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    companion object {
        const val MAX_LENGTH = 500
        /**
         * MAX_ATTACHMENTS caps both the tiles kept and the counter's denominator.
         */
        const val MAX_ATTACHMENTS = 9
        /**
         * The app picker answers under this same code as well.
         */
        private const val REQUEST_MEDIA = 1
    }
}
