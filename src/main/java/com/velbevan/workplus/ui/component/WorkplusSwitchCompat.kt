package com.velbevan.workplus.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The app's switch. With setOnClickNotPerformToggle a tap does not flip it: the listener decides
 * (and calls toggle or setChecked itself), for settings that must first be confirmed or saved.
 */
class WorkplusSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private var onClickNotPerformToggle: Runnable? = null

    fun setOnClickNotPerformToggle(listener: Runnable) {
        onClickNotPerformToggle = listener
    }

    override fun performClick(): Boolean {
        val listener = onClickNotPerformToggle ?: return super.performClick()
        listener.run()
        return true
    }
}
