/*
 * Shows one voice message as a play/pause icon, a seek bar sized by the message's duration and a
 * seconds label, and drives its playback through AudioRecord. setData must run before any click or
 * drag, because every handler reads the lateinit message. Starting playback stores the play id
 * returned by AudioRecord on the message and saves the message through ChatDaoService. AudioRecord
 * then reports back through the VoicePlayingListener callbacks playingAnimation and
 * stopPlayingAnimation. While the message plays, a runnable posted on the seek bar every 33 ms
 * copies AudioRecord's progress into the bar and the label, and it stops rescheduling itself once
 * that id is no longer playing.
 */
package com.selnotro.atwork.modules.pin.component

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.inter.PlayAudioListener
import com.selnotro.atwork.modules.chat.inter.VoicePlayingListener
import com.selnotro.atwork.modules.chat.model.PlayAudioInChatDetailViewParams
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.yanzhenjie.permission.AndPermission
import java.io.File

class PinVoiceChatView(context: Context) : RelativeLayout(context), PlayAudioListener, VoicePlayingListener {

    private lateinit var viewVoiceParent: LinearLayout

    private lateinit var sbSeek: SeekBar

    private lateinit var ivVoiceHandle: ImageView

    private lateinit var tvPlayTime: TextView

    private lateinit var voiceChatMessage: VoiceChatMessage

    init {
        findView()

        registerListener()
    }

    private fun findView() {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_pin_voice_chat, this)
        sbSeek = view.findViewById(R.id.sb_seek)
        ivVoiceHandle = view.findViewById(R.id.iv_voice_handle)
        tvPlayTime = view.findViewById(R.id.tv_voice_time)

        viewVoiceParent = view.findViewById(R.id.ll_voice)
    }

    private fun calVoiceLength(){
        // The width in DP_1O_TO_PX units is 4 plus the duration in seconds, capped at 17: a 5 s
        // message gives 9 units, and a 20 s message gives 24, capped to 17. Only existing layout
        // params are changed.
        var length = 4 + voiceChatMessage.duration
        if (length > 17)
            length = 17
        val lp = sbSeek.layoutParams
        if (null != lp) {
            lp.width = length * DensityUtil.DP_1O_TO_PX
        }
    }

    private fun registerListener() {

        sbSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // True while the user drags, so the label follows the thumb even though playback is
            // paused. Otherwise the label updates only while AudioRecord reports this message's
            // play id as playing.
            internal var isTrackingHandled: Boolean = false

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (isTrackingHandled) {
                    refreshTvPlayTime(seekBar)
                } else if (AudioRecord.isPlaying(voiceChatMessage.currentPlayId)) {
                    refreshTvPlayTime(seekBar)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                this.isTrackingHandled = true
                // Pausing on touch down clears playing, so releasing the thumb in
                // onStopTrackingTouch takes the start branch of playAudio and resumes from the
                // position where the thumb was dropped.
                voiceChatMessage.playing = false
                AudioRecord.pause(voiceChatMessage.currentPlayId, this@PinVoiceChatView)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isTrackingHandled = false
                playAudio(seekBar)
            }
        })

        // 点击播放语音
        viewVoiceParent.setOnClickListener(OnClickListener {
            // Acts as a toggle: a playing message is paused. Otherwise playback starts from the
            // bar's current position, unless a VoIP call is being handled, in which case only a
            // toast is shown.
            if (voiceChatMessage.playing) {
                voiceChatMessage.playing = false
                AudioRecord.pause(voiceChatMessage.currentPlayId, this@PinVoiceChatView)
            } else {
                if (VoipHelper.isHandlingVoipCall()) {
                    AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
                    return@OnClickListener
                }


                playAudio(sbSeek)
            }
        })
    }

    fun setData(message: VoiceChatMessage) {
        this.voiceChatMessage = message

        calVoiceLength()
        // The bar's range is in milliseconds, 1000 per second of duration, and the secondary
        // progress fills the whole bar.
        sbSeek.max = voiceChatMessage.duration * 1000
        sbSeek.secondaryProgress = voiceChatMessage.duration * 1000

        // If AudioRecord still holds progress for this message's play id, the bar and label show
        // it. Otherwise they reset to zero and the full duration.
        val playingProgress = AudioRecord.getPlayingProgress(voiceChatMessage.currentPlayId)
        if (playingProgress > 0) {
            sbSeek.progress = playingProgress
            refreshTvPlayTime(sbSeek)
            if (AudioRecord.isPlaying(voiceChatMessage.currentPlayId)) {
                playingAnimation()
            } else {
                ivVoiceHandle.setImageResource(R.mipmap.icon_voice_chat_play_white)
                cancelProgressTask()
            }
        } else {
            resetVoiceViewUI()
            stopPlayingAnimation()
        }
    }

    fun playAudio(seekBar: SeekBar?) {
        val audioPath = VoiceChatMessage.getAudioPath(context, voiceChatMessage.deliveryId)
        val audioFile = File(audioPath)
        val isAudioFileExist = audioFile.exists()
        // A missing audio file clears playing, so the request still goes to the start branch and
        // is handed to AudioRecord.
        if (!isAudioFileExist) {
            voiceChatMessage.playing = false
        }
        // If the message is already playing, all playback is stopped and the icon and UI are reset
        // instead of starting again.
        if (voiceChatMessage.playing) {
            AudioRecord.stopPlaying()
            voiceChatMessage.play = true
            stopPlayingAnimation()
            voiceChatMessage.playing = false
        } else {
            if (seekBar != null) {
                refreshTvPlayTime(seekBar)
            } else {
                tvPlayTime!!.text = "0\""
            }
            voiceChatMessage.isPlayAlone = true
            val params = PlayAudioInChatDetailViewParams()
            params.context = context
            params.voiceChatMessage = voiceChatMessage
            params.voicePlayingListener = this
            if (seekBar != null) {
                // The seek position is the bar's progress in milliseconds. It is -1 when no bar is
                // given, as from the permission callback.
                params.seekPosition = seekBar.progress
            } else {
                params.seekPosition = -1
            }
            // The request is flagged as in succession when some audio is already playing.
            if (AudioRecord.isAnyPlaying()) {
                params.isInSuccession = true
            }
            // The returned id becomes the key for later isPlaying, pause and getPlayingProgress
            // calls. The updated flags are then written through ChatDaoService.
            voiceChatMessage.currentPlayId = AudioRecord.playAudioInChatDetailView(params)
            voiceChatMessage.play = true
            voiceChatMessage.playing = true
            ChatDaoService.getInstance().updateMessage(voiceChatMessage)
        }
    }

    /**
     * Asks for the storage permissions at runtime. On grant it plays from the start; on denial it
     * shows the settings alert. The view's context must be an Activity.
     */
    override fun playAudio() {
        val aActivity = context as Activity
        AndPermission.with(aActivity).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").onGranted { data: List<String> ->
            playAudio(null)
        }.onDenied { data: List<String> ->
            AtworkUtil.popAuthSettingAlert(aActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
        }.start()
    }

    /**
     * The UI work is posted with runOnUiThread, so this callback can be invoked from any thread.
     */
    override fun playingAnimation() {
        val activity = context as Activity
        activity.runOnUiThread {
            ivVoiceHandle!!.setImageResource(R.mipmap.icon_voice_chat_pause_white)
            startProgressTask()
        }
    }

    override fun stopPlayingAnimation() {
        val activity = context as Activity
        activity.runOnUiThread {
            ivVoiceHandle!!.setImageResource(R.mipmap.icon_voice_chat_play_white)
            cancelProgressTask()
            resetVoiceViewUI()
        }
    }

    private fun startProgressTask() {
        // Cancelling first keeps at most one pending copy of the runnable on the seek bar.
        cancelProgressTask()
        doStartProgressTask()
    }

    private fun doStartProgressTask() {
        sbSeek!!.postDelayed(mProgressTask, 33)
    }

    /**
     * The runnable reschedules itself only while this play id is playing, so the loop ends by
     * itself after a pause or when playback finishes.
     */
    private val mProgressTask = Runnable {
        LogUtil.e("pin voice mProgressTask voiceChatMessage.currentPlayId:  " + voiceChatMessage.currentPlayId + "  isPlay: " + AudioRecord.isPlaying(voiceChatMessage.currentPlayId))
        if (AudioRecord.isPlaying(voiceChatMessage.currentPlayId)) {
            refreshVoiceView()
            doStartProgressTask()
        }
    }

    private fun cancelProgressTask() {
        sbSeek!!.removeCallbacks(mProgressTask)
    }

    private fun resetVoiceViewUI() {
        sbSeek.progress = 0
        tvPlayTime!!.text = voiceChatMessage.duration.toString() + "\"";
    }

    private fun refreshVoiceView() {
        val progress = AudioRecord.getPlayingProgress(voiceChatMessage.currentPlayId)
        LogUtil.e("pin voice playing progress voiceChatMessage.currentPlayId : " + voiceChatMessage!!.currentPlayId + "  progress :  " + progress)
        refreshVoiceView(progress)
    }

    private fun refreshVoiceView(progress: Int) {
        sbSeek!!.progress = progress

        // Rounds milliseconds to the nearest second, capped at the duration: 2499 ms shows 2" and
        // 2500 ms shows 3".
        var i = (progress + 500) / 1000
        if (i > voiceChatMessage.duration) {
            i = voiceChatMessage.duration
        }
        val text = i.toString() + "\""
        // The label text is set only when it differs from the current text.
        if (text != tvPlayTime!!.text.toString()) {
            tvPlayTime!!.text = text
        }
    }

    private fun refreshTvPlayTime(seekBar: SeekBar) {
        // Truncates instead of rounding: 2999 ms shows 2", so for the same progress this label can
        // be one second below the one from refreshVoiceView.
        val text = (seekBar.progress / 1000).toString() + "\""
        if (text != tvPlayTime.text.toString()) {
            tvPlayTime.text = text
        }
    }
}
