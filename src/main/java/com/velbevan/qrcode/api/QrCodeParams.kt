/*
 * Holds the scanner options, filled from JSON through the Gson field names and passed between
 * Android components as a Parcelable made of two ints.
 */
package com.velbevan.qrcode.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class QrCodeParams(

        /**
         * 是否隐藏相册
         */
        @SerializedName("hide_album") var hideAlbum : Boolean = false,

        /**
         * 是否使用OCR模式
         */
        @SerializedName("use_ocr_mode") var useOcrMode : Boolean = false): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and this write order must match the read order in
        // createFromParcel.
        out.writeInt(if(hideAlbum) 1 else 0)
        out.writeInt(if(useOcrMode) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable handling looks up
         * by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeParams> = Creator()
    }

    class Creator : Parcelable.Creator<QrCodeParams> {
        override fun createFromParcel(parcel: Parcel): QrCodeParams {
            // Arguments are evaluated left to right, so the first int becomes hideAlbum and the
            // second useOcrMode, and any nonzero value counts as true.
            return QrCodeParams(parcel.readInt()!=0, parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<QrCodeParams?> {
            return arrayOfNulls(size)
        }
    }
}
