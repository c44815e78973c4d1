/*
 * Contract that TbsFileManager gets from the plugin core, covering engine setup, license checks,
 * opening a file and passing screen size changes to the reader.
 */
package com.velbevan.workplus.file.office.tbs.api

import android.content.Context
import android.widget.FrameLayout
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

interface ITbsFileApi : WorkplusPlugin {
    fun init(context: Context, licenseKey: String)
    fun checkAndInit(context: Context)
    fun isLegal(): Boolean
    fun openFileReader(context: Context, filePath: String, tempPath:String, flReaderView: FrameLayout? = null)
    fun onSizeChanged(screenWidth: Int, screenHeight: Int)
}
