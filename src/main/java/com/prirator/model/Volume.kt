/*
 * Describes a storage volume that Gson maps from snake_case JSON keys. The class is Parcelable and
 * carries its id, type, owner, name, size limits, watermark and permission flags.
 */
package com.prirator.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
class Volume(@SerializedName("volume_id")
             var volumeId: String = "",

             @SerializedName("volume_type")
             var volumeType: String = "",

             @SerializedName("owner_id")
             var ownerId: String = "",

             @SerializedName("owner_code")
             var ownerCode: String = "",

             @SerializedName("name")
             var name: String = "",

             @SerializedName("total_size")
             var totalSize: Long = 0,

             @SerializedName("watermark")
             var watermark: String = "",

             @SerializedName("readonly")
             var readonly: Boolean = true,

             @SerializedName("shareable")
             var shareable: Boolean = true,

             @SerializedName("max_size")
             var maxSize: Long = 0,

             @SerializedName("create_time")
             var createTime: Long = 0,

             @SerializedName("pinyin")
             var pinyin: String = "",
) : Parcelable {

    //用来做关联用
    var associate = 0
}
