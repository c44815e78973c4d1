/*
 * Holds the owner of a calendar, decoded from JSON by Gson and parceled as the owner field of
 * CalendarDetailData. The Parcel constructor and writeToParcel must keep the same field order,
 * because the Parcel stores values without names.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalendarOwnerData implements Parcelable {

    @SerializedName("domain_id")
    public String domainId;
    @SerializedName("name")
    public String name;
    @SerializedName("role")
    public String role;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("outsider")
    public boolean outsider;

    /**
     * Empty strings instead of null give any field the JSON omits a non-null default when Gson
     * builds the object through this constructor.
     */
    public CalendarOwnerData() {
        this.domainId = "";
        this.name = "";
        this.role = "";
        this.userId = "";
        this.username = "";
        this.ownerId = "";
        this.outsider = false;
    }

    protected CalendarOwnerData(Parcel in) {
        domainId = in.readString();
        name = in.readString();
        role = in.readString();
        userId = in.readString();
        username = in.readString();
        ownerId = in.readString();
        // outsider was written as a single byte, so any nonzero byte becomes true.
        outsider = in.readByte() != 0;
    }

    public static final Creator<CalendarOwnerData> CREATOR = new Creator<CalendarOwnerData>() {
        @Override
        public CalendarOwnerData createFromParcel(Parcel in) {
            return new CalendarOwnerData(in);
        }

        @Override
        public CalendarOwnerData[] newArray(int size) {
            return new CalendarOwnerData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write must match the read at the same position in the Parcel constructor, since
     * reordering either side scrambles every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(domainId);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(ownerId);
        dest.writeByte((byte) (outsider ? 1 : 0));
    }
}
