/*
 * One VPN an org configures: which product and where it runs, how the user logs in, whether it is
 * the org's main one, the apps that need it and the addresses that bypass it.
 */
package com.selnotro.atwork.infrastructure.model.organizationSetting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VpnSettings implements Parcelable {

    @SerializedName("id")
    public String mId;

    @SerializedName("name")
    public String mName;

    /**
     * The product (see VpnType).
     */
    @SerializedName("type")
    public String mType;

    @SerializedName("host")
    public String mHost;

    @SerializedName("port")
    public int mPort;

    /**
     * The org's main VPN, picked when the user has chosen none.
     */
    @SerializedName("chief")
    public boolean mChief;

    @SerializedName("credentials")
    public VpnCredentials mVpnCredentials = new VpnCredentials();

    /**
     * Ids of the apps that open through this VPN.
     */
    @SerializedName("apps")
    public List<String> mApps = new ArrayList<>();

    @SerializedName("white_lists")
    public List<String> mWhiteLists = new ArrayList<>();

    /**
     * How the VPN is logged in to: the credential type (see VpnCredentialType) and, for a shared
     * account, its user name and password.
     */
    public static class VpnCredentials {

        @SerializedName("type")
        public String mType = "";

        @SerializedName("username")
        public String mUsername;

        @SerializedName("password")
        public String mPassword;
    }

    /**
     * Only credentials the user enters for this VPN (OTHER) are the user's to edit.
     */
    public boolean canEdit() {
        return VpnCredentialType.OTHER.name().equalsIgnoreCase(mVpnCredentials.mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** travels in a Parcel as its JSON */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<VpnSettings> CREATOR = new Creator<VpnSettings>() {
        @Override
        public VpnSettings createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), VpnSettings.class);
        }

        @Override
        public VpnSettings[] newArray(int size) {
            return new VpnSettings[size];
        }
    };
}
