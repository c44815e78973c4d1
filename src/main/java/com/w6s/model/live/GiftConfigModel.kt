/*
 * Describes one gift entry: its original and Chinese names, a sort value, and the file names and
 * URLs of its full image and thumbnail. The fields map from JSON through Gson's SerializedName and
 * default to empty or zero. writeToParcel writes them in constructor order, and Creator reads them
 * back in that same order.
 */
package com.w6s.model.live

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 礼物配置表
 */
class GiftConfigModel(
        @SerializedName("name") val name: String = "", //原始名称
        @SerializedName("nameZh") val zhName: String = "", //中文名称
        @SerializedName("sort") val sort: Int = 0, //排序
        @SerializedName("originName") val originName: String = "", //原始图片文件名
        @SerializedName("thumbnailName") val thumbnailName: String = "", //缩略图文件名
        @SerializedName("originUrl") val originUrl: String = "", //原图
        @SerializedName("thumbnailUrl") val thumbnailUrl: String = "" //缩略图
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes is what createFromParcel depends on, so a field added or moved
     * here must be added or moved there too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeString(zhName)
            writeInt(sort)
            writeString(originName)
            writeString(thumbnailName)
            writeString(originUrl)
            writeString(thumbnailUrl)
        }
    }

    class Creator : Parcelable.Creator<GiftConfigModel> {
        /**
         * Each readString result goes through !!, so a null string in the Parcel throws a
         * NullPointerException instead of producing an empty name or URL.
         */
        override fun createFromParcel(parcel: Parcel): GiftConfigModel {
            return parcel.run {
                GiftConfigModel(
                        name = readString()!!,
                        zhName = readString()!!,
                        sort = readInt(),
                        originName = readString()!!,
                        thumbnailName = readString()!!,
                        originUrl = readString()!!,
                        thumbnailUrl = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<GiftConfigModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which the Android Parcelable mechanism needs
         * in order to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GiftConfigModel> = Creator()
    }
}
