/*
 * Short vibrations used as feedback (for example when voice input starts).
 */
package com.selnotro.atwork.modules.voip.support.qsy.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibratorUtil {

    @JvmStatic
    fun Vibrate(context: Context?, milliseconds: Long) {
        // A null context, or a service that is not a Vibrator, returns without vibrating.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // From API 26 on, a one-shot VibrationEffect at the default amplitude is used. Older
        // versions fall back to the deprecated call that takes only the duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }
    }
}
