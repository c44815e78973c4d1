/*
 * Pages through images, one per id in translateList, each loaded by Glide into a PhotoView from
 * the URL DocsCenterUrlConstantManager gives for that id. All PhotoViews are made up front and
 * reused by index, and a tap on any photo finishes the activity.
 */
package com.prirator.ui.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prirator.R
import com.prirator.api.DocsCenterUrlConstantManager
import uk.co.senab.photoview.PhotoView

class DocPreviewPagerAdapter(val activity: Activity?, val translateList: List<String>) : PagerAdapter() {
    /**
     * PhotoView集合
     */
    private var mImageViews: MutableList<PhotoView>? = ArrayList()

    /**
     * Builds one view per id, so mImageViews and translateList share indices.
     */
    init {
        for (i in translateList.indices) {
            val photoView = PhotoView(activity)
            mImageViews!!.add(photoView)
        }
    }

    override fun getCount(): Int {
        return translateList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): PhotoView {
        val photoView = mImageViews!![position]
        val options = RequestOptions()
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fallback(R.mipmap.icon_doc_no_photo)
            .error(R.mipmap.icon_doc_no_photo)
        Glide.with(activity!!)
            .load(DocsCenterUrlConstantManager.getInstance().getImageByMediaId(translateList[position]))
            .apply(options)
            .into(photoView)
        container.addView(mImageViews!![position])
        photoView.setOnPhotoTapListener { _, _, _ ->
            activity.finish()
        }
        return photoView

    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Only detaches the view; it stays in mImageViews for reuse.
        container.removeView(mImageViews!![position])
    }
}
