/*
 * Unified push: picks the device maker's push channel (Huawei or Honor; others have none) when
 * push starts. Their tokens arrive through HuaweiPushReceiver and HonorPushReceiver, which keep
 * them in CommonShareInfo.
 */
package com.velbevan.workplus.notification

import android.app.Application
import android.os.Build

import com.selnotro.atwork.infrastructure.utils.LogUtil

class UpsManager {

    enum class PushChannel { HUAWEI, HONOR, NONE }

    class UpsInstance private constructor() {

        var channel: PushChannel = PushChannel.NONE
            private set

        fun startUpsPush(application: Application) {
            channel = when (Build.MANUFACTURER.lowercase()) {
                "huawei" -> PushChannel.HUAWEI
                "honor" -> PushChannel.HONOR
                else -> PushChannel.NONE
            }
            LogUtil.i("[push] ${application.packageName} push channel: $channel")
        }

        companion object {
            private val sInstance = UpsInstance()

            @JvmStatic
            fun getInstance(): UpsInstance = sInstance
        }
    }
}
