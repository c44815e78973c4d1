/*
 * Handles face-biometric routes. Only the "setAvatar" query action does anything: it asks for the
 * camera permission and, once granted, opens the face capture screen in NEW mode. A denial shows
 * the settings alert for the refused permission. A missing URI or any other action value ends the
 * call without doing anything.
 */
package com.selnotro.atwork.modules.route.action

import android.Manifest
import android.app.Activity

import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.modules.biometricAuthentication.activity.FaceBioSetNegativeActivity
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.utils.AtworkUtil

class FaceBioRouteAction(routeParams: RouteParams?) : RouteAction(routeParams) {

    override fun action(activity: Activity) {
        val uri = routeParams?.uri
        // A null routeParams or URI makes the subject null, which matches no branch, so nothing
        // happens.
        when(uri?.getQueryParameter("action")) {
            "setAvatar" -> {
                PermissionsManager.getInstance()
                        .requestPermissionsIfNecessaryForResult(activity,
                                arrayOf(Manifest.permission.CAMERA),
                                object : PermissionsResultAction() {
                                    override fun onGranted() {
                                        // Runs only after the camera permission is held, so the
                                        // capture screen never starts without it.
                                        FaceBioSetNegativeActivity.startActivity(activity, FaceBioSetNegativeActivity.Mode.NEW)
                                    }

                                    override fun onDenied(permission: String) {
                                        //只要有一个权限禁止，弹出提示框
                                        AtworkUtil.popAuthSettingAlert(activity, permission)
                                    }
                                })

            }
        }
    }
}
