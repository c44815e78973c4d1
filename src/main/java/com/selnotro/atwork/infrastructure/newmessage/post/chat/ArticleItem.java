/*
 * The content of a shared item: a link (url, title, summary, cover), a location (coordinates,
 * address, place name), a contact card (the user's id, name, avatar, job) or an org invitation
 * (org code, name, avatar). Which fields are set depends on the share type.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ArticleItem implements Serializable {

    @Expose
    @SerializedName("url")
    public String url = "";

    @Expose
    @SerializedName("title")
    public String title = "";

    @Expose
    @SerializedName("summary")
    public String summary = "";

    @Expose
    @SerializedName("avatar")
    public String mCoverUrl = "";

    /**
     * Extra link attributes as name/value pairs (see ShareChatMessage.LinkShareAttribute).
     */
    @Expose
    @SerializedName("attributes")
    public List<Map<String, String>> attribute;

    @Expose
    public double mLatitude;

    @Expose
    public double mLongitude;

    @Expose
    public String mAddress;

    /**
     * Name of the place (area of interest) at the location.
     */
    @Expose
    public String mAoi;

    @Expose
    public String mShareUserId;

    @Expose
    public String mShareDomainId;

    @Expose
    public String mShareName;

    @Expose
    public String mShareUserName;

    @Expose
    public String mShareUserAvatar;

    @Expose
    public String mShareUserSignature;

    @Expose
    public String mShareUserGender;

    @Expose
    public String mShareUserJobOrgCode;

    @Expose
    public String mShareUserJobTitle;

    @Expose
    public String mOrgCode;

    @Expose
    public String mOrgName;

    @Expose
    public String mOrgAvatar;

    /**
     * The name a contact card shows: the card's name, else the user name.
     */
    public String getBusinessCardName() {
        if (mShareName != null && !mShareName.isEmpty()) {
            return mShareName;
        }
        return mShareUserName == null ? "" : mShareUserName;
    }
}
