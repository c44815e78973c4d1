/*
 * Told of a web page's title and loading (started, finished, failed), of the status bar colour
 * it asks for, and of a change of the text size setting.
 */
package com.selnotro.atwork.infrastructure.webview

interface OnSetWebUiChangeListener {

    fun onSetWebTitle(title: String, url: String)

    fun onUrlStart()

    fun onUrlFinish(url: String)

    fun onUrlWrong()

    fun onStatusBarChange(color: String)

    fun onSetTextZoom()
}
