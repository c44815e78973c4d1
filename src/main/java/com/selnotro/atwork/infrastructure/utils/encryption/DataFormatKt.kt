/*
 * Converts strings to bytes and bytes to strings in the chosen DataFormat.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import java.io.IOException

fun String.toByteArray(format: DataFormat): ByteArray {
    return when (format) {
        DataFormat.PLAIN -> toByteArray()
        DataFormat.BASE64 -> base64ToByteArray()
        DataFormat.HEX -> hexToByteArray()
    }
}

@Throws(IOException::class)
fun ByteArray.toString(format: DataFormat): String {
    return when (format) {
        // Decodes with the platform default charset, while PLAIN encoding above uses UTF-8.
        DataFormat.PLAIN -> toPlainString()
        DataFormat.BASE64 -> toBase64()
        DataFormat.HEX -> toHex()
    }
}
