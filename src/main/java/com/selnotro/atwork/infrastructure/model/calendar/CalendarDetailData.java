/*
 * Holds one calendar's metadata as Gson decodes it from the JSON keys named in each
 * @SerializedName, and carries it between Android components as a Parcelable. The no-arg
 * constructor supplies defaults. The Parcel constructor and writeToParcel mirror each other field
 * by field, and CREATOR is the entry point Android uses to rebuild instances. The nested owner
 * travels through CalendarOwnerData's own Parcelable path.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarDetailData implements Parcelable{

    @SerializedName("closed")
    public boolean closed;
    @SerializedName("calendar_id")
    public String calendarId;
    @SerializedName("domain_id")
    public String domainId;
    @SerializedName("color")
    public String color;
    @SerializedName("description")
    public String description;
    @SerializedName("summary")
    public String summary;
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("modify_time")
    public long modifyTime;
    @SerializedName("disabled")
    public boolean disabled;
    @SerializedName("owner")
    public CalendarOwnerData owner;
    @SerializedName("force_display")
    public boolean forceDisplay;
    @SerializedName("shares")
    public ArrayList<CalendarSharesData> shares;
    @SerializedName("ownerName")
    public String ownerName;
    @SerializedName("owner_user_id")
    public String ownerUserId;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("userId")
    public String userId;
    @SerializedName("calendarDisabled")
    public boolean calendarDisabled;
    @SerializedName("refreshTime")
    public long refreshTime;
    @SerializedName("type")
    public String type;
    @SerializedName("group_id")
    public String groupId;
    @SerializedName("source")
    public String source;

    /**
     * Gson uses this constructor when one exists, so these values remain for any key the JSON
     * omits. Strings start empty rather than null, and calendarDisabled defaults to true while
     * disabled defaults to false. owner, ownerId and shares are left null.
     */
    public CalendarDetailData() {
        this.calendarId = "";
        this.domainId = "";
        this.color = "";
        this.description = "";
        this.summary = "";
        this.createTime = 0;
        this.modifyTime = 0;
        this.disabled = false;
        this.ownerName = "";
        this.ownerUserId = "";
        this.userId = "";
        this.calendarDisabled = true;
        this.refreshTime = 0;
        this.type = "";
        this.groupId = "";
        this.source = "";
    }


    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so adding or reordering a field on one side only shifts every later read. shares is not in
     * this sequence and stays null here.
     */
    protected CalendarDetailData(Parcel in) {
        calendarId = in.readString();
        domainId = in.readString();
        color = in.readString();
        description = in.readString();
        summary = in.readString();
        createTime = in.readLong();
        modifyTime = in.readLong();
        disabled = in.readByte() != 0;
        ownerName = in.readString();
        ownerUserId = in.readString();
        // The class loader lets the Parcel find CalendarOwnerData's CREATOR, and a null owner
        // reads back as null.
        owner = in.readParcelable(CalendarOwnerData.class.getClassLoader());
        userId = in.readString();
        calendarDisabled = in.readByte() != 0;
        refreshTime = in.readLong();
        forceDisplay = in.readByte() != 0;
        closed = in.readByte() != 0;
        ownerId = in.readString();
        type = in.readString();
        source = in.readString();
        groupId = in.readString();
    }

    public static final Creator<CalendarDetailData> CREATOR = new Creator<CalendarDetailData>() {
        @Override
        public CalendarDetailData createFromParcel(Parcel in) {
            return new CalendarDetailData(in);
        }

        @Override
        public CalendarDetailData[] newArray(int size) {
            return new CalendarDetailData[size];
        }
    };

    /**
     * Maps true to 1 and false to 0, the inverse of valueOf(int).
     */
    public static int valueOf(boolean p) {
        return p ? 1 : 0;
    }

    /**
     * Only exactly 1 gives true, so 2 or -1 yield false, unlike the parcel reads, which treat any
     * nonzero byte as true.
     */
    public static boolean valueOf(int p) {
        return (p == 1) ? true : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order defines the layout the Parcel constructor expects. source is written before
     * groupId to match the reads, although the field declarations list them the other way round.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(calendarId);
        dest.writeString(domainId);
        dest.writeString(color);
        dest.writeString(description);
        dest.writeString(summary);
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeString(ownerName);
        dest.writeString(ownerUserId);
        dest.writeParcelable(owner, flags);
        dest.writeString(userId);
        dest.writeByte((byte) (calendarDisabled ? 1 : 0));
        dest.writeLong(refreshTime);
        dest.writeByte((byte) (forceDisplay ? 1 : 0));
        dest.writeByte((byte) (closed ? 1 : 0));
        dest.writeString(ownerId);
        dest.writeString(type);
        dest.writeString(source);
        dest.writeString(groupId);
    }
}
