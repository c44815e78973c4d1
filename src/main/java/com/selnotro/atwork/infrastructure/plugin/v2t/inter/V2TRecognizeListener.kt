/*
 * Speech recognition events: recognizing begins and ends, text recognized so far (isLast on the
 * final result), and failure.
 */
package com.selnotro.atwork.infrastructure.plugin.v2t.inter

interface V2TRecognizeListener {

    fun onBeginOfRecognizing()

    fun onEndOfRecognizing()

    fun onRecognizeResult(results: String, isLast: Boolean)

    fun onRecognizeError(errorCode: Int?, errorMsg: String?)
}
