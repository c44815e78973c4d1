/*
 * The app's switch. With a listener set through setOnClickNotPerformToggle, a tap only reports
 * the click and leaves the checked state alone, so the caller decides whether to toggle (for
 * example after a confirmation).
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class WorkplusSwitchCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs) {

    fun interface OnClickNotPerformToggleListener {
        fun onClick()
    }

    private var onClickNotPerformToggleListener: OnClickNotPerformToggleListener? = null

    fun setOnClickNotPerformToggle(listener: OnClickNotPerformToggleListener?) {
        onClickNotPerformToggleListener = listener
    }

    override fun performClick(): Boolean {
        val listener = onClickNotPerformToggleListener ?: return super.performClick()
        listener.onClick()
        return true
    }
}
