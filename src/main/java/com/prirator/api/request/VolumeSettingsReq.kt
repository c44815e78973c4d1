/*
 * The three switches of a volume's settings as sent to the server: watermark, read-only and
 * external sharing. Callers set them with the set* calls and read the fields.
 */
package com.prirator.api.request

class VolumeSettingsReq {

    @JvmField
    var showWatermark: Boolean = false

    @JvmField
    var readOnly: Boolean = false

    @JvmField
    var shareable: Boolean = false

    fun setShowWatermark(showWatermark: Boolean) {
        this.showWatermark = showWatermark
    }

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
    }

    fun setShareable(shareable: Boolean) {
        this.shareable = shareable
    }
}
