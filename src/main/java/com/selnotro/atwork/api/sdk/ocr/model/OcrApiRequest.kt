/*
 * Gson model for the first OCR request, turned into JSON by postOcrSync; type defaults to null,
 * and the companion holds type code constants.
 */
package com.selnotro.atwork.api.sdk.ocr.model

import com.google.gson.annotations.SerializedName

class OcrApiRequest(@SerializedName("type") val type: Int? = null,
                    @SerializedName("suffix_path") val suffixPath: String? = "",
                    @SerializedName("file") val file: String = "",
                    @SerializedName("") val extension: String = "") {
    companion object {
        const val TYPE_UKNOWN = -1
        const val TYPE_TEXT = 1
    }
}
