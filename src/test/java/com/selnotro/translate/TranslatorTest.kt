/*
 * Checks Translator's text translation against a local HttpServer on which VoiceTranslateEndpoints
 * registers handlers for the credentials below. Each test points AtworkConfig.TEXT_TRANSLATE_SDK
 * at that server and picks a backend with setSdk. For GOOGLE it also inits the translator with the
 * key. The private translate helper then runs the main looper until the callback answers. @Before
 * starts a new server on a free port and @After stops it and clears the config, so no test sees
 * the previous test's backend.
 */
package com.selnotro.translate

import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdk
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdkType
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.translate.youdao.TranslateLanguageType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.VoiceTranslateEndpoints
import android.os.Looper
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A message translated through Translator and a configured backend (the server's stand-in). */
@RunWith(RobolectricTestRunner::class)
class TranslatorTest {

    private lateinit var server: HttpServer
    /**
     * The endpoints accept only these values: "g-key" gets a translation, while the "other" key in
     * aWrongKeyGivesNoTranslation gets none.
     */
    private val credentials = VoiceTranslateEndpoints.Credentials().apply {
        googleKey = "g-key"
        aliyunKeyId = "ali-id"
        aliyunSecret = "ali-secret"
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which base() reads back from server.address; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        VoiceTranslateEndpoints.register(server, credentials)
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
        // TEXT_TRANSLATE_SDK is static, so it must be reset here or the next test would start with
        // this test's backend.
        AtworkConfig.TEXT_TRANSLATE_SDK = null
    }

    private fun base() = "http://127.0.0.1:${server.address.port}"

    /**
     * The result starts as "unset" rather than null, so a callback that never comes fails the
     * assertions with "unset" and is told apart from a real null answer.
     */
    private fun translate(text: String, language: TranslateLanguageType.TranslateLanguage): String? {
        val latch = CountDownLatch(1)
        var result: String? = "unset"
        Translator.getInstance().translate(text, null, language) {
            result = it
            latch.countDown()
        }
        // The loop idles the main looper so a callback posted there can run, and awaits 20 ms so a
        // callback from another thread also ends the wait; it gives up after 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (latch.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(20, TimeUnit.MILLISECONDS)
        }
        return result
    }

    @Test
    fun googleTranslatesIntoTheChosenLanguage() {
        AtworkConfig.TEXT_TRANSLATE_SDK = TextTranslateSdk(TextTranslateSdkType.GOOGLE, "g-key", "", "${base()}/language/translate/v2")
        Translator.getInstance().setSdk(TextTranslateSdkType.GOOGLE)
        Translator.getInstance().translator.init(RuntimeEnvironment.getApplication(), "g-key")

        assertEquals("hallo welt", translate("hello world", TranslateLanguageType.TranslateLanguage.GERMAN))
    }

    @Test
    fun aliyunSignsItsCallAndGetsTheTranslation() {
        // ALIYUN takes its key id and secret from the config alone, with no init call; both match
        // the credentials.
        AtworkConfig.TEXT_TRANSLATE_SDK = TextTranslateSdk(TextTranslateSdkType.ALIYUN, "ali-id", "ali-secret", "${base()}/api/translate/web/general")
        Translator.getInstance().setSdk(TextTranslateSdkType.ALIYUN)

        assertEquals("hello world", translate("你好世界", TranslateLanguageType.TranslateLanguage.ENGLISH))
    }

    @Test
    fun aWrongKeyGivesNoTranslation() {
        // "other" differs from credentials.googleKey, so the endpoint rejects the call and the
        // translation is expected to be null.
        AtworkConfig.TEXT_TRANSLATE_SDK = TextTranslateSdk(TextTranslateSdkType.GOOGLE, "other", "", "${base()}/language/translate/v2")
        Translator.getInstance().setSdk(TextTranslateSdkType.GOOGLE)
        Translator.getInstance().translator.init(RuntimeEnvironment.getApplication(), "other")

        assertNull(translate("hello", TranslateLanguageType.TranslateLanguage.GERMAN))
    }
}
