/*
 * A downloaded picture shown full screen: the file (decrypted from the encrypted cache when
 * needed) fills the screen, scaled down to fit it, and can be zoomed with a pinch or a double tap
 * and panned; a single tap closes the screen.
 */
package com.selnotro.atwork.modules.downLoad.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.utils.encryption.EncryptCacheDisk
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView
import com.selnotro.atwork.support.AtworkBaseActivity
import com.velbevan.workplus.ui.component.AtworkToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows one downloaded picture full screen on black. The FileData passed by showImageSwitchView
 * gives a path, and the encrypted cache resolves it to a readable file. show then decodes that
 * file off the main thread, at a size bounded by the screen, and hands it to the zoomable view. A
 * missing path or a failed decode shows a toast and closes the screen.
 */
class ImageSwitchInDownloadActivity : AtworkBaseActivity() {

    companion object {
        private const val DATA_FILE_DATA = "DATA_FILE_DATA"

        @JvmStatic
        fun showImageSwitchView(context: Context, fileData: FileData) {
            val intent = Intent(context, ImageSwitchInDownloadActivity::class.java)
            intent.putExtra(DATA_FILE_DATA, fileData)
            // Starting an activity from a context that is not an activity needs a new task, or the
            // platform refuses the start.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Decodes [path] no larger than about [maxSide] pixels on its long side. */
        private fun decode(path: String, maxSide: Int): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            // An unreadable or non-image file leaves the bounds unset, so null is returned instead
            // of decoding.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null
            }
            var sample = 1
            // The sample doubles while halving again still stays at or above maxSide. With a long
            // side of 16000 and maxSide 4320, 8000 passes and 4000 does not, so the sample is 2
            // and the bitmap is 8000 pixels long.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
                sample *= 2
            }
            return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }

    private lateinit var imageView: ItemEnlargeImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageView = ItemEnlargeImageView(this)
        imageView.setScaleGesture()
        imageView.setOnTagListener {
            finish()
            true
        }
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        setContentView(root)

        @Suppress("DEPRECATION")
        val fileData = intent.getSerializableExtra(DATA_FILE_DATA) as? FileData
        val path = fileData?.filePath
        if (path.isNullOrEmpty()) {
            AtworkToast.showResToast(R.string.image_load_fail)
            finish()
            return
        }
        // The callback receives the path of a readable copy, which can differ from the stored path
        // when the cache holds the file encrypted.
        EncryptCacheDisk.getInstance().getOriginalFilePathAndCheck(path, false) { original ->
            show(original)
        }
    }

    private fun show(path: String) {
        val metrics = resources.displayMetrics
        // Twice the screen's long side keeps detail when the user zooms in.
        val maxSide = maxOf(metrics.widthPixels, metrics.heightPixels) * 2
        lifecycleScope.launch {
            // Decoding runs on the IO dispatcher, and lifecycleScope drops the result if the
            // screen is gone.
            val bitmap = withContext(Dispatchers.IO) { decode(path, maxSide) }
            if (null == bitmap) {
                AtworkToast.showResToast(R.string.image_load_fail)
                finish()
            } else {
                imageView.setImageBitmap(bitmap)
            }
        }
    }
}
