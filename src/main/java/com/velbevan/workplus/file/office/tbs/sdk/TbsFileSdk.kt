/*
 * Thin wrappers over TbsFileInterfaceImpl, the single point of contact with the Tencent TBS reader
 * library. init sets the license key before starting the engine asynchronously and only logs the
 * result, so callers get no signal when the engine is ready. Open, close and resize calls go to
 * the shared instance.
 */
package com.velbevan.workplus.file.office.tbs.sdk

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.tencent.tbs.reader.ITbsReaderCallback
import com.tencent.tbs.reader.TbsFileInterfaceImpl

fun init(context: Context, licenseKey: String) {
    TbsFileInterfaceImpl.setLicenseKey(licenseKey)
    TbsFileInterfaceImpl.initEngineAsync(context) { actionType, args, result ->
        LogUtil.i("[tbs]", "[tbs] init actionType=$actionType，args=$args，result=$result")
    }
}

fun openFileReader(context: Context, bundle: Bundle?, flReaderView: FrameLayout?, callback: ITbsReaderCallback) {
    TbsFileInterfaceImpl.getInstance().openFileReader(context, bundle, callback, flReaderView)
}

fun closeFileReader() {
    TbsFileInterfaceImpl.getInstance().closeFileReader()
}

fun onSizeChanged(screenWidth: Int, screenHeight: Int) {
    TbsFileInterfaceImpl.getInstance().onSizeChanged(screenWidth, screenHeight)
}
