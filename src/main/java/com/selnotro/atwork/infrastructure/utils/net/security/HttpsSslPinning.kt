/*
 * SSL pinning for the app's HTTPS connections. When BeeWorks security.https.enabled is on
 * (needSupervisor), a server must, beside passing the platform's trust checks, present a public
 * key pinned for its host: the pins come from BeeWorks security.https.sslPinning and, unless
 * ignoreRemote is set, from the domain settings. When a key is not among the pins, the pins are
 * fetched anew once through the provider set here (the domain settings), and checked again.
 */
@file:JvmName("HttpsSslPinningKt")

package com.selnotro.atwork.infrastructure.utils.net.security

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.beeworks.security.BeeworkSsslPinning
import com.selnotro.atwork.infrastructure.utils.net.security.core.SslPinningDomain
import com.selnotro.atwork.infrastructure.utils.net.security.core.checkServerPublicKeyLegal
import com.selnotro.atwork.infrastructure.utils.net.security.spi.HttpsSslPinningSourceFetchProvider

import java.net.URL
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@Volatile
private var sourceFetchProvider: HttpsSslPinningSourceFetchProvider? = null

fun setHttpsSslPinningSourceFetchProvider(provider: HttpsSslPinningSourceFetchProvider?) {
    sourceFetchProvider = provider
}

/**
 * Whether HTTPS connections are held to the pinned keys.
 */
fun needSupervisor(): Boolean = BeeWorks.getInstance().security?.securityHttps?.enabled == true

/**
 * The pins in force: the BeeWorks ones, then the domain settings' ones unless ignoreRemote.
 */
fun sslPinningDomains(): List<SslPinningDomain> {
    val https = BeeWorks.getInstance().security?.securityHttps
    val pins = ArrayList<BeeworkSsslPinning>()
    https?.sslPinning?.let { pins.addAll(it) }
    if (https?.ignoreRemote != true) {
        BaseApplicationLike.sDomainSettings.sslPinning?.let { pins.addAll(it) }
    }
    return pins.mapNotNull { pin ->
        pin.domain?.let { SslPinningDomain(it, pin.pinSetList ?: emptyList()) }
    }
}

/**
 * The platform's trust checks followed by the pin check for the URL's host.
 */
class SslPinningTrustManager(private val url: URL) : X509TrustManager {

    private val platform: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.filterIsInstance<X509TrustManager>().first()

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platform.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        platform.checkServerTrusted(chain, authType)
        try {
            checkServerPublicKeyLegal(chain, url, sslPinningDomains())
        } catch (e: CertificateException) {
            val provider = sourceFetchProvider
            if (BeeWorks.getInstance().security?.securityHttps?.ignoreRemote == true
                || provider == null || !provider.requestRemoteSync()) {
                throw e
            }
            checkServerPublicKeyLegal(chain, url, sslPinningDomains())
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platform.acceptedIssuers

    fun socketFactory(): SSLSocketFactory =
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(this@SslPinningTrustManager), null) }.socketFactory
}
