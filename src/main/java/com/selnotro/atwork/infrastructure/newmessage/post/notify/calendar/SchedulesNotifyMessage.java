/*
 * Models a calendar schedule notification and fills it from two sources: the parsed JSON map of an
 * incoming notify message, and a NotifyMessageData record. getSchedulesNotifyMessageFromJson first
 * lets the inherited initPostTypeMessageValue read the common post fields. It then walks the
 * "body" map, using the string constants declared here as keys, and fills the nested Owner,
 * Members, ScheduleReminder and ScheduleMember holders. toJsonString writes a flat subset of the
 * fields by hand. Its keys match the NotifyMessageData fields that getMessageFromNotifyMessageData
 * copies from.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.notify.calendar;

import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage;
import com.selnotro.atwork.infrastructure.newmessage.post.NotifyPostMessage;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All fields are public and mutable, and both factory methods build a fresh instance on each call,
 * so each result belongs to its caller.
 */
public class SchedulesNotifyMessage extends NotifyPostMessage {

    public static String FROM = "CALENDAR_HELPER"; //排期通知站内信的发送者方

    public static String BODY_TYPE = "SCHEDULE_NOTICE";
    public static String SCHEDULE_REMIND_NOTIFY = "SCHEDULE_REMIND_NOTIFY";

    /**
     * Key of the body entry whose string is stored in opsType.
     */
    public static final String OPS_TYPE = "ops_type";

    /**
     * These owner keys share their string values with USER_ID, DOMAIN_ID, AVATAR, USERNAME and
     * NAME below, so either set reads the same entries; the parser mixes them, reading the owner's
     * name through NAME.
     */
    public static final String SCHEDULE_OWNER = "owner";
    public static final String OWNER_ID = "user_id";
    public static final String OWNER_DOMAIN = "domain_id";
    public static final String OWNER_AVATAR = "avatar";
    public static final String OWNER_USERNAME = "username";
    public static final String OWNER_NAME = "name";

    public static final String OPS_TYPE_ADD = "add";
    public static final String OPS_TYPE_UPDATE = "update";
    public static final String OPS_TYPE_DELETE = "delete";
    public static final String OPS_TYPE_REJECT = "reject";    //参与人拒绝邀请

    public static final String SCHEDULES_TYPE = "schedule_type";
    public static final String SCHEDULES_NOTICE_DATE = "notice_date";

    public static final String STATUS_INIT = "init";    //排期的初始状态
    public static final String STATUS_PENDING = "pending";    //参与人暂未回应
    public static final String STATUS_ALL_ACCEPT = "all_accepted";    //所有参与人已接受邀约
    public static final String STATUS_ACCEPT = "accepted";    //参与人接受邀约
    public static final String STATUS_REFUSE = "rejected";    //参与人拒绝邀约

    public static final String USER_ID = "user_id";
    public static final String DOMAIN_ID = "domain_id";
    public static final String AVATAR = "avatar";
    public static final String USERNAME = "username";
    public static final String NAME = "name";

    /**
     * None of these is compared by the parser; scheduleType keeps whatever raw string arrives
     * under schedule_type.
     */
    public static final String SCHEDULES_INVITE = "schedule_invite";
    public static final String SCHEDULES_UPDATE = "schedule_update";
    public static final String SCHEDULES_REMOVE = "schedule_remove";
    public static final String SCHEDULES_REVIEW = "schedule_review";
    public static final String SCHEDULES_REMIND = "schedule_remind";
    public static final String SCHEDULES_REJECT = "schedule_reject";
    public static final String STATUS = "status";
    public static final String SCHEDULES_DELETE = "schedule_delete";

    public static final String SCHEDULES_FULL_TIME = "full_time";
    public static final String SCHEDULES_BEGIN_DATE = "begin_date";
    public static final String SCHEDULES_END_DATE = "end_date";
    public static final String SCHEDULES_BEGIN_TIME = "begin_time";
    public static final String SCHEDULES_END_TIME = "end_time";
    public static final String SCHEDULES_SPAN_DAYS = "span_days";
    public static final String SCHEDULES_SUMMARY = "summary";
    public static final String SCHEDULES_LOCATION = "location";
    public static final String SCHEDULES_DESCRIPTION = "description";

    public static final String SCHEDULES_REPEAT_TYPE = "repeat_type";  //重复类型
    public static final String SCHEDULES_CHANGES = "changes"; //变化类型
    public static final String MEMBERS = "attendees"; //参与人列表
    public static final String SCHEDULES_ATTACHMENTS = "attachments";  //附件列表
    public static final String SCHEDULES_REMINDER = "reminder";  //提醒设置
    public static final String SCHEDULES_REMIND_BOOL = "remind";  //是否设置提醒
    public static final String SCHEDULES_REMIND_SECONDS = "remind_before_seconds";  //提前提醒的秒数

    /**
     * The parser never compares against these change names and keeps the changes list as raw
     * strings; some share text with body keys, for example summary.
     */
    public static final String SCHEDULES_CHANGES_SCHEDULE_TIME = "schedule_time";
    public static final String SCHEDULES_CHANGES_SCHEDULE_DATE = "schedule_date";
    public static final String SCHEDULES_CHANGES_SUMMARY = "summary";
    public static final String SCHEDULES_CHANGES_LOCATION = "location";
    public static final String SCHEDULES_CHANGES_DESCRIPTION = "description";

    public static final String SCHEDULES_CHANGES_REPEAT_TYPE = "repeat_type";
    public static final String SCHEDULES_CHANGES_SCHEDULE_MEMBER = "schedule_member";
    public static final String SCHEDULES_CHANGES_SCHEDULE_MEMBER_ADD = "member_add";
    public static final String SCHEDULES_CHANGES_SCHEDULE_MEMBER_DEL = "member_del";
    public static final String SCHEDULES_CHANGES_SCHEDULE_MEMBER_UPDATE = "member_update";
    public static final String SCHEDULES_CHANGES_ATTACHMENTS = "attachments";
    public static final String SCHEDULES_CHANGES_SCHEDULE_REMINDER = "schedule_reminder";
    public static final String SCHEDULES_CHANGES_DISCUSSION = "schedule_discussion";

    public static final String OWNER_SCHEDULE_ID = "schedule_id";
    public static final String SCHEDULES_CREATOR = "creator";
    public static final String SCHEDULES_OPERATOR = "operator";
    public static final String OPERATION = "operation";

    /**
     * Gson mapping keys for Attachments; the hand-written parser reads only each attachment's
     * "name".
     */
    public static final String MEDIA_ID = "media_id";
    public static final String SIZE = "size";
    public static final String THUMBNAIL = "thumbnail";
    public static final String FILE_TYPE = "file_type";

    /**
     * The "" defaults on the String fields hold only until parsing, because the parser casts those
     * entries directly and a missing key leaves null in their place.
     */
    public long schedulesNoticeDate = 0;
    public boolean scheduleFullTime = false;
    public long scheduleBeginDate = 0;
    public long scheduleEndDate = 0;
    public long scheduleBeginTime = 0;
    public long scheduleEndTime = 0;
    public int spanDays = 0;
    public String scheduleSummary = "";
    public String scheduleLocation = "";
    public String scheduleDescription = "";
    public String scheduleType;
    public String repeatType;
    /**
     * Initialised here and replaced only when the body has a reminder map, so it is never null on
     * a fresh instance; with no reminder, remind stays false and remindBeforeSeconds stays -1,
     * which toJsonString writes as remindSeconds -1.
     */
    public ScheduleReminder reminder = new ScheduleReminder();
    /**
     * The parser appends to this list instead of replacing it, so attendees accumulate on the
     * instance being built.
     */
    public List<SchedulesNotifyMessage.Members> members = new ArrayList<>();
    public List<String> scheduleChanges = new ArrayList<>();
    public List<String> attachments = new ArrayList<>();
    /**
     * Set only by the JSON parser; getMessageFromNotifyMessageData leaves it null.
     */
    public Owner owner;
    public String opsType;
    public String mOperation;   //操作
    public String ownerScheduleId;
    /**
     * Starts as an empty member with all fields null; it is replaced only when the body carries a
     * creator or operator map.
     */
    public ScheduleMember scheduleCreator = new ScheduleMember();
    public ScheduleMember scheduleOperator = new ScheduleMember();




    /**
     * Builds the message in a fixed order: common post fields, scalar schedule fields, reminder,
     * owner, attendees, attachments, then creator and operator. Optional sections are skipped when
     * absent, but the body map and the owner map are read with no null check.
     */
    public static SchedulesNotifyMessage getSchedulesNotifyMessageFromJson(Map<String, Object> json) {

        SchedulesNotifyMessage schedulesNotifyMessage = new SchedulesNotifyMessage();

        // Reads the shared post fields from the top-level map; all schedule data sits one level
        // down under "body".
        schedulesNotifyMessage.initPostTypeMessageValue(json);

        // Every later read goes through scheduleInfo, so the message must carry a body map.
        Map<String, Object> scheduleInfo = (Map<String, Object>) json.get("body");
        schedulesNotifyMessage.opsType = (String) scheduleInfo.get(OPS_TYPE);
        schedulesNotifyMessage.ownerScheduleId = (String) scheduleInfo.get(OWNER_SCHEDULE_ID);
        schedulesNotifyMessage.mOperation = (String) scheduleInfo.get(OPERATION);

        // Booleans and numbers go through the ChatPostMessage helpers, while strings are plain
        // casts, so a missing string key simply yields null.
        schedulesNotifyMessage.scheduleFullTime = ChatPostMessage.getBoolean(scheduleInfo, SCHEDULES_FULL_TIME);
        schedulesNotifyMessage.scheduleBeginDate = ChatPostMessage.getLong(scheduleInfo, SCHEDULES_BEGIN_DATE);
        schedulesNotifyMessage.scheduleEndDate = ChatPostMessage.getLong(scheduleInfo, SCHEDULES_END_DATE);
        schedulesNotifyMessage.scheduleBeginTime = ChatPostMessage.getLong(scheduleInfo, SCHEDULES_BEGIN_TIME);
        schedulesNotifyMessage.scheduleEndTime = ChatPostMessage.getLong(scheduleInfo, SCHEDULES_END_TIME);
        schedulesNotifyMessage.spanDays = ChatPostMessage.getInt(scheduleInfo, SCHEDULES_SPAN_DAYS);
        schedulesNotifyMessage.scheduleSummary = (String) scheduleInfo.get(SCHEDULES_SUMMARY);
        schedulesNotifyMessage.scheduleLocation = (String) scheduleInfo.get(SCHEDULES_LOCATION);
        schedulesNotifyMessage.scheduleDescription = (String) scheduleInfo.get(SCHEDULES_DESCRIPTION);

        schedulesNotifyMessage.repeatType = (String) scheduleInfo.get(SCHEDULES_REPEAT_TYPE);

        // Replaces the default empty list with whatever the helper returns for "changes".
        schedulesNotifyMessage.scheduleChanges = ChatPostMessage.getStringList(scheduleInfo, SCHEDULES_CHANGES);

        schedulesNotifyMessage.schedulesNoticeDate = ChatPostMessage.getLong(scheduleInfo, SCHEDULES_NOTICE_DATE);

        schedulesNotifyMessage.scheduleType = (String) scheduleInfo.get(SCHEDULES_TYPE);

        //reminder
        Map<String, Object> reminderMap = (Map<String, Object>) scheduleInfo.get(SCHEDULES_REMINDER);

        // The reminder is rebuilt only when the body has one. Example:
        // {"remind":true,"remind_before_seconds":900} gives remind true and remindBeforeSeconds
        // 900.
        if (null != reminderMap) {
            ScheduleReminder reminder = new ScheduleReminder();
            reminder.remind = ChatPostMessage.getBoolean(reminderMap, SCHEDULES_REMIND_BOOL);
            reminder.remindBeforeSeconds = ChatPostMessage.getLong(reminderMap, SCHEDULES_REMIND_SECONDS);
            schedulesNotifyMessage.reminder = reminder;
        }

        //owner
        Map<String, String> ownerMap = (Map<String, String>) scheduleInfo.get(SCHEDULE_OWNER);
        // Unlike the other nested sections, the owner is read unconditionally, so the body is
        // expected to include an owner object.
        Owner owner = new Owner();
        owner.name = ownerMap.get(NAME);
        owner.avatar = ownerMap.get(OWNER_AVATAR);
        owner.userId = ownerMap.get(OWNER_ID);
        owner.domainId = ownerMap.get(OWNER_DOMAIN);
        owner.username = ownerMap.get(OWNER_USERNAME);
        schedulesNotifyMessage.owner = owner;


        //会议成员信息
        if (scheduleInfo.get(MEMBERS) != null) {

            List<Map<String, String>> memberList = (List<Map<String, String>>) scheduleInfo.get(MEMBERS);
            Members memberEntity;
            // Each attendee map is copied field by field, and missing keys become null. Example:
            // {"user_id":"u1","status":"pending"} yields a Members with userId "u1", status
            // "pending" and name null.
            for (int i = 0; i < memberList.size(); i++) {
                memberEntity = new Members();
                memberEntity.name = memberList.get(i).get(NAME);
                memberEntity.avatar = memberList.get(i).get(AVATAR);
                memberEntity.userId = memberList.get(i).get(USER_ID);
                memberEntity.domainId = memberList.get(i).get(DOMAIN_ID);
                memberEntity.username = memberList.get(i).get(USERNAME);
                memberEntity.status = memberList.get(i).get(STATUS);
                schedulesNotifyMessage.members.add(memberEntity);
            }
        }

        // Only the display name of each attachment is kept; media id, size, thumbnail and file
        // type are dropped, and an entry without "name" adds null to the list.
        if (scheduleInfo.get(SCHEDULES_ATTACHMENTS) != null) {

            List<Map<String, String>> attachmentsList = (List<Map<String, String>>) scheduleInfo.get(SCHEDULES_ATTACHMENTS);

            for (int i = 0; i < attachmentsList.size(); i++) {
                String attachment = attachmentsList.get(i).get("name");
                schedulesNotifyMessage.attachments.add(attachment);
            }
        }

        // Only name, domain and user id are taken; avatar and username in the creator map are
        // ignored.
        if (scheduleInfo.get(SCHEDULES_CREATOR) != null) {
            Map<String, String> creatorMap = (Map<String, String>) scheduleInfo.get(SCHEDULES_CREATOR);

            ScheduleMember member = new ScheduleMember();
            member.name = creatorMap.get(NAME);
            member.domainId = creatorMap.get(DOMAIN_ID);
            member.userId = creatorMap.get(USER_ID);

            schedulesNotifyMessage.scheduleCreator = member;

        }

        // Same three-field copy as the creator, applied to the member who performed the operation.
        if (scheduleInfo.get(SCHEDULES_OPERATOR) != null) {
            Map<String, String> operatorMap = (Map<String, String>) scheduleInfo.get(SCHEDULES_OPERATOR);

            ScheduleMember member = new ScheduleMember();
            member.name = operatorMap.get(NAME);
            member.domainId = operatorMap.get(DOMAIN_ID);
            member.userId = operatorMap.get(USER_ID);

            schedulesNotifyMessage.scheduleOperator = member;

        }

        return schedulesNotifyMessage;
    }

    /**
     * Copies only the id, notice date, timing, summary, description and reminder offset. Location,
     * type, owner, members, changes and attachments keep their construction defaults (for example
     * location "" and owner null).
     */
    public static SchedulesNotifyMessage getMessageFromNotifyMessageData(NotifyMessageData notifyMessageData) {
        SchedulesNotifyMessage schedulesNotifyMessage = new SchedulesNotifyMessage();

        schedulesNotifyMessage.ownerScheduleId = notifyMessageData.ownerScheduleId;

        schedulesNotifyMessage.schedulesNoticeDate = notifyMessageData.schedulesNoticeDate;
        schedulesNotifyMessage.scheduleFullTime = notifyMessageData.scheduleFullTime;
        schedulesNotifyMessage.scheduleBeginDate = notifyMessageData.scheduleBeginDate;
        schedulesNotifyMessage.scheduleEndDate = notifyMessageData.scheduleEndDate;
        schedulesNotifyMessage.scheduleBeginTime = notifyMessageData.scheduleBeginTime;
        schedulesNotifyMessage.scheduleEndTime = notifyMessageData.scheduleEndTime;
        schedulesNotifyMessage.scheduleSummary = notifyMessageData.scheduleSummary;
        schedulesNotifyMessage.scheduleDescription = notifyMessageData.scheduleDescription;

        // The reminder field is initialised at construction, so this overwrites the default -1
        // with the stored remindSeconds, while remind stays false.
        if (null != schedulesNotifyMessage.reminder) {
            schedulesNotifyMessage.reminder.remindBeforeSeconds = notifyMessageData.remindSeconds;
        }

        return schedulesNotifyMessage;
    }

    /**
     * One attendee as parsed from the attendees list, with status holding the raw status string
     * sent for that person.
     */
    public static class Members {
        public String name;
        public String avatar;
        public String userId;
        public String domainId;
        public String username;
        public String status;
    }

    public static class Owner {
        public String name;
        public String avatar;
        public String userId;
        public String domainId;
        public String username;
    }

    /**
     * remindBeforeSeconds starts at -1, so a value never set from data is distinguishable from a
     * real offset of zero seconds.
     */
    public static class ScheduleReminder {
        public boolean remind;
        public long remindBeforeSeconds = -1;
    }

    public static class ScheduleMember {
        public String name;
        public String domainId;
        public String userId;
    }

    /**
     * Field-to-key mapping for Gson; this class's own parser never builds these objects.
     */
    public static class Attachments {
        @SerializedName(MEDIA_ID)
        public String mediaId;

        @SerializedName("name")
        public String name;

        @SerializedName(SIZE)
        public int size;

        @SerializedName(THUMBNAIL)
        public String thumbnail;

        @SerializedName(FILE_TYPE)
        public String fileType;
    }

    /**
     * Assembles JSON by concatenation. Numbers and booleans are written bare, strings are quoted
     * after escaping, and a null string comes out as the quoted text "null". Keys mirror the
     * NotifyMessageData fields read by getMessageFromNotifyMessageData, plus scheduleLocation,
     * which that method does not copy back.
     */
    public String toJsonString() {
        return "{" +
                "\"ownerScheduleId\":\"" + escapeJsonValue(ownerScheduleId) + "\", "
                + "\"schedulesNoticeDate\":" + schedulesNoticeDate + ", "
                + "\"scheduleFullTime\":" + scheduleFullTime + ", "
                + "\"scheduleBeginDate\":" + scheduleBeginDate + ", "
                + "\"scheduleEndDate\":" + scheduleEndDate + ", "
                + "\"scheduleBeginTime\":" + scheduleBeginTime + ", "
                + "\"scheduleEndTime\":" + scheduleEndTime + ", "
                + "\"scheduleSummary\":\"" + escapeJsonValue(scheduleSummary) + "\", "
                + "\"scheduleLocation\":\"" + escapeJsonValue(scheduleLocation) + "\", "
                + "\"scheduleDescription\":\"" + escapeJsonValue(scheduleDescription) + "\", "
                + "\"remindSeconds\":" + reminder.remindBeforeSeconds + "}";
    }

    //转义字符串中的特殊字符，使其可以安全地放入 JSON 字符串值中
    private static String escapeJsonValue(String value) {
        // String.valueOf turns null into "null" before escaping. Backslashes are doubled first so
        // that the backslashes added for quotes and control characters aren't doubled again.
        // Example: C:\x "y" becomes C:\\x "y", then C:\\x \"y\"; doing quotes first would produce
        // \\" and end the JSON string early.
        return String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t");
    }
}
