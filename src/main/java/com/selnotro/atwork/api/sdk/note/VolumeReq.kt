/*
 * Query values for the note calls with their JSON names; every field has a default, only noteId is
 * mutable, and limit defaults to NOTE_PAGE_LIMIT.
 */
package com.selnotro.atwork.api.sdk.note

import com.google.gson.annotations.SerializedName

class VolumeReq (
    @SerializedName("id")
    var noteId: String = "",
    @SerializedName("volume_id")
    val volumeId: String = "",
    @SerializedName("volume_type")
    val volumeType: String = "",
    @SerializedName("owner_code")
    val ownerCode: String = "",
    @SerializedName("skip")
    val skip: Int = 0,
    @SerializedName("limit")
    val limit: Int = NOTE_PAGE_LIMIT,
    @SerializedName("parent_id")
    val parentId: String = "",
    @SerializedName("kw")
    val kw: String = ""
)
