/*
 * Holds one bing (a text or voice notice sent to a user or discussion) together with its local
 * tracking state: who replied, whose replies are unread, who has not confirmed, members, links and
 * attachments. Rooms are built either from an incoming BingPostMessage through newBingRoom or from
 * an outgoing PostBingRequest through convertFromPostBingReq. The confirm and reply sets then feed
 * hasUnreadNotice, and hasUnreadNotice feeds isLegal, which decides whether the room is kept when
 * compared with the domain's message pull cutoff. Rooms travel between Android components as
 * Parcelables, and every read path must mirror the field order used in writeToParcel.
 */
package com.selnotro.atwork.modules.bing.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.selnotro.atwork.api.sdk.bing.requestJson.PostBingRequest;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.model.SourceType;
import com.selnotro.atwork.infrastructure.model.discussion.Discussion;
import com.selnotro.atwork.infrastructure.model.user.User;
import com.selnotro.atwork.infrastructure.newmessage.model.ParticipantType;
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingTextMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingType;
import com.selnotro.atwork.infrastructure.newmessage.post.bing.BingVoiceMessage;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager;
import com.w6s.module.bing.model.BingAttachment;
import com.w6s.module.bing.model.BingHyperlink;
import com.w6s.module.bing.model.BingMember;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class BingRoom implements Parcelable {

    public String mBingMsgId;
    public String mBingId;
    public BingPostMessage mBingPostMessage;
    public ReadStatus mBingPostMessageReadStatus;

    public String mBingDomainId;
    public SourceType mSourceType;
    public String mDiscussionId;
    public String mOrgCode;

    public BingType mBingType;
    public String mContent;
    public String mVoiceMediaId;
    public int mVoiceDuration;
    public long mTime;
    public String mSponsorUserId;
    public String mSponsorDomainId;
    public boolean mStar;
    public HashSet<String> mReplyIdList;          //已回复的人
    public HashSet<String> mUnReadReplayIdList;  //未读的已回复的人
    public boolean mAt;
    public String mAtReplyId;
    /**
     * User ids that have not yet confirmed the bing; its size gives getUnConfirmCount and
     * isAllConfirm, and the login user's presence here yields NOT_CONFIRMED.
     */
    public HashSet<String> mNotConfirmList;
    public ArrayList<BingMember> mMemberList;
    public List<BingHyperlink> mLinkList;
    public ArrayList<BingAttachment> mAttachList;

    public boolean isSelfInGroup(Context context) {
        return false;
    }

    public enum ConfirmStatus {
        CONFIRMED,
        NOT_CONFIRMED,
        NOT_IN_GROUP
    }

    /**
     * Membership is checked first, so a user outside the group gets NOT_IN_GROUP even if their id
     * sits in mNotConfirmList; otherwise the answer depends only on whether the login user id is
     * in that set.
     */
    public ConfirmStatus isSelfLocalConfirmStatus(Context context) {
        if (!isSelfInGroup(context)) {
            return ConfirmStatus.NOT_IN_GROUP;
        }

        if (mNotConfirmList.contains(LoginUserInfo.getInstance().getLoginUserId(context))) {
            return ConfirmStatus.NOT_CONFIRMED;
        }
        return ConfirmStatus.CONFIRMED;
    }

    /**
     * Uses the same checks, in the same order, as isSelfLocalConfirmStatus.
     */
    public ConfirmStatus isSelfConfirmStatus(Context context) {
        if (!isSelfInGroup(context)) {
            return ConfirmStatus.NOT_IN_GROUP;
        }

        if (mNotConfirmList.contains(LoginUserInfo.getInstance().getLoginUserId(context))) {
            return ConfirmStatus.NOT_CONFIRMED;
        }
        return ConfirmStatus.CONFIRMED;

    }

    /**
     * Starts every collection empty rather than null, so the size and contains checks in the
     * counters work on a freshly built room without null guards.
     */
    public BingRoom() {
        mReplyIdList = new HashSet<>();
        mUnReadReplayIdList = new HashSet<>();
        mNotConfirmList = new HashSet<>();
        mMemberList = new ArrayList<>();
        mLinkList = new ArrayList<>();
        mAttachList = new ArrayList<>();
    }

    public int getUnConfirmCount() {
        return mNotConfirmList.size();
    }

    /**
     * Linear scan over the member list comparing user ids; with no members it returns false
     * without touching userId, but with members a null userId throws NullPointerException.
     */
    public boolean hasUserInGroup(String userId) {
        if (!ListUtil.isEmpty(mMemberList)) {
            for (BingMember member : mMemberList) {
                if (userId.equals(member.mUserId)) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isSelfSponsor(Context context) {
        return User.isYou(context, mSponsorUserId);
    }

    public boolean isAllConfirm() {
        return mNotConfirmList.size() == 0;
    }

    public boolean hasUnreadReplyStatus() {
        return mUnReadReplayIdList.size() > 0;
    }

    /**
     * Reads the login user through the application-wide base context, so no Context parameter is
     * needed; an unconfirmed self or any unread reply counts as unread.
     */
    public boolean hasUnreadNotice() {
        if (ConfirmStatus.NOT_CONFIRMED == isSelfLocalConfirmStatus(BaseApplicationLike.baseContext)) {
            return true;
        }

        if (hasUnreadReplyStatus()) {
            return true;
        }

        return false;
    }

    /**
     * A cutoff of -1 disables the check, and rooms with an unread notice are kept regardless of
     * age. Otherwise a room is legal only if delivered at or after the cutoff, e.g. cutoff 1000
     * with mTime 900 gives false, and mTime 1000 gives true.
     */
    public boolean isLegal() {
        long messageTime = DomainSettingsManager.getInstance().getMessagePullLatestTime();

        if (-1 == messageTime) {
            return true;
        }

        if (hasUnreadNotice()) {
            return true;
        }

        return messageTime <= mTime;
    }

    public boolean hasReply() {
        return mReplyIdList.size() > 0;
    }

    /**
     * Copies type-specific fields by runtime subclass: text takes the content, voice takes
     * duration and media id. Any other subclass leaves mBingType, mContent and the voice fields
     * unset.
     */
    public static BingRoom newBingRoom(BingPostMessage bingPostMessage) {
        BingRoom bingRoom = new BingRoom();
        if (bingPostMessage instanceof BingTextMessage) {
            BingTextMessage bingTextMessage = (BingTextMessage) bingPostMessage;
            bingRoom.mBingType = BingType.TEXT;
            bingRoom.mContent = bingTextMessage.mContent;
        } else if (bingPostMessage instanceof BingVoiceMessage) {
            BingVoiceMessage bingVoiceMessage = (BingVoiceMessage) bingPostMessage;
            bingRoom.mBingType = BingType.VOICE;
            bingRoom.mVoiceDuration = bingVoiceMessage.mDuration;
            bingRoom.mVoiceMediaId = bingVoiceMessage.mMediaId;
        }

        bingRoom.mBingPostMessage = bingPostMessage;
        // The message's from-domain fills both mBingDomainId and mSponsorDomainId further down.
        bingRoom.mBingPostMessageReadStatus = bingPostMessage.read;
        bingRoom.mBingId = bingPostMessage.mBingId;
        bingRoom.mBingDomainId = bingPostMessage.mFromDomain;
        // Only discussion-targeted bings get a discussion id and org code; every other target type
        // is treated as a direct user bing.
        if (ParticipantType.Discussion == bingPostMessage.mToType) {
            bingRoom.mSourceType = SourceType.DISCUSSION;
            bingRoom.mDiscussionId = bingPostMessage.to;

            bingRoom.mOrgCode = bingPostMessage.mOrgCode;

            // Falls back to the stored discussion for the org code only when the message carries
            // none and does carry the sender's name in the discussion. The query is synchronous,
            // so this factory can block on the lookup.
            if (StringUtils.isEmpty(bingRoom.mOrgCode)) {
                if (!StringUtils.isEmpty(bingPostMessage.mMyNameInDiscussion)) {
                    Discussion discussion = DiscussionManager.getInstance().queryDiscussionSync(BaseApplicationLike.baseContext, bingPostMessage.getDiscussionId(), false);
                    if (null != discussion) {
                        bingRoom.mOrgCode = discussion.getOrgCodeCompatible();
                    }
                }
            }
        } else {
            bingRoom.mSourceType = SourceType.USER;
        }

        // The delivery time becomes mTime, the value that isLegal compares against the pull
        // cutoff.
        bingRoom.mTime = bingPostMessage.deliveryTime;
        bingRoom.mSponsorUserId = bingPostMessage.from;

        bingRoom.mSponsorDomainId = bingPostMessage.mFromDomain;
        return bingRoom;
    }

    /**
     * Builds a local room for a bing being sent, with a fresh random UUID as mBingId. Any type
     * string that does not match TEXT's string form case-insensitively becomes VOICE. Text and
     * voice body fields are copied whatever the type, so unused ones keep whatever the request
     * held; the target, discussion and time fields stay unset.
     */
    public static BingRoom convertFromPostBingReq(PostBingRequest postBingRequest) {
        BingRoom bingRoom = new BingRoom();
        bingRoom.mBingId = UUID.randomUUID().toString();
        if (postBingRequest.mBingType.equalsIgnoreCase(BingType.TEXT.toString())) {
            bingRoom.mBingType = BingType.TEXT;
        } else {
            bingRoom.mBingType = BingType.VOICE;
        }
        bingRoom.mContent = postBingRequest.mBody.mTextContent;
        bingRoom.mVoiceDuration = postBingRequest.mBody.mVoiceDuration;
        bingRoom.mVoiceMediaId = postBingRequest.mBody.mVoiceMediaId;

        bingRoom.mSponsorUserId = postBingRequest.mFromUserId;
        bingRoom.mSponsorDomainId = postBingRequest.mFromDomainId;
        return bingRoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Enum fields are written as ordinals with -1 standing for null, so reordering ReadStatus,
     * SourceType or BingType changes how parcelled values decode. mBingPostMessage is not written,
     * so it is null on any room rebuilt from a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mBingMsgId);
        dest.writeString(this.mBingId);
        dest.writeInt(this.mBingPostMessageReadStatus == null ? -1 : this.mBingPostMessageReadStatus.ordinal());
        dest.writeString(this.mBingDomainId);
        dest.writeInt(this.mSourceType == null ? -1 : this.mSourceType.ordinal());
        dest.writeString(this.mDiscussionId);
        dest.writeString(this.mOrgCode);
        dest.writeInt(this.mBingType == null ? -1 : this.mBingType.ordinal());
        dest.writeString(this.mContent);
        dest.writeString(this.mVoiceMediaId);
        dest.writeInt(this.mVoiceDuration);
        dest.writeLong(this.mTime);
        dest.writeString(this.mSponsorUserId);
        dest.writeString(this.mSponsorDomainId);
        // Booleans go out as a single byte, 1 or 0; the readers treat any non-zero byte as true.
        dest.writeByte(this.mStar ? (byte) 1 : (byte) 0);
        // The hash sets go through Java serialization, and the readers cast them back to
        // HashSet<String>.
        dest.writeSerializable(this.mReplyIdList);
        dest.writeSerializable(this.mUnReadReplayIdList);
        dest.writeByte(this.mAt ? (byte) 1 : (byte) 0);
        dest.writeString(this.mAtReplyId);
        dest.writeSerializable(this.mNotConfirmList);
        // Typed lists need each element's CREATOR on the read side, in this same list order.
        dest.writeTypedList(this.mMemberList);
        dest.writeTypedList(this.mLinkList);
        dest.writeTypedList(this.mAttachList);
    }

    /**
     * Refills an existing instance from a parcel. Every read must stay in exactly the order of
     * writeToParcel, because a parcel carries no field names and one shift misreads every later
     * field.
     */
    public void readFromParcel(Parcel source) {
        this.mBingMsgId = source.readString();
        this.mBingId = source.readString();
        int tmpMReadStatus = source.readInt();
        // -1 maps back to null, and any other value indexes values() directly, so an ordinal
        // outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.mBingPostMessageReadStatus = tmpMReadStatus == -1 ? null : ReadStatus.values()[tmpMReadStatus];
        this.mBingDomainId = source.readString();

        int tmpMSourceType = source.readInt();
        this.mSourceType = tmpMSourceType == -1 ? null : SourceType.values()[tmpMSourceType];

        this.mDiscussionId = source.readString();
        this.mOrgCode = source.readString();
        int tmpMBingType = source.readInt();
        this.mBingType = tmpMBingType == -1 ? null : BingType.values()[tmpMBingType];
        this.mContent = source.readString();
        this.mVoiceMediaId = source.readString();
        this.mVoiceDuration = source.readInt();
        this.mTime = source.readLong();
        this.mSponsorUserId = source.readString();
        this.mSponsorDomainId = source.readString();
        this.mStar = source.readByte() != 0;
        this.mReplyIdList = (HashSet<String>) source.readSerializable();
        this.mUnReadReplayIdList = (HashSet<String>) source.readSerializable();
        this.mAt = source.readByte() != 0;
        this.mAtReplyId = source.readString();
        this.mNotConfirmList = (HashSet<String>) source.readSerializable();
        this.mMemberList = source.createTypedArrayList(BingMember.CREATOR);
        this.mLinkList = source.createTypedArrayList(BingHyperlink.CREATOR);
        this.mAttachList = source.createTypedArrayList(BingAttachment.CREATOR);
    }

    /**
     * Two rooms are equal when their mBingId strings match, whatever their other state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BingRoom bingRoom = (BingRoom) o;
        return mBingId.equals(bingRoom.mBingId);
    }

    @Override
    public int hashCode() {
        return mBingId == null ? 0 : mBingId.hashCode();
    }

    /**
     * Mirrors readFromParcel field for field; a change to the parcel layout must be made here, in
     * readFromParcel and in writeToParcel together.
     */
    protected BingRoom(Parcel in) {
        this.mBingMsgId = in.readString();
        this.mBingId = in.readString();
        int tmpMBingPostMessageReadStatus = in.readInt();
        this.mBingPostMessageReadStatus = tmpMBingPostMessageReadStatus == -1 ? null : ReadStatus.values()[tmpMBingPostMessageReadStatus];
        this.mBingDomainId = in.readString();
        int tmpMSourceType = in.readInt();
        this.mSourceType = tmpMSourceType == -1 ? null : SourceType.values()[tmpMSourceType];
        this.mDiscussionId = in.readString();
        this.mOrgCode = in.readString();
        int tmpMBingType = in.readInt();
        this.mBingType = tmpMBingType == -1 ? null : BingType.values()[tmpMBingType];
        this.mContent = in.readString();
        this.mVoiceMediaId = in.readString();
        this.mVoiceDuration = in.readInt();
        this.mTime = in.readLong();
        this.mSponsorUserId = in.readString();
        this.mSponsorDomainId = in.readString();
        this.mStar = in.readByte() != 0;
        this.mReplyIdList = (HashSet<String>) in.readSerializable();
        this.mUnReadReplayIdList = (HashSet<String>) in.readSerializable();
        this.mAt = in.readByte() != 0;
        this.mAtReplyId = in.readString();
        this.mNotConfirmList = (HashSet<String>) in.readSerializable();
        this.mMemberList = in.createTypedArrayList(BingMember.CREATOR);
        this.mLinkList = in.createTypedArrayList(BingHyperlink.CREATOR);
        this.mAttachList = in.createTypedArrayList(BingAttachment.CREATOR);
    }

    /**
     * Lets Android rebuild rooms from a parcel through the protected constructor and allocate
     * arrays of them.
     */
    public static final Creator<BingRoom> CREATOR = new Creator<BingRoom>() {
        @Override
        public BingRoom createFromParcel(Parcel source) {
            return new BingRoom(source);
        }

        @Override
        public BingRoom[] newArray(int size) {
            return new BingRoom[size];
        }
    };
}
