/*
 * Appends padding in which every added byte holds the padding count, and strips it after
 * decryption, over a 32-byte block.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

fun ByteArray.toPcs7Encode(): ByteArray = pcs7Encode(this)

fun ByteArray.toPcs7Decode(): ByteArray = pcs7Decode(this)

private const val BLOCK_SIZE = 32

/**
 * A 20-byte input gains 12 bytes of value 12, and a 32-byte input gains 32 bytes of value 32, so
 * padding is never empty.
 */
fun pcs7Encode(src: ByteArray): ByteArray {
    val count = src.size
    // 计算需要填充的位数
    var amountToPad: Int = BLOCK_SIZE - count % BLOCK_SIZE

    // 获得补位所用的字符
    val pad = (amountToPad and 0xFF).toByte()

    var pads = ByteArray(amountToPad)
    (0 until amountToPad).forEach {
        pads[it] = pad
    }

    return src + pads
}

/**
 * 获得对解密后的结果进行处理
 */
fun pcs7Decode(decrypted: ByteArray): ByteArray {
    // Empty input throws, and a last byte outside 1 to 32 leaves the array unchanged.
    var pad = decrypted[decrypted.size - 1].toInt()
    if (pad < 1 || pad > BLOCK_SIZE) {
        pad = 0
    }
    // 去掉补位字符串
    return if (pad > 0) {
        decrypted.copyOfRange(0, decrypted.size - pad)
    } else decrypted
}
