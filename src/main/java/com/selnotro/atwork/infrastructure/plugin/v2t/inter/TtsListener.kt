/*
 * Text-to-speech callbacks: a start signal, then an end signal carrying a file path and a time.
 */
package com.selnotro.atwork.infrastructure.plugin.v2t.inter

interface TtsListener {
    fun onStart()
    fun onEnd(filePath: String, time: Long)
}
