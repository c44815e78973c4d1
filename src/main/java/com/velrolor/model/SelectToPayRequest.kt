/*
 * Parcelable, Gson-mapped bundle of two amounts, an order id, a merchant name, a payment time, a
 * list of pay-type strings and a goods list. writeToParcel and createFromParcel must walk the
 * fields in the same order. The nullable paymentTime and goods each get a leading int flag so the
 * reader can tell null from a value.
 */
package com.velrolor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class SelectToPayRequest(
    @SerializedName("original_amount")
    var originalAmount: String? = null,
    @SerializedName("total_amount")
    var totalAmount: String? = null,
    /**
     * mer_order_id
     */
    @SerializedName("mer_order_id")
    var merOrderId: String? = null,
    @SerializedName("merchant_name")
    var merchantName: String? = null,
    @SerializedName("payment_time")
    var paymentTime: Int? = null,
    @SerializedName("pay_type")
    var payType: ArrayList<String>? = null,
    @SerializedName("goods")
    var goods: ArrayList<PayGoodsInfo>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalAmount)
        parcel.writeString(totalAmount)
        parcel.writeString(merOrderId)
        parcel.writeString(merchantName)
        if (paymentTime == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(paymentTime!!)
        }
        // writeStringList handles null on its own, so payType needs no flag; createStringArrayList
        // reads it back.
        parcel.writeStringList(payType)
        // goods is written as flag, count, then each entry through its own writeToParcel. For
        // example, two items give 1, 2, item, item, while null gives a lone 0.
        if (goods == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(goods!!.size)
            for (bean in goods!!)
                bean.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectToPayRequest> {
        override fun createFromParcel(parcel: Parcel): SelectToPayRequest {
            return SelectToPayRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),

                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else ArrayList((1..parcel.readInt()).map {
                    // The range 1..n runs n times, one read per written entry. For n = 0 the range
                    // 1..0 is empty, which yields an empty list rather than null.
                    PayGoodsInfo.CREATOR.createFromParcel(parcel)
                }),
            )
        }

        override fun newArray(size: Int): Array<SelectToPayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
