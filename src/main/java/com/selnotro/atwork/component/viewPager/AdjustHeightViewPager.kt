/*
 * A ViewPager as tall as the page it shows. Adapters tag each page view with TAG + position, and
 * reMeasureCurrentPage(page) resizes the pager to that page's measured height.
 */
package com.selnotro.atwork.component.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class AdjustHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var currentPage: View? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        currentPage?.let { page ->
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val height = page.measuredHeight
            if (height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * Sizes the pager to page, the view of the page now shown; null keeps the current height.
     */
    fun reMeasureCurrentPage(page: View?) {
        page ?: return
        currentPage = page
        requestLayout()
    }

    companion object {
        const val TAG = "AdjustHeightViewPager"
    }
}
