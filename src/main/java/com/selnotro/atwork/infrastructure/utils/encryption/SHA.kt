/*
 * Computes SHA-1 and SHA-256 digests and HMAC-SHA1 and HMAC-SHA256 tags. Each algorithm has three
 * layers: a String-to-String form that converts the result with toString(outputFormat), a
 * String-to-bytes form that decodes its inputs with toByteArray(format), and a bytes-to-bytes
 * form. All of them end in doShaDigest or doHmacShaDigest. Input defaults to PLAIN and output to
 * HEX, and nothing is kept between calls.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import java.security.MessageDigest

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object SHA {

    //##################################################### sha256 ######################################################
    fun sha256(inputString: String, inputFormat: DataFormat = DataFormat.PLAIN, outputFormat: DataFormat = DataFormat.HEX): String {
        return sha256(inputString, inputFormat).toString(outputFormat)
    }

    /**
     * Kotlin prefers the overload that needs no defaults, so sha256(text, format) with exactly two
     * arguments resolves here and returns raw bytes, not a String. A third argument selects the
     * String form.
     */
    fun sha256(inputString: String, inputFormat: DataFormat): ByteArray {
        return sha256(inputString.toByteArray(inputFormat))
    }

    fun sha256(data: ByteArray): ByteArray {
        return doShaDigest("SHA-256", data)
    }
    //##################################################### sha256 ######################################################


    //##################################################### sha1 ######################################################
    fun sha1ToString(inputString: String, inputFormat: DataFormat = DataFormat.PLAIN, outputFormat: DataFormat = DataFormat.HEX): String {
        return sha1(inputString, inputFormat).toString(outputFormat)
    }

    /**
     * Unlike sha256, the one-argument call resolves here and returns bytes; the String form has
     * its own name, sha1ToString.
     */
    fun sha1(inputString: String, inputFormat: DataFormat = DataFormat.PLAIN): ByteArray {
        return sha1(inputString.toByteArray(inputFormat))
    }

    fun sha1(data: ByteArray): ByteArray {
        return doShaDigest("SHA-1", data)
    }
    //##################################################### sha1 ######################################################


    //##################################################### hmacSha1 ######################################################
    fun hmacSha1ToString(key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.PLAIN, outputFormat: DataFormat = DataFormat.HEX): String {
        return hmacSha1(key, keyFormat, inputString, inputFormat).toString(outputFormat)
    }

    /**
     * Callers that omit keyFormat must pass inputString by name, because it follows that defaulted
     * parameter; hmacSha256 below has the same order.
     */
    fun hmacSha1(key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.PLAIN): ByteArray {
        return hmacSha1(key.toByteArray(keyFormat), inputString.toByteArray(inputFormat))
    }

    fun hmacSha1(key: ByteArray, data: ByteArray): ByteArray {
        return doHmacShaDigest("HmacSHA1", key, data)
    }
    //##################################################### hmacSha1 ######################################################


    //##################################################### hmacSha256 ######################################################
    fun hmacSha256ToString(key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.PLAIN, outputFormat: DataFormat = DataFormat.HEX): String {
        return hmacSha256(key, keyFormat, inputString, inputFormat).toString(outputFormat)
    }

    fun hmacSha256(key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.PLAIN): ByteArray {
        return hmacSha256(key.toByteArray(keyFormat), inputString.toByteArray(inputFormat))
    }

    fun hmacSha256(key: ByteArray, data: ByteArray): ByteArray {
        return doHmacShaDigest("HmacSHA256", key, data)
    }

    //##################################################### hmacSha256 ######################################################


    fun doHmacShaDigest(algorithm: String, keyByteArray: ByteArray, strByteArray: ByteArray): ByteArray {
        // The key is wrapped under the same algorithm name as the Mac, and a new Mac per call
        // means calls share no state.
        val mac = Mac.getInstance(algorithm)
        mac.init(SecretKeySpec(keyByteArray, algorithm))
        return mac.doFinal(strByteArray)
    }

    fun doShaDigest(algorithm: String, strByteArray: ByteArray): ByteArray {
        // A new MessageDigest is made per call; the digest is 32 bytes for SHA-256 and 20 bytes
        // for SHA-1.
        val digest: MessageDigest = MessageDigest.getInstance(algorithm)
        return digest.digest(strByteArray)
    }

}
