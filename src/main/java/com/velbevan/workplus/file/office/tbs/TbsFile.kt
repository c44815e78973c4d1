/*
 * Drives the Tencent TBS file reader using a license key read from the domain settings under
 * TBS_FILE_LICENSE. checkAndInit starts the engine only when a key exists, and isLegal reports
 * whether a non-empty key exists. openFileReader packs both paths into a Bundle for the sdk-level
 * reader, and its callback finishes the hosting Activity when the reader sends typeId 1. For
 * embedded readers, a lifecycle observer closes the reader once.
 */
package com.velbevan.workplus.file.office.tbs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.velbevan.workplus.file.office.tbs.sdk.closeFileReader
import com.velbevan.workplus.file.office.tbs.sdk.init
import com.velbevan.workplus.file.office.tbs.sdk.openFileReader
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.utils.LogUtil

/**
 * 读取配置的licenseKey，如有请进行初始化
 */
fun checkAndInit(context: Context) {
    val licenseKey = getLicenseConfig()
    // A null key skips init, but an empty string still reaches init, unlike isLegal, which rejects
    // it.
    licenseKey?.let {
        init(context, it)
    }
}

/**
 * 是否有填写licenseKey
 */
fun isLegal(): Boolean {
    val licenseKey = getLicenseConfig()
    return licenseKey != null && licenseKey.isNotEmpty()
}

fun getLicenseConfig(): String? {
    return DomainSettingsManager.getInstance()
        .getEnvValue("TBS_FILE_LICENSE")
}

/**
 * 打开文件阅读
 *
 * @param flReaderView 承载阅读器的布局，可为空
 */
fun openFileReader(context: Context, filePath: String, tempPath:String, flReaderView: FrameLayout? = null) {
    val bundle = Bundle()
    bundle.putString("filePath", filePath)
    bundle.putString("tempPath", tempPath)

    openFileReader(context, bundle, flReaderView) { actionType, args, result ->
        LogUtil.i("[tbs]", "preview actionType=$actionType，args=$args，result=$result")
        if (args != null) {
            if (args is Bundle) {
                if (1 == args.getInt("typeId")) {
                    //文件阅读页面关闭之后，关闭承载该页面的宿主物理页面
                    (context as? Activity)?.finish()
                }
            }
        }
    }

    // The observer is only registered for a reader embedded in a layout; a reader without a layout
    // is not closed from here.
    if (flReaderView != null && context is LifecycleOwner) {
        context.registerLifecycle()
    }
}

private fun LifecycleOwner.registerLifecycle() {
    lifecycle.addObserver(object : LifecycleEventObserver {
        private var isDestroyed = false

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    if ((this@registerLifecycle as? Activity)?.isFinishing == true) {
                        destroy()
                    }
                }

                Lifecycle.Event.ON_DESTROY -> {
                    destroy()
                }

                else -> {}
            }
        }

        private fun destroy() {
            // A pause while finishing and the later ON_DESTROY both call destroy, so the flag
            // limits closeFileReader to one call.
            if (isDestroyed) return
            closeFileReader()

            isDestroyed = true
        }
    })
}
