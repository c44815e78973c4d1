/*
 * Draws one row of a selection pop-up, a text label and a tick icon inflated from a layout.
 * Callers set the text with setContent and switch the row with select or unselect, which change
 * the label color and show or hide the tick.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.displayImage

class CommonPopSelectItemView : LinearLayout {

    lateinit var tvItemContent : TextView

    lateinit var ivTick: ImageView

    constructor(context: Context) : super(context) {
        findViews()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        findViews()
    }

    /**
     * Inflates into this view itself, so both constructors call it before any setter touches the
     * lateinit views.
     */
    private fun findViews() {
        LayoutInflater.from(context).inflate(R.layout.item_common_pop_select, this).apply {
            tvItemContent = findViewById(R.id.tv_item_content)
            ivTick = findViewById(R.id.iv_tick)

        }
    }

    fun setContent(content: String) {
        tvItemContent.text = content
    }

    fun select() {
        tvItemContent.setTextColor(ContextCompat.getColor(context, R.color.skin_primary))

        ivTick.displayImage(DisplayInfo(iconfontRes = R.string.w6s_skin_c_secondary_icf_common_tick, iconRes = R.mipmap.icon_common_tick, sizeDp = 16f))

        ivTick.visibility = View.VISIBLE
    }

    fun unselect() {
        tvItemContent.setTextColor(ContextCompat.getColor(context, R.color.skin_primary_text))
        // INVISIBLE rather than GONE keeps the tick's space, so the label does not shift when the
        // selection changes.
        ivTick.visibility = View.INVISIBLE
    }
}
