/*
 * Holds the parameters used to open a note, decoded and encoded by Gson under snake_case keys for
 * most fields.
 */
package com.selnotro.atwork.modules.note.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string or an empty map; chatType, timestamp and params are
 * serialized under their own names.
 */
data class EnterNoteParam(
    @SerializedName("volume_id")
    var volumeId: String = "",

    @SerializedName("volume_type")
    var volumeType: String = "",

    @SerializedName("owner_code")
    var ownerCode: String = "",

    @SerializedName("parent_id")
    var parentId: String = "",

    @SerializedName("file_id")
    var fileId: String = "",

    @SerializedName("history_id")
    var historyId: String = "",

    @SerializedName("media_id")
    var mediaId: String = "",

    @SerializedName("chatType")
    var chatType: String = "",

    @SerializedName("timestamp")
    var timestamp: String = "",

    var params: HashMap<String, String> = hashMapOf()
)
