/*
 * Holds one saved favorite: the message it came from, its source and sender, tags, storage cost,
 * media file ids and extra data, parcelled so it can travel between Android components.
 * writeToParcel sets a field order that createFromParcel reads back position by position into the
 * constructor, so adding, removing or reordering a field means editing both in step. Only
 * favoriteId is mapped to a different JSON key; every other field uses its own name.
 */
package com.w6s.model.favorite

import android.os.Parcel
import android.os.Parcelable

import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.google.gson.annotations.SerializedName

class Favorite(
    //收藏ID
    @SerializedName("id")
    var favoriteId: String,

    //收藏时候的消息ID
    var messageId: String?,

    //收藏的消息类型
    var type: String?,

    //收藏时间
    var date: Long,

    //消息来源
    var sourceId: String?,

    //消息来源,区分域
    var sourceDomain: String?,

    //消息发送者
    var source: String?,

    //消息发送者类型
    var sourceType: String?,

    //收藏的消息data字段
    var data: String?,

    //收藏的消息message字段
    var dataMessage: PostTypeMessage?,

    //标签
    var tags: MutableList<String>,

    // Search 字段
    var keyword: String?,

    //保存到搜索的Keyword内容
    var searchable: String?,

    //收藏是否被禁用
    var disabled: Boolean,

    //收藏消耗的存储空间
    var cost: Long,

    //收藏包含的多媒体文件ID
    var mediaIds: MutableList<String>,

    //扩展字段
    var extension: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(favoriteId)
        parcel.writeString(messageId)
        parcel.writeString(type)
        parcel.writeLong(date)
        parcel.writeString(sourceId)
        parcel.writeString(sourceDomain)
        parcel.writeString(source)
        parcel.writeString(sourceType)
        parcel.writeString(data)
        // The message is written as a Serializable and read back through a cast to
        // PostTypeMessage?, so a null message survives the round trip.
        parcel.writeSerializable(dataMessage)
        parcel.writeStringList(tags)
        parcel.writeString(keyword)
        parcel.writeString(searchable)
        // disabled is stored as an int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeLong(cost)
        parcel.writeStringList(mediaIds)
        parcel.writeString(extension)
    }

    companion object CREATOR : Parcelable.Creator<Favorite> {
        override fun createFromParcel(parcel: Parcel): Favorite {
            // favoriteId and both lists are forced with !!, so they must have been written
            // non-null; the other strings may be null.
            val favorite = Favorite(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as PostTypeMessage?,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.createStringArrayList()!!,
                parcel.readString()
            )
            return favorite
        }

        override fun newArray(size: Int): Array<Favorite?> {
            return arrayOfNulls(size)
        }
    }

}
