/*
 * The chat's message list. While a drag-select runs (select mode), the list hands the touches to
 * that drag instead of scrolling, so the finger picks the messages it passes.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class InterceptRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Takes the touches for itself while it returns true.
     */
    var interceptTouchHandler: ((MotionEvent) -> Boolean)? = null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (true == interceptTouchHandler?.invoke(e)) {
            return true
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (true == interceptTouchHandler?.invoke(e)) {
            return true
        }
        return super.onTouchEvent(e)
    }
}
