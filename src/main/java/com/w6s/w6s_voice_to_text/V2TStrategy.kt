/*
 * Contract for a voice backend: getPlugin supplies the underlying plugin, and the other methods
 * initialize it, recognize live or from a file, stop, release, and speak text.
 */
package com.w6s.w6s_voice_to_text

import android.content.Context
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.TtsListener
import com.selnotro.atwork.infrastructure.plugin.v2t.inter.V2TRecognizeListener

interface V2TStrategy {
    fun getPlugin(): WorkplusPlugin?

    fun initRecognizer(context: Context)
    /**
     * Returns an int status to the caller; V2TStrategyImpl returns -1 when no plugin is available.
     */
    fun startRecognize(context: Context,
                       params: MutableMap<String, String>,
                       listener: V2TRecognizeListener): Int
    fun stopRecognize()
    fun release()
    fun recognizeFromFile(path: String,
                          listener: V2TRecognizeListener)
    fun startTts(context: Context, lang: String, content: String, listener: TtsListener)
}
