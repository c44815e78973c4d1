/*
 * A mentioned user with a user id, a domain and a display name. Gson can map it from JSON, and it
 * can appear in list views through ShowListItem. Every title and info getter returns the name, and
 * the other members return empty or default values. Instances come from either constructor or from
 * the Builder.
 */
package com.selnotro.atwork.infrastructure.newmessage.model;

import android.content.Context;
import android.os.Parcel;

import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AtUser implements Serializable, ShowListItem {

    /**
     * Kept fixed so that serialized instances stay readable; changing it makes Java
     * deserialization of previously stored objects fail.
     */
    private static final long serialVersionUID = 235971222150667555L;

    @SerializedName("user_id")
    @Expose
    public String mUserId;

    @SerializedName("user_domain")
    @Expose
    public String mDomainId;

    @SerializedName("name")
    @Expose
    public String mName;

    /**
     * Leaves all fields null; the Builder and reflective deserializers rely on it.
     */
    public AtUser() {

    }


    public AtUser(String userId, String domainId, String name) {
        mUserId = userId;
        mDomainId = domainId;
        mName = name;
    }



    public static Builder newBuilder() {
        return new Builder();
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
        return mName;
    }

    @Override
    public String getParticipantTitle() {
        return mName;
    }

    @Override
    public String getInfo() {
        return mName;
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
    public String getAvatar() {
        // Avatar, phone and status are empty strings rather than null, read time is 0, and the
        // user is never online.
        return "";
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public long getReadTime() {
        return 0;
    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public boolean isOnline() {
        return false;
    }


    @Override
    public boolean isSelect() {
        return false;
    }

    /**
     * Stores nothing, so isSelect stays false after any call.
     */
    @Override
    public void select(boolean select) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {


    }

    public static final class Builder {
        private String mUserId;
        private String mDomainId;
        private String mName;

        private Builder() {
        }

        public Builder setUserId(String userId) {
            this.mUserId = userId;
            return this;
        }

        public Builder setDomainId(String domainId) {
            this.mDomainId = domainId;
            return this;
        }

        public Builder setName(String name) {
            this.mName = name;
            return this;
        }

        /**
         * Copies the current values into a new instance; unset fields stay null, and repeated
         * calls give separate objects.
         */
        public AtUser build() {
            AtUser atUser = new AtUser();
            atUser.mUserId = this.mUserId;
            atUser.mDomainId = this.mDomainId;
            atUser.mName = this.mName;


            return atUser;
        }
    }
}
