/*
 * Hands TbsReaderView's callbacks on to the app's X5ReaderCallback, so callers of the reader
 * need not see the SDK's types.
 */
package com.velbevan.workplus.file.office.x5.sdk

import com.tencent.smtt.sdk.TbsReaderView
import com.velbevan.workplus.file.office.x5.model.X5ReaderCallback

class RealX5ReaderCallbackProxy(private val callback: X5ReaderCallback) : TbsReaderView.ReaderCallback {

    override fun onCallBackAction(actionType: Int?, args: Any?, result: Any?) {
        callback.onCallBackAction(actionType, args, result)
    }
}
