/*
 * A user of the messaging domain as the contact lists, avatars and message headers show them.
 * A user is a list item (ShowListItem) and travels in Parcels and Intents.
 */
package com.selnotro.atwork.infrastructure.model.user;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;

import java.util.ArrayList;
import java.util.List;

public class User implements ShowListItem {

    /**
     * The status of an account that was created but never logged in.
     */
    public static final String STATUS_INITIALIZED = "initialized";

    @Expose
    @SerializedName("user_id")
    public String mUserId = "";

    @Expose
    @SerializedName("domain_id")
    public String mDomainId = "";

    @Expose
    @SerializedName("username")
    public String mUsername = "";

    @Expose
    @SerializedName("name")
    public String mName = "";

    @Expose
    @SerializedName("tw_name")
    public String mTwName = "";

    @Expose
    @SerializedName("avatar")
    public String mAvatar = "";

    /** whether this is the file transfer helper (the chat with one's own other devices) */
    public boolean mFileTransfer;

    @Expose
    @SerializedName("phone")
    public String mPhone = "";

    @Expose
    @SerializedName("email")
    public String mEmail = "";

    @Expose
    @SerializedName("pinyin")
    public String mPinyin = "";

    @Expose
    @SerializedName("account_name")
    public String mAccountName = "";

    @Expose
    @SerializedName("status")
    public String mStatus = "";

    @Expose
    @SerializedName("cloud_auth_enabled")
    public boolean mCloudAuthEnabled;

    @Expose
    @SerializedName("online")
    public boolean mOnline;

    @Expose
    @SerializedName("badge")
    public UserEmblemInfo mUserEmblemInfo = new UserEmblemInfo();

    /**
     * The name the anniversary card greets, "first,rest" when the server gives several parts.
     */
    @Expose
    @SerializedName("anniversary_name")
    public String anniversaryName = "";

    public boolean mSelect;

    public User() {
    }

    /**
     * Reads back exactly the sequence writeToParcel writes, so a new field must be added at the
     * same position in both, or every field after it is read from the wrong slot. mFileTransfer
     * and mReadTime are not in the Parcel, so a copy made this way has false and -1.
     */
    protected User(Parcel in) {
        mUserId = in.readString();
        mDomainId = in.readString();
        mUsername = in.readString();
        mName = in.readString();
        mTwName = in.readString();
        mAvatar = in.readString();
        mPhone = in.readString();
        mEmail = in.readString();
        mPinyin = in.readString();
        mAccountName = in.readString();
        mStatus = in.readString();
        mCloudAuthEnabled = in.readByte() != 0;
        mOnline = in.readByte() != 0;
        // A badge written as null comes back null, which getOrCreateUserEmblemInfo and the emblem
        // getters allow for.
        mUserEmblemInfo = in.readParcelable(UserEmblemInfo.class.getClassLoader());
        anniversaryName = in.readString();
        mSelect = in.readByte() != 0;
    }

    /**
     * Whether userId is the logged-in user.
     */
    public static boolean isYou(Context context, String userId) {
        // A null or empty id is never taken as the logged-in user, whatever login id is stored.
        if (userId == null || userId.isEmpty()) {
            return false;
        }
        return userId.equals(LoginUserInfo.getInstance().getLoginUserId(context));
    }

    public static boolean isInitialized(String status) {
        // Case is ignored, so "INITIALIZED" counts too; a null status gives false.
        return STATUS_INITIALIZED.equalsIgnoreCase(status);
    }

    public static List<String> toUserIdList(List<? extends User> users) {
        // A null list gives an empty list, never null; the ids keep the users' order, duplicates
        // included.
        List<String> ids = new ArrayList<>();
        if (users != null) {
            for (User user : users) {
                ids.add(user.mUserId);
            }
        }
        return ids;
    }

    /**
     * The name to show: the display name, else the username.
     */
    public String getShowName() {
        // E.g. a name of "" with username "jdoe" gives "jdoe"; when mName is null the username is
        // returned even if it is null too.
        return mName != null && !mName.isEmpty() ? mName : mUsername;
    }

    /**
     * The badge info to edit; a user read without one (null after parcel or JSON) gets a new one.
     */
    public UserEmblemInfo getOrCreateUserEmblemInfo() {
        if (null == mUserEmblemInfo) {
            mUserEmblemInfo = new UserEmblemInfo();
        }
        return mUserEmblemInfo;
    }

    /**
     * The badge portrait the user wears, or "".
     */
    public String getEmblemPortrait() {
        return mUserEmblemInfo == null || mUserEmblemInfo.getPortraitAvatar() == null ? "" : mUserEmblemInfo.getPortraitAvatar();
    }

    /**
     * The small icon of the badge the user wears, or "".
     */
    public String getEmblemSmallIcon() {
        return mUserEmblemInfo == null || mUserEmblemInfo.getEmblemIcon() == null ? "" : mUserEmblemInfo.getEmblemIcon();
    }

    @Override
    public String getId() {
        return mUserId;
    }

    @Override
    public String getDomainId() {
        return mDomainId;
    }

    @Override
    public String getTitle() {
        return getShowName();
    }

    @Override
    public String getTitleI18n(Context context) {
        // No language is chosen here: the context is ignored and mTwName is not consulted.
        return getShowName();
    }

    @Override
    public String getTitlePinyin() {
        return mPinyin;
    }

    @Override
    public String getParticipantTitle() {
        return getShowName();
    }

    @Override
    public String getAvatar() {
        return mAvatar;
    }

    @Override
    public String getInfo() {
        // List rows show the phone number as the line under the title.
        return mPhone;
    }

    @Override
    public String getPhone() {
        return mPhone;
    }

    @Override
    public String getStatus() {
        return mStatus;
    }

    /**
     * -1 means no read time has been set; being transient, Gson does not read or write it, and the
     * Parcel does not carry it.
     */
    private transient long mReadTime = -1;

    @Override
    public long getReadTime() {
        return mReadTime;
    }

    public void setReadTime(long readTime) {
        mReadTime = readTime;
    }

    @Override
    public boolean isOnline() {
        return mOnline;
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        // Only the user id counts, so the same id in two domains compares equal, and a user with a
        // null id equals only itself.
        return mUserId != null && mUserId.equals(user.mUserId);
    }

    @Override
    public int hashCode() {
        // Built from the id alone to agree with equals, so users can be kept in hash sets and used
        // as map keys by id.
        return mUserId == null ? 0 : mUserId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserId);
        dest.writeString(mDomainId);
        dest.writeString(mUsername);
        dest.writeString(mName);
        dest.writeString(mTwName);
        dest.writeString(mAvatar);
        dest.writeString(mPhone);
        dest.writeString(mEmail);
        dest.writeString(mPinyin);
        dest.writeString(mAccountName);
        dest.writeString(mStatus);
        dest.writeByte((byte) (mCloudAuthEnabled ? 1 : 0));
        dest.writeByte((byte) (mOnline ? 1 : 0));
        // Hands on the same flags so the badge writes itself under the caller's rules; the
        // constructor reads it with UserEmblemInfo's class loader.
        dest.writeParcelable(mUserEmblemInfo, flags);
        dest.writeString(anniversaryName);
        // mSelect goes last, matching the last read in the Parcel constructor.
        dest.writeByte((byte) (mSelect ? 1 : 0));
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
