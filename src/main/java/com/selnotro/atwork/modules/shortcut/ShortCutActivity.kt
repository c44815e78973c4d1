/*
 * Serves as an invisible desktop shortcut entry that routes the launch intent's data string, where
 * "scan" opens the QR scanner. Within 2.5 seconds of app start it restarts the app instead, and
 * flags a cold-start scan for a logged-in user, which the main screen hands back with
 * SHORT_CUT_ENTER_SCAN once it is open. Otherwise it handles the target at once. A local
 * broadcast of SHORT_CUT_ENTER_SCAN replays that handling with the stored data; the receiver is
 * registered in onCreate and removed in onDestroy. Handling finishes the activity when no user is
 * logged in. It also opens either the scanner or the permission request, depending on camera
 * permission.
 */
package com.selnotro.atwork.modules.shortcut

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.fenbenex.schedule.extensions.getActivity

// 桌面快捷方式入口，处理扫码等目标事件
class ShortCutActivity: Activity() {

    companion object {
        /**
         * Receiving this local broadcast re-runs the target handling with the data string saved
         * from the launch intent.
         */
        const val SHORT_CUT_ENTER_SCAN = "SHORT_CUT_ENTER_SCAN"
    }

    /**
     * Keeps the launch data so the receiver can replay it later.
     */
    var data: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shrinks the window to one pixel at the top-left corner so this routing screen is barely
        // visible.
        window.apply {
            setGravity(Gravity.LEFT or Gravity.TOP)
            attributes = attributes.also {
                it.x = 0
                it.y = 0
                it.height = 1
                it.width = 1
            }
        }

        data = intent.dataString

        // 限定应用启动后2.5秒内快捷方式不生效，并重启进入app
        if (System.currentTimeMillis() - AtworkApplicationLike.sStartTime < 2500) {
            // In this branch the activity is not finished. It stays alive, so the
            // SHORT_CUT_ENTER_SCAN broadcast registered below can still reach it.
            overridePendingTransition(0, 0)
            restartApplication()
            if(LoginUserInfo.getInstance().isLogin(this)) {
                // 标记扫码由冷启动发起
                AtworkApplicationLike.scanIsStartFromNoProcess = true
            }
        } else {
            // 判断用户是否已经登录，若已登录跳至对应页面，否则直接关闭
            handleTargetEvent(data, 0)
        }

        if (mEnterScanPageReceiver != null) {
            val intentFilter = IntentFilter(SHORT_CUT_ENTER_SCAN)
            LocalBroadcastManager.getInstance(this).registerReceiver(mEnterScanPageReceiver, intentFilter)
        }
    }

    /**
     * The property initializer runs during construction, before onCreate, so the receiver already
     * exists when it is registered.
     */
    private val mEnterScanPageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when(action) {
                SHORT_CUT_ENTER_SCAN -> {
                    handleTargetEvent(data, 0)
                }
            }
        }
    }

    /**
     * delayTime is the postDelayed delay in milliseconds. Both callers pass 0, so the runnable
     * runs on a later turn of this thread's message loop.
     */
    private fun handleTargetEvent(data: String?, delayTime: Long) {
        if(!LoginUserInfo.getInstance().isLogin(this)) {
            // 用户未登录，直接关闭
            overridePendingTransition(0, 0)
            finish()
            return
        } else if  (Build.VERSION.SDK_INT <= 29) {
            // android Q及以下系统直接关闭
            overridePendingTransition(0, 0)
            // There is no return here, so the runnable below is still posted and still starts the
            // target screen while this activity finishes.
            finish()
        }

        // 处理已登录用户的目标页面跳转
        Handler().postDelayed(Runnable {
            // Only "scan" starts anything. Any other value, including null, only reaches the
            // finish below on SDK above 29.
            when(data) {
                "scan" -> {
                    // With the camera permission the scanner opens directly. Without it,
                    // ShortCameraPermissionActivity asks for the permission and opens the scanner
                    // itself if it is granted.
                    if (PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
                        startActivity(QrcodeScanActivity.getIntent(getActivity()))
                    } else {
                        val applyCaremaIntent = Intent(this, ShortCameraPermissionActivity::class.java)
                        startActivity(applyCaremaIntent)
                    }
                }
            }
            // On SDK above 29 the activity finishes only after the target is started, which is the
            // reverse of the early finish for 29 and below.
            if (Build.VERSION.SDK_INT > 29) {
                overridePendingTransition(0, 0)
                finish()
            }
        }, delayTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mEnterScanPageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mEnterScanPageReceiver)
        }
    }

    /**
     * 重启app
     */
    private fun restartApplication() {
        // The !! throws a NullPointerException if the package has no launch intent.
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
        // With CLEAR_TOP, if the launcher activity already runs in the task, the activities above
        // it are closed rather than a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

}
