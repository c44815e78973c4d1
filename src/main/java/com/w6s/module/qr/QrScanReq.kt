/*
 * Carries QR scan request options, read from JSON through the Gson field names, and passes them
 * between Android components as a Parcelable. writeToParcel and the Creator must keep the same
 * field order, because a parcel is read back by position and not by name.
 */
package com.w6s.module.qr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class QrScanReq(

        @SerializedName("type")
        val type: String = "",

        @SerializedName("scanType")
        val scanType: String = "hw",

        @SerializedName("codeType")
        val codeType: String = "",

        @SerializedName("albumDisabled")
        val disableAlbum: Boolean = false,

        @SerializedName("ocrMode")
        var ocrMode: Boolean = true,

        @SerializedName("listenBack")
        val listenBack: Boolean = false,

        @SerializedName("format")
        val specifyScanTypes: IntArray = intArrayOf()

) :

        Parcelable {

    /**
     * Booleans are written as the ints 1 or 0 and read back as != 0, so any non-zero value means
     * true.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(type)
        parcel.writeString(scanType)
        parcel.writeString(codeType)
        parcel.writeInt(if (disableAlbum) 1 else 0)
        parcel.writeInt(if (ocrMode) 1 else 0)
        parcel.writeInt(if (listenBack) 1 else 0)
        parcel.writeIntArray(specifyScanTypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QrScanReq> {
        /**
         * Reads the seven values in constructor order; the !! calls throw if a string or the int
         * array was written as null.
         */
        override fun createFromParcel(parcel: Parcel) =
                QrScanReq(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.createIntArray()!!)

        override fun newArray(size: Int): Array<QrScanReq?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrScanReq> = Creator()
    }


}
