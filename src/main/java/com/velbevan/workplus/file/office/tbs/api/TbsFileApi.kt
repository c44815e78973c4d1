/*
 * Implements the plugin contract by delegating to package-level functions in the tbs and tbs.sdk
 * files. Those functions are imported under aliases because they share names with the overriding
 * methods. init passes the given key straight to the SDK, while checkAndInit first reads the key
 * from settings.
 */
package com.velbevan.workplus.file.office.tbs.api

import android.content.Context
import android.widget.FrameLayout
import com.velbevan.workplus.file.office.tbs.checkAndInit as tbsCheckAndInit
import com.velbevan.workplus.file.office.tbs.isLegal as tbsIsLegal
import com.velbevan.workplus.file.office.tbs.openFileReader as tbsOpenFileReader
import com.velbevan.workplus.file.office.tbs.sdk.init as sdkInit
import com.velbevan.workplus.file.office.tbs.sdk.onSizeChanged as sdkOnSizeChanged
import com.selnotro.atwork.infrastructure.Presenter.BasePresenter
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

class TbsFileApi : BasePresenter(), ITbsFileApi {
    override fun init(context: Context, licenseKey: String) {
        sdkInit(context, licenseKey)
    }

    override fun checkAndInit(context: Context) {
        tbsCheckAndInit(context)
    }

    override fun isLegal(): Boolean {
        return tbsIsLegal()
    }

    override fun openFileReader(
        context: Context,
        filePath: String,
        tempPath: String,
        flReaderView: FrameLayout?
    ) {
        tbsOpenFileReader(context, filePath, tempPath, flReaderView)
    }

    override fun onSizeChanged(screenWidth: Int, screenHeight: Int) {
        sdkOnSizeChanged(screenWidth, screenHeight)
    }

    /**
     * Maps ITbsFileApi to this instance, so that the plugin core can return it when TbsFileManager
     * asks for that interface.
     */
    override fun getWorkplusPlugin(): MutableMap<Class<out WorkplusPlugin>, WorkplusPlugin> {
        return mutableMapOf<Class<out WorkplusPlugin>, WorkplusPlugin>(
            Pair(ITbsFileApi::class.java, this),
        )
    }
}
