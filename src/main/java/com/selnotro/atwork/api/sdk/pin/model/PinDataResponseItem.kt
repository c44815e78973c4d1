/*
 * One pin as the server lists it: the pinned message (id, sender, body), who pinned it and when,
 * and whether it was withdrawn (disabled). toPinMessageData turns it into the stored form.
 */
package com.selnotro.atwork.api.sdk.pin.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.selnotro.atwork.infrastructure.model.pin.PinMessageData
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil

/**
 * Fields map one to one onto the reply's snake_case keys and are copied into PinMessageData by
 * toPinMessageData.
 */
class PinDataResponseItem {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("owner_id")
    var ownerId: String = ""

    @SerializedName("source_id")
    var sourceId: String = ""

    @SerializedName("source_type")
    var sourceType: String = ""

    @SerializedName("source_domain")
    var sourceDomain: String = ""

    @SerializedName("source_name")
    var sourceName: String = ""

    @SerializedName("source_avatar")
    var sourceAvatar: String = ""

    @SerializedName("operator_id")
    var operatorId: String = ""

    @SerializedName("operator_type")
    var operatorType: String = ""

    @SerializedName("operator_domain")
    var operatorDomain: String = ""

    @SerializedName("operator_name")
    var operatorName: String = ""

    @SerializedName("delivery_id")
    var deliveryId: String = ""

    @SerializedName("delivery_time")
    var deliveryTime: Long = 0

    @SerializedName("body_type")
    var bodyType: String = ""

    @SerializedName("body")
    var body: Map<String, Any>? = null

    @SerializedName("create_time")
    var createTime: Long = 0

    @SerializedName("modify_time")
    var modifyTime: Long = 0

    /**
     * Withdrawn pins are still converted and passed on with disabled true, not dropped.
     */
    @SerializedName("disabled")
    var disabled: Boolean = false

    /** The stored pin of this item in the conversation ownerId, with its message rebuilt from the body. */
    fun toPinMessageData(ownerId: String): PinMessageData {
        // A missing body is passed on as "{}", so both the converter and the stored body always
        // get JSON text.
        val bodyJson = Gson().toJson(body ?: emptyMap<String, Any>())
        // The safe cast leaves message null for any body that does not convert to a
        // ChatPostMessage; dataMessage is then null and searchableText empty.
        val message = MessageCovertUtil.covertPureBodyToMessage(deliveryId, deliveryTime, bodyType, bodyJson) as? ChatPostMessage
        return PinMessageData().also {
            it.pinId = id
            // chatId comes from the argument, not from this item's ownerId field.
            it.chatId = ownerId
            // The pinned message's id is its delivery id.
            it.msgId = deliveryId
            it.sourceId = sourceId
            it.sourceType = sourceType
            it.sourceDomain = sourceDomain
            it.sourceName = sourceName
            it.sourceAvatar = sourceAvatar
            it.operatorId = operatorId
            it.operatorType = operatorType
            it.operatorDomain = operatorDomain
            it.operatorName = operatorName
            it.bodyType = bodyType
            // bodyString is set empty; the body's JSON goes into body instead.
            it.bodyString = ""
            it.body = bodyJson
            it.deliveryTime = deliveryTime
            // pinTime and createTime both take the server's create_time, while deliveryTime keeps
            // delivery_time.
            it.pinTime = createTime
            it.createTime = createTime
            it.modifyTime = modifyTime
            it.disabled = disabled
            it.dataMessage = message
            it.searchableText = message?.searchAbleString ?: ""
        }
    }
}
