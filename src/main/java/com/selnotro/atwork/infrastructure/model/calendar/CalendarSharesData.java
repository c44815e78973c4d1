/*
 * Describes one share entry of a calendar, a user with a role, which Gson decodes into
 * CalendarDetailData's shares list and which moves between Android components as a Parcelable.
 * Serialization depends on the Parcel constructor reading fields in the same order that
 * writeToParcel emits them.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalendarSharesData implements Parcelable{

    public final static String CALENDAR_SHARE_DATA = "CALENDAR_SHARE_DATA";


    @SerializedName("calendar_id")
    public String calendarId;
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
    @SerializedName("disabled")
    public boolean disabled;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("modify_time")
    public long modifyTime;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("outsider")
    public boolean outsider;

    /**
     * This constructor sets no defaults, unlike the other calendar models. Strings the JSON omits
     * therefore stay null, and numbers and booleans stay zero or false.
     */
    public CalendarSharesData() {
    }

    /**
     * The two timestamps are read as longs after the disabled byte. Any mismatch of type or order
     * with writeToParcel would misalign avatar, ownerId and outsider behind them.
     */
    protected CalendarSharesData(Parcel in) {
        calendarId = in.readString();
        domainId = in.readString();
        name = in.readString();
        role = in.readString();
        userId = in.readString();
        username = in.readString();
        disabled = in.readByte() != 0;
        createTime = in.readLong();
        modifyTime = in.readLong();
        avatar = in.readString();
        ownerId = in.readString();
        outsider = in.readByte() != 0;
    }

    public static final Creator<CalendarSharesData> CREATOR = new Creator<CalendarSharesData>() {
        @Override
        public CalendarSharesData createFromParcel(Parcel in) {
            return new CalendarSharesData(in);
        }

        @Override
        public CalendarSharesData[] newArray(int size) {
            return new CalendarSharesData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans become a byte of 1 or 0, and a null string such as avatar is written as null and
     * reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(calendarId);
        dest.writeString(domainId);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeString(avatar);
        dest.writeString(ownerId);
        dest.writeByte((byte) (outsider ? 1 : 0));
    }
}
