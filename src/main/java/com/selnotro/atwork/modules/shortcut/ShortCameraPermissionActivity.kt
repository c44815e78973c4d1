/*
 * Requests the camera permission as soon as the activity is created. If the permission is granted,
 * the activity finishes and opens the QR scan screen in a new task. If it is refused, the app's
 * permission settings alert is shown. ShortCutActivity starts it when the scan shortcut finds the
 * camera permission missing.
 */
package com.selnotro.atwork.modules.shortcut

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.utils.AtworkUtil
import com.fenbenex.schedule.extensions.getActivity

/**
 * 桌面快捷方式，调起相机申请权限的类
 */
class ShortCameraPermissionActivity : AppCompatActivity() {

    companion object {
        val applyPermission = Manifest.permission.CAMERA
        /**
         * This request code is matched in onRequestPermissionsResult to recognize this activity's
         * own camera request.
         */
        val CARERA_PERMISSION_APPLY = 0x01
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.requestPermissions(this, arrayOf(applyPermission), CARERA_PERMISSION_APPLY)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //申请权限结果
        when (requestCode) {
            CARERA_PERMISSION_APPLY -> {
                // Only index 0 is read, because a single permission is requested.
                if (grantResults.isEmpty()) return
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) { //用户允许使用相机
                    // finish() only takes effect after this callback returns, so the scan screen
                    // is still started below.
                    finish()
                    val intent = QrcodeScanActivity.getIntent(getActivity())
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    getActivity()?.startActivity(intent)
                } else { //用户禁用相机的访问
                    // The activity is not finished on this path, so it stays open behind the
                    // settings alert.
                    AtworkUtil.popAuthSettingAlert(getActivity(), applyPermission)
                }
            }
        }
    }
}
