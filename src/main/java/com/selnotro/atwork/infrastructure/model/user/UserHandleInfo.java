/*
 * A user handle (id in a domain) with what is needed to show the user: name, username, avatar.
 */
package com.selnotro.atwork.infrastructure.model.user;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserHandleInfo extends UserHandleBasic {

    @Expose
    @SerializedName("name")
    public String mShowName = "";

    @Expose
    @SerializedName("username")
    public String mUsername = "";

    @Expose
    @SerializedName("avatar")
    public String mAvatar = "";

    public UserHandleInfo() {
    }

    /** The name shown for the user (the "name" the server sends). */
    public String getName() {
        return mShowName;
    }

    protected UserHandleInfo(Parcel in) {
        super(in);
        this.mShowName = in.readString();
        this.mUsername = in.readString();
        this.mAvatar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mShowName);
        dest.writeString(this.mUsername);
        dest.writeString(this.mAvatar);
    }

    public static final Creator<UserHandleInfo> CREATOR = new Creator<UserHandleInfo>() {
        @Override
        public UserHandleInfo createFromParcel(Parcel source) {
            return new UserHandleInfo(source);
        }

        @Override
        public UserHandleInfo[] newArray(int size) {
            return new UserHandleInfo[size];
        }
    };
}
