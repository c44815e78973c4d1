/*
 * Holds a user id and domain id pair that Gson maps to user_id and domain_id, and that Android
 * passes between components as a Parcelable.
 */
package com.selnotro.atwork.infrastructure.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserHandleBasic implements Parcelable{
    @Expose
    @SerializedName("user_id")
    public String mUserId = "";
    @Expose
    @SerializedName("domain_id")
    public String mDomainId = "";

    public UserHandleBasic() {

    }

    /**
     * Reads id then domain, the order writeToParcel writes them; swapping either side would swap
     * the two values.
     */
    protected UserHandleBasic(Parcel in) {
        this.mUserId = in.readString();
        this.mDomainId = in.readString();
    }

    public static final Creator<UserHandleBasic> CREATOR = new Creator<UserHandleBasic>() {
        @Override
        public UserHandleBasic createFromParcel(Parcel source) {
            return new UserHandleBasic(source);
        }

        @Override
        public UserHandleBasic[] newArray(int size) {
            return new UserHandleBasic[size];
        }
    };

    public String getPrimaryKey() {
        // Joins the two fields with "@", so "u1" and "d1" give "u1@d1", and the empty defaults
        // give "@".
        return mUserId + "@" + mDomainId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUserId);
        dest.writeString(this.mDomainId);
    }

    /**
     * Refills an existing instance using the constructor's read order.
     */
    public void readFromParcel(Parcel source) {
        this.mUserId = source.readString();
        this.mDomainId = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
