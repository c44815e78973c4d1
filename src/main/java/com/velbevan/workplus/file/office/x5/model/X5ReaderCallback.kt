/*
 * Receives the X5 reader view's actions (shown, error code, bar shown or hidden...) with their
 * arguments, as TbsReaderView reports them.
 */
package com.velbevan.workplus.file.office.x5.model

interface X5ReaderCallback {

    fun onCallBackAction(actionType: Int?, args: Any?, result: Any?)
}
