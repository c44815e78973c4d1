/*
 * Shows a pinned reply that quotes a voice message and lets the user play or stop that audio. init
 * inflates and binds the views, then wires a tap on the voice bubble to playAudio. setData keeps
 * the quoted VoiceChatMessage, and its playing flag is the shared state that playAudio reads and
 * toggles. The VoiceChatViewRefreshUIPresenter draws the bubble, icon and duration through the
 * IVoiceChatView getters, and it also serves as the listener for playback.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView
import com.selnotro.atwork.modules.chat.inter.PlayAudioListener
import com.selnotro.atwork.modules.chat.model.PlayAudioInChatDetailViewParams
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.pin.util.setAuthorNameView
import com.selnotro.atwork.modules.voip.utils.VoipHelper

import java.io.File

class PinReferencedVoiceChatView(context: Context) : RelativeLayout(context), PlayAudioListener, IVoiceChatView {

    /**
     * Assigned by setData for every message, including ones that are not voice messages.
     */
    private lateinit var message: ReferenceMessage
    private lateinit var tvAuthorName: TextView

    /** 语音图标根 View */
    private lateinit var flVoiceBg: FrameLayout

    /** 语音可视部分 */
    private lateinit var ivVoice: ImageView

    /** 语音条时长 */
    private lateinit var tvDuration: TextView

    /** 回复内容 */
    private lateinit var tvReply: TextView

    private lateinit var flReplay: FrameLayout


    private lateinit var voiceChatViewRefreshUIPresenter: VoiceChatViewRefreshUIPresenter

    /**
     * playAudio reads this, so setData must already have been given a voice message before the
     * bubble is tapped.
     */
    private lateinit var referencingVoiceChatMessage: VoiceChatMessage

    init {
        findView()
        registerListener()
    }

    private fun findView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_pin_referenced_voice_chat, this)

        tvAuthorName = findViewById(R.id.tv_title)
        flVoiceBg = findViewById(R.id.fl_voice_bg)
        ivVoice = findViewById(R.id.iv_voice)
        // The voice icon is tinted once, at creation, with the skin's secondary colour.
        ivVoice.setColorFilter(SkinThemeResource.getColor(context, R.color.skin_secondary))
        tvDuration = findViewById(R.id.tv_duration)
        flReplay = findViewById(R.id.fl_reply)
        tvReply = findViewById(R.id.tv_reply)
        voiceChatViewRefreshUIPresenter = VoiceChatViewRefreshUIPresenter(context, this)
    }

    private fun registerListener() {
        flVoiceBg.setOnClickListener {
            // While a VoIP call is being handled, a tap only shows a toast and nothing plays.
            if (VoipHelper.isHandlingVoipCall()) {
                AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
                return@setOnClickListener
            }

            playAudio()
        }
    }

    fun setData(message: ReferenceMessage) {
        this.message = message
        // For a non-voice referenced message only the message is stored, and the presenter, reply
        // text and author name stay unchanged.
        if (message.referencingChatMessage is VoiceChatMessage) {
            referencingVoiceChatMessage = message.referencingChatMessage as VoiceChatMessage
            voiceChatViewRefreshUIPresenter.refreshItemView(referencingVoiceChatMessage)

            tvReply.text = message.reply
            setAuthorNameView(tvAuthorName, message)
        }
    }

    override fun playAudio() {
        val mContext = getContext()

        // The local audio file's path is derived from the quoted message's deliveryId.
        var path = VoiceChatMessage.getAudioPath(mContext, referencingVoiceChatMessage.deliveryId)
        var audioFile = File(path)
        // When the audio file is missing, playing is forced to false, so the tap takes the play
        // branch instead of trying to stop.
        if (!audioFile.exists()) {
            referencingVoiceChatMessage.playing = false
        }

        // The flag makes this a toggle. A first tap sees false, starts playback and sets it true,
        // and a second tap stops the audio, clears the flag and stops the animation.
        if (referencingVoiceChatMessage.playing) {
            AudioRecord.stopPlaying()
            referencingVoiceChatMessage.playing = false
            voiceChatViewRefreshUIPresenter.stopPlayingAnimation()
        } else {
            // isPlayAlone, together with setNeedTryPlayNext(false), keeps playback to this single
            // message.
            referencingVoiceChatMessage.isPlayAlone = true
            val params = PlayAudioInChatDetailViewParams().apply {
                context = mContext!!
                voiceChatMessage = referencingVoiceChatMessage
                needTryPlayNext = false
                // The presenter is passed as the playing listener so it can drive the voice
                // animation.
                voicePlayingListener = voiceChatViewRefreshUIPresenter
            }
            AudioRecord.playAudioInChatDetailView(params)
            // The flag is set right after playback is requested, so the next tap takes the stop
            // branch.
            referencingVoiceChatMessage.playing = true
        }
    }

    /**
     * These getters are how the presenter reaches the bubble, icon and duration views through
     * IVoiceChatView.
     */
    override fun voiceBgFlView(): FrameLayout {
        return flVoiceBg
    }

    override fun voiceView(): ImageView {
        return ivVoice
    }

    override fun durationView(): TextView {
        return tvDuration
    }
}
