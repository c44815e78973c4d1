/*
 * Shows pictures full screen before they are sent: the ones picked in the media picker, or the
 * photo just taken with the camera ("image_select_list"). Send answers RESULT_OK; for a camera
 * photo the picture's path comes back as "data_img_path".
 */
package com.selnotro.atwork.modules.image.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.selnotro.atwork.databinding.ActivityImagePreviewBinding
import com.selnotro.atwork.databinding.FragmentImagePreviewBinding
import com.selnotro.atwork.infrastructure.model.file.MediaItem
import com.selnotro.atwork.modules.file.adapter.EnlargedImageAdapter
import com.selnotro.atwork.modules.image.component.ItemEnlargeImageView
import com.selnotro.atwork.support.AtworkBaseActivity

/**
 * Shows a list of media items full screen, one page each, before they are sent. The list comes
 * from the intent extra under DATA_MEDIA_LIST, and an empty or missing list closes the screen at
 * once. Each page is a zoomable ItemEnlargeImageView holding a picture scaled down by decode. The
 * title shows the page's 1-based place, such as "2/5". Send answers RESULT_OK; only in CAMERA mode
 * does the result also carry the first item's path.
 */
class MediaPreviewActivity : AtworkBaseActivity() {

    enum class FromAction {
        CAMERA, SELECT
    }

    companion object {
        const val DATA_MEDIA_LIST = "image_select_list"
        const val DATA_POSITION = "DATA_POSITION"
        private const val DATA_FROM_ACTION = "DATA_FROM_ACTION"
        private const val RESULT_IMG_PATH = "data_img_path"
        /**
         * Bound on the longest side at decode time; the sample size doubles until both sides fit
         * within it.
         */
        private const val MAX_SIDE = 2048

        @JvmStatic
        fun getImagePreviewIntent(context: Context?, fromAction: FromAction): Intent =
            Intent(context, MediaPreviewActivity::class.java).putExtra(DATA_FROM_ACTION, fromAction)
    }

    private lateinit var binding: ActivityImagePreviewBinding
    private var items: List<MediaItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("UNCHECKED_CAST")
        items = intent.getSerializableExtra(DATA_MEDIA_LIST) as? List<MediaItem> ?: emptyList()
        if (items.isEmpty()) {
            finish()
            return
        }
        // With no action given, the screen acts as a SELECT preview, whose result carries no path.
        val fromAction = intent.getSerializableExtra(DATA_FROM_ACTION) as? FromAction ?: FromAction.SELECT
        binding.titleBar.titleBarCommonBack.setOnClickListener { finish() }
        binding.titleBar.cbSelect.visibility = View.GONE
        binding.tvSend.setOnClickListener {
            val result = Intent()
            if (FromAction.CAMERA == fromAction) {
                // A camera preview holds only the one photo just taken, so item 0 is the picture
                // whose path is returned.
                result.putExtra(RESULT_IMG_PATH, items[0].filePath)
            }
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        val pager = FragmentImagePreviewBinding.inflate(layoutInflater, binding.fragmentPreviewImage, true).imagePreviewViewpager
        pager.adapter = object : EnlargedImageAdapter() {
            override fun getCount(): Int = items.size

            // Identity works here because instantiateItem returns the page view itself as its key
            // object.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ItemEnlargeImageView(this@MediaPreviewActivity)
                // The page handles its own pinch, double tap and drag, with no outer gesture
                // detector.
                imageView.setScaleGesture()
                // A null path decodes to null, which leaves that page blank.
                imageView.setImageBitmap(decode(items[position].filePath))
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = refreshTitle(position)
        })
        // Clamped to a valid page, since the list is known not to be empty here; for example, a
        // position of 7 with 3 items opens page 2.
        val position = intent.getIntExtra(DATA_POSITION, 0).coerceIn(0, items.size - 1)
        pager.currentItem = position
        // Called directly because opening on page 0 is no page change, so the listener would leave
        // the title unset.
        refreshTitle(position)
    }

    private fun refreshTitle(position: Int) {
        binding.titleBar.titleBarCommonTitle.text = "${position + 1}/${items.size}"
    }

    /**
     * The picture scaled down to at most MAX_SIDE pixels a side.
     */
    private fun decode(path: String?) = path?.let {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This first pass reads only the picture's size and allocates no pixels.
        BitmapFactory.decodeFile(it, bounds)
        var sample = 1
        // For a 5000×3000 picture: 5000 is over 2048, 2500 is still over, so the sample size ends
        // at 4 (1250×750). An unreadable file reports a negative size, so the loop stops at 1 and
        // the second decode gives null.
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2
        }
        BitmapFactory.decodeFile(it, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
