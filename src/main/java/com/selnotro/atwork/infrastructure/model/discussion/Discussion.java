/*
 * A discussion (group chat): its id in a domain, the org it belongs to, name, avatar, intro and
 * notice, owner, members, mute state, kind, and the template it was made from. A discussion is a
 * list item (ShowListItem). The local database keeps it as its Gson JSON, and it travels in
 * Parcels the same way; the member contacts shown with it are looked up again after either.
 */
package com.selnotro.atwork.infrastructure.model.discussion;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature;
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate;
import com.selnotro.atwork.infrastructure.model.user.UserHandleBasic;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Discussion implements ShowListItem {

    @SerializedName("discussion_id")
    public String mDiscussionId = "";

    @SerializedName("domain_id")
    public String mDomainId = "";

    /**
     * The code of the org the discussion belongs to; empty for a discussion outside any org.
     */
    @SerializedName("org_id")
    public String mOrgId = "";

    @SerializedName("name")
    public String mName = "";

    @SerializedName("pinyin")
    public String mPinyin = "";

    @SerializedName("avatar")
    public String mAvatar = "";

    @SerializedName("intro")
    public String mIntro = "";

    @SerializedName("notice")
    public String mNotice = "";

    @SerializedName("notice_time")
    public long mNoticeTime = -1;

    @SerializedName("notice_operator")
    public DiscussionOperator mNoticeOperator;

    /**
     * Everyone but the owner is muted until this time; -1 when the discussion is not muted.
     */
    @SerializedName("mute_until")
    public long muteUntil = -1;

    @SerializedName("type")
    public DiscussionType mType = DiscussionType.NORMAL;

    @SerializedName("owner")
    public UserHandleBasic mOwner;

    @SerializedName("timer")
    public TimerInfo mTimerInfo;

    @SerializedName("members")
    public CopyOnWriteArrayList<DiscussionMember> mMemberList = new CopyOnWriteArrayList<>();

    /**
     * The members as the contact lists show them (users with their names and avatars).
     */
    public transient List<ShowListItem> mMemberContactList = new ArrayList<>();

    @SerializedName("template")
    public DiscussionTemplate discussionTemplate;

    private transient boolean mSelect;

    public Discussion() {
    }

    public String getOrgCodeCompatible() {
        return mOrgId == null ? "" : mOrgId;
    }

    public String getOrgId() {
        return mOrgId;
    }

    public boolean isInternalDiscussion() {
        return DiscussionType.INTERNAL_ORG == mType;
    }

    public boolean belongDiscussionTemplate() {
        return DiscussionType.TEMPLATE == mType || null != discussionTemplate;
    }

    /**
     * Members are shown with their employee info (job titles...) when the discussion is in an org.
     */
    public boolean showEmployeeInfo() {
        return !getOrgCodeCompatible().isEmpty();
    }

    public boolean isOwner(String userId) {
        return null != mOwner && null != userId && userId.equals(mOwner.mUserId);
    }

    public boolean isYouOwner(Context context) {
        return isOwner(LoginUserInfo.getInstance().getLoginUserId(context));
    }

    /** The discussion's features (its template's), null without a template. */
    public List<ChatDetailFeature> getMFeatures() {
        return null == discussionTemplate ? null : discussionTemplate.getFeatures();
    }

    /** Whether everyone but the owner is muted now. */
    public boolean isMute() {
        return muteUntil > System.currentTimeMillis();
    }

    /**
     * Whether the current user may not talk now: the discussion or the user is muted, and the user
     * does not own the discussion.
     */
    public boolean isYouChatBanned(Context context) {
        if (isYouOwner(context)) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (muteUntil > now) {
            return true;
        }
        DiscussionMember me = findMemberInfo(LoginUserInfo.getInstance().getLoginUserId(context));
        return null != me && me.muteUntil > now;
    }

    public DiscussionMember findMemberInfo(String userId) {
        if (null == mMemberList || null == userId) {
            return null;
        }
        for (DiscussionMember member : mMemberList) {
            if (userId.equals(member.getId())) {
                return member;
            }
        }
        return null;
    }

    /**
     * The volume type the documents center files this discussion's documents under.
     */
    public String getDocDiscussionType() {
        if (DiscussionType.INTERNAL_ORG == mType || DiscussionType.SYSTEM == mType) {
            return "org_discussion";
        }
        if (DiscussionType.TEMPLATE == mType) {
            return "template_discussion";
        }
        return "discussion";
    }

    public String getDocOwnerCodeCompatible() {
        return getOrgCodeCompatible();
    }

    @Override
    public String getId() {
        return mDiscussionId;
    }

    @Override
    public String getDomainId() {
        return mDomainId;
    }

    @Override
    public String getTitle() {
        return mName;
    }

    @Override
    public String getTitleI18n(Context context) {
        return mName;
    }

    @Override
    public String getTitlePinyin() {
        return mPinyin;
    }

    @Override
    public String getParticipantTitle() {
        return mName;
    }

    @Override
    public String getAvatar() {
        return mAvatar;
    }

    @Override
    public String getInfo() {
        return mIntro;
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

    public static final Creator<Discussion> CREATOR = new Creator<Discussion>() {
        @Override
        public Discussion createFromParcel(Parcel source) {
            Discussion discussion = new Gson().fromJson(source.readString(), Discussion.class);
            discussion.mMemberContactList = new ArrayList<>();
            discussion.mSelect = 1 == source.readInt();
            return discussion;
        }

        @Override
        public Discussion[] newArray(int size) {
            return new Discussion[size];
        }
    };

    /**
     * When the discussion was created and last changed.
     */
    public static class TimerInfo {

        @SerializedName("create_time")
        public long mCreateTime = -1;

        @SerializedName("modify_time")
        public long mModifyTime = -1;
    }
}
