/*
 * Holds IV2TAli, the speech plugin module backed by the cloud speech service: recognize speech
 * (from the microphone or an audio file) and speak text, reporting through listeners.
 */
package com.selnotro.atwork.infrastructure.plugin.v2t

import android.content.Context

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener

class V2TAliPlugin {

    interface IV2TAli : WorkplusPlugin {

        fun init(context: Context?)

        /**
         * 0 when recognizing started, else the service's error code.
         */
        fun startRecognizing(context: Context, params: Map<String, String>, listener: V2TRecognizeListener): Int

        fun stopRecognizing()

        fun release()

        fun decodeAudio(path: String?, listener: V2TRecognizeListener?)

        fun startTts(context: Context, lang: String, content: String, listener: TtsListener)
    }
}
