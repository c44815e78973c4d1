/*
 * A named QR-code result processor that reports whether it supports recursion.
 */
package com.velbevan.workplus.api.qrcode.spi

interface IQrcodeResultProcessProvider {

    fun name(): String

    fun supportRecursive(): Boolean
}
