/*
 * Shows a centered spinner in a 40dp-tall strip while chat detail content loads.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px

class ChatDetailLoadingView(context: Context) : FrameLayout(context) {

    init {
        // The view sets its own layout params, so a parent adding it without params still gets the
        // 40dp height.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, getDp2px( 40f))

        addView(
            ProgressBar(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                }
            }
        )
    }
}
