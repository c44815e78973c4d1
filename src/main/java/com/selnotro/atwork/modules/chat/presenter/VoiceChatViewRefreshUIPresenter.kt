/*
 * Shows a voice message: its length in seconds, a bubble that grows with it, and the sound-wave
 * icon that moves while it plays. It is the voice's playing listener, so the player drives the
 * icon.
 */
package com.selnotro.atwork.modules.chat.presenter

import android.content.Context
import android.graphics.drawable.AnimationDrawable

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView
import com.selnotro.atwork.modules.chat.inter.VoicePlayingListener

class VoiceChatViewRefreshUIPresenter(private val context: Context, private val voiceChatView: IVoiceChatView) : IChatViewRefreshUIPresenter<VoiceChatMessage>(voiceChatView), VoicePlayingListener {

    override fun refreshItemView(chatPostMessage: VoiceChatMessage) {
        voiceChatView.durationView().text = "${chatPostMessage.duration}\""

        // 80dp for a second, growing to 200dp at a minute.
        val seconds = chatPostMessage.duration.coerceIn(1, 60)
        ViewUtil.setWidth(voiceChatView.voiceBgFlView(), DensityUtil.dip2px(80f + 120f * (seconds - 1) / 59f))

        if (chatPostMessage.playing) {
            playingAnimation()
        } else {
            stopPlayingAnimation()
        }
    }

    override fun playingAnimation() {
        voiceChatView.voiceView().post {
            voiceChatView.voiceView().setImageResource(R.drawable.anim_voice_playing)
            (voiceChatView.voiceView().drawable as? AnimationDrawable)?.start()
        }
    }

    override fun stopPlayingAnimation() {
        voiceChatView.voiceView().post {
            (voiceChatView.voiceView().drawable as? AnimationDrawable)?.stop()
            voiceChatView.voiceView().setImageResource(R.mipmap.icon_voice_wave)
        }
    }
}
