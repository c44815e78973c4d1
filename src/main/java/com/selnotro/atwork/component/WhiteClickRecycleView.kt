/*
 * A RecyclerView that passes a tap on its empty area (outside every item) to its own click
 * listener, so the parent can react to clicks on the blank part.
 */
package com.selnotro.atwork.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class WhiteClickRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (MotionEvent.ACTION_UP == e.action && null == findChildViewUnder(e.x, e.y) && SCROLL_STATE_IDLE == scrollState) {
            performClick()
        }
        return super.onTouchEvent(e)
    }
}
