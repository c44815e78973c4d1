/*
 * What playing a voice message in a chat needs: the message, who shows its playing state, where
 * to start (-1 for the beginning or where it was paused) and whether the next unplayed voice of
 * the chat follows.
 */
package com.selnotro.atwork.modules.chat.model

import android.content.Context

import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceChatMessage
import com.selnotro.atwork.modules.chat.inter.VoicePlayingListener

class PlayAudioInChatDetailViewParams {

    var context: Context? = null

    var voiceChatMessage: VoiceChatMessage? = null

    var voicePlayingListener: VoicePlayingListener? = null

    var seekPosition: Int = -1

    /**
     * Another voice was playing when this one was asked for.
     */
    var isInSuccession: Boolean = false

    var needTryPlayNext: Boolean = true
}
