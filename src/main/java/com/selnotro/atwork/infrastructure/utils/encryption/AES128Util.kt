/*
 * Builds AES ciphers from raw key bytes and runs one-shot encryption or decryption. Callers set a
 * transformation with name, optionally IV bytes with iv or ivByte and a length with ivLen, and
 * then call encrypt or decrypt. These chained setters store state on the singleton, so their
 * values persist for every later caller until replaced. String overloads convert to UTF-8 bytes
 * and delegate to the byte-array versions.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AES128Util {

    /**
     * While this is null, every encrypt and decrypt returns null.
     */
    private var transformation: String? = null

    private var iv: String? = null

    private var ivByte: ByteArray? = null

    private var ivLen: Int? = null

    fun getAESKey(keyByte: ByteArray): SecretKeySpec {
        return SecretKeySpec(keyByte, "AES")
    }

    /**
     * With ivLen 16 and a 32-byte array, only bytes 0 to 15 form the IV; without ivLen the whole
     * array is used.
     */
    fun getAESIv(ivByte: ByteArray, ivLen: Int? = null): IvParameterSpec {
        return if (ivLen != null) {
            IvParameterSpec(ivByte, 0, ivLen)
        } else {
            IvParameterSpec(ivByte)
        }
    }

    /**
     * Key bytes are used as given, so their length must be 16, 24 or 32, or init throws; the IV
     * length comes from the shared ivLen even here.
     */
    fun getCipher(transformation: String, encryptMode: Int, keyByte: ByteArray, ivByte: ByteArray?): Cipher {
        val cipher = Cipher.getInstance(transformation)
        if (ivByte != null) {
            cipher.init(encryptMode, AES128Util.getAESKey(keyByte), AES128Util.getAESIv(ivByte, ivLen))
        } else {
            cipher.init(encryptMode, AES128Util.getAESKey(keyByte))
        }

        return cipher
    }

    private fun getCipher(encryptMode: Int, keyByte: ByteArray): Cipher? {
        val transformation = this.transformation

        return if (transformation != null) {
            getCipher(transformation, encryptMode, keyByte, this.ivByte)
        } else {
            null
        }

    }

    fun name(t: String?): AES128Util {
        transformation = t
        return this
    }

    fun ivByte(ivByte: ByteArray?): AES128Util {
        this.ivByte = ivByte
        return this
    }

    fun iv(iv: String?): AES128Util {
        this.iv = iv
        // Replaces any value set through ivByte, and a null string clears the IV.
        this.ivByte = iv?.toByteArray()
        return this
    }

    fun ivLen(ivLen: Int?): AES128Util {
        this.ivLen = ivLen
        return this
    }

    /**
     * Any exception, such as a bad key length or bad padding, is printed and becomes a null
     * result.
     */
    fun encrypt(keyByte: ByteArray, dataBytes: ByteArray): ByteArray? {
        try {
            val cipher = getCipher(Cipher.ENCRYPT_MODE, keyByte)
            return cipher?.doFinal(dataBytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun encrypt(key: String, data: String): ByteArray? {
        val keyByte = key.toByteArray()

        val dataBytes = data.toByteArray()

        return encrypt(keyByte, dataBytes)
    }

    fun encrypt(keyByte: ByteArray, data: String): ByteArray? {
        val dataBytes = data.toByteArray()

        return encrypt(keyByte, dataBytes)
    }

    fun encrypt(key: String, dataBytes: ByteArray): ByteArray? {
        //将key 字符串转换成 byte 数组
        val keyByte = key.toByteArray()

        return encrypt(keyByte, dataBytes)
    }


    fun decrypt(keyByte: ByteArray, dataBytes: ByteArray): ByteArray? {
        try {
            val cipher = getCipher(Cipher.DECRYPT_MODE, keyByte)
            return cipher?.doFinal(dataBytes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null

    }

    /**
     * The data string is taken as raw UTF-8 bytes, not decoded from Base64 or hex.
     */
    fun decrypt(key: String, data: String): ByteArray? {
        val keyByte = key.toByteArray() //先将key字符串转换成byte数组

        val dataBytes = data.toByteArray()


        return decrypt(keyByte, dataBytes)
    }


    fun decrypt(keybyte: ByteArray, data: String): ByteArray? {
        val dataBytes = data.toByteArray()


        return decrypt(keybyte, dataBytes)
    }

    fun decrypt(key: String, dataBytes: ByteArray): ByteArray? {
        val keyByte = key.toByteArray() //先将key字符串转换成byte数组

        return decrypt(keyByte, dataBytes)
    }

}
