package com.w6s.w6s_voice_to_text

import com.selnotro.atwork.testing.SpeechGateway
import com.selnotro.atwork.testing.TestLogin
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import stubserver.VoiceTranslateEndpoints
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener
import org.junit.Assert.assertEquals

/**
 * A text read aloud and dictation, through V2TManager and the
 * speech engine's stand-in, which hears what the microphone is fed as text. AliNuiManager.init needs a
 * gateway token: the voice config's Aliyun keys and CreateToken's call routed to the server's
 * stand-in (VoiceTranslateEndpoints, /nls-meta) by the HTTP layer's URL hook.
 */
@RunWith(RobolectricTestRunner::class)
class V2TManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var speech: SpeechGateway

    /** CreateToken's gateway, answered by the server's stand-in. */

    @After
    fun stopServer() {
        speech.stop()
    }

    @Before
    fun grantAndInit() {
        BaseApplicationLike.baseContext = app
        BaseApplicationLike.sApp = app
        speech = SpeechGateway.start(app)
        V2TManager.instance.init(app)
        // init builds the engines on an IO coroutine, with no signal when they are ready
        val settle = System.currentTimeMillis() + 3_000
        waitFor { System.currentTimeMillis() > settle }
    }

    private fun waitFor(condition: () -> Boolean) = TestLogin.waitUntil(condition)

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
        // nothing is to come: a start would come within two seconds
        val end = System.currentTimeMillis() + 2_000
        waitFor { started || System.currentTimeMillis() > end }

        assertFalse(started)
    }

    @Test
    fun dictationGivesWhatWasSaid() {
        SpeechGateway.speak("打开群聊")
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
}
