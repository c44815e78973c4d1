/*
 * Holds one decoded code: its text, its bounding box in the image, and a zoom factor whose default
 * of 1.0 means no zoom. It is made Parcelable by hand, so writeToParcel and createFromParcel must
 * keep the same field order of text, rect, then double. If the order differs, the fields are read
 * back misaligned.
 */
package com.velbevan.qrcode.util

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

data class QrCodeResult(
    var resultText: String? = null,
    var resultRect: Rect? = null,
    var zoomValue: Double = 1.0)  : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultText)
        parcel.writeParcelable(resultRect, flags)
        parcel.writeDouble(zoomValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so that Android's Parcelable machinery finds it as the
     * class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<QrCodeResult> {
        override fun createFromParcel(parcel: Parcel): QrCodeResult {
            return QrCodeResult(
                parcel.readString(),
                parcel.readParcelable(QrCodeResult::class.java.classLoader),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<QrCodeResult?> {
            return arrayOfNulls(size)
        }
    }
}
