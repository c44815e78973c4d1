/*
 * The media picker: the pictures (and, unless only pictures are asked for, the videos) on the
 * device, newest first. A tap ticks an item; ticked items are numbered in the order picked
 * (MediaSelectHelper's shared list); "preview" shows them full screen, "send" returns them under
 * "GET_IMAGE_LIST_FLAG". With
 * "DATA_OPEN_FULL_MODE_SELECT" the user may choose to send originals ("DATA_SELECT_FULL_MODE"). A
 * ChooseMediasRequest under "data_choose_image_request" limits how many may be picked (nine by
 * default).
 */
package com.selnotro.atwork.modules.image.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.selnotro.atwork.R
import com.selnotro.atwork.cordova.plugin.model.ChooseMediasRequest
import com.selnotro.atwork.databinding.ActivityImageSelectBinding
import com.selnotro.atwork.databinding.FragmentSelectMediaBinding
import com.selnotro.atwork.infrastructure.model.file.ImageItem
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.infrastructure.model.file.VideoItem
import com.selnotro.atwork.modules.image.adapter.MediaSelectAdapter
import com.selnotro.atwork.modules.image.util.addMedia
import com.selnotro.atwork.modules.image.util.count
import com.selnotro.atwork.modules.image.util.medias
import com.selnotro.atwork.modules.image.util.removeAll
import com.selnotro.atwork.modules.image.util.removeMedia
import com.selnotro.atwork.support.AtworkBaseActivity
import com.velbevan.workplus.ui.component.AtworkToast

/**
 * A picker for device media. It queries MediaStore for pictures and, unless the starting intent's
 * type is "image", videos too, and sorts them all together newest first by date added. Ticks live
 * in MediaSelectHelper's shared list (addMedia, removeMedia, count, medias, removeAll). That list
 * is cleared on a fresh start and again when the screen finishes, so picks survive recreation but
 * not a new session. A tap toggles an item within maxCount and then redraws the grid and the
 * bottom bar. Both the Send button and a RESULT_OK answer from the preview return a copy of the
 * picks and the originals flag.
 */
class MediaSelectActivity : AtworkBaseActivity() {

    companion object {
        private const val DATA_OPEN_FULL_MODE_SELECT = "DATA_OPEN_FULL_MODE_SELECT"
        private const val DATA_SELECT_FULL_MODE = "DATA_SELECT_FULL_MODE"
        private const val DATA_CHOOSE_IMAGE_REQUEST = "data_choose_image_request"
        private const val RESULT_MEDIA_LIST = "GET_IMAGE_LIST_FLAG"
        /**
         * Compared with the starting intent's MIME type; only this exact value leaves videos out.
         */
        private const val TYPE_WITHOUT_VIDEO = "image"
        private const val DEFAULT_MAX = 9
        /**
         * Request code of the preview started from the Preview button, matched in
         * onActivityResult.
         */
        private const val REQUEST_PREVIEW = 1

        @JvmStatic
        fun getIntent(context: Context): Intent {
            val intent = Intent(context, MediaSelectActivity::class.java)
            // Starting an activity from a context that is not an Activity needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            return intent
        }
    }

    private lateinit var binding: ActivityImageSelectBinding
    private val items = ArrayList<MediaItem>()
    private lateinit var adapter: MediaSelectAdapter
    private var maxCount = DEFAULT_MAX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is a merge: it is inflated into a frame that becomes the screen.
        val root = android.widget.FrameLayout(this)
        binding = ActivityImageSelectBinding.inflate(layoutInflater, root)
        setContentView(root)
        // Only a fresh start clears the shared picks; after recreation they are kept.
        if (savedInstanceState == null) {
            removeAll()
        }

        (intent.getSerializableExtra(DATA_CHOOSE_IMAGE_REQUEST) as? ChooseMediasRequest)?.let { request ->
            request.mFileLimit?.let { if (it.mMaxSelectCount > 0) maxCount = it.mMaxSelectCount }
            // A positive mMaxSelectCount replaces the default of nine, and a request that is not
            // multiple then forces one; for example, a limit of 5 with mMultiple false allows one
            // pick.
            if (!request.mMultiple) maxCount = 1
        }
        // The originals checkbox is still read on send when its row is hidden, and it then reports
        // unchecked.
        binding.llSendFullImage.visibility = if (intent.getBooleanExtra(DATA_OPEN_FULL_MODE_SELECT, false)) View.VISIBLE else View.GONE
        binding.llSendFullImage.setOnClickListener { binding.cbSendFullImage.isChecked = !binding.cbSendFullImage.isChecked }
        binding.titleBar.titleBarCommonTitle.setText(R.string.media_select_title)
        binding.titleBar.titleBarCommonBack.setOnClickListener { finish() }
        binding.tvSend.setOnClickListener { send() }
        // The preview gets a copy of the current picks and opens at the first of them.
        binding.tvPreview.setOnClickListener { preview(ArrayList(medias), 0) }

        // Loaded before the adapter is built, so the adapter can mark the already-picked items as
        // ticked.
        loadMedias()
        val grid = FragmentSelectMediaBinding.inflate(layoutInflater, binding.fragmentSelectImage, true)
        adapter = MediaSelectAdapter(this, items, medias)
        grid.mediaGridview.adapter = adapter
        // The grid's positions index into items, the same list the adapter shows.
        grid.mediaGridview.setOnItemClickListener { _, _, position, _ -> toggle(items[position]) }
        refreshBottom()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation keeps the picks; only a real finish drops them.
        if (isFinishing) {
            removeAll()
        }
    }

    private fun loadMedias() {
        items.clear()
        val withVideo = TYPE_WITHOUT_VIDEO != intent.type
        val found = ArrayList<Pair<Long, MediaItem>>()
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.MIME_TYPE), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows with no file path are skipped.
                val path = cursor.getString(0) ?: continue
                found.add(cursor.getLong(1) to ImageItem().apply {
                    filePath = path
                    // The GIF flag comes from the row's MIME type.
                    isGif = "image/gif" == cursor.getString(2)
                })
            }
        }
        if (withVideo) {
            contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_ADDED), null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    found.add(cursor.getLong(1) to VideoItem().apply { filePath = path })
                }
            }
        }
        // Each item is paired with its date added, so pictures and videos mix into one
        // newest-first order.
        found.sortByDescending { it.first }
        found.mapTo(items) { it.second }
    }

    private fun toggle(item: MediaItem) {
        if (item.isSelected) {
            removeMedia(item)
        } else {
            // Unticking is always allowed; ticking when count has reached maxCount (for example,
            // nine of nine) only shows the limit toast and changes nothing.
            if (count() >= maxCount) {
                AtworkToast.showToast(getString(R.string.media_select_max, maxCount))
                return
            }
            addMedia(item)
        }
        // The whole grid is redrawn, because one toggle can change how other ticked cells are
        // shown.
        adapter.notifyDataSetChanged()
        refreshBottom()
    }

    private fun refreshBottom() {
        val selected = count()
        // Send and Preview are usable only with at least one pick.
        binding.tvSend.isEnabled = selected > 0
        binding.tvPreview.isEnabled = selected > 0
        binding.tvSend.text = if (selected > 0) getString(R.string.media_select_send_count, selected, maxCount) else getString(R.string.media_select_send)
    }

    private fun preview(list: List<MediaItem>, position: Int) {
        if (list.isEmpty()) {
            return
        }
        val intent = MediaPreviewActivity.getImagePreviewIntent(this, MediaPreviewActivity.FromAction.SELECT)
        intent.putExtra(MediaPreviewActivity.DATA_MEDIA_LIST, ArrayList(list))
        intent.putExtra(MediaPreviewActivity.DATA_POSITION, position)
        startActivityForResult(intent, REQUEST_PREVIEW)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Send in the preview answers RESULT_OK, which sends the same picks from here; backing out
        // of the preview does nothing.
        if (REQUEST_PREVIEW == requestCode && Activity.RESULT_OK == resultCode) {
            send()
        }
    }

    private fun send() {
        // A send with nothing ticked does nothing and keeps the screen open.
        if (medias.isEmpty()) {
            return
        }
        val result = Intent()
        // A copy, so clearing the shared list when this screen finishes leaves the returned list
        // as it was.
        result.putExtra(RESULT_MEDIA_LIST, ArrayList(medias))
        result.putExtra(DATA_SELECT_FULL_MODE, binding.cbSendFullImage.isChecked)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
