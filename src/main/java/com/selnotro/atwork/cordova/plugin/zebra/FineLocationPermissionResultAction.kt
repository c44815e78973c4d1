/*
 * Handles the second step of ZebraCordovaPlugin.checkPermissions: it runs the deferred action once
 * fine location is granted, or otherwise shows the settings alert for the denied permission.
 */
package com.selnotro.atwork.cordova.plugin.zebra

import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.utils.AtworkUtil

class FineLocationPermissionResultAction(private val doAny: () -> Unit, private val plugin: ZebraCordovaPlugin) : PermissionsResultAction() {

    override fun onGranted() {
        doAny()
    }

    override fun onDenied(permission: String) {
        // The plugin is held so the alert can use its cordova activity.
        AtworkUtil.popAuthSettingAlert(plugin.cordova.activity, permission)
    }
}
