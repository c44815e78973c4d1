/*
 * Percent-encodes a string as form data in UTF-8, so spaces become plus signs.
 */
package com.velbevan.ktx.url

import java.net.URLEncoder

fun String.urlEncode(): String {
    return URLEncoder.encode(this, "utf-8")
}
