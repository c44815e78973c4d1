/*
 * Carries seven string values between Android components as a Parcelable, such as in an Intent
 * extra. writeToParcel writes the strings in a fixed order, and Creator.createFromParcel rebuilds
 * an object by reading them back in that same order. Any field added to the constructor must get a
 * write and a read in matching positions.
 */
package com.prirator.api.request

import android.os.Parcel
import android.os.Parcelable

class DocIntentParams(
    var volumeId: String = "",
    var itemId: String = "",
    var volumeType: String = "",
    var ownerCode: String = "",
    var parentId: String = "",
    var displayName: String = "",
    var collectionType: String = "",
) : Parcelable {

    /**
     * 作用：描述当前发送至parcel中的实体内容特殊对象
     * Package：android.os.Parcelable
     */
    override fun describeContents(): Int {
        // Returning 0 reports that the parcel holds no special contents such as file descriptors.
        return 0
    }

    /**
     * 作用：发送当前实体内容至parcel
     * Params：parcel（传递进来的容器），flag（传递进来的序列化标记）
     * Package：android.os.Parcelable
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {

        //向容器中写入值，一定要和读取的顺序一致，否则可能取不到值
        parcel.writeString(volumeId)
        parcel.writeString(itemId)
        parcel.writeString(volumeType)
        parcel.writeString(ownerCode)
        parcel.writeString(parentId)

        parcel.writeString(displayName)
        parcel.writeString(collectionType)
    }

    //类的静态常量，可通过反序列化（创建）
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocIntentParams> = DocIntentParams.Creator()
    }

    /**
     * 作用：创建（读取）实体内容，并返回实体对象
     * Package：android.os.Parcelable.Creator
     */
    class Creator : Parcelable.Creator<DocIntentParams> {

        /**
         * The arguments are positional, so the first read fills volumeId, the second itemId, and
         * so on through collectionType.
         */
        override fun createFromParcel(parcel: Parcel): DocIntentParams =
            //通过read读取序列化存储至parcel的值，并打包实体类中，返回实体对象
            DocIntentParams(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )

        /**
         * 作用：用作创建自定义数据类型的数组
         */
        override fun newArray(size: Int): Array<DocIntentParams?> = arrayOfNulls(size)
    }

}
