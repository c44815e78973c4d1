/*
 * Carries one goods line through Gson, under snake_case JSON keys, and through Parcels, where both
 * fields are written and read in the same order.
 */
package com.velrolor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One line of goods in a payment order: what is bought and how many.
 */
class PayGoodsInfo(
    @SerializedName("goods_name")
    var goodsName: String? = null,
    @SerializedName("quantity")
    var quantity: Int = 0
) : Parcelable {

    /**
     * The write order, name string and then quantity int, must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsName)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PayGoodsInfo> {
        /**
         * Reads in the write order. A null name written into the Parcel comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): PayGoodsInfo = PayGoodsInfo(parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<PayGoodsInfo?> = arrayOfNulls(size)
    }
}
