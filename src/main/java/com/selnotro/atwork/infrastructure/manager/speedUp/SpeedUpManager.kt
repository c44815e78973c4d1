/*
 * Network acceleration through a vendor's SDK, switched on from the developer settings. The
 * vendor SDK is not part of this build, so init only records that acceleration was asked for with
 * the chosen SDK; requests go out directly.
 */
package com.selnotro.atwork.infrastructure.manager.speedUp

import android.content.Context

import com.selnotro.atwork.infrastructure.model.speedUp.SpeedUpSdk
import com.selnotro.atwork.infrastructure.utils.LogUtil

object SpeedUpManager {

    private var sdk: SpeedUpSdk? = null

    @JvmStatic
    fun setSdk(sdk: SpeedUpSdk) {
        this.sdk = sdk
    }

    @JvmStatic
    fun init(context: Context) {
        LogUtil.i("[speedUp] ${context.packageName} asked for $sdk acceleration; no vendor SDK in this build")
    }
}
