/*
 * Body that pins a message in a conversation: the conversation (owner), who sent the message
 * (source), the message itself (delivery id and time, body type, body) and its media.
 */
package com.selnotro.atwork.api.sdk.pin.model

import com.google.gson.annotations.SerializedName

class PinMessageRequest {

    @SerializedName("owner_id")
    var ownerId: String = ""

    @SerializedName("owner_type")
    var ownerType: String = ""

    @SerializedName("owner_domain")
    var ownerDomain: String? = null

    @SerializedName("source_id")
    var sourceId: String? = null

    @SerializedName("source_type")
    var sourceType: String = ""

    @SerializedName("source_domain")
    var sourceDomain: String? = null

    @SerializedName("source_name")
    var sourceName: String? = null

    @SerializedName("source_avatar")
    var sourceAvatar: String? = null

    @SerializedName("delivery_id")
    var deliveryId: String? = null

    @SerializedName("delivery_time")
    var deliveryTime: Long = 0

    @SerializedName("body_type")
    var bodyType: String? = null

    @SerializedName("body")
    var body: MutableMap<String, Any> = hashMapOf()

    @SerializedName("media_ids")
    var mediaIds: MutableList<String> = arrayListOf()
}
