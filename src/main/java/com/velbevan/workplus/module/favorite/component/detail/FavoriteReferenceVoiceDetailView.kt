/*
 * Shows a favorited reference to a voice message and plays or stops it on tap. The voice
 * background, icon, duration, reply and author views are exposed to
 * VoiceChatViewRefreshUIPresenter, and refreshUI keeps the current message. The message's playing
 * flag is the shared state: it decides whether a tap stops or starts. It is set before playback
 * begins and cleared by the stop path or by the player's stop callback, and the presenter's
 * animation follows it.
 */
package com.velbevan.workplus.module.favorite.component.detail

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.upload.MediaCenterNetManager
import com.selnotro.atwork.databinding.ComponentFavoriteReferenceVoiceDetailBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia
import com.selnotro.atwork.modules.bing.listener.VoicePlayListener
import com.selnotro.atwork.modules.chat.component.chat.definition.IVoiceChatView
import com.selnotro.atwork.modules.chat.presenter.VoiceChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.AudioRecord
import com.selnotro.atwork.modules.voip.utils.VoipHelper

@SuppressLint("ViewConstructor")
class FavoriteReferenceVoiceDetailView(context: Context): FavoriteReferenceDetailBasicView<VoiceChatMessage>(context), IVoiceChatView {

    lateinit var message: VoiceChatMessage

    private val binding: ComponentFavoriteReferenceVoiceDetailBinding = inflate(ComponentFavoriteReferenceVoiceDetailBinding::inflate)

    init {
        presenter = VoiceChatViewRefreshUIPresenter(context, this)

        binding.flVoiceBg.setOnClickListener {
            // The presenter is cast back to the type set in init so its animation methods can be
            // called. The listener reads message at tap time, so refreshUI must already have run.
            this.handleVoicePlayWithReference(presenter as VoiceChatViewRefreshUIPresenter, message)
        }
    }

    override fun voiceBgFlView(): FrameLayout {
        return binding.flVoiceBg
    }

    override fun voiceView(): ImageView {
        return binding.ivVoice
    }

    override fun durationView(): TextView {
        return binding.tvDuration
    }

    override fun replyView(): TextView {
        return binding.tvReply
    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun refreshUI(message: VoiceChatMessage) {
        this.message = message
        super.refreshUI(message)
    }

    private fun handleVoicePlayWithReference(refreshUIPresenter: VoiceChatViewRefreshUIPresenter, voiceChatMessage: VoiceChatMessage) {
        // A playing message is stopped immediately: the player, the flag and the animation are
        // reset in that order on the calling thread.
        if (voiceChatMessage.playing) {
            AudioRecord.stopPlaying()
            voiceChatMessage.playing = false
            refreshUIPresenter.stopPlayingAnimation()
        } else {
            playAudioWithReference(refreshUIPresenter, voiceChatMessage)
        }
    }

    private fun playAudioWithReference(refreshUIPresenter: VoiceChatViewRefreshUIPresenter, voiceChatMessage: VoiceChatMessage) {
        // Playback is refused with a toast while a VoIP call is being handled, and the playing
        // flag is left untouched.
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }

        // While the media is still downloading, the tap is ignored silently and playing stays
        // false, so a later tap can try again.
        if (MediaCenterNetManager.isDownloading(voiceChatMessage.mediaId)) {
            return
        }

        // The flag is set before playAudio, so a second tap that arrives before start fires is
        // treated as a stop.
        voiceChatMessage.playing = true

        AudioRecord.playAudio(AtworkApplicationLike.baseContext, voiceChatMessage as VoiceMedia, object: VoicePlayListener {
            override fun start() {
                // Animation changes are posted to the main thread, whichever thread the player
                // uses to invoke these callbacks.
                BaseApplicationLike.runOnMainThread { refreshUIPresenter.playingAnimation() }
            }

            override fun stop(voiceMedia: VoiceMedia) {
                voiceChatMessage.playing = false

                BaseApplicationLike.runOnMainThread { refreshUIPresenter.stopPlayingAnimation() }
            }
        })
    }

}
