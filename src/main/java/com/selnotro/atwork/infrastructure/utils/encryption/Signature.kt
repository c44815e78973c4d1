/*
 * Generates zero-padded six-digit nonces from one shared SecureRandom, so 42 becomes "000042".
 */
package com.selnotro.atwork.infrastructure.utils.encryption

import java.security.SecureRandom

private val secureRandom = SecureRandom()

/**
 * 生成6位数的随机nonce值
 */
fun nonce(): String = secureRandom.nextInt(1000000).toString().padStart(6, '0')
