/*
 * The logged-in user as the app keeps it (stored as JSON): id in its domain, user name, display
 * name and avatar, and the password the user logged in with, which unlocking checks again.
 */
package com.selnotro.atwork.infrastructure.model.user;

import com.google.gson.annotations.SerializedName;

public class LoginUserBasic {

    @SerializedName("user_id")
    public String mUserId = "";

    @SerializedName("domain_id")
    public String mDomainId = "";

    @SerializedName("username")
    public String mUsername = "";

    @SerializedName("name")
    public String mName = "";

    @SerializedName("avatar")
    public String mAvatar = "";

    @SerializedName("password")
    public String password = "";

    public LoginUserBasic() {
    }

    /**
     * The user as a handle with the name and avatar to show.
     */
    public UserHandleInfo toUserHandleInfo() {
        UserHandleInfo info = new UserHandleInfo();
        info.mUserId = mUserId;
        info.mDomainId = mDomainId;
        info.mUsername = mUsername;
        info.mShowName = mName;
        info.mAvatar = mAvatar;
        return info;
    }
}
