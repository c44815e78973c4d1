package com.selnotro.atwork.testing

import android.Manifest
import android.app.Application
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.net.spi.HookHttpRequestHandler
import com.selnotro.atwork.api.sdk.net.spi.IHttpRequestInterceptor
import com.selnotro.atwork.infrastructure.beeworks.voice.BeeworksVoiceAliyun
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import stubserver.VoiceTranslateEndpoints
import java.net.InetSocketAddress

/**
 * The speech engine's token gateway (VoiceTranslateEndpoints) for the tests that use the app's
 * speech engine: the engine's nls-meta calls reach it, the engine has its keys, and the microphone
 * and storage are granted.
 */
class SpeechGateway private constructor(private val server: HttpServer) {

    private val hook = object : IHttpRequestInterceptor {
        override fun name() = "nls-meta"
        override fun requestUrl(originalUrl: String) =
            originalUrl.replace("https://nls-meta.cn-shanghai.aliyuncs.com/", "http://127.0.0.1:${server.address.port}/nls-meta/")
        override fun requestHeader(originalUrl: String, header: Map<String, String>?): Map<String, List<String>>? = null
    }

    /** Stops the gateway and takes the engine's keys back. */
    fun stop() {
        AtworkConfig.VOICE_CONFIG.aliyunSdk = null
        HookHttpRequestHandler.unregisterHttpRequestInterceptor(hook.name())
        server.stop(0)
    }

    companion object {
        fun start(app: Application): SpeechGateway {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            VoiceTranslateEndpoints.register(server, VoiceTranslateEndpoints.Credentials().apply {
                aliyunKeyId = "ali-id"
                aliyunSecret = "ali-secret"
            })
            server.start()
            return SpeechGateway(server).also {
                HookHttpRequestHandler.registerHttpRequestInterceptor(it.hook)
                AtworkConfig.VOICE_CONFIG.aliyunSdk = BeeworksVoiceAliyun("ali-id", "ali-secret", "nls-app")
                // the permission library's wait dialog needs an AppCompat theme on the context it is given
                app.setTheme(R.style.AppTheme)
                shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

        /** The microphone hears [text] (its UTF-8 bytes, which the engine's stand-in recognises) once per recorder. */
        fun speak(text: String) {
            val audio = text.toByteArray(Charsets.UTF_8)
            // Each recorder hears the speech once: the permission check's own test recorder reads too.
            val heardBy = mutableSetOf<android.media.AudioRecord>()
            ShadowAudioRecord.setSourceProvider { record ->
                object : ShadowAudioRecord.AudioRecordSource {
                    override fun readInByteArray(buffer: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                        if (!synchronized(heardBy) { heardBy.add(record) }) return 0
                        audio.copyInto(buffer, offset, 0, minOf(size, audio.size))
                        return minOf(size, audio.size)
                    }
                }
            }
        }
    }
}
