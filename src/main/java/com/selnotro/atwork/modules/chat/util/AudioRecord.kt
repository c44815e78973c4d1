/*
 * Speaks a text message aloud by asking V2TManager to synthesize it and then playing the resulting
 * audio file. playServiceMsgContent starts the flow and keeps its Job. The flow sets
 * isContentPlaying before synthesis starts; the onEnd callback publishes the player, then blocks
 * until playback ends before it deletes the file and calls AudioRecord.playNextContent. cancelJob
 * stops that shared player and cancels the stored job.
 */
package com.selnotro.atwork.modules.chat.util

import android.content.Context
import android.media.MediaPlayer
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.VoiceMedia
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import com.w6s.w6s_voice_to_text.V2TManager
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun playServiceMsgContent(context: Context, lang: String, textChatMessage: TextChatMessage) {

    // The Job is stored so cancelJob can cancel it later.
    job = playServiceMsgContentFlow(context, lang, textChatMessage)
        .flowOn(ioDispatcher)
        .onEach {

        }
        .catch {

        }
        .launchIn(context.getCoroutineScope())
}

var job: Job? = null
var player: MediaPlayer? = null
/**
 * While true, new requests return at once instead of starting another playback.
 */
@JvmField
var isContentPlaying = false
fun playServiceMsgContentFlow(context: Context, lang: String, textChatMessage: TextChatMessage): Flow<Boolean> = flow {
    // The flow completes without starting synthesis when audio is already playing.
    if (isContentPlaying) {
        return@flow
    }
    isContentPlaying = true
    V2TManager.getInstance().startTts(
        context,
        lang,
        textChatMessage.text ?: "",
        object : TtsListener {
            override fun onStart() {}
            override fun onEnd(filePath: String, time: Long) {
                isContentPlaying = true
                player = AudioRecord.startPlayAudio(filePath, 0)
                // The completion listener sets this flag, so the loop below also exits when
                // playback finishes on its own.
                val ab = AtomicBoolean(false)
                player?.setOnCompletionListener { ab.set(true) }
                AudioRecord.startPlayWithoutSensor(
                    context,
                    textChatMessage as VoiceMedia
                )
                // wait until playback completes or the player is stopped
                while (player?.isPlaying == true && !ab.get()) {
                    // Polls every 300 ms, which blocks the callback's thread until playback stops.
                    try {
                        Thread.sleep(300)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                // The synthesized file is deleted, and the flag is cleared before the next content
                // is queued.
                File(filePath).delete()
                AudioRecord.commonEndPlay(context)
                isContentPlaying = false
                AudioRecord.playNextContent(textChatMessage)
            }
        })
}

fun cancelJob() {
    // Stopping the player makes isPlaying false, which ends the polling loop in onEnd.
    player?.stop()
    player = null
    job?.cancel()
    job = null
}
