/*
 * Selects how bytes are written as text: raw characters, Base64 or hexadecimal.
 */
package com.selnotro.atwork.infrastructure.utils.encryption

enum class DataFormat {
    PLAIN,
    BASE64,
    HEX
}
