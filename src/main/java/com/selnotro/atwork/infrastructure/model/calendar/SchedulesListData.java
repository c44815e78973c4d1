/*
 * Holds one calendar schedule or to-do entry as Gson reads it from JSON and as Android passes it
 * between components inside a Parcel. Gson fills the annotated fields by their JSON keys, while
 * the unannotated ones are set by app code. writeToParcel and the Parcel constructor must keep the
 * same field order, because a Parcel carries no field names. The copy constructor makes a shallow
 * copy, so a copy shares its nested objects and lists with its source.
 */
package com.selnotro.atwork.infrastructure.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A key missing from the JSON leaves its field at the initializer value, because Gson builds the
 * object through the public no-argument constructor.
 */
public class SchedulesListData implements Parcelable{

    @SerializedName("creator")
    public SchedulesOwnerData creator;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("id")
    public String id = "";

    @SerializedName("schedule_id")
    public String scheduleId = "";

    @SerializedName("calendar_id")
    public String calendarId = "";

    @SerializedName("owner")
    public SchedulesOwnerData ownerData;

    @SerializedName("domain_id")
    public String domainId = "";

    @SerializedName("user_id")
    public String userId = "";

    @SerializedName("username")
    public String username = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("status")
    public String status = "";

    @SerializedName("full_time")
    public boolean fullTime = false;

    @SerializedName("summary")
    public String summary = "";

    @SerializedName("description")
    public String description = "";

    @SerializedName("en_description")
    public String enDescription = "";

    @SerializedName("location")
    public String location = "";

    @SerializedName("begin_time")
    public long beginTime = 0L;

    @SerializedName("end_time")
    public long endTime = 0L;

    @SerializedName("span_days")
    public int spanDays = 0;

    @SerializedName("begin_date")
    public long beginDate = 0L;

    @SerializedName("end_date")
    public long endDate = 0L;

    @SerializedName("accepted_date")
    public long acceptedDate = 0L;

    @SerializedName("repeat_type")
    public String repeatType = "";

    @SerializedName("discussion_id")
    public String discussionId;

    @SerializedName("disabled")
    public boolean disabled = false;

    @SerializedName("create_time")
    public long createTime = 0L;

    @SerializedName("modify_time")
    public long modifyTime = 0L;

    @SerializedName("schedule_role")
    public String scheduleRole = "";

    @SerializedName("reminder")
    public SchedulesReminderData reminder;

    /**
     * This is the only list created up front, so it is never null on a new instance, while
     * attachments and attendees stay null until Gson or app code sets them.
     */
    @SerializedName("excludes")
    public ArrayList<ExcludeBaseData> excludes = new ArrayList<>();

    @SerializedName("attachments")
    public ArrayList<SchedulesAttachmentsData> attachments;

    @SerializedName("attendees")
    public ArrayList<SchedulesAttendeesData> attendees;

    @SerializedName("refresh_time")
    public long refreshTime;

    /**
     * Starts at -1 rather than 0 like the other times, so an unset value can be told apart from a
     * zero timestamp.
     */
    @SerializedName("url_begin_time")
    public long urlBeginTime = -1L;

    public String scheduleItemId;

    @SerializedName("force_display")
    public boolean forceDisplay;

    @SerializedName("closed")
    public boolean closed;

    @SerializedName("owner_id")
    public String ownerId;

    @SerializedName("type")
    public String type;

    @SerializedName("todo_id")
    public String todoId = "";

    /**
     * 是否接收邀请
     */
    public boolean todoIsReceived;

    /**
     * 是否指派给我
     */
    public boolean todoIsAssigned;

    public boolean todoIsFollowed;

    /**
     * 是否完成
     */
    public boolean todoIsMarked;

    /**
     * 本地使用字段
     */
    public long notifyDate;

    /**
     * 本地使用字段
     */
    public String scheduleType = "";

    @SerializedName("online_meeting")
    public OnlineMeetingData onlineMeetingData;

    /**
     * 日程来源
     */
    @SerializedName("source")
    public String source = "";

    /**
     * 日程&&待办/事件
     */
    public String scheduleTypeId;

    /**
     * Used by Gson and by app code; every field starts at its initializer.
     */
    public SchedulesListData() {

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and moving one read shifts every
     * later value into the wrong field. Fields not read here keep their initializer values:
     * creator, latitude, longitude, enDescription, excludes, attachments, attendees,
     * scheduleItemId, notifyDate, scheduleType and scheduleTypeId. So excludes arrives as an empty
     * list and attachments as null. A string written as null reads back as null, not "".
     */
    protected SchedulesListData(Parcel in) {
        id = in.readString();
        scheduleId = in.readString();
        calendarId = in.readString();
        // The nested type's class loader lets the Parcel find that type's CREATOR; a null written
        // by writeParcelable reads back as null.
        ownerData = in.readParcelable(SchedulesOwnerData.class.getClassLoader());
        domainId = in.readString();
        userId = in.readString();
        username = in.readString();
        name = in.readString();
        status = in.readString();
        // Booleans travel as one byte, and any nonzero byte reads as true.
        fullTime = in.readByte() != 0;
        summary = in.readString();
        description = in.readString();
        location = in.readString();
        beginTime = in.readLong();
        endTime = in.readLong();
        spanDays = in.readInt();
        beginDate = in.readLong();
        endDate = in.readLong();
        acceptedDate = in.readLong();
        repeatType = in.readString();
        disabled = in.readByte() != 0;
        createTime = in.readLong();
        modifyTime = in.readLong();
        scheduleRole = in.readString();
        reminder = in.readParcelable(SchedulesReminderData.class.getClassLoader());
        refreshTime = in.readLong();
        urlBeginTime = in.readLong();
        discussionId = in.readString();
        forceDisplay = in.readByte() != 0;
        closed = in.readByte() != 0;
        ownerId = in.readString();
        type = in.readString();
        todoId = in.readString();
        todoIsReceived = in.readByte() != 0;
        todoIsAssigned = in.readByte() != 0;
        todoIsFollowed = in.readByte() != 0;
        todoIsMarked = in.readByte() != 0;
        onlineMeetingData = in.readParcelable(OnlineMeetingData.class.getClassLoader());
        source = in.readString();
    }

    /**
     * Copies field by field and shallowly: ownerData, reminder, onlineMeetingData and the three
     * lists are the same objects as in data, so adding to attendees through one instance changes
     * both. creator, latitude, longitude, enDescription, notifyDate, scheduleType and
     * scheduleTypeId are not copied and keep their initializers. A null data throws
     * NullPointerException on the first assignment.
     */
    public SchedulesListData(SchedulesListData data) {
        this.id = data.id;
        this.scheduleId = data.scheduleId;
        this.calendarId = data.calendarId;
        this.ownerData = data.ownerData;
        this.domainId = data.domainId;
        this.userId = data.userId;
        this.username = data.username;
        this.name = data.name;
        this.status = data.status;
        this.fullTime = data.fullTime;
        this.summary = data.summary;
        this.description = data.description;
        this.location = data.location;
        this.beginTime = data.beginTime;
        this.endTime = data.endTime;
        this.spanDays = data.spanDays;
        this.beginDate = data.beginDate;
        this.endDate = data.endDate;
        this.acceptedDate = data.acceptedDate;
        this.repeatType = data.repeatType;
        this.discussionId = data.discussionId;
        this.disabled = data.disabled;
        this.createTime = data.createTime;
        this.modifyTime = data.modifyTime;
        this.scheduleRole = data.scheduleRole;
        this.reminder = data.reminder;
        this.excludes = data.excludes;
        this.attachments = data.attachments;
        this.attendees = data.attendees;
        this.refreshTime = data.refreshTime;
        this.urlBeginTime = data.urlBeginTime;
        this.scheduleItemId = data.scheduleItemId;
        this.forceDisplay = data.forceDisplay;
        this.closed = data.closed;
        this.ownerId = data.ownerId;
        this.type = data.type;
        this.todoId = data.todoId;
        this.todoIsReceived = data.todoIsReceived;
        this.todoIsAssigned = data.todoIsAssigned;
        this.todoIsFollowed = data.todoIsFollowed;
        this.todoIsMarked = data.todoIsMarked;
        this.onlineMeetingData = data.onlineMeetingData;
        this.source = data.source;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(scheduleId);
        dest.writeString(calendarId);
        // Writes the nested object's class name and then its own writeToParcel output, or a null
        // marker when ownerData is null.
        dest.writeParcelable(ownerData, flags);
        dest.writeString(domainId);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(name);
        dest.writeString(status);
        // true becomes 1 and false becomes 0, matching the != 0 test on read.
        dest.writeByte((byte) (fullTime ? 1 : 0));
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeString(location);
        dest.writeLong(beginTime);
        dest.writeLong(endTime);
        dest.writeInt(spanDays);
        dest.writeLong(beginDate);
        dest.writeLong(endDate);
        dest.writeLong(acceptedDate);
        dest.writeString(repeatType);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeLong(createTime);
        dest.writeLong(modifyTime);
        dest.writeString(scheduleRole);
        dest.writeParcelable(reminder, flags);
        dest.writeLong(refreshTime);
        dest.writeLong(urlBeginTime);
        dest.writeString(discussionId);
        dest.writeByte((byte) (forceDisplay ? 1 : 0));
        dest.writeByte((byte) (closed ? 1 : 0));
        dest.writeString(ownerId);
        dest.writeString(type);
        dest.writeString(todoId);
        dest.writeByte((byte) (todoIsReceived ? 1 : 0));
        dest.writeByte((byte) (todoIsAssigned ? 1 : 0));
        dest.writeByte((byte) (todoIsFollowed ? 1 : 0));
        dest.writeByte((byte) (todoIsMarked ? 1 : 0));
        dest.writeParcelable(onlineMeetingData, flags);
        dest.writeString(source);
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<SchedulesListData> CREATOR = new Creator<SchedulesListData>() {
        @Override
        public SchedulesListData createFromParcel(Parcel in) {
            return new SchedulesListData(in);
        }

        @Override
        public SchedulesListData[] newArray(int size) {
            return new SchedulesListData[size];
        }
    };

    /**
     * Uses the same 1/0 encoding as the parcel bytes, so valueOf(true) returns 1.
     */
    public static int valueOf(boolean b) {
        return b ? 1 : 0;
    }

    /**
     * Only exactly 1 maps to true, so valueOf(2) returns false, while the parcel read treats a
     * byte of 2 as true.
     */
    public static boolean valueOf(int i) {
        return i == 1;
    }
}
