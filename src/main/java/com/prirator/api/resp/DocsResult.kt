/*
 * A page of a folder listing or a search: the records, the caller's role and acl in that folder,
 * and the volume's settings and limits. parentId and volumeId are set from the request, not read
 * from the body.
 */
package com.prirator.api.resp

import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.google.gson.annotations.SerializedName
import com.prirator.model.Doc
import com.prirator.model.DocRole

class DocsResult : BasicResponseJSON() {

    @SerializedName("result")
    var result = Result()

    class Result {
        @SerializedName("records")
        var records: ArrayList<Doc> = arrayListOf()

        @SerializedName("total_count")
        var totalCount: Int = 0

        @SerializedName("parent_id")
        var parentId: String = ""

        @SerializedName("volume_id")
        var volumeId: String = ""

        @SerializedName("volume_type")
        var volumeType: String = ""

        @SerializedName("role")
        var role: DocRole = DocRole()

        @SerializedName("roles")
        var roles: ArrayList<DocRole> = arrayListOf()

        @SerializedName("acl")
        var acl: Int = 0

        @SerializedName("readonly")
        var readOnly: Boolean = false

        @SerializedName("shareable")
        var shareable: Boolean = true

        @SerializedName("watermark")
        var watermark: String = ""

        @SerializedName("max_size")
        var maxSize: Long = 0

        @SerializedName("total_size")
        var totalSize: Long = 0

        @SerializedName("max_file_size")
        var maxFileSize: Long = 0

        @SerializedName("max_share_items")
        var maxShareItems: Int = 0

        @SerializedName("max_share_item_size")
        var maxShareItemSize: Long = 0

        @SerializedName("share_item_default_mills")
        var shareItemDefaultMills: Long = 0

        @SerializedName("share_item_expire_after_mills")
        var shareItemExpireAfterMills: Long = 0

        @SerializedName("expire_after_mills")
        var expireAfterMills: Long = 0
    }
}
