/*
 * A voice-to-text input panel for chat. Touches on the record icon are passed to a dialog
 * fragment; whenever that fragment reports its data is not ready, it is first given the icon's
 * window position, its height and the recognition listener. Each recognition result is appended to
 * the input text captured when recognition began, and written back through chatInputListener. A
 * non-empty result reveals the send and cancel buttons. Both buttons act on the input through
 * chatInputListener and then hide themselves again.
 */
package com.selnotro.atwork.modules.chat.component.translate

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.databinding.ChatInputTranslateVoiceToTextBinding
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.chat.fragment.ChatRecordVoiceToTextDialogFragment
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener
import com.w6s.analyticslib.AnalyticsManager

class ChatInputTranslateVoiceToText(val ctx: Context) : LinearLayout(ctx) {
    val binding: ChatInputTranslateVoiceToTextBinding = inflate(ChatInputTranslateVoiceToTextBinding::inflate)
    private var cancel = false
    /**
     * Snapshot of the input text taken at recognition start; each result replaces the input with
     * this prefix plus the result.
     */
    var tempText = ""
    var chatInputListener: ChatDetailInputListener? = null
    var listener: ChatInputTranslatePagerView.OnVoiceTranslateListener? = null
    val recordFragment = ChatRecordVoiceToTextDialogFragment()
    init {
        registerListener()
    }

    private fun registerListener() {
        binding.ivRecord.setOnTouchListener { view, event ->
            if (!recordFragment.isDataReady()) {
                //统计语音转文字的使用
                AnalyticsManager.INSTANCE.traceEvent("chat_more", "voice_to_text")
                recordFragment.let { f ->
                    val location = intArrayOf(0, 0)
                    // The window coordinates and the icon height let the fragment place itself
                    // relative to the icon.
                    binding.ivRecord.getLocationInWindow(location)
                    LogUtil.e("ivRecord.x : " + location[0] + "   ivRecord.y: " + location[1] + "    ")
                    f.setData(location, binding.ivRecord.height)
                    f.v2tListener = v2tListener
                }

            }
            // The lambda's last expression is the touch listener's return value. The cast requires
            // this view to be hosted in a FragmentActivity.
            recordFragment.handleMotionEvent(context as FragmentActivity, view, event)
        }
        binding.tvSend.setOnClickListener {
            chatInputListener?.sendCurrentText()
            reset()
        }

        binding.tvCancel.setOnClickListener {
            chatInputListener?.clearCurrentText()
            reset()
        }
    }

    private fun showSendStatus() {
        binding.tvSend.visibility = View.VISIBLE
        binding.tvCancel.visibility = View.VISIBLE
    }

    private fun reset() {
        binding.tvSend.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
    }

    private val v2tListener = object : V2TRecognizeListener {
        override fun onBeginOfRecognizing() {
            tempText = chatInputListener?.getInputView()?.text.toString()
        }

        override fun onRecognizeResult(results: String, isLast: Boolean) {
            // View and input updates are posted to the main thread, whatever thread delivers the
            // callback.
            AtworkApplicationLike.runOnMainThread {
                if (!TextUtils.isEmpty(results)) {
                    showSendStatus()
                }
                // For example, tempText "Hi " and results "there" set the input to "Hi there".
                chatInputListener?.setInputText("$tempText$results")

            }
        }

        override fun onEndOfRecognizing() {

        }

        override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {

        }

    }
}
