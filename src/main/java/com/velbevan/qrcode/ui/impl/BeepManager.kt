/*
 * Gives the short beep and vibration that tell the user a code was read. Both are on unless
 * switched off; close frees the tone generator.
 */
package com.velbevan.qrcode.ui.impl

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator

class BeepManager(private val context: Context?) {

    private var playBeep = true
    private var vibrate = true
    private var toneGenerator: ToneGenerator? = null

    fun setPlayBeep(playBeep: Boolean) {
        this.playBeep = playBeep
    }

    fun setVibrate(vibrate: Boolean) {
        this.vibrate = vibrate
    }

    @Synchronized
    fun playBeepSoundAndVibrate() {
        if (playBeep) {
            try {
                val generator = toneGenerator ?: ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME).also { toneGenerator = it }
                generator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MILLIS)
            } catch (e: RuntimeException) {
                // no audio output: the scan goes on silently
                toneGenerator = null
            }
        }
        if (vibrate) {
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(VibrationEffect.createOneShot(VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    @Synchronized
    fun close() {
        toneGenerator?.release()
        toneGenerator = null
    }

    companion object {
        private const val BEEP_VOLUME = 80
        private const val BEEP_MILLIS = 150
        private const val VIBRATE_MILLIS = 200L
    }
}
