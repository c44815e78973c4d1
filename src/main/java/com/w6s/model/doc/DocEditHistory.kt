/*
 * One saved version in a document's edit history: the version's id, the document it belongs to
 * (volume and owner), its name, size and when it was saved. Gson fills it from the documents
 * server's JSON.
 */
package com.w6s.model.doc

import com.google.gson.annotations.SerializedName

class DocEditHistory(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("volume_id")
    var volumeId: String = "",

    @SerializedName("volume_type")
    var volumeType: String = "",

    @SerializedName("owner_code")
    var ownerCode: String = "",

    @SerializedName("display_name")
    var docDisplayName: String = "",

    @SerializedName("size")
    var size: Long = 0,

    @SerializedName("modify_time")
    var modifyTime: Long = 0
)
