/*
 * Hex and plain-text conversions between byte arrays and strings.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import java.io.IOException

/**
 * Writes two lowercase digits per byte, with negative bytes shown unsigned, so -1 gives ff.
 */
@Throws(IOException::class)
fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }
fun ByteArray.toPlainString() = String(this)

/**
 * Reads two characters per byte, so "0aff" gives 10 and -1; a non-hex pair throws.
 */
fun String.hexToByteArray(): ByteArray {
    return this.chunked(2).map {
        it.toInt(16).toByte()
    }.toByteArray()
}
