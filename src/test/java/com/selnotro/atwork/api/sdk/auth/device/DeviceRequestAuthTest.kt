/*
 * Checks device request signing. generateSignature takes HMAC-SHA1 of its parts sorted and joined.
 * assembleUrlWithPostParams signs a POST body's SHA-1 digest together with the nonce and a
 * timestamp, then adds these and the device and domain ids as query parameters.
 */
package com.selnotro.atwork.api.sdk.auth.device

import android.net.Uri
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class DeviceRequestAuthTest {

    /**
     * Two lowercase hex digits per byte, the form the signatures are compared in.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    private fun hmacSha1(key: String, data: String): String =
        hex(Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA1")) }.doFinal(data.toByteArray()))

    @Test
    fun signsTheSortedPartsWhateverTheirOrder() {
        // Sorted as strings, "170" comes before "a2" and "b1", giving "170a2b1".
        assertEquals(hmacSha1("key", "170a2b1"), generateSignature("key", listOf("b1", "a2", "170")))
    }

    @Test
    fun aPostUrlCarriesTheSignatureOfItsBodyNonceAndTimeAsLowerCaseParameters() {
        AtworkConfig.DEVICE_ID = "device-1"
        AtworkConfig.DOMAIN_ID = "workplus"
        val body = """{"card":"1"}"""

        val uri = Uri.parse(assembleUrlWithPostParams("n1", "key", body, "https://api.example.test/cards?org=o1"))

        // The timestamp is made inside the call, so it is read back from the url to rebuild the
        // expected signature.
        val timestamp = uri.getQueryParameter("x-wp-timestamp")!!
        val bodyDigest = hex(MessageDigest.getInstance("SHA-1").digest(body.toByteArray()))
        assertEquals(hmacSha1("key", listOf(bodyDigest, "n1", timestamp).sorted().joinToString("")), uri.getQueryParameter("x-wp-signature"))
        assertEquals(listOf("o1", "n1", "device-1", "workplus"),
            listOf("org", "x-wp-nonce", "x-wp-device-id", "x-wp-domain").map { uri.getQueryParameter(it) })
    }
}
