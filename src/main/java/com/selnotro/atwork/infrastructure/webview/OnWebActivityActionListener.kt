/*
 * What a web page may ask of the screen around it: show or hide the close button, listen to
 * shaking or stop, and open an app scheme address (true when handled).
 */
package com.selnotro.atwork.infrastructure.webview

import android.app.Activity

interface OnWebActivityActionListener {

    fun hiddenCloseView()

    fun showCloseView()

    fun registerShake()

    fun unregisterShake()

    fun handleSchemaUrlJump(context: Activity?, url: String?): Boolean
}
