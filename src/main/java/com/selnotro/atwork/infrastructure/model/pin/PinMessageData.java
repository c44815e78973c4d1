/*
 * A message pinned in a conversation: the pin and the conversation, the pinned message's id,
 * sender and body (as JSON), who pinned it and when, and the text to search it by. The message
 * itself rides along in dataMessage; the database keeps it beside the record's JSON.
 */
package com.selnotro.atwork.infrastructure.model.pin;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;

public class PinMessageData implements java.io.Serializable {

    @SerializedName("pin_id")
    public String pinId;

    @SerializedName("chat_id")
    public String chatId;

    @SerializedName("msg_id")
    public String msgId;

    @SerializedName("source_domain")
    public String sourceDomain;

    @SerializedName("source_type")
    public String sourceType;

    @SerializedName("source_id")
    public String sourceId;

    @SerializedName("source_name")
    public String sourceName;

    @SerializedName("source_avatar")
    public String sourceAvatar;

    @SerializedName("operator_domain")
    public String operatorDomain;

    @SerializedName("operator_type")
    public String operatorType;

    @SerializedName("operator_id")
    public String operatorId;

    @SerializedName("operator_name")
    public String operatorName;

    @SerializedName("body_type")
    public String bodyType;

    @SerializedName("body_string")
    public String bodyString;

    /**
     * The pinned message's body as JSON.
     */
    @SerializedName("body")
    public String body;

    @SerializedName("delivery_time")
    public long deliveryTime;

    @SerializedName("pin_time")
    public long pinTime;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("modify_time")
    public long modifyTime;

    @SerializedName("cost")
    public long mCost;

    @SerializedName("disabled")
    public boolean disabled;

    @SerializedName("searchable_text")
    public String searchableText;

    public transient ChatPostMessage dataMessage;

    /** the pinned message's id (msgId) */
    public String getMessageId() {
        return msgId;
    }
}
