/*
 * The voice search button of search screens. It hosts the voice view of the configured recogniser,
 * showing its picture and prompt, and hands it the listener; the recogniser is released when the
 * view leaves the window.
 */
package com.selnotro.atwork.modules.search.component.searchVoice

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.search.component.SearchVoiceMicrosoftFloatView

class SearchVoiceFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val voiceView = SearchVoiceMicrosoftFloatView(context)

    init {
        addView(voiceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // the button's picture and prompt show from the start, not only once a first press has ended
        voiceView.binding.ivVoiceState.setImageResource(R.mipmap.icon_chat_voice)
        voiceView.binding.tvVoiceStateGuide.setText(R.string.press_talking)
        voiceView.handleInit()
    }

    fun setOnSearchVoiceViewHandleListener(listener: OnSearchVoiceViewHandleListener) {
        voiceView.setOnSearchVoiceViewHandleListener(listener)
    }

    override fun onDetachedFromWindow() {
        voiceView.handleDestroy()
        super.onDetachedFromWindow()
    }
}
