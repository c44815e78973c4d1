/*
 * A hold-to-talk voice input strip. Pressing tvTalking starts speech recognition through
 * V2TManager, and each recognition result replaces the text shown in tvListening. Releasing the
 * finger stops recognition, while dragging above the button or a cancelled gesture aborts it. The
 * listening animation is shown by the recognizer's begin callback and hidden by its end callback
 * or by recordEnd. `tempText` is shared by the result callback and the release handler, and
 * recordEnd clears it, so the order of steps on release matters.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ChatInputAiBinding
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.modules.chat.component.translate.ChatInputTranslatePagerView
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener
import com.w6s.getCtxApp
import com.w6s.w6s_voice_to_text.V2TManager

class ChatInputAiView(private val context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var cancel = false
    /**
     * Holds the latest recognition result; it is reset to empty on every release or cancel.
     */
    var tempText = ""
    val binding = inflate(ChatInputAiBinding::inflate)
    var isFederal = false
    var fragmentContext: Fragment? = null
    var chatInputListener: ChatDetailInputListener? = null
    var listener: ChatInputTranslatePagerView.OnVoiceTranslateListener? = null

    init {
        initView()
        registerListener()
    }

    private fun initView() {
        Glide.with(context).load(R.mipmap.icon_ai_listening).into(binding.ivListening)
    }

    private fun registerListener() {
        // Returning true consumes the whole gesture, so this view keeps receiving the move and up
        // events after the down event.
        binding.tvTalking.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                actionDownToRecord()
            }
            if (event.action == MotionEvent.ACTION_UP) {
                actionUpToRecord()
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                actionMoveToRecord(event)
            }
            if (event.action == MotionEvent.ACTION_CANCEL) {
                actionCancel()
            }
            true

        }
    }
    private fun showAIBottomSheet() {
        // With no captured text the label keeps showing whatever it showed; otherwise it is reset
        // to the press-to-talk prompt.
        if (TextUtils.isEmpty(tempText)) {
            return
        } else {
            binding.tvListening.setText(getCtxApp().getString(R.string.press_or_click_to_talk))
        }
    }

    private fun actionDownToRecord() {
        // Starts recognition with an empty options map.
        V2TManager.getInstance().startRecognizing(context, HashMap(), object: V2TRecognizeListener {
            override fun onBeginOfRecognizing() {
                binding.ivListening.setVisibility(View.VISIBLE)
            }

            override fun onEndOfRecognizing() {
                binding.ivListening.setVisibility(View.GONE)
            }

            override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {
                AtworkApplicationLike.runOnMainThread {
                    recordEnd()
                    binding.tvListening.setText(if (TextUtils.isEmpty(errorMsg)) getCtxApp().getString(R.string.press_or_click_to_talk) else errorMsg)
                }
            }

            override fun onRecognizeResult(results: String, isLast: Boolean) {
                // Results may arrive off the main thread, so the view update is posted to it; each
                // result overwrites the previous one rather than appending.
                AtworkApplicationLike.runOnMainThread {
                    tempText = results
                    binding.tvListening.setText(tempText)
                }
            }
        })
    }

    private fun actionUpToRecord() {
        // Must run before recordEnd, because recordEnd empties tempText and this check would then
        // always see an empty string.
        showAIBottomSheet()
        recordEnd()
        V2TManager.getInstance().stopRecognizing()
    }

    private fun actionMoveToRecord(event: MotionEvent) {
        // dragging above the button cancels the recording
        cancel = event.y < 0
        if (cancel) {
            actionCancel()
        }
    }

    private fun actionCancel() {
        // Recognition is stopped and the state reset without reading tempText, so the result is
        // dropped.
        V2TManager.getInstance().stopRecognizing()
        recordEnd()
    }

    private fun recordEnd() {
        tempText = ""
        binding.ivListening.setVisibility(View.GONE)
    binding.tvTalking.setVisibility(View.VISIBLE)
    }
}
