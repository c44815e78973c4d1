/*
 * Keeps the floating Ics window alive in a started service, with commands sent through
 * startService intents. startService and stopService store the calling activity in a static field
 * and send a show or stop action. onCreate builds the window only when overlays are allowed.
 * onStartCommand either stops the service or looks the Ics item up by id and hands it to the
 * window. isIcsFloatShown tracks whether the window currently exists.
 */
package com.selnotro.atwork.modules.ics.component

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.provider.Settings
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.ServiceCompat
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.ics.IcsManager

const val ACTION_ICS_SHOWN = "ACTION_ICS_SHOWN"
const val ACTION_ICS_STOP = "ACTION_ICS_STOP"

const val INTENT_ICS_ID = "INTENT_ICS_ID"

class IcsFloatWindowService: Service() {

    private var icsFloatWindow: IcsFloatWindow? = null


    companion object {
        /**
         * Holds the activity from the last startService or stopService call until onStartCommand
         * reads it to decide whether to show the item.
         */
        private var activity: Activity? = null

        fun startService(context: Activity, icsId: String) {
            activity = context

            Intent(context, IcsFloatWindowService::class.java).apply {
                action = ACTION_ICS_SHOWN
                setPackage(AppUtil.getPackageName(context))

                putExtra(INTENT_ICS_ID, icsId)

                ServiceCompat.startServiceCompat(context, this)
            }
        }

        /**
         * Stopping also goes through a start intent, so the request reaches onStartCommand, which
         * calls stopSelf; if the service was not running, it is created first.
         */
        fun stopService(context: Activity) {
            activity = context
            Intent(context, IcsFloatWindowService::class.java).apply {
                action = ACTION_ICS_STOP
                setPackage(AppUtil.getPackageName(context))

                ServiceCompat.startServiceCompat(context, this)
            }
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Without the permission, icsFloatWindow stays null, so later showIcs calls do nothing and
        // isIcsFloatShown stays false.
        if (Settings.canDrawOverlays(this)) {
            icsFloatWindow = IcsFloatWindow(this)
            icsFloatWindow?.createView()
            isIcsFloatShown = true
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (ACTION_ICS_STOP.equals(intent?.action, true)) {
            stopSelf()

        } else {
            val icsId = intent?.getStringExtra(INTENT_ICS_ID)

            // The item is shown only when the stored activity is a ChatDetailActivity. With any
            // other activity the service keeps running, but the window gets no item.
            IcsManager.instance.getIcsById(icsId)?.also { ics ->
                activity?.also { realActivity ->
                    if (realActivity is ChatDetailActivity) {
                        icsFloatWindow?.showIcs(realActivity, ics)
                    }

                }
            }?: run {
                // Runs only when the id is not found in the cache, because also returns its
                // non-null receiver.
                stopSelf()
            }
        }

        activity = null

        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        icsFloatWindow?.onDestroy()
        activity = null

        isIcsFloatShown = false
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}

/**
 * True from the moment the window is created until the service is destroyed.
 */
var isIcsFloatShown = false
