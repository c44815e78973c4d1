/*
 * Shows a voice message in a chat history list as a duration label with a play or stop icon, and
 * toggles playback when the row is tapped. refreshView sets the label and icon from the message's
 * playing flag and wires the click. A tap stops playback at once, or else waits half a second,
 * re-checks the flag, and then plays or stops. The message's playing field is the shared state: it
 * is read and written by the tap handlers, AudioRecord's listener callbacks and the
 * once-per-second countdown, which ends itself when the flag turns false.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.databinding.ItemMessageHsitoryVoiceViewBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia
import com.selnotro.atwork.modules.bing.listener.VoicePlayListener
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.w6s.coroutineScope
import com.w6s.mainDispatcher

import kotlinx.coroutines.launch

class VoiceHistoryItemView : BasicHistoryItemView {

    /**
     * Views are inflated through this binding when the object is created, which is why findViews
     * has nothing to do.
     */
    val binding = inflate(ItemMessageHsitoryVoiceViewBinding::inflate)

    private var countDownRunnable: Runnable? = null


    override fun getTimeView(): TextView = binding.tvTime

    override fun findViews(context: Context) {
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)
        if (message is VoiceChatMessage) {
            // The label is the duration followed by a double-quote mark, so a duration of 12 shows
            // 12".
            countDownRunnable?.let { binding.tvVoice.removeCallbacks(it) }
            binding.tvVoice.text = "${message.duration}\""
            if (message.playing) {
                starPlayingStatus()
                countDownDuration(message, message.duration)
            } else {
                changeStopStatus()
            }
            binding.vRoot.setOnClickListener {
                startPlayVoice(fragment, message, app)
            }

        }
    }

    private fun starPlayingStatus() {
        // Icon changes are launched on the main dispatcher, so callers such as the playback
        // listener do not have to be on the UI thread.
        context.coroutineScope.launch(mainDispatcher) {
            binding.tvVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_history_item_voice_stop), null, null, null)

        }
    }

    private fun changeStopStatus() {
        context.coroutineScope.launch(mainDispatcher) {
            binding.tvVoice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_history_item_voice_play), null, null, null)
        }
    }

    private fun startPlayVoice(fragment: Fragment, message: VoiceChatMessage, app: AppBundles?) {
        // When the message is already playing, the tap stops it right away with no delay, puts the
        // full duration back on the label and shows the play icon.
        if (message.playing) {
            AudioRecord.stopPlaying()
            message.playing = false
            binding.tvVoice.text = "${message.duration}\""
            changeStopStatus()
        } else {
            // start playing after a 0.5s delay
            Handler().postDelayed({ handlePlayVoice(fragment, message, app) }, 500)
        }
    }

    /**
     * This runs after the delay and reads playing again, because the flag may have changed during
     * the wait. A true flag stops playback; a false one starts it.
     */
    private fun handlePlayVoice(fragment: Fragment, message: VoiceChatMessage, app: AppBundles?) {
        if (message.playing) {
            stopVoice(fragment, message, app)
        } else {
            playVoice(fragment, message, app)
        }
    }

    private fun stopVoice(chatActivity: Fragment, message: VoiceChatMessage, app: AppBundles?) {
        //stop play
        AudioRecord.stopPlaying()
        message.playing = false
        changeStopStatus()
    }

    /**
     * Returns without playing, and shows a toast, while a VoIP call is being handled; it also
     * returns silently while the media is still downloading. Otherwise it sets the flags and
     * starts the countdown before calling AudioRecord.playAudio. The listener's stop clears
     * playing and restores the play icon.
     */
    private fun playVoice(fragment: Fragment, message: VoiceChatMessage, app: AppBundles?) {
        if (VoipHelper.isHandlingVoipCall()){
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }

        //is downloading ?
        if (MediaCenterNetManager.isDownloading(message.mediaId)) {
            return
        }

        //voice play
        message.playing = true
        message.play = true
        countDownDuration(message, message.duration)
        AudioRecord.playAudio(AtworkApplicationLike.baseContext, message, object : VoicePlayListener {
            override fun start() {
                starPlayingStatus()
            }

            override fun stop(voiceMedia: VoiceMedia) {
                message.playing = false
                changeStopStatus()
            }
        })

    }


    /**
     * Each second while playing, the label goes down by one and wraps back to the full duration
     * after reaching zero. For a duration of 3 it shows 2, 1, 0, then 3. Once playing is false,
     * the next tick restores the full duration and the chain stops.
     */
    private fun countDownDuration(message: VoiceChatMessage, duration: Int) {
        countDownRunnable?.let { binding.tvVoice.removeCallbacks(it) }
        val runnable = Runnable {
            if (message.playing) {
                val nextDuration = if (duration <= 0) {
                    message.duration
                } else {
                    duration - 1
                }
                binding.tvVoice.text = "$nextDuration\""
                countDownDuration(message, nextDuration)
            } else {
                binding.tvVoice.text = "${message.duration}\""
            }
        }
        countDownRunnable = runnable
        binding.tvVoice.postDelayed(runnable, 1000)
    }

    companion object {
        const val VIEW_TYPE_VOICE = 6
    }
}
