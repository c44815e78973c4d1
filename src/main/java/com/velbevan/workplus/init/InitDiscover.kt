/*
 * Creates startup tasks from the meta-data of a content provider declared in this app's own
 * package.
 */
package com.velbevan.workplus.init

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

internal fun discover(context: Context, providerName: String): List<IInitTask>? {
    val provider = ComponentName(context.packageName, providerName)
    // 读取 provider 的 meta-data
    val pm = context.packageManager
    val initializerProvider = pm.getProviderInfo(provider, PackageManager.GET_META_DATA)

    // meta-data 值等于该字符串的类视为初始化任务
    val startupMetaData = context.getString(R.string.android_startup)

    val metaData = initializerProvider.metaData

    var initAutoSdks: ArrayList<IInitTask>? = null
    if (metaData != null) {
        for (key in metaData.keySet()) {
            val value = metaData[key]
            // Every key is loaded as a class before its value is compared, so any key that is not
            // a class name makes Class.forName throw.
            val clazz = Class.forName(key)
            if (startupMetaData == value && IInitTask::class.java.isAssignableFrom(clazz)) {
                if (initAutoSdks == null) {
                    initAutoSdks = ArrayList()
                }

                // A matching class needs a no-argument constructor, and a new instance is made on
                // each call.
                val initAutoSdk = clazz.getDeclaredConstructor().newInstance() as IInitTask
                initAutoSdks.add(initAutoSdk)
            }
        }
    }
    // Returns null, not an empty list, when there is no meta-data or nothing matched.
    return initAutoSdks

}
