/*
 * Describes the owner of a schedule, read from JSON by Gson and passed between Android components
 * in a Parcel. writeToParcel and the Parcel constructor keep the same eight-field order, and
 * getName picks a display label from the two name fields.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SchedulesOwnerData implements Parcelable{

    @SerializedName("schedule_id")
    public String scheduleId = "";

    @SerializedName("domain_id")
    public String domainId = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("avatar")
    public String avatar = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("username")
    public String username = "";

    @SerializedName("operator")
    public String operator = "";

    @SerializedName("outsider")
    public boolean outsider;

    public SchedulesOwnerData() {

    }

    /**
     * Reads in the order writeToParcel writes; a string written as null comes back as null rather
     * than the "" default.
     */
    protected SchedulesOwnerData(Parcel in) {
        scheduleId = in.readString();
        domainId = in.readString();
        name = in.readString();
        avatar = in.readString();
        userId = in.readString();
        username = in.readString();
        operator = in.readString();
        outsider = in.readByte() != 0;
    }

    public static final Creator<SchedulesOwnerData> CREATOR = new Creator<SchedulesOwnerData>() {
        @Override
        public SchedulesOwnerData createFromParcel(Parcel in) {
            return new SchedulesOwnerData(in);
        }

        @Override
        public SchedulesOwnerData[] newArray(int size) {
            return new SchedulesOwnerData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scheduleId);
        dest.writeString(domainId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(operator);
        // outsider is one byte, 1 or 0, read back as true for any nonzero value.
        dest.writeByte((byte) (outsider ? 1 : 0));
    }

    /**
     * Returns name when it is non-null and non-empty, otherwise username, otherwise "". With name
     * "" and username "abc" it returns "abc"; with both null it returns "", so it never returns
     * null.
     */
    public String getName() {
        if(!TextUtils.isEmpty(name)) {
            return name;
        }

        if(!TextUtils.isEmpty(username)) {
            return username;
        }

        return "";
    }

}
