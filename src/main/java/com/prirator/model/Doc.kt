/*
 * Holds one document-center item as read from server JSON, where each Gson @SerializedName key
 * fills the matching property and absent keys keep the defaults below. The class is Parcelable so
 * an item can pass between Android components: writeToParcel and CREATOR.createFromParcel walk the
 * fields in one shared fixed order. It also implements DocShower, whose getters mostly return a
 * single property. Getters for contact-style data an item lacks return fixed placeholder values.
 */
package com.prirator.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.google.gson.annotations.SerializedName
import com.prirator.api.request.DocIntentParams

open class Doc(

    @SerializedName("id") var docId: String = "",
    @SerializedName("volume_id") var volumeId: String = "",
    @SerializedName("volume_type") var volumeType: String = "",
    @SerializedName("owner_code") var ownerCode: String = "",
    @SerializedName("domain_id") var docDomainId: String = "",
    @SerializedName("name") var docName: String = "",
    @SerializedName("display_name") var docDisplayName: String = "",
    @SerializedName("path") var docRemotePath: String = "",
    @SerializedName("pinyin") var pinYin: String = "",
    @SerializedName("initial") var initial: String = "",
    @SerializedName("index") var index: Int = 0,
    @SerializedName("size") var size: Long = 0,
    @SerializedName("extension") var extension: String = "",
    @SerializedName("md5") var md5: String = "",
    @SerializedName("mime_type") var mimeType: String = "",
    @SerializedName("file_type") var fileType: String = "",
    @SerializedName("downloads") var downloads: Int = 0,
    @SerializedName("create_time") var createTime: Long = 0L,
    @SerializedName("modify_time") var modifyTime: Long = 0L,
    @SerializedName("expire_time") var expireTime: Long = 0L,
    @SerializedName("type") var docType: String = "",

    @SerializedName("state") var state: String = "",
    @SerializedName("owner") var owner: DocOwner = DocOwner(),
    @SerializedName("metadata") var metadata: Map<String, String> = HashMap(),
    @SerializedName("name_path") var namePath: String = "",
    @SerializedName("shared") var shared: Boolean = false,
    @SerializedName("favorite") var favorite: Boolean = false,
    @SerializedName("parent_id") var parentId: String = "",
    @SerializedName("show_without_add_file") var showWithoutAddFile: Boolean = true,

    @SerializedName("summary") var summary: String = "",

    @SerializedName("acl") var acl: Int = 0
) : Parcelable, DocShower {

    // Built once from the constructor values, so later changes to docDisplayName, pinYin or
    // initial do not update it. For example "Plan" + "plan" + "p" gives "Planplanp". It is never
    // parcelled; createFromParcel rebuilds it from the restored fields.
    var searchable: String = (docDisplayName) + pinYin + initial

    override val itemId: String get() {
        return docId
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

    // The only DocShower setter here; it writes straight into the serialized ownerCode property,
    // so the change is parcelled too.
    override fun ownerCode(ownerCode: String) {
        this.ownerCode = ownerCode
    }

    override fun docType(): String {
        return docType
    }

    override fun fileType(): String {
        return fileType
    }

    // Returns the raw "extension" value with no normalising, so it may be empty when the server
    // omits it.
    override fun fileExtension() = extension

    override fun isFileShared(): Boolean {
        return shared
    }

    override fun docDisplayName(): String {
        return docDisplayName
    }

    override fun fileSize(): Long {
        return size
    }

    // Reads through owner, which defaults to an empty DocOwner, so a missing "owner" key still
    // yields DocOwner's default name rather than failing.
    override fun ownerName(): String {
        return owner.name
    }

    override fun createTime(): Long {
        return createTime
    }

    override fun modifyTime(): Long {
        return modifyTime
    }

    override fun collectionId(): String {
        return this.id
    }

    override fun parentId(): String {
        return parentId
    }

    override fun expireTime(): Long {
        return expireTime
    }

    override fun isFavorite(): Boolean {
        return favorite
    }

    override fun docItemOwnerId(): String {
        return owner.userId
    }

    // Returns namePath (the "name_path" key), not the docRemotePath property filled from "path".
    override fun docRemotePath(): String {
        return namePath
    }

    override fun acl(): Int {
        return acl
    }

    override fun getDomainId(): String {
        return docDomainId
    }

    override fun getId(): String {
        return docId
    }

    override fun getTitle(): String {
        return docName
    }

    // Ignores context and returns the same docName as getTitle; docDisplayName is exposed
    // separately through docDisplayName().
    override fun getTitleI18n(context: Context?): String {
        return docName
    }

    override fun getTitlePinyin(): String {
        return pinYin
    }

    override fun getInfo(): String {
        return summary
    }

    override fun getAvatar(): String {
        return ""
    }

    override fun getParticipantTitle(): String {
        return ""
    }

    // Always -1, as an item carries no read time.
    override fun getReadTime(): Long {
        return -1
    }

    override fun getStatus(): String {
        return ""
    }

    override fun collectionType(): String {
        return ""
    }

    override fun getPhone(): String {
        return ""
    }

    override fun isOnline(): Boolean {
        return false
    }

    override fun reachable(): Boolean {
        return true
    }

    // Always false, because select below keeps no state, so a caller cannot toggle selection
    // through this object.
    override fun isSelect(): Boolean {
        return false
    }

    override fun select(isSelect: Boolean) {
    }

    // Zero because the parcel holds only strings, numbers and nested parcel data, with no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here must match the read order in createFromParcel field for field. Adding,
    // removing or reordering one write shifts every later read onto the wrong bytes.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(docId)
        out.writeString(volumeId)
        out.writeString(volumeType)
        out.writeString(ownerCode)
        out.writeString(docDomainId)
        out.writeString(docName)
        out.writeString(docDisplayName)
        out.writeString(docRemotePath)
        out.writeString(pinYin)
        out.writeString(initial)
        out.writeInt(index)
        out.writeLong(size)
        out.writeString(extension)
        out.writeString(md5)
        out.writeString(mimeType)
        out.writeString(fileType)
        out.writeInt(downloads)
        out.writeLong(createTime)
        out.writeLong(modifyTime)
        out.writeLong(expireTime)
        out.writeString(docType)
        out.writeString(state)
        // Owner writes its own fields inline at this point. The reader must call DocOwner.CREATOR
        // at the same position to consume exactly those bytes.
        owner.writeToParcel(out, flags)
        // The entry count goes first so the reader knows how many key/value string pairs follow.
        // An empty map writes just 0.
        out.writeInt(metadata.size)
        for (entry in metadata.entries) {
            out.writeString(entry.key)
            out.writeString(entry.value)
        }
        out.writeString(namePath)
        // Booleans are stored as ints, 1 for true and 0 for false, and read back as "not zero".
        out.writeInt(if (shared) 1 else 0)
        out.writeInt(if (favorite) 1 else 0)
        out.writeString(parentId)
        out.writeInt(if (showWithoutAddFile) 1 else 0)
        out.writeString(summary)
        out.writeInt(acl)
    }

    companion object CREATOR : Parcelable.Creator<Doc> {
        override fun createFromParcel(parcel: Parcel): Doc {
            // Each string read falls back to "" when the parcel holds null, so a restored Doc
            // never has null strings even if the writer did.
            val docId = parcel.readString() ?: ""
            val volumeId = parcel.readString() ?: ""
            val volumeType = parcel.readString() ?: ""
            val ownerCode = parcel.readString() ?: ""
            val docDomainId = parcel.readString() ?: ""
            val docName = parcel.readString() ?: ""
            val docDisplayName = parcel.readString() ?: ""
            val docRemotePath = parcel.readString() ?: ""
            val pinYin = parcel.readString() ?: ""
            val initial = parcel.readString() ?: ""
            val index = parcel.readInt()
            val size = parcel.readLong()
            val extension = parcel.readString() ?: ""
            val md5 = parcel.readString() ?: ""
            val mimeType = parcel.readString() ?: ""
            val fileType = parcel.readString() ?: ""
            val downloads = parcel.readInt()
            val createTime = parcel.readLong()
            val modifyTime = parcel.readLong()
            val expireTime = parcel.readLong()
            val docType = parcel.readString() ?: ""
            val state = parcel.readString() ?: ""
            val owner = DocOwner.CREATOR.createFromParcel(parcel)
            // Counts down from the written size. A size of 0 or less skips the loop and leaves the
            // map empty. If a key arrives twice, the later value overwrites the earlier one, so
            // the map can end up smaller than the count.
            var metadataSize = parcel.readInt()
            val metadata = mutableMapOf<String, String>()
            while (metadataSize > 0) {
                val key = parcel.readString() ?: ""
                val value = parcel.readString() ?: ""
                metadata[key] = value
                metadataSize--
            }
            val namePath = parcel.readString() ?: ""
            val shared = parcel.readInt() != 0
            val favorite = parcel.readInt() != 0
            val parentId = parcel.readString() ?: ""
            val showWithoutAddFile = parcel.readInt() != 0
            val summary = parcel.readString() ?: ""
            val acl = parcel.readInt()

            // Arguments are passed by position and must follow the constructor's parameter order
            // exactly. Several neighbours share a type, for example volumeId and volumeType, so a
            // swap would still compile but assign the wrong values.
            return Doc(
                docId, volumeId, volumeType, ownerCode, docDomainId, docName,
                docDisplayName, docRemotePath, pinYin, initial, index, size,
                extension, md5, mimeType, fileType, downloads, createTime,
                modifyTime, expireTime, docType, state, owner, metadata,
                namePath, shared, favorite, parentId,
                showWithoutAddFile, summary, acl
            )
        }

        /**
         * Returns an array of nulls that the Parcelable framework fills in when it reads a list of
         * Doc.
         */
        override fun newArray(size: Int): Array<Doc?> {
            return arrayOfNulls(size)
        }
    }

}
