/*
 * Extension shortcuts that hand Base64 encoding and decoding of byte arrays and strings to
 * Base64Util.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

fun ByteArray.toBase64(): String {
    return Base64Util.encode(this)
}

fun String.toBase64(): String {
    return Base64Util.encode(this)
}

fun String.base64ToByteArray(): ByteArray {
    return Base64Util.decodeToByteArray(this)
}

fun String.base64ToPlainString(): String {
    return Base64Util.decodeToPlainString(this)
}
