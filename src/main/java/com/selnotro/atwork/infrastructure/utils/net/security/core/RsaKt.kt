/*
 * Wraps RSA with PKCS#1 padding over Base64 text: keys and ciphertext arrive Base64 encoded,
 * decryption uses a public key, encryption uses a private key, and each call builds a fresh Cipher
 * in doFinal.
 */
package com.selnotro.atwork.infrastructure.utils.net.security.core

import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import com.selnotro.atwork.infrastructure.utils.encryption.getPrivateKey
import com.selnotro.atwork.infrastructure.utils.encryption.getRsaPublicKey
import java.security.Key
import javax.crypto.Cipher

/**
 * Any failure, from bad Base64 to a wrong key or bad padding, becomes null.
 */
fun rsaDecryptOrNull(keyRaw: String, dataRaw: String): ByteArray? {
    return runCatching {
        rsaDecrypt(keyRaw, dataRaw)
    }.getOrNull()
}

fun rsaDecrypt(keyRaw: String, dataRaw: String): ByteArray {
    val key = getRsaPublicKey(Base64Util.decode(keyRaw))

    val data = Base64Util.decode(dataRaw)
    return doFinal(
        "RSA/ECB/PKCS1Padding",
        Cipher.DECRYPT_MODE,
        key,
        data
    )
}

fun rsaEncrypt(keyRaw: String, dataRaw: String): String {
    val key = getPrivateKey(Base64Util.decode(keyRaw))

    // The plaintext is encoded as UTF-8 before encryption.
    return Base64Util.encode(doFinal(
        "RSA/ECB/PKCS1Padding",
        Cipher.ENCRYPT_MODE,
        key,
        dataRaw.toByteArray()
    ))
}

private fun doFinal(transformation: String, opmode: Int, key: Key, data: ByteArray): ByteArray {
    return Cipher.getInstance(transformation).run {
        init(opmode, key)
        doFinal(data)
    }
}
