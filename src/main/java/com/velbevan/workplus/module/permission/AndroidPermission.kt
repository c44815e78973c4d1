/*
 * Top-level helpers, exposed to Java as AndroidPermission, that request storage permission before
 * running an action and report whether any location service is switched on.
 */
@file:JvmName("AndroidPermission")

package com.velbevan.workplus.module.permission

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.selnotro.atwork.utils.AtworkUtil
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

/**
 * Runs action only after the storage group is granted; a denial shows the settings alert naming
 * WRITE_EXTERNAL_STORAGE instead.
 */
fun checkRequestStoragePermissions(context: Context, action: () -> Unit) {
    AndPermission.with(context)
        .runtime()
        .permission(Permission.Group.STORAGE)
        .onGranted {
            action.invoke()
        }
        .onDenied {
            // 弹窗跳转设置
            AtworkUtil.popAuthSettingAlert(context, Permission.WRITE_EXTERNAL_STORAGE)
        }
        .start()
}

fun isLocationServiceEnabled(context: Context): Boolean {
    // A missing or non-LocationManager service counts as disabled.
    val locationManager = (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager) ?: return false

    // From P the platform flag is used directly; older versions fall back below.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        locationManager.isLocationEnabled
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On M through O, either provider being on counts, e.g. network on with GPS off still
            // returns true.
            val isNetWorkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            isNetWorkEnable || isGpsEnable

        } else {
            // Below M, the secure LOCATION_MODE setting is read, defaulting to off when absent.
            val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
    }
}
