/*
 * Plays a voice reply and shows its length in seconds on a tappable label that also works as a
 * play/stop toggle. A tap either stops the current playback, or asks for storage permissions and,
 * once they are granted, starts AudioRecord playback for a VoiceMedia built from the reply and
 * media ids. isBingVoicePlaying and count are the shared state. The start callback resets count
 * and begins a once-per-second tick chain, and stopPlay sets count to the duration so that chain
 * ends on its next tick.
 */
package com.selnotro.atwork.modules.bing.component

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.databinding.ViewBingVoiceItemBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia
import com.selnotro.atwork.modules.bing.listener.VoicePlayListener
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.yanzhenjie.permission.AndPermission

@SuppressLint("ViewConstructor")
class BingVoiceItemView(context: Context) : LinearLayout(context) {

    var isBingVoicePlaying = false
    var count = 0
    private var tickRunnable: Runnable? = null

    val binding = inflate(ViewBingVoiceItemBinding::inflate)

    @SuppressLint("SetTextI18n")
    fun setBingVoiceDuration(duration: Int, replyId: String, mediaId: String) {
        // The label shows the seconds followed by a double-quote mark, so a duration of 12 reads
        // 12".
        binding.tvVoiceDuration.text = "$duration\""

        binding.tvVoiceDuration.setOnClickListener {
            playAudio(duration, replyId, mediaId)

        }
    }

    @SuppressLint("SetTextI18n")
    fun stopPlay(duration: Int) {
        // Setting count to the full duration makes the pending countDown check count < duration
        // fail, so the ticking stops.
        count = duration
        isBingVoicePlaying = false

        AudioRecord.stopPlaying()

        binding.tvVoiceDuration.text = "$duration\""
    }

    private fun playAudio(duration: Int, replyId: String, mediaId: String) {
        if (isBingVoicePlaying) {
            stopPlay(duration)
        } else {
            AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted { startPlayAudio(duration, replyId, mediaId) }
                .onDenied{
                    // When permission is refused, only WRITE_EXTERNAL_STORAGE is named in the
                    // settings prompt.
                    AtworkUtil.popAuthSettingAlert(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                .start()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startPlayAudio(duration: Int, replyId: String, mediaId: String) {
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }

        val voiceMedia = object : VoiceMedia() {
            override fun getKeyId(): String = replyId

            override fun getMediaId(): String = mediaId
        }

        // A media still being fetched is skipped before isBingVoicePlaying is set, so the next tap
        // tries to play again instead of stopping.
        if (MediaCenterNetManager.isDownloading(voiceMedia.mediaId)) {
            return
        }

        isBingVoicePlaying = true

        AudioRecord.playAudio(context, voiceMedia, object : VoicePlayListener {
            override fun start() {
                count = 0

                countDown(duration)
            }

            override fun stop(voiceMedia: VoiceMedia) {
                // The stop callback posts to the label, resetting it to the full duration.
                binding.tvVoiceDuration.post {
                    isBingVoicePlaying = false
                    binding.tvVoiceDuration.text = "$duration\""
                }
            }
        })
    }

    // Shows the elapsed seconds and advances them once per second until the duration is reached
    @SuppressLint("SetTextI18n")
    private fun countDown(duration: Int) {
        binding.tvVoiceDuration.post {
            binding.tvVoiceDuration.text = "$count\""
        }

        // Each tick re-posts itself one second later while count is below duration: for a duration
        // of 3 the label reads 0, 1, 2 and 3 a second apart, and then the chain stops.
        tickRunnable?.let { binding.tvVoiceDuration.removeCallbacks(it) }
        val tick = Runnable {
            if (count < duration) {
                ++count

                countDown(duration)
            }
        }
        tickRunnable = tick
        binding.tvVoiceDuration.postDelayed(tick, 1000)
    }
}
