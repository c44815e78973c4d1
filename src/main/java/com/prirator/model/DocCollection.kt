/*
 * Holds one collected document item, filled from JSON through the Gson @SerializedName keys, and
 * presents it through the DocShower interface so lists and senders can treat it like other
 * document entries. Most DocShower queries return fixed values, while the document-specific ones
 * read straight from the item_* fields, with collectionTime standing in for the creation time.
 * convertToDoc copies the fields into a Doc when a full document object is needed. Parcelable
 * support writes and reads every constructor field in one fixed order, so the two methods must
 * change together.
 */
package com.prirator.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.google.gson.annotations.SerializedName

/**
 * The default for favorite is computed from collectionType at construction: a collectionType of
 * exactly "favorite" gives true and anything else gives false, unless a favorite value is passed
 * explicitly.
 */
class DocCollection(
        @SerializedName("item_id") var docCollectionId: String = "",
        @SerializedName("volume_id") var volumeId: String = "",
        @SerializedName("volume_type") var volumeType: String = "",
        @SerializedName("owner_code") var ownerCode: String = "",
        @SerializedName("owner_id") var ownerId: String = "",
        @SerializedName("collection_id") var collectionId: String = "",
        @SerializedName("collection_type") var collectionType: String = "",
        @SerializedName("item_type") var itemType: String = "",
        @SerializedName("item_name") var itemName: String = "",
        @SerializedName("item_owner_id") var itemOwnerId: String = "",
        @SerializedName("item_owner") var itemOwner: String = "",
        @SerializedName("item_file_type") var itemFileType: String = "",
        @SerializedName("item_name_path") var itemNamePath: String = "",
        @SerializedName("item_pinyin") var itemPinyin: String = "",
        @SerializedName("item_initial") var itemInitial: String = "",
        @SerializedName("item_create_time") var itemCreateTime: Long = 0L,
        @SerializedName("item_modify_time") var itemModifyTime: Long = 0L,
        @SerializedName("item_expire_time") var itemExpireTime: Long = 0L,
        @SerializedName("cost") var cost: Long = 0L,
        @SerializedName("collection_time") var collectionTime: Long = 0L,
        @SerializedName("reachable") var reachable: Boolean = true,
        @SerializedName("favorite") var favorite: Boolean = (collectionType == "favorite")
) : Parcelable, DocShower {
    // This is a fixed constant returned for every item and ignores itemModifyTime; convertToDoc
    // copies the real itemModifyTime into the Doc.
    override fun modifyTime(): Long {
        return 99999999999999
    }

    override fun parentId(): String {
        return ""
    }

    override fun getStatus(): String {
        return ""
    }

    override fun getInfo(): String {
        return ""
    }

    override fun isFileShared(): Boolean {
        return false
    }

    override fun getReadTime(): Long {
        return -1
    }

    override fun isOnline(): Boolean {
        return false
    }

    // Selection is not stored, so calling select has no effect and isSelect below always reports
    // false.
    override fun select(isSelect: Boolean) {
    }

    override fun isSelect(): Boolean {
        return false
    }

    override fun getParticipantTitle(): String {
        return ""
    }

    override fun getAvatar(): String {
        return ""
    }

    override fun getPhone(): String {
        return ""
    }

    // Builds a new Doc and maps the item_* fields onto it: itemName becomes docDisplayName,
    // itemOwnerId and itemOwner fill the existing owner object, and extension is taken from
    // fileExtension. Fields such as collectionId, itemNamePath, cost and reachable are not carried
    // over.
    fun convertToDoc(): Doc {
        return Doc().also {
            it.docId = docCollectionId
            it.volumeId = volumeId
            it.volumeType = volumeType
            it.ownerCode = ownerCode
            it.createTime = itemCreateTime
            it.fileType = itemFileType
            it.docDisplayName = itemName
            it.owner.userId = itemOwnerId
            it.owner.name = itemOwner
            it.docType = itemType
            it.fileType = itemFileType
            it.modifyTime = itemModifyTime
            it.extension = fileExtension()

        }
    }


    // Both message builders defer to the DocShower default implementations, which build the
    // message from this object's overridden accessors.
    override fun convertDocToFileMessage(fromId: String, toId: String, ownerId: String?): FileTransferChatMessage {
        return super.convertDocToFileMessage(fromId, toId, ownerId)
    }

    override fun newSendDocMessage(fromId: String, toId: String): DocChatMessage {
        return super.newSendDocMessage(fromId, toId)
    }

    // The same fixed value is returned for every collected item, whatever its owner or volume.
    override fun acl(): Int {
        return 1
    }

    override fun docRemotePath(): String {
        return itemNamePath
    }

    override fun docItemOwnerId(): String {
        return itemOwnerId
    }

    override val itemId: String get() {
        return id
    }

    override fun volumeId(): String {
        return volumeId
    }

    override fun volumeType(): String {
        return volumeType
    }

    override fun ownerCode(): String {
        return ownerCode
    }

    override fun ownerCode(ownerCode: String) {
        this.ownerCode = ownerCode
    }

    override fun docType(): String {
        return itemType
    }

    override fun fileType(): String {
        return itemFileType
    }

    // Takes the text after the last dot of itemName: "report.v2.pdf" gives "pdf", "notes" (no dot)
    // gives "", and "archive." gives "" because split leaves an empty last element.
    override fun fileExtension(): String {
        return if (itemName.contains(".")) {
            val list = itemName.split(".")
            list[list.size - 1]
        } else ""
    }

    override fun docDisplayName(): String {
        return itemName
    }

    override fun fileSize(): Long {
        return cost
    }

    override fun ownerName(): String {
        return itemOwner
    }

    // Reports the time the item was collected, not itemCreateTime, so sorting or display by
    // createTime follows collection order.
    override fun createTime(): Long {
        return collectionTime
    }

    override fun collectionId(): String {
        return collectionId
    }

    override fun collectionType(): String {
        return collectionType
    }

    override fun reachable(): Boolean {
        return reachable
    }

    override fun expireTime(): Long {
        return itemExpireTime
    }

    override fun isFavorite(): Boolean {
        return favorite
    }

    override fun getTitle(): String {
        return itemName
    }

    override fun getTitleI18n(context: Context?): String {
        return itemName
    }

    override fun getTitlePinyin(): String {
        return itemPinyin
    }

    override fun getId(): String {
        return docCollectionId
    }

    // The domain comes from the app-wide config constant, not from any field of the item.
    override fun getDomainId(): String {
        return AtworkConfig.DOMAIN_ID
    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order here (fifteen strings, five longs, then two booleans encoded as 1 or 0) must
    // match the argument order read back in createFromParcel exactly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(docCollectionId)
        parcel.writeString(volumeId)
        parcel.writeString(volumeType)
        parcel.writeString(ownerCode)
        parcel.writeString(ownerId)
        parcel.writeString(collectionId)
        parcel.writeString(collectionType)
        parcel.writeString(itemType)
        parcel.writeString(itemName)
        parcel.writeString(itemOwnerId)
        parcel.writeString(itemOwner)
        parcel.writeString(itemFileType)
        parcel.writeString(itemNamePath)
        parcel.writeString(itemPinyin)
        parcel.writeString(itemInitial)
        parcel.writeLong(itemCreateTime)
        parcel.writeLong(itemModifyTime)
        parcel.writeLong(itemExpireTime)
        parcel.writeLong(cost)
        parcel.writeLong(collectionTime)
        parcel.writeInt(if (reachable) 1 else 0)
        parcel.writeInt(if (favorite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DocCollection> {

        /**
         * Reads values positionally in the same order as writeToParcel and passes them to the
         * constructor in parameter order. The !! on each readString throws a NullPointerException
         * if a null string was written. Any int other than 0 reads back as true.
         */
        override fun createFromParcel(parcel: Parcel) = DocCollection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                (parcel.readInt() != 0),
                (parcel.readInt() != 0)
        )


        override fun newArray(size: Int): Array<DocCollection?> {
            return arrayOfNulls(size)
        }
    }

}
