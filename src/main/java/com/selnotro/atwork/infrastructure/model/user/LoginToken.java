/*
 * Login credentials mapped from the server's snake_case JSON keys by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle fields
 * in exactly the same order, so a new field has to be added to both at the same position.
 */
package com.selnotro.atwork.infrastructure.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginToken implements Parcelable {

    /**
     * 当前登陆的账号里面是否需要初始化密码
     */
    @SerializedName("initial_password")
    public boolean needInitPwd = false;

    /**
     * 系统访问受限的凭证
     */
    @SerializedName("access_token")
    public String accessToken;

    /**
     * 系统访问的失效/刷新凭证
     */
    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * 颁发凭证的时间
     */
    @SerializedName("issued_time")
    public String issuedTime;

    /**
     * token过期时间
     */
    @SerializedName("expire_time")
    public long expireTime;


    /**
     * 客户端id
     */
    @SerializedName("client_id")
    public String clientId;


    public LoginToken() {
    }

    /**
     * Reads three strings, a long, a string, then a byte, mirroring writeToParcel; any mismatch
     * would shift every later value.
     */
    protected LoginToken(Parcel in) {
        accessToken = in.readString();
        refreshToken = in.readString();
        issuedTime = in.readString();
        expireTime = in.readLong();
        clientId = in.readString();
        // Any non-zero byte means true, matching the 1 or 0 written below.
        needInitPwd = in.readByte() != 0;
    }

    public static final Creator<LoginToken> CREATOR = new Creator<LoginToken>() {
        @Override
        public LoginToken createFromParcel(Parcel in) {
            return new LoginToken(in);
        }

        @Override
        public LoginToken[] newArray(int size) {
            return new LoginToken[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeString(issuedTime);
        dest.writeLong(expireTime);
        dest.writeString(clientId);
        // The flag goes last as byte 1 or 0, so it must also be read last.
        dest.writeByte((byte) (needInitPwd ? 1 : 0));
    }
}
