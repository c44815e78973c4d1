/*
 * Registers QR-code result processors by object. Removal takes a String key rather than the
 * provider object.
 */
package com.velbevan.workplus.api.qrcode

import com.velbevan.workplus.api.qrcode.spi.IQrcodeResultProcessProvider

interface IQrcodeApi {

    fun registerQrcodeResultProcessProvider(provider: IQrcodeResultProcessProvider)

    fun unregisterQrcodeResultProcessProvider(key: String)
}
