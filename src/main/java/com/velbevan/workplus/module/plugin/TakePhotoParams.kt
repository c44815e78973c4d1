/*
 * Parcelable and Gson-mapped options for taking a photo: an image size spec, original/crop/album
 * flags and how the result is returned. The nested Specs writes its width, height and size ints
 * first, and both the outer writeToParcel and CREATOR then handle the remaining fields in one
 * fixed order. Booleans travel as 0/1 ints and strings must be non-null. isBase64Callback combines
 * callbackType and delete into the single decision of whether the result is returned as base64 or
 * as a path.
 */
package com.velbevan.workplus.module.plugin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 拍照参数, 可以直接回调拍摄资源的绝对路径, 或者进一步处理为 base64 码流
 */
class TakePhotoParams() : Parcelable {

    /** 图片规格 */
    @SerializedName("specs")
    var specs: Specs = Specs()

    /** 是否使用原图 */
    @SerializedName("use_original")
    var useOriginal = false

    /** 标记类型 */
    @SerializedName("mask_type")
    var maskType = 0

    /** 回调类型 */
    @SerializedName("callback_type")
    var callbackType = CALLBACK_TYPE_PATH

    /** 是否删除, 为 true 时按 base64 回调 */
    @SerializedName("delete")
    var delete = false

    /** 是否可以再裁剪 */
    @SerializedName("crop")
    var crop = false

    /** 裁剪比例 */
    @SerializedName("aspect")
    var aspect = ""

    /** 是否可以选择相册 */
    @SerializedName("select_album")
    var selectAlbum = false

    constructor(
        specs: Specs = Specs(),
        useOriginal: Boolean = false,
        maskType: Int = 0,
        callbackType: String = CALLBACK_TYPE_PATH,
        delete: Boolean = false,
        crop: Boolean = false,
        aspect: String = "",
        selectAlbum: Boolean = false
    ) : this() {
        this.specs = specs
        this.useOriginal = useOriginal
        this.maskType = maskType
        this.callbackType = callbackType
        this.delete = delete
        this.crop = crop
        this.aspect = aspect
        this.selectAlbum = selectAlbum
    }


    /**
     * The comparison ignores case, so "BASE64" also matches; delete set to true forces base64 even
     * when callbackType is "path".
     */
    fun isBase64Callback() = callbackType.equals(CALLBACK_TYPE_BASE, true) || delete

    /**
     * Target image dimensions and size, defaulting to 768 by 1024 with size 500.
     */
    class Specs() : Parcelable {
        @SerializedName("width")
        var width: Int = 768

        @SerializedName("height")
        var height: Int = 1024

        @SerializedName("size")
        var size: Int = 500

        /**
         * Only width is checked, so a width of 0 makes the spec invalid whatever height and size
         * hold.
         */
        fun isValidSpecs() = width > 0

        constructor(
            width: Int = 768,
            height: Int = 1024,
            size: Int = 500
        ) : this() {
            this.width = width
            this.height = height
            this.size = size
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Specs> {
                override fun createFromParcel(parcel: Parcel) = Specs().apply {
                    width = parcel.readInt()
                    height = parcel.readInt()
                    size = parcel.readInt()
                }

                override fun newArray(size: Int) = arrayOfNulls<Specs>(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeInt(size)

        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TakePhotoParams> {
            // Reads must mirror writeToParcel exactly; swapping two reads would silently shift
            // every later field.
            override fun createFromParcel(parcel: Parcel) = TakePhotoParams().apply {
                specs = Specs.CREATOR.createFromParcel(parcel)
                // Any non-zero int decodes as true, matching the 1/0 written below.
                useOriginal = parcel.readInt() != 0
                maskType = parcel.readInt()
                // A null string in the parcel throws here; writeToParcel always writes the
                // non-null property values.
                callbackType = parcel.readString()!!
                delete = parcel.readInt() != 0
                crop = parcel.readInt() != 0
                aspect = parcel.readString()!!
                selectAlbum = parcel.readInt() != 0

            }

            override fun newArray(size: Int) = arrayOfNulls<TakePhotoParams>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Specs goes first so the CREATOR can delegate its opening reads to Specs.CREATOR.
        specs.writeToParcel(parcel, flags)
        parcel.writeInt(if (useOriginal) 1 else 0)
        parcel.writeInt(maskType)
        parcel.writeString(callbackType)
        parcel.writeInt(if (delete) 1 else 0)
        parcel.writeInt(if (crop) 1 else 0)
        parcel.writeString(aspect)
        parcel.writeInt(if (selectAlbum) 1 else 0)

    }
}
