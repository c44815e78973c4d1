/*
 * A non-scrolling grid that passes a tap on its empty area (outside every item) to its own click
 * listener, so the parent can react to clicks on the blank part.
 */
package com.selnotro.atwork.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class WhiteClickGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NotScrollGridView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (MotionEvent.ACTION_UP == ev.action && INVALID_POSITION == pointToPosition(ev.x.toInt(), ev.y.toInt())) {
            performClick()
            return true
        }
        return super.onTouchEvent(ev)
    }
}
