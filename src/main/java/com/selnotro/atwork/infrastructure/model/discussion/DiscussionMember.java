/*
 * A member of a discussion: who it is (user id in a domain), the name and avatar shown in the
 * discussion, the ids of the member tags the owner gave it, and until when it is muted. A member
 * is a list item (ShowListItem), e.g. in the muted-members list, and travels in Parcels as its
 * JSON.
 */
package com.selnotro.atwork.infrastructure.model.discussion;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.CommonId;
import com.selnotro.atwork.infrastructure.model.ShowListItem;

import java.util.List;

public class DiscussionMember implements ShowListItem {

    @SerializedName("discussion_id")
    public String discussionId = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("domain_id")
    public String domainId = "";

    /**
     * The member's id as join requests carry it.
     */
    @SerializedName("member_id")
    public CommonId memberId = new CommonId();

    @SerializedName("name")
    public String name = "";

    @SerializedName("avatar")
    public String avatar = "";

    @SerializedName("tags")
    public List<String> tags;

    /** When the member joined the discussion (epoch milliseconds, as the server writes it). */
    @SerializedName("join_time")
    public String joinTime;

    /**
     * Muted until this time; -1 when not muted.
     */
    @SerializedName("mute_until")
    public long muteUntil = -1;

    private transient boolean mSelect;

    public boolean isMute() {
        return muteUntil > System.currentTimeMillis();
    }

    /**
     * The member's user id.
     */
    @Override
    public String getId() {
        if ((userId == null || userId.isEmpty()) && memberId != null) {
            return memberId.getId();
        }
        return userId;
    }

    @Override
    public String getDomainId() {
        if ((domainId == null || domainId.isEmpty()) && memberId != null) {
            return memberId.getDomainId();
        }
        return domainId;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getTitleI18n(Context context) {
        return name;
    }

    @Override
    public String getTitlePinyin() {
        return "";
    }

    @Override
    public String getParticipantTitle() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getInfo() {
        return "";
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public long getReadTime() {
        return -1;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void select(boolean isSelect) {
        mSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
        dest.writeInt(mSelect ? 1 : 0);
    }

    public static final Creator<DiscussionMember> CREATOR = new Creator<DiscussionMember>() {
        @Override
        public DiscussionMember createFromParcel(Parcel source) {
            DiscussionMember member = new Gson().fromJson(source.readString(), DiscussionMember.class);
            member.mSelect = 1 == source.readInt();
            return member;
        }

        @Override
        public DiscussionMember[] newArray(int size) {
            return new DiscussionMember[size];
        }
    };
}
