/*
 * Guards the IM connection: a repeating alarm starts ImSocketService, which opens the connection
 * again when a user is logged in and none is open.
 */
package com.selnotro.atwork.services.support

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.selnotro.atwork.services.ImSocketService

object AlarmMangerHelper {

    private const val GUARD_INTERVAL_MS = 5 * 60 * 1000L

    @JvmStatic
    fun initServiceGuardAlarm(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val operation = PendingIntent.getService(
            context, 0, Intent(context, ImSocketService::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + GUARD_INTERVAL_MS,
            GUARD_INTERVAL_MS,
            operation
        )
    }
}
