/*
 * Holds string constants, each equal to its own name, for response, federation serial number,
 * image path and media id entries.
 */
package com.selnotro.atwork.infrastructure

object Constant {

    const val DATA_RESPONSE = "DATA_RESPONSE"

    const val DATA_FEDERATION_SERIAL_NO = "DATA_FEDERATION_SERIAL_NO"

    const val DATA_IMG_PATH = "DATA_IMG_PATH"
    const val DATA_MEDIA_ID = "DATA_MEDIA_ID"

}
