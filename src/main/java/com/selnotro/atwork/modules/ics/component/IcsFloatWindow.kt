/*
 * Draws the draggable Ics icon as a system overlay on behalf of IcsFloatWindowService. createView
 * must run first: it adds the view to the window manager and wires up touch and click handling.
 * showIcs then supplies the Ics item and activity that the icon and click handler need. A tap
 * closes the service and opens the item. onDestroy removes the view from the window manager.
 */
package com.selnotro.atwork.modules.ics.component

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.ics.utils.onIcsClicked
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.module.ics.Ics

/**
 * The owning service is stopped when the icon is tapped.
 */
class IcsFloatWindow(val service: Service) {

    internal var icsFloatView: View? = null
    internal var windowManager: WindowManager? = null

    private var ics: Ics? = null

    /**
     * Set only by showIcs; while it is null, a tap still stops the service but opens nothing.
     */
    private var activity: Activity ? = null

    private var icsIcon: ImageView ? = null

    /**
     * Must be called once, before showIcs, because showIcs loads the icon into the view found
     * here.
     */
    fun createView() {
        val params = WindowManager.LayoutParams()
        windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The overlay type needs the draw-over-apps permission, which the service checks before
        // calling this.
        params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        params.format = PixelFormat.RGBA_8888
        // These flags keep the overlay from taking focus and let touches outside it reach the app
        // below.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

        // Integer maths gives a 3:4 box: on a 1080-wide screen, width = 270 and height = 270 / 3 *
        // 4 = 360.
        params.width = ScreenUtils.getScreenWidth(appContext) / 4
        params.height = (params.width / 3) * 4

        // Puts the window in the bottom-right corner: on that screen x = 1080 - 270 = 810, and y =
        // screen height - 360.
        params.x = ScreenUtils.getScreenWidth(appContext) - params.width
        params.y = ScreenUtils.getScreenHeight(appContext) - params.height

        val inflater = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        icsFloatView = inflater.inflate(R.layout.view_ics_float, null)

        if (windowManager != null) {
            windowManager!!.addView(icsFloatView, params)
        }

        icsIcon = icsFloatView?.findViewById(R.id.ivIcsIcon)

        // The listener consumes every event by returning true, so taps only reach the click
        // listener through the callOnClick call below.
        icsFloatView?.setOnTouchListener(object: View.OnTouchListener{
            var lastX = 0
            var lastY = 0
            var paramX = 0
            var paramY = 0

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastX = event.rawX.toInt()
                        lastY = event.rawY.toInt()
                        // The window's origin at press time is saved, so each move is measured
                        // from the press rather than added up step by step.
                        paramX = params.x
                        paramY = params.y
                    }
                    MotionEvent.ACTION_UP -> {
                        val dx: Float = Math.abs(event.rawX - lastX)
                        val dy: Float = Math.abs(event.rawY - lastY)
                        // a release close to the press point counts as a click
                        if (dx < 5 && dy < 5) {
                            icsFloatView?.callOnClick()
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        //动态更新悬浮窗位置，不能直接用windowManager.addView()
                        val dx = event.rawX - lastX
                        val dy = event.rawY - lastY
                        // For example, if the origin was (810, 1500) and the finger moved by (-50,
                        // -100), the window goes to (760, 1400).
                        params.x = (paramX + dx).toInt()
                        params.y = (paramY + dy).toInt()

                        windowManager?.updateViewLayout(icsFloatView, params)
                    }
                }

                return true
            }
        })

        icsFloatView?.setOnClickListener {

            LocalBroadcastManager.getInstance(service).sendBroadcast(Intent("START_ITSELF"))

            // Stopping the service runs its onDestroy, which removes this view.
            service.stopSelf()
            // The item is opened only when showIcs has supplied both an activity and an Ics item.
            activity?.also { activity ->
                ics?.also { ics ->
                    onIcsClicked(activity, ics)
                }
            }
        }
    }

    /**
     * Can be called again on the running window to swap in another item.
     */
    fun showIcs(activity: Activity?, ics: Ics) {
        this.ics = ics
        this.activity = activity

        AvatarHelper.setAppAvatarByAvaId(icsIcon, ics.icon,false, false)
    }

    fun onDestroy() {
        if (windowManager != null) {
            windowManager?.removeView(icsFloatView)
        }
    }

}
