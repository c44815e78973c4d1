/*
 * Body of an edit of a sent bing: its recipients, links, attachments, type and content.
 */
package com.selnotro.atwork.api.sdk.bing.requestJson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.w6s.module.bing.model.BingAttachment;
import com.w6s.module.bing.model.BingHyperlink;
import com.w6s.module.bing.model.BingMember;

import java.util.ArrayList;
import java.util.List;

public class EditBingRequest {

    @Expose

    @SerializedName("type")
    public String mBingType;

    /**
     * Members, links and attachments start as empty lists, not null. The setters store the
     * caller's list itself, so later changes to that list show up in this request.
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

    /** whether the content is typed text (else a voice recording); kept on the client */
    public transient boolean mIsTextInputMode;

    /**
     * Returns an empty EditBingRequest; the type, members, links, attachments and body stay at
     * their defaults until the setters change them.
     */
    public static EditBingRequest newPostBingRequest() {
        return new EditBingRequest();
    }

    public EditBingRequest setBingType(String bingType) {
        mBingType = bingType;
        return this;
    }

    public EditBingRequest setBingMembers(List<BingMember> bingMembers) {
        mBingMembers = bingMembers;
        return this;
    }

    public EditBingRequest setLinks(List<BingHyperlink> links) {
        mLinks = links;
        return this;
    }

    public EditBingRequest setAttachs(List<BingAttachment> attachs) {
        mAttachs = attachs;
        return this;
    }

    /**
     * Sets only the client-side flag; nothing the server receives changes.
     */
    public EditBingRequest setTextInputMode(boolean textInputMode) {
        mIsTextInputMode = textInputMode;
        return this;
    }

    /**
     * Stores the caller's PostBingBody itself, so later changes to that body show up in this
     * request.
     */
    public EditBingRequest setBody(PostBingBody body) {
        mBody = body;
        return this;
    }
}
