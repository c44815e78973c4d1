/*
 * Computes either a keyed MAC or an unkeyed message digest of a byte array in one call.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The algorithm name serves for both the Mac and its key, for example HmacSHA256; an unknown name
 * throws NoSuchAlgorithmException.
 */
fun doEncrypt(algorithm: String, keyByteArray: ByteArray, strByteArray: ByteArray): ByteArray {
    val mac = Mac.getInstance(algorithm)
    mac.init(SecretKeySpec(keyByteArray, algorithm))
    return mac.doFinal(strByteArray)
}

fun doEncrypt(algorithm: String, strByteArray: ByteArray): ByteArray {
    val messageDigest = MessageDigest.getInstance(algorithm)
    return messageDigest.digest(strByteArray)
}
