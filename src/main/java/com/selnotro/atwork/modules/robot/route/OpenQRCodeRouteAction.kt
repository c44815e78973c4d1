/*
 * Opens the QR code scanner from a route, but only when no VoIP call is being handled and camera
 * permission is obtained. action delegates to onQRClick, which checks the call state, asks for
 * CAMERA and starts the scan screen in the granted callback. A denial shows an alert that points
 * to the permission settings instead.
 */
package com.selnotro.atwork.modules.robot.route

import android.Manifest
import android.app.Activity
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.modules.qrcode.activity.QrcodeScanActivity
import com.selnotro.atwork.modules.route.action.RouteAction
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.modules.voip.utils.VoipHelper
import com.selnotro.atwork.utils.AtworkUtil

class OpenQRCodeRouteAction(routeParams: RouteParams? = null) : RouteAction(routeParams) {

    override fun action(context: Activity) {
        onQRClick(context)
    }

    private fun onQRClick(activity: Activity) {
        // A running call blocks the scanner: a toast is shown and no permission request is made.
        if (VoipHelper.isHandlingVoipCall()) {
            AtworkToast.showResToast(R.string.alert_is_handling_voip_meeting_click_voip)
            return
        }

        val permissions = arrayOf(Manifest.permission.CAMERA)
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(activity, permissions, object : PermissionsResultAction() {
                    override fun onGranted() {
                        val intent = QrcodeScanActivity.getIntent(activity)
                        activity.startActivity(intent)
                    }

                    // Receives the denied permission name and passes it on, so the alert can refer
                    // to that permission.
                    override fun onDenied(permission: String) {
                        AtworkUtil.popAuthSettingAlert(activity, permission)
                    }
                })
    }
}
