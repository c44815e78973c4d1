/*
 * Process-wide facade over live speech recognition, audio-file transcription and text-to-speech.
 * Each method passes its arguments unchanged to one V2TStrategy, so any result or status code
 * comes straight from the strategy.
 */
package com.w6s.w6s_voice_to_text

import android.content.Context
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener

class V2TManager {

    /**
     * Created together with the manager and separate from V2TStrategyImpl.instance; the plugin
     * behind it is looked up only on first use.
     */
    private var strategy: V2TStrategy = V2TStrategyImpl()

    fun init(context: Context) {
        strategy.initRecognizer(context);
    }

    fun startRecognizing(context: Context, params: MutableMap<String, String>,listener: V2TRecognizeListener): Int {
        return strategy.startRecognize(context, params, listener);
    }

    fun stopRecognizing() {
        strategy.stopRecognize();
    }

    fun release() {
        strategy.release();
    }

    fun decodeAudio(path: String, listener: V2TRecognizeListener) {
        strategy.recognizeFromFile(path, listener)
    }

    fun startTts(context: Context, lang: String, content: String, listener: TtsListener) {
        strategy.startTts(context, lang, content, listener)
    }

    companion object {
        @JvmField
        val instance = V2TManager()

        @JvmStatic
        fun getInstance(): V2TManager = instance
    }
}
