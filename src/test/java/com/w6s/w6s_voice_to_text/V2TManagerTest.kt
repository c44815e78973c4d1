package com.w6s.w6s_voice_to_text

import android.Manifest
import android.os.Looper
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Jobs 23, 41 and 146 (dictation) and 51 (a text read aloud), through V2TManager and the speech
 * engine's stand-in, which hears what the microphone is fed as text. AliNuiManager.init needs a
 * gateway token: the voice config's Aliyun keys and CreateToken's call routed to the server's
 * stand-in (VoiceTranslateEndpoints, /nls-meta) by the HTTP layer's URL hook.
 */
@RunWith(RobolectricTestRunner::class)
class V2TManagerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grantAndInit() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        V2TManager.instance.init(app)
        // init builds the engines on an IO coroutine, with no signal when they are ready
        val settle = System.currentTimeMillis() + 1_000
        waitFor { System.currentTimeMillis() > settle }
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun speak(text: String) {
        val audio = text.toByteArray(Charsets.UTF_8)
        var sent = false
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(buffer: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                    if (sent) return 0
                    sent = true
                    audio.copyInto(buffer, offset, 0, minOf(size, audio.size))
                    return minOf(size, audio.size)
                }
            }
        }
    }

    @Test
    fun dictationGivesWhatWasSaid() {
        speak("打开群聊")
        val heard = mutableListOf<String>()
        V2TManager.instance.startRecognizing(app, mutableMapOf(), object : V2TRecognizeListener {
            override fun onBeginOfRecognizing() {}
            override fun onRecognizeResult(result: String, isLast: Boolean) {
                heard += result
            }
            override fun onRecognizeError(errorCode: Int?, errorMsg: String?) {}
            override fun onEndOfRecognizing() {}
        })
        waitFor { heard.contains("打开群聊") }
        V2TManager.instance.stopRecognizing()

        assertEquals("打开群聊", heard.last())
    }

    @Test
    fun textIsReadAloudIntoAVoiceFile() {
        val done = CountDownLatch(1)
        var path = ""
        V2TManager.instance.startTts(app, "zh", "你好", object : TtsListener {
            override fun onStart() {}
            override fun onEnd(filePath: String, time: Long) {
                path = filePath
                done.countDown()
            }
        })
        waitFor { done.count == 0L }

        assertTrue(File(path).length() > 0)
    }

    @Test
    fun anEmptyTextIsNotReadAloud() {
        var started = false
        V2TManager.instance.startTts(app, "zh", "", object : TtsListener {
            override fun onStart() {
                started = true
            }
            override fun onEnd(filePath: String, time: Long) {}
        })
        waitFor { started }

        assertFalse(started)
    }
}
