/*
 * Holds one pinning rule: a host pattern and its accepted Base64 SHA-256 key hashes.
 */
package com.selnotro.atwork.infrastructure.utils.net.security.core

data class SslPinningDomain(val domain: String, val pinSetList: List<String>)
