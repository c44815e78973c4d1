/*
 * Wraps the Tencent X5 SDK in helpers. One builds a reader view around a TbsReaderView, and
 * another opens a path through the QbSdk mini QB loader.
 */
package com.velbevan.workplus.file.office.x5.sdk

import android.content.Context

import com.selnotro.atwork.infrastructure.utils.Logger
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsReaderView
import com.tencent.smtt.sdk.ValueCallback

internal fun createX5ReaderView(context: Context, callback: TbsReaderView.ReaderCallback): X5ReaderView {
    return X5ReaderView(TbsReaderView(context, callback))
}

/**
 * When no callback is passed, the value received from the loader is only logged under the [x5]
 * tag.
 */
internal fun previewByX5TbsMiniQBMode(context: Context, path:String, valueCallback: ValueCallback<String> = ValueCallback {
    Logger.i("[x5]", "[x5][file] openFileReader onReceiveValue : $it")
}) {
    val params = HashMap<String, String>()
    params["local"] = "true"
    QbSdk.getMiniQBVersion(context)
    QbSdk.startMiniQBToLoadUrl(context, path, params, valueCallback)

}

internal fun init(context: Context) {
}
