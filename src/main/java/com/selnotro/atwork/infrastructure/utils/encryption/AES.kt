/*
 * Wraps the standard Java Cipher API for AES in ECB and CBC modes as a stateless singleton. Every
 * overload funnels down to a byte-array variant, which builds a fresh Cipher through ebcGetCipher
 * or cbcGetCipher and runs doFinal once. The String variants first turn key and input into bytes
 * through DataFormat, and the ToString variants turn the result back. Encryption defaults to PLAIN
 * input and BASE64 output, and decryption defaults to BASE64 input and PLAIN output, so the two
 * round-trip.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加密
 *
 *
 * 提供 EBC、CBC 模式的处理方式
 * CBC: 连接加密, 上一组信息的加密结果会作为下一组信息的输入
 */
object AES {
    /**
     * Block transformation with PKCS5 padding: output is always a whole number of 16-byte blocks,
     * so 5 input bytes give 16 and exactly 16 give 32.
     */
    const val AES_ECB_PKCS5Padding = "AES/ECB/PKCS5Padding"
    const val AES_CBC_PKCS5Padding = "AES/CBC/PKCS5Padding"
    /**
     * Without padding, doFinal rejects input whose length is not a multiple of 16 bytes.
     */
    const val AES_CBC_NOPADDING = "AES/CBC/NoPadding"

    /**
     * The key length must be 16, 24 or 32 bytes; other lengths fail later in Cipher.init, not
     * here.
     */
    fun getKey(keyByte: ByteArray) = SecretKeySpec(keyByte, "AES")

    /**
     * CBC needs a 16-byte IV, and decryption must use the same IV as encryption.
     */
    fun getAESIv(ivByte: ByteArray) = IvParameterSpec(ivByte)


    /// EBC
    @JvmStatic
    fun ebcEncrypt(key: String, inputString: String) = ebcEncrypt(AES_ECB_PKCS5Padding, key, DataFormat.PLAIN, inputString, DataFormat.PLAIN)

    @JvmStatic
    fun ebcEncrypt(algorithm: String, key: String, inputString: String) = ebcEncrypt(algorithm, key, DataFormat.PLAIN, inputString, DataFormat.PLAIN)

    @JvmStatic
    fun ebcEncrypt(algorithm: String, key: String, keyFormat: DataFormat, inputString: String) = ebcEncrypt(algorithm, key, keyFormat, inputString, DataFormat.PLAIN)

    @JvmStatic
    fun ebcEncrypt(algorithm: String = AES_ECB_PKCS5Padding, key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.PLAIN): ByteArray {
        return ebcEncrypt(algorithm, key.toByteArray(keyFormat), inputString.toByteArray(inputFormat))
    }

    @JvmStatic
    fun ebcEncrypt(keyByte: ByteArray, dataInput: ByteArray) = ebcEncrypt(AES_ECB_PKCS5Padding, keyByte, dataInput)

    @JvmStatic
    fun ebcEncrypt(algorithm: String = AES_ECB_PKCS5Padding, keyByte: ByteArray, dataInput: ByteArray): ByteArray = ebcGetCipher(algorithm, Cipher.ENCRYPT_MODE, keyByte).doFinal(dataInput)


    /// EBC
    @JvmStatic
    fun ebcEncryptToString(key: String, inputString: String) = ebcEncryptToString(AES_ECB_PKCS5Padding, key, DataFormat.PLAIN, inputString, DataFormat.PLAIN, DataFormat.BASE64)

    @JvmStatic
    fun ebcEncryptToString(algorithm: String, key: String, inputString: String) = ebcEncryptToString(algorithm, key, DataFormat.PLAIN, inputString, DataFormat.PLAIN, DataFormat.BASE64)

    @JvmStatic
    fun ebcEncryptToString(algorithm: String, key: String, keyFormat: DataFormat, inputString: String) = ebcEncryptToString(algorithm, key, keyFormat, inputString, DataFormat.PLAIN, DataFormat.BASE64)

    @JvmStatic
    fun ebcEncryptToString(algorithm: String, key: String, keyFormat: DataFormat, inputString: String, inputFormat: DataFormat) = ebcEncryptToString(algorithm, key, keyFormat, inputString, inputFormat, DataFormat.BASE64)

    @JvmStatic
    fun ebcEncryptToString(algorithm: String = AES_ECB_PKCS5Padding, key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.PLAIN, outputFormat: DataFormat = DataFormat.BASE64): String {
        return ebcEncrypt(algorithm, key, keyFormat, inputString, inputFormat).toString(outputFormat)
    }


    /// EBC
    @JvmStatic
    fun ebcDecrypt(key: String, inputString: String) = ebcDecrypt(AES_ECB_PKCS5Padding, key, DataFormat.PLAIN, inputString, DataFormat.BASE64)

    @JvmStatic
    fun ebcDecrypt(algorithm: String, key: String, inputString: String) = ebcDecrypt(algorithm, key, DataFormat.PLAIN, inputString, DataFormat.BASE64)

    @JvmStatic
    fun ebcDecrypt(algorithm: String, key: String, keyFormat: DataFormat, inputString: String) = ebcDecrypt(algorithm, key, keyFormat, inputString, DataFormat.BASE64)

    @JvmStatic
    fun ebcDecrypt(algorithm: String = AES_ECB_PKCS5Padding, key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.BASE64): ByteArray {
        return ebcDecrypt(algorithm, key.toByteArray(keyFormat), inputString.toByteArray(inputFormat))
    }

    @JvmStatic
    fun ebcDecrypt(keyByte: ByteArray, dataInput: ByteArray) = ebcDecrypt(AES_ECB_PKCS5Padding, keyByte, dataInput)

    @JvmStatic
    fun ebcDecrypt(algorithm: String = AES_ECB_PKCS5Padding, keyByte: ByteArray, dataInput: ByteArray): ByteArray = ebcGetCipher(algorithm, Cipher.DECRYPT_MODE, keyByte).doFinal(dataInput)


    /// EBC
    @JvmStatic
    fun ebcDecryptToString(key: String, inputString: String) = ebcDecryptToString(AES_ECB_PKCS5Padding, key, DataFormat.PLAIN, inputString, DataFormat.BASE64, DataFormat.PLAIN)

    @JvmStatic
    fun ebcDecryptToString(algorithm: String, key: String, inputString: String) = ebcDecryptToString(algorithm, key, DataFormat.PLAIN, inputString, DataFormat.BASE64, DataFormat.PLAIN)

    @JvmStatic
    fun ebcDecryptToString(algorithm: String, key: String, keyFormat: DataFormat, inputString: String) = ebcDecryptToString(algorithm, key, keyFormat, inputString, DataFormat.BASE64, DataFormat.PLAIN)

    @JvmStatic
    fun ebcDecryptToString(algorithm: String, key: String, keyFormat: DataFormat, inputString: String, inputFormat: DataFormat) = ebcDecryptToString(algorithm, key, keyFormat, inputString, inputFormat, DataFormat.PLAIN)

    @JvmStatic
    fun ebcDecryptToString(algorithm: String = AES_ECB_PKCS5Padding, key: String, keyFormat: DataFormat = DataFormat.PLAIN, inputString: String, inputFormat: DataFormat = DataFormat.BASE64, outputFormat: DataFormat = DataFormat.PLAIN): String {
        return ebcDecrypt(algorithm, key, keyFormat, inputString, inputFormat).toString(outputFormat)
    }


    /// cbc
    @JvmStatic
    fun cbcEncrypt(keyByte: ByteArray, ivByte: ByteArray, dataInput: ByteArray) = cbcEncrypt(AES_CBC_PKCS5Padding, keyByte, ivByte, dataInput)

    @JvmStatic
    fun cbcEncrypt(algorithm: String = AES_CBC_PKCS5Padding, keyByte: ByteArray, ivByte: ByteArray, dataInput: ByteArray): ByteArray = cbcGetCipher(algorithm, Cipher.ENCRYPT_MODE, keyByte, ivByte).doFinal(dataInput)


    // cbc
    @JvmStatic
    fun cbcDecrypt(keyByte: ByteArray, ivByte: ByteArray, dataInput: ByteArray) = cbcDecrypt(AES_CBC_PKCS5Padding, keyByte, ivByte, dataInput)

    @JvmStatic
    fun cbcDecrypt(algorithm: String = AES_CBC_PKCS5Padding, keyByte: ByteArray, ivByte: ByteArray, dataInput: ByteArray): ByteArray = cbcGetCipher(algorithm, Cipher.DECRYPT_MODE, keyByte, ivByte).doFinal(dataInput)


    // ebcGetCipher
    @JvmStatic
    fun ebcGetCipher(encryptMode: Int, keyByte: ByteArray) = ebcGetCipher(AES_ECB_PKCS5Padding, encryptMode, keyByte)

    @JvmStatic
    fun ebcGetCipher(algorithm: String = AES_ECB_PKCS5Padding, encryptMode: Int, keyByte: ByteArray): Cipher {
        // An unknown transformation string throws here, before any key is checked.
        return Cipher.getInstance(algorithm).apply {
            // ECB takes no IV, so only the mode and key are passed.
            init(encryptMode, getKey(keyByte))
        }
    }


    // cbcGetCipher
    @JvmStatic
    fun cbcGetCipher(encryptMode: Int, keyByte: ByteArray, ivByte: ByteArray) = cbcGetCipher(AES_CBC_PKCS5Padding, encryptMode, keyByte, ivByte)

    @JvmStatic
    fun cbcGetCipher(algorithm: String = AES_CBC_PKCS5Padding, encryptMode: Int, keyByte: ByteArray, ivByte: ByteArray): Cipher {
        // The returned Cipher is already initialised, and callers may feed it through update
        // before doFinal.
        return Cipher.getInstance(algorithm).apply {
            // Passing an IV to a transformation that takes none, such as the ECB constant, makes
            // init throw.
            init(encryptMode, getKey(keyByte), getAESIv(ivByte))
        }
    }
}
