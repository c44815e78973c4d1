/*
 * A named QR-code result processor that reports whether it supports recursion, and handles the
 * scanned text it knows (true) or leaves it to the next processor (false).
 */
package com.velbevan.workplus.api.qrcode.spi

import android.app.Activity

interface IQrcodeResultProcessProvider {

    fun name(): String

    fun supportRecursive(): Boolean

    fun process(activity: Activity, result: String): Boolean
}
