/*
 * The playing of a voice message or bing voice: it started, and it stopped (ended, failed or was
 * stopped) for that voice.
 */
package com.selnotro.atwork.modules.bing.listener

import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia

interface VoicePlayListener {
    fun start()

    fun stop(voiceMedia: VoiceMedia)
}
