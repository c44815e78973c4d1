/*
 * One conversation of the session list: who it is with (identifier, type, domain), what it
 * last showed, its unread count and how a tap opens it (entryType/entryValue for entries that
 * open a URL or a helper list instead of a chat).
 */
package com.selnotro.atwork.infrastructure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Session implements Serializable, Parcelable {

    public static final String DISCUSSION_HELPER_PREFIX = "w6s_discussion_helper_";

    @Expose
    public String identifier;

    @Expose
    public String mDomainId;

    @Expose
    public SessionType type = SessionType.User;

    @Expose
    public String name;

    @Expose
    public String avatar;

    @Expose
    public String orgId;

    @Expose
    public long lastTimestamp;

    @Expose
    public String lastMessageId;

    @Expose
    public String lastMessageText;

    @Expose
    public ShowType lastMessageShowType = ShowType.Text;

    @Expose
    public int unread;

    /**
     * Unread notices counted without a message behind them (for instance the discussion helper).
     */
    @Expose
    public int fakeNoticeUnread;

    /**
     * Ids of the session's unread messages, where the screen keeps them in memory; null otherwise.
     */
    public java.util.Set<String> unreadMessageIdSet;

    @Expose
    public boolean top;

    @Expose
    public boolean remoteTop;

    @Expose
    public boolean notifyEnabled = true;

    @Expose
    public EntryType entryType = EntryType.Normal;

    @Expose
    public String entryValue;

    @Expose
    public String entryId;

    @Expose
    public String draft;

    /**
     * The unsent rich-text draft, as JSON.
     */
    @Expose
    public String richDraft;

    /**
     * Identifier of the session that gathers the shielded discussions of a domain.
     */
    public static String getDiscussionConversationHelperId(String domainId) {
        return DISCUSSION_HELPER_PREFIX + domainId;
    }

    public String getId() {
        return identifier;
    }

    /** Whether this is the helper session that gathers a domain's shielded discussions. */
    public boolean isDiscussionConversationHelper() {
        return null != identifier && identifier.startsWith(DISCUSSION_HELPER_PREFIX);
    }

    public boolean havingUnread() {
        return 0 < getUnread();
    }

    public String getDomainId() {
        return mDomainId;
    }

    public boolean isRemoteTop() {
        return remoteTop;
    }

    public void clearUnread() {
        unread = 0;
        fakeNoticeUnread = 0;
    }

    public void addFakeNoticeUnread() {
        fakeNoticeUnread++;
    }

    public int getUnread() {
        return unread + fakeNoticeUnread;
    }

    public boolean isUserType() {
        return SessionType.User == type || SessionType.FederationUser == type;
    }

    public boolean isW6sUserType() {
        return SessionType.User == type;
    }

    public boolean isDiscussionType() {
        return SessionType.Discussion == type || SessionType.FederationDiscussion == type;
    }

    public boolean isW6sDiscussionType() {
        return SessionType.Discussion == type;
    }

    public boolean isFederationType() {
        return SessionType.FederationUser == type || SessionType.FederationDiscussion == type;
    }

    public boolean isFederationDiscussionType() {
        return SessionType.FederationDiscussion == type;
    }

    public boolean isAppType() {
        return type != null && type.isApp();
    }

    public boolean isServiceType() {
        return SessionType.Service == type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Session)) return false;
        Session other = (Session) o;
        return identifier != null && identifier.equals(other.identifier);
    }

    @Override
    public int hashCode() {
        return identifier == null ? 0 : identifier.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A session travels in a Parcel as its JSON.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), Session.class);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    /**
     * How the last message is shown in the list.
     */
    public enum ShowType {
        Text,
        Notice,
        At,
        Draft,
        Emergency
    }

    /**
     * What a tap on the session opens.
     */
    public enum EntryType {
        Normal,
        To_URL,
        DISCUSSION_HELPER
    }
}
