/*
 * Holds one collected document record as Gson reads it from JSON, and turns it into the app's
 * DocNote model. Field names follow the serialized keys. Every field has a default, so a partial
 * payload still produces a complete object. convertToDocNote is the only behavior: it copies and
 * renames fields, picks the timestamp by collection type and builds owner and creator entries from
 * the owner and editor fields.
 */
package com.w6s.model.doc

import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which Gson uses; keys missing from the payload keep these defaults instead of becoming null.
 */
data class DocNoteCollection(
    @SerializedName("collection_id")
    val collectionId: String = "",
    @SerializedName("collection_time")
    val collectionTime: Long = 0,
    @SerializedName("collection_type")
    val collectionType: String = "",
    @SerializedName("cost")
    val cost: Long = 0,
    @SerializedName("domain_id")
    val domainId: String = "",
    @SerializedName("editor")
    val editor: DocNoteEditor = DocNoteEditor(),
    @SerializedName("item_create_time")
    val itemCreateTime: Long = 0,
    @SerializedName("item_expire_time")
    val itemExpireTime: Long = 0,
    @SerializedName("item_file_type")
    val itemFileType: String = "",
    @SerializedName("item_id")
    val itemId: String = "",
    @SerializedName("item_initial")
    val itemInitial: String = "",
    @SerializedName("item_md5")
    val itemMd5: String = "",
    @SerializedName("item_modify_time")
    val itemModifyTime: Long = 0,
    @SerializedName("item_name")
    val itemName: String = "",
    @SerializedName("item_name_path")
    val itemNamePath: String = "",
    @SerializedName("item_owner")
    val itemOwner: String = "",
    @SerializedName("item_owner_id")
    val itemOwnerId: String = "",
    @SerializedName("item_pinyin")
    val itemPinyin: String = "",
    @SerializedName("item_summary")
    val itemSummary: String = "",
    @SerializedName("item_type")
    val itemType: String = "",
    @SerializedName("owner_code")
    val ownerCode: String = "",
    @SerializedName("owner_id")
    val ownerId: String = "",
    @SerializedName("reachable")
    val reachable: Boolean = true,
    @SerializedName("shared")
    val shared: Boolean = true,
    @SerializedName("tags")
    val tags: List<Any> = ArrayList(),
    @SerializedName("volume_id")
    val volumeId: String = "",
    @SerializedName("volume_type")
    val volumeType: String = ""
) {
    // Builds a new DocNote on each call. The owner and the creator both take their domain from
    // AtworkConfig.DOMAIN_ID, and the owner gets an empty user name.
    fun convertToDocNote(): DocNote {
        // The time depends on the collection type: a record with collectionType "trash",
        // collectionTime 500 and itemModifyTime 900 gets time 500, while any other type gets 900.
        return DocNote(
            shared = shared,
            "",
            volumeId = volumeId,
            modifyTime = if(collectionType == "trash") collectionTime else itemModifyTime,
            ownerCode = ownerCode,
            type = itemType,
            fileType = itemFileType,
            id = collectionId,
            owner = NoteOwner(domainId = AtworkConfig.DOMAIN_ID, userId = itemOwnerId, username = "", name = itemOwner),
            editor = NoteOwner(domainId = AtworkConfig.DOMAIN_ID, userId = editor.id, name = editor.name, username = editor.username),
            expireTime = itemExpireTime,
            name = itemName,
            pinyin = itemPinyin,
            size = cost,
            displayName = itemName,
            namePath = itemNamePath,
            itemId = itemId,
            favorite = true,
            md5 = itemMd5,
            volumeType = volumeType,
            summary = itemSummary,
            createTime = itemCreateTime,
            collectionType = collectionType,
        )
    }
}
