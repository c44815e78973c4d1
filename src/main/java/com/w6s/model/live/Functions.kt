/*
 * Holds the switches and counters for a live session: feature flags, like and gift counts, and how
 * long an article stays on screen. The values are mapped from JSON keys through Gson's
 * SerializedName. Three computed properties turn the raw counts into usage ratios and a display
 * time in milliseconds. writeToParcel and Creator move the same eighteen values through a Parcel
 * as ints, in one fixed order.
 */
package com.w6s.model.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 功能開關
 */
data class Functions(
        @SerializedName("enableChat") val enableChat: Boolean = true,
        @SerializedName("enableConcurrentUsers") var enableConcurrentUsers: Boolean = true,
        @SerializedName("enableLike") val enableLike: Boolean = true,
        @SerializedName("enablePop") val enablePop: Boolean = true,
        @SerializedName("enableQa") val enableQa: Boolean = true,
        @SerializedName("enableQaAnonymous") val enableQaAnonymous: Boolean = true,
        @SerializedName("enableVoiceLink") val enableVoiceLink: Boolean = true,
        @SerializedName("enableConcurrentUsersTimes") var enableConcurrentUsersTimes: Boolean = true,
        @SerializedName("enableConcurrentPopularity") var enableConcurrentPopularity: Boolean = true,
        @SerializedName("enableConfidential") val enableConfidential: Boolean = false,
        @SerializedName("enableGift") var enableGift: Boolean = true,
        @SerializedName("likeAccumulate") var likeAccumulate: Int = 10, //近期点赞累计
        @SerializedName("likeRemain") var likeRemain: Int = 10, //近期点赞剩余
        @SerializedName("giftAccumulate") var giftAccumulate: Int = 10, //近期礼物累计
        @SerializedName("giftDuration") var giftDuration: Int = 10, //礼物保存时长
        @SerializedName("giftRemain") var giftRemain: Int = 10, //近期礼物剩余
        @SerializedName("articleDuration") var articleDuration: Int = 5, //推文展示时长多少秒
        @SerializedName("enableWatermark") var enableWatermark: Boolean = false //是否开启水印
) : Parcelable {

    /**
     * Fraction of the recent like allowance already used, computed as (likeAccumulate -
     * likeRemain) / likeAccumulate to 8 decimals rounded half-up. For example, 10 accumulated and
     * 4 remaining gives 6 / 10 = 0.6. When nothing remains it returns 1 without dividing.
     */
    val likeUsePercent: Float
        get() = if (likeRemain == 0) 1F else BigDecimal(likeAccumulate - likeRemain).divide(BigDecimal(likeAccumulate), 8, BigDecimal.ROUND_HALF_UP).toFloat()

    /**
     * Fraction of the recent gift allowance used, computed the same way. For example, 10
     * accumulated and 3 remaining gives 0.7. Equal counts, including both zero, return 0 without
     * dividing.
     */
    val giftUsePercent: Float
        get() = if (giftAccumulate == giftRemain) 0F else BigDecimal(giftAccumulate - giftRemain).divide(BigDecimal(giftAccumulate), 8, BigDecimal.ROUND_HALF_UP).toFloat()

    //当前推文多久后消失，返回的单位为毫秒
    val articleDismiss: Long
        get() = if (articleDuration <= 0) 5000L else articleDuration * 1000L

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0. The order here must match the read order in
     * Creator.createFromParcel exactly, since Parcel values carry no names and any mismatch shifts
     * every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(if (enableChat) 1 else 0)
            writeInt(if (enableConcurrentUsers) 1 else 0)
            writeInt(if (enableLike) 1 else 0)
            writeInt(if (enablePop) 1 else 0)
            writeInt(if (enableQa) 1 else 0)
            writeInt(if (enableQaAnonymous) 1 else 0)
            writeInt(if (enableVoiceLink) 1 else 0)
            writeInt(if (enableConcurrentUsersTimes) 1 else 0)
            writeInt(if (enableConcurrentPopularity) 1 else 0)
            writeInt(if (enableConfidential) 1 else 0)
            writeInt(if (enableGift) 1 else 0)
            writeInt(likeAccumulate)
            writeInt(likeRemain)
            writeInt(giftAccumulate)
            writeInt(giftDuration)
            writeInt(giftRemain)
            writeInt(articleDuration)
            writeInt(if (enableWatermark) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<Functions> {
        /**
         * Reads the ints back in the same order as writeToParcel. Any nonzero value becomes true,
         * and the ints are passed on unchecked.
         */
        override fun createFromParcel(parcel: Parcel): Functions {
            return parcel.run {
                Functions(
                        enableChat = readInt() != 0,
                        enableConcurrentUsers = readInt() != 0,
                        enableLike = readInt() != 0,
                        enablePop = readInt() != 0,
                        enableQa = readInt() != 0,
                        enableQaAnonymous = readInt() != 0,
                        enableVoiceLink = readInt() != 0,
                        enableConcurrentUsersTimes = readInt() != 0,
                        enableConcurrentPopularity = readInt() != 0,
                        enableConfidential = readInt() != 0,
                        enableGift = readInt() != 0,
                        likeAccumulate = readInt(),
                        likeRemain = readInt(),
                        giftAccumulate = readInt(),
                        giftDuration = readInt(),
                        giftRemain = readInt(),
                        articleDuration = readInt(),
                        enableWatermark = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<Functions?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * mechanism looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Functions> = Creator()
    }
}
