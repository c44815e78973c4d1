/*
 * Builds RSA keys from X.509 or PKCS#8 encodings or from decimal modulus and exponent strings,
 * generates key pairs, and encrypts or decrypts with RSA/ECB/PKCS1Padding. rsaEncrypt and
 * rsaDecrypt go through the private doFinal, which cuts the data into blocks so that input longer
 * than one RSA block still works. encryptData and decryptData make a single cipher call. The
 * cipher paths return null on failure, while the key builders let KeyFactory exceptions propagate.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.interfaces.RSAKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPrivateKeySpec
import java.security.spec.RSAPublicKeySpec
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

const val RSA = "RSA"

/**
 * These block sizes fit a 1024-bit key: ciphertext blocks are 128 bytes, and PKCS#1 v1.5 padding
 * costs 11 bytes, leaving 117 plaintext bytes per block.
 */
const val MAX_DECRYPT_BLOCK = 128
const val MAX_ENCRYPT_BLOCK = 117


fun getRsaPublicKey(keyBytes: ByteArray): PublicKey {
    val spec = X509EncodedKeySpec(keyBytes)
    return KeyFactory.getInstance(RSA).generatePublic(spec)
}

/**
 * Both strings are parsed as base-10 integers, so non-numeric text throws NumberFormatException;
 * getPrivateKey below parses the same way.
 */
fun getPublicKey(modulus: String, publicExponent: String): PublicKey {
    val big1 = BigInteger(modulus)
    val big2 = BigInteger(publicExponent)
    val spec = RSAPublicKeySpec(big1, big2)
    return KeyFactory.getInstance(RSA).generatePublic(spec)
}

fun getPrivateKey(modulus: String, privateExponent: String): PrivateKey {
    val big1 = BigInteger(modulus)
    val big2 = BigInteger(privateExponent)
    val spec = RSAPrivateKeySpec(big1, big2)
    return KeyFactory.getInstance(RSA).generatePrivate(spec)
}

fun getPublicKey(keyBytes: ByteArray): PublicKey {
    val spec = X509EncodedKeySpec(keyBytes)
    return KeyFactory.getInstance(RSA).generatePublic(spec)
}

fun getPrivateKey(keyBytes: ByteArray): PrivateKey {
    val spec = PKCS8EncodedKeySpec(keyBytes)
    return KeyFactory.getInstance(RSA).generatePrivate(spec)
}

fun rsaEncrypt(key: Key, data: ByteArray) = doFinal("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, key, data, MAX_ENCRYPT_BLOCK)
fun rsaDecrypt(key: Key, data: ByteArray) = doFinal("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, key, data,
    (key as? RSAKey)?.modulus?.bitLength()?.let { (it + 7) / 8 } ?: MAX_DECRYPT_BLOCK)




/**
 * Returns null only if no RSA provider exists; any other error propagates. JvmOverloads adds a
 * no-argument Java overload that uses 1024 bits.
 */
@JvmOverloads
fun generateRSAKeyPair(keyLength: Int = 1024): KeyPair? {
    return try {
        val keyPairGen = KeyPairGenerator.getInstance(RSA)
        keyPairGen.initialize(keyLength)
        keyPairGen.genKeyPair()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        null
    }
}

/**
 * This makes one cipher call, so the input must fit in one block (117 bytes with a 1024-bit key);
 * longer input fails and yields null.
 */
fun encryptData(data: ByteArray, publicKey: PublicKey): ByteArray? {
    try {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        return cipher.doFinal(data)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return null
}

fun decryptData(encryptedData: ByteArray, privateKey: PrivateKey): ByteArray? {
    try {
        val cipher: Cipher = Cipher.getInstance(RSA)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        return cipher.doFinal(encryptedData)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}


// 按 maxBlock 分段执行加解密，失败时返回 null
private fun doFinal(algorithm: String, mode: Int, key: Key, data: ByteArray, maxBlock: Int): ByteArray? {
    var out: ByteArray? = null
    var out2: ByteArrayOutputStream? = null
    try {
        val cipher: Cipher = Cipher.getInstance(algorithm) //根据加密算法生成一个加密对象
        cipher.init(mode, key) //初始化加密对象，指定模式和密钥
        val inputLen = data.size //要处理的数据的长度
        // 生成输出流
        out2 = ByteArrayOutputStream()
        var offset = 0
        // Example: 300 bytes to encrypt are cut into 117, 117 and 66, giving three 128-byte
        // blocks, 384 bytes out. Empty data skips the loop and yields an empty array.
        while (inputLen - offset > 0) {
            val len = inputLen - offset
            val cache: ByteArray
            if (len >= maxBlock) {
                // Each doFinal returns the cipher to its initialized state, so one instance serves
                // every block.
                cache = cipher.doFinal(data, offset, maxBlock)
                offset += maxBlock
            } else {
                cache = cipher.doFinal(data, offset, len)
                offset = inputLen
            }
            out2.write(cache)
        }
        out = out2.toByteArray()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    } finally {
        out2?.close()
    }
    return out
}
