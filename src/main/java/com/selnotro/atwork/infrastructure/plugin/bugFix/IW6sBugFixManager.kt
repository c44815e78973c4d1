/*
 * Declares the plugin contract for one-off data repairs: some take a Context, some take an org
 * code, and some return a Boolean result.
 */
package com.selnotro.atwork.infrastructure.plugin.bugFix

import android.content.Context

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

interface IW6sBugFixManager: WorkplusPlugin {

    fun fixedSettingDbPrimaryKeyInMinjieVersion()

    fun checkDirtyDeviceId(context: Context): Boolean

    fun fixedForcedCheckAppRefresh()

    fun isNeedForcedCheckAppRefresh(orgCode: String): Boolean


    fun fixedSessionTopAndShieldData(): Boolean

    fun checkRemoveDirtyFiles(context: Context)

}
