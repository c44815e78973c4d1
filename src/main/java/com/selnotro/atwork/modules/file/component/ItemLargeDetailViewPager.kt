/*
 * The pager of the full-screen picture and file views. Its page listener also tells the sub-item
 * (always 0: a page holds one picture or video) of the page selected.
 */
package com.selnotro.atwork.modules.file.component

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class ItemLargeDetailViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface OnPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

        fun onPageSelected(position: Int, subItem: Int)

        fun onPageScrollStateChanged(state: Int)
    }

    private var pageListener: ViewPager.OnPageChangeListener? = null

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        pageListener?.let { removeOnPageChangeListener(it) }
        pageListener = listener?.let {
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                    it.onPageScrolled(position, positionOffset, positionOffsetPixels)

                override fun onPageSelected(position: Int) = it.onPageSelected(position, 0)

                override fun onPageScrollStateChanged(state: Int) = it.onPageScrollStateChanged(state)
            }
        }
        pageListener?.let { addOnPageChangeListener(it) }
    }
}
