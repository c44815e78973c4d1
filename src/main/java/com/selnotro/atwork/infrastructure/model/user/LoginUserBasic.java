/*
 * The logged-in user as kept locally between launches: id and domain, login name, display name,
 * avatar and the password typed at login (checked again by the app lock).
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

    public UserHandleInfo toUserHandleInfo() {
        UserHandleInfo info = new UserHandleInfo();
        info.mUserId = mUserId;
        info.mDomainId = mDomainId;
        info.mShowName = mName;
        info.mUsername = mUsername;
        info.mAvatar = mAvatar;
        return info;
    }
}
