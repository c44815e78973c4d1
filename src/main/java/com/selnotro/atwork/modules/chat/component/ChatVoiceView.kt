/*
 * Hold to talk: pressing the record button starts a voice, lifting the finger sends it, sliding up
 * and lifting drops it. A dialog shows while recording, warning before the slide drops it.
 */
package com.selnotro.atwork.modules.chat.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ChatInputTranslateRecordBinding
import com.selnotro.atwork.databinding.DialogRecordBinding
import com.selnotro.atwork.modules.chat.inter.ChatDetailInputListener

class ChatVoiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val binding = inflate(ChatInputTranslateRecordBinding::inflate)

    private var chatDetailInputListener: ChatDetailInputListener? = null

    private var recordingDialog: PopupWindow? = null
    private var dialogBinding: DialogRecordBinding? = null

    /**
     * A slide up by this many pixels drops the voice.
     */
    private val cancelDistance = 80 * resources.displayMetrics.density

    private var downY = 0f
    private var readyCancel = false

    init {
        registerListener()
    }

    fun setChatDetailInputListener(listener: ChatDetailInputListener?) {
        chatDetailInputListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun registerListener() {
        binding.ivRecord.setOnTouchListener { _, event ->
            val listener = chatDetailInputListener ?: return@setOnTouchListener false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!listener.getRecordViewStatus()) {
                        return@setOnTouchListener false
                    }
                    downY = event.rawY
                    readyCancel = false
                    binding.tvRecordLabel.setText(R.string.release_to_send)
                    showRecordingDialog()
                    listener.record()
                }
                MotionEvent.ACTION_MOVE -> {
                    val shouldCancel = downY - event.rawY > cancelDistance
                    if (shouldCancel != readyCancel) {
                        readyCancel = shouldCancel
                        refreshRecordingDialog()
                        if (shouldCancel) listener.recordReadyCancel() else listener.recordNotCancel()
                    }
                }
                MotionEvent.ACTION_UP -> {
                    binding.tvRecordLabel.setText(R.string.hold_to_talk)
                    if (readyCancel) listener.recordCancel() else listener.recordEnd(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    binding.tvRecordLabel.setText(R.string.hold_to_talk)
                    listener.onSystemCancel()
                }
            }
            true
        }
    }

    private fun showRecordingDialog() {
        dismissRecordingDialog()
        val dialogView = DialogRecordBinding.inflate(android.view.LayoutInflater.from(context))
        dialogBinding = dialogView
        recordingDialog = PopupWindow(dialogView.root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            isFocusable = false
            showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }
        refreshRecordingDialog()
    }

    private fun refreshRecordingDialog() {
        val dialog = dialogBinding ?: return
        dialog.itemRecordPopRecodingView.visibility = if (readyCancel) View.GONE else View.VISIBLE
        dialog.itemRecordPopCancelView.visibility = if (readyCancel) View.VISIBLE else View.GONE
        dialog.itemRecordPopTooShortView.visibility = View.GONE
        dialog.tvRecordingLabel.setText(if (readyCancel) R.string.release_to_cancel else R.string.slide_up_to_cancel)
    }

    fun dismissRecordingDialog() {
        recordingDialog?.dismiss()
        recordingDialog = null
        dialogBinding = null
    }
}
