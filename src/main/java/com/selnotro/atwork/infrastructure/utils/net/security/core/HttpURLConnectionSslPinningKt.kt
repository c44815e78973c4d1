/*
 * Pins server public keys per host: each key is SHA-256 hashed and Base64 encoded, then compared
 * with the pins of every SslPinningDomain whose pattern matches the URL host through matches. The
 * chain overload throws CertificateException, while the single-certificate overload returns a
 * Boolean.
 */
package com.selnotro.atwork.infrastructure.utils.net.security.core

import org.apache.commons.codec.digest.DigestUtils
import com.selnotro.atwork.infrastructure.utils.encryption.Base64Util
import java.net.URL
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

@Throws(CertificateException::class)
fun checkServerPublicKeyLegal(chains: Array<X509Certificate>, url: URL, sslPinningDomains: List<SslPinningDomain>?) {
    // A null list means no pinning is configured, so every chain is accepted.
    if (sslPinningDomains == null) {
        return
    }

    val host = url.host
    val publicKeyHashes = chains.map { Base64Util.encode(DigestUtils.sha256(it.publicKey.encoded)) }

    sslPinningDomains.forEach {
        if (it.pinSetList.isEmpty()) {
            return@forEach
        }

        if (!matches(host, it.domain)) {
            return@forEach
        }

        // Each matching entry must be met by at least one certificate anywhere in the chain, not
        // necessarily the leaf.
        if (publicKeyHashes.none { hash -> it.pinSetList.contains(hash) }) {
            throw CertificateException("认证错误!")
        }
    }
}

fun checkServerPublicKeyLegal(x509Certificate: X509Certificate, url: URL, sslPinningDomains: List<SslPinningDomain>?): Boolean {
    if (sslPinningDomains == null) {
        return true
    }

    sslPinningDomains.forEach {
        if (it.pinSetList.isEmpty()) {
            return@forEach
        }

        val domainFull = it.domain

        val subjectDnString = x509Certificate.subjectDN.name

        // An entry also applies only if the subject DN text contains its domain string as written,
        // wildcard prefix included.
        if (!subjectDnString.contains(domainFull)) {
            return@forEach
        }

        val host = url.host
        if (!matches(host, domainFull)) {
            return@forEach
        }

        val base64Sha256Publickey = Base64Util.encode(DigestUtils.sha256(x509Certificate.publicKey.encoded))
        if (!it.pinSetList.contains(base64Sha256Publickey)) {
            return false
        }
    }

    return true
}

fun matches(hostname: String, checkHostname: String): Boolean {
    val suffixLength: Int
    val prefixLength: Int
    // For "**.example.com" the suffix is "example.com", so "example.com" and "a.b.example.com"
    // both match, because the host must equal the suffix or have a dot just before it; the
    // comparison is case-sensitive.
    if (checkHostname.startsWith("**.")) {
        suffixLength = checkHostname.length - 3
        prefixLength = hostname.length - suffixLength
        return hostname.regionMatches(hostname.length - suffixLength, checkHostname, 3, suffixLength, false) && (prefixLength == 0 || hostname.get(prefixLength - 1) == '.')
    }
    // For "*.example.com" the suffix keeps its dot, so exactly one label may precede it:
    // "a.example.com" matches, but "a.b.example.com" and "example.com" do not.
    if (checkHostname.startsWith("*.")) {
        suffixLength = checkHostname.length - 1
        prefixLength = hostname.length - suffixLength
        return hostname.regionMatches(hostname.length - suffixLength, checkHostname, 1, suffixLength, false) && hostname.lastIndexOf('.', prefixLength - 1) == -1
    }
    return hostname == checkHostname
}
