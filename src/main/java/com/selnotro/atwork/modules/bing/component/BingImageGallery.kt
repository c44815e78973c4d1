/*
 * Shows at most four image attachments in a four-column grid and reports taps on them to the
 * listener. The full attachment count goes to the adapter so that the last cell can show how many
 * images are hidden. The adapter and this view share the gallery list, which is changed in place
 * and then announced with notifyDataSetChanged. A touch listener uses a GestureDetector to find
 * single taps and maps each one to the attachment under the finger.
 */
package com.selnotro.atwork.modules.bing.component

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewBingImageGalleryBinding
import com.selnotro.atwork.modules.bing.adapter.BingImageGalleryAdapter
import com.selnotro.atwork.modules.bing.listener.OnBingAttachmentItemClickListener
import com.w6s.module.bing.model.BingAttachment

class BingImageGallery(context: Context, val listener: OnBingAttachmentItemClickListener?) : LinearLayout(context) {

    /**
     * Assigned in initAdapter, which init calls.
     */
    private lateinit var imageGalleryAdapter: BingImageGalleryAdapter
    /**
     * The adapter holds this same list, so changes made here appear after a notify.
     */
    private val gallery = arrayListOf<BingAttachment>()

    private var itemTouchListener: RecyclerView.OnItemTouchListener? = null

    val binding = inflate(ViewBingImageGalleryBinding::inflate)

    init {
        initAdapter()
    }

    /**
     * For example, seven attachments give totalCount 7 and a gallery holding the first four.
     */
    fun setBingImageGallery(imageAttachments: List<BingAttachment>) {
        imageGalleryAdapter.totalCount = imageAttachments.size
        gallery.clear()
        if (imageAttachments.size > 4) {
            gallery.addAll(imageAttachments.subList(0, 4))
        } else {
            gallery.addAll(imageAttachments)
        }
        imageGalleryAdapter.notifyDataSetChanged()

        itemTouchListener?.let { binding.rvBingImageGallery.removeOnItemTouchListener(it) }
        itemTouchListener = object : RecyclerView.OnItemTouchListener{
            // 仅在单击时触发条目点击
            val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true makes onTouchEvent report only the end of a single tap, so drags
                // and long presses do not count as clicks.
                override fun onSingleTapUp(e: MotionEvent): Boolean = true
            })

            // Returns false so the RecyclerView keeps its own touch handling; the adapter position
            // also indexes imageAttachments because the gallery holds its first items in the same
            // order.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val childView = rv.findChildViewUnder(e.x, e.y)
                if (childView != null && gestureDetector.onTouchEvent(e)) {
                    val position = rv.getChildAdapterPosition(childView)
                    listener?.onItemClick(imageAttachments[position], position,null)
                }
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        }.also { binding.rvBingImageGallery.addOnItemTouchListener(it) }
    }

    private fun initAdapter() {
        imageGalleryAdapter = BingImageGalleryAdapter(context, gallery)

        binding.rvBingImageGallery.apply {
            // The four columns match the four-image cap, so the shown images fill one row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = imageGalleryAdapter
        }
    }
}
