/*
 * Reaches the TBS reader through a plugin found by reflection, so callers need no direct link to
 * the implementation. The singleton registers TbsFileApi on first use and caches it as
 * ITbsFileApi. Every public method forwards to it. If the plugin is unavailable, the methods do
 * nothing and isLegal returns false.
 */
package com.velbevan.workplus.file.office.tbs

import android.content.Context
import android.widget.FrameLayout
import com.velbevan.workplus.file.office.tbs.api.ITbsFileApi
import com.selnotro.atwork.infrastructure.plugin.WorkplusPluginCore
import com.selnotro.atwork.infrastructure.utils.reflect.ReflectException

class TbsFileManager {
    companion object {
        private val instance = TbsFileManager()
        fun getInstance() = instance
    }

    private var plugin: ITbsFileApi? = null

    fun init(context: Context, licenseKey: String) {
        getPlugin()?.init(context, licenseKey)
    }

    fun checkAndInit(context: Context) {
        getPlugin()?.checkAndInit(context)
    }

    fun isLegal(): Boolean {
        return getPlugin()?.isLegal() == true
    }

    fun openFileReader(context: Context, filePath: String, tempPath: String, flReaderView: FrameLayout? = null) {
        getPlugin()?.openFileReader(context, filePath, tempPath, flReaderView)
    }

    fun onSizeChanged(screenWidth: Int, screenHeight: Int) {
        getPlugin()?.onSizeChanged(screenWidth, screenHeight)
    }

    private fun getPlugin(): ITbsFileApi? {
        // A failed lookup leaves plugin null, so the next call tries registration again instead of
        // caching the failure.
        if (plugin == null) {
            try {
                WorkplusPluginCore.registerPresenterPlugin("com.velbevan.workplus.file.office.tbs.api.TbsFileApi")
                plugin = WorkplusPluginCore.getPlugin(
                    ITbsFileApi::class.java
                ) as ITbsFileApi
            } catch (e: ReflectException) {
                e.printStackTrace()
            }
        }
        return plugin
    }
}
