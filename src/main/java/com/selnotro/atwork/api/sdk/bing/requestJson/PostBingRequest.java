/*
 * Body of a new bing: the sender, the recipients (users, or a discussion as target), links and
 * attachments, the type and content, the channel (message, sms, vms), an optional delayed send
 * and reminder, the reply policy, the conversation it came from and free metadata.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.w6s.module.bing.model.BingAttachment;
import com.w6s.module.bing.model.BingHyperlink;
import com.w6s.module.bing.model.BingMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostBingRequest {

    @Expose

    @SerializedName("from")
    public String mFromUserId;

    @Expose

    @SerializedName("from_domain")
    public String mFromDomainId;

    @Expose

    @SerializedName("from_type")
    public String mFromType;

    @Expose

    @SerializedName("from_name")
    public String mFromName;

    @Expose

    @SerializedName("phone")
    public String mPhone;

    /**
     * The recipient fields name a single target, such as a discussion. The members list names
     * individual users, and the two can be filled independently.
     */
    @Expose

    @SerializedName("to")
    public String mToId;

    @Expose

    @SerializedName("to_domain")
    public String mToDomainId;

    @Expose

    @SerializedName("to_type")
    public String mToType;

    @Expose

    @SerializedName("type")
    public String mBingType;

    /**
     * "message" is sent whenever setChannel is never called; setChannel accepts any string without
     * checking it.
     */
    @Expose

    @SerializedName("channel")
    public String mChannel = "message";

    /**
     * Starts empty, not null. setBingMembers, setLinks and setAttachs store the caller's list
     * itself, so later changes to it show up in this request, and passing null replaces the empty
     * default.
     */
    @Expose

    @SerializedName("members")
    public List<BingMember> mBingMembers = new ArrayList<>();

    @Expose

    @SerializedName("links")
    public List<BingHyperlink> mLinks = new ArrayList<>();

    @Expose

    @SerializedName("attachments")
    public List<BingAttachment> mAttachs = new ArrayList<>();

    @Expose

    @SerializedName("body")
    public PostBingBody mBody;

    /** when to send, 0 for now */
    @Expose
    @SerializedName("delay_trigger")
    public long mDelayTrigger;

    /** when to remind the recipients who have not confirmed, 0 for never */
    @Expose
    @SerializedName("remind_trigger")
    public long mRemindTrigger;

    /** "broadcast" (replies seen by all) or "unicast" (by the sender only) */
    @Expose
    @SerializedName("reply_policy")
    public String mReplyPolicy = "broadcast";

    /**
     * Created with the request and never replaced. getBingConversation returns this same object,
     * so whatever a caller sets on it is what gets sent.
     */
    @Expose

    @SerializedName("conversation")
    public BingConversation mBingConversation = new BingConversation();

    /**
     * Starts as an empty map. getMetadata returns the live map, so entries a caller puts there are
     * serialized with the request.
     */
    @Expose

    @SerializedName("metadata")
    public HashMap<String, String> mMetadata = new HashMap<>();

    /** whether the content is typed text (else a voice recording); kept on the client */
    public transient boolean mIsTextInputMode;

    /**
     * Returns a request holding only the defaults above: channel "message", reply policy
     * "broadcast", empty lists and map, and an empty conversation.
     */
    public static PostBingRequest newPostBingRequest() {
        return new PostBingRequest();
    }

    public PostBingRequest setFromUserId(String fromUserId) {
        mFromUserId = fromUserId;
        return this;
    }

    public PostBingRequest setFromDomainId(String fromDomainId) {
        mFromDomainId = fromDomainId;
        return this;
    }

    public PostBingRequest setFromType(String fromType) {
        mFromType = fromType;
        return this;
    }

    public PostBingRequest setFromName(String fromName) {
        mFromName = fromName;
        return this;
    }

    public PostBingRequest setPhone(String phone) {
        mPhone = phone;
        return this;
    }

    public PostBingRequest setToId(String toId) {
        mToId = toId;
        return this;
    }

    public PostBingRequest setToDomainId(String toDomainId) {
        mToDomainId = toDomainId;
        return this;
    }

    public PostBingRequest setToType(String toType) {
        mToType = toType;
        return this;
    }

    public PostBingRequest setBingType(String bingType) {
        mBingType = bingType;
        return this;
    }

    public PostBingRequest setChannel(String channel) {
        mChannel = channel;
        return this;
    }

    public PostBingRequest setBingMembers(List<BingMember> bingMembers) {
        mBingMembers = bingMembers;
        return this;
    }

    public PostBingRequest setLinks(List<BingHyperlink> links) {
        mLinks = links;
        return this;
    }

    public PostBingRequest setAttachs(List<BingAttachment> attachs) {
        mAttachs = attachs;
        return this;
    }

    /**
     * Stores the body itself: voice fields set on it later, such as the media id after an upload,
     * still reach the JSON.
     */
    public PostBingRequest setBody(PostBingBody body) {
        mBody = body;
        return this;
    }

    public PostBingRequest setDelayTrigger(long delayTrigger) {
        mDelayTrigger = delayTrigger;
        return this;
    }

    public PostBingRequest setRemindTrigger(long remindTrigger) {
        mRemindTrigger = remindTrigger;
        return this;
    }

    /**
     * Changes only the client-side flag; the JSON body stays the same.
     */
    public PostBingRequest setTextInputMode(boolean textInputMode) {
        mIsTextInputMode = textInputMode;
        return this;
    }

    public String getReplyPolicy() {
        return mReplyPolicy;
    }

    /**
     * Takes any string, with no check against the two policies named on the field.
     */
    public PostBingRequest setReplyPolicy(String replyPolicy) {
        mReplyPolicy = replyPolicy;
        return this;
    }

    /**
     * Returns the live conversation object rather than a copy, so changes made through it are what
     * gets sent.
     */
    public BingConversation getBingConversation() {
        return mBingConversation;
    }

    public HashMap<String, String> getMetadata() {
        return mMetadata;
    }
}
