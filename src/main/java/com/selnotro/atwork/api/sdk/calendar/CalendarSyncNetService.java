/*
 * Static HTTP wrappers for a calendar and schedule backend, covering local calendars, their
 * schedules, reminder tips and Outlook calendar sync. Every method follows the same path. It reads
 * the current login access token, fills an endpoint template from UrlConstantManager with
 * String.format (the token is always the last argument), and sends GET, POST or DELETE through the
 * shared HttpURLConnectionComponent singleton. Only when the request succeeds at network level is
 * the body parsed into a typed response, which is stored back on the same HttpResult. No state is
 * kept between calls, and each method returns only after its request has finished.
 */
package com.selnotro.atwork.api.sdk.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.selnotro.atwork.api.sdk.UrlConstantManager;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarDetailResponse;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarListResponse;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarOutlookSchedulesOperateRequest;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarOutlookSchedulesOpsRequest;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarOutlookSchedulesRequest;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarRequest;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarSyncOutlookCalendarGroupsResponse;
import com.selnotro.atwork.api.sdk.calendar.model.CalendarSyncOutlookCalendarsResponse;
import com.selnotro.atwork.api.sdk.calendar.model.NewCalendarDataRequest;
import com.selnotro.atwork.api.sdk.calendar.model.NewSchedulesRequest;
import com.selnotro.atwork.api.sdk.calendar.model.OutlookSchedulesListResponse;
import com.selnotro.atwork.api.sdk.calendar.model.RebuildSchedulesRequest;
import com.selnotro.atwork.api.sdk.calendar.model.ScheduleConflictsRequestData;
import com.selnotro.atwork.api.sdk.calendar.model.ScheduleConflictsResponse;
import com.selnotro.atwork.api.sdk.calendar.model.ScheduleTipsResponse;
import com.selnotro.atwork.api.sdk.calendar.model.SchedulesDetailResponse;
import com.selnotro.atwork.api.sdk.calendar.model.SchedulesListResponse;
import com.selnotro.atwork.api.sdk.calendar.model.SchedulesRequest;
import com.selnotro.atwork.api.sdk.calendar.model.StatusScheduleRequest;
import com.selnotro.atwork.api.sdk.discussion.responseJson.CreateDiscussionResponseJson;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.model.calendar.ExcludeBaseData;
import com.selnotro.atwork.infrastructure.model.calendar.ExcludesData;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;

import java.util.ArrayList;

/**
 * Holds no fields; every method is static and independent, so calls can be made in any order. Each
 * template from UrlConstantManager must have at least as many placeholders as the arguments passed
 * here, in the same order, or String.format throws MissingFormatArgumentException.
 */
public class CalendarSyncNetService {

    /**
     * Pages through calendars: skip, limit and refreshTime are formatted in that order before the
     * token, so a template with four placeholders is required.
     */
    public static HttpResult getCalendarList(Context context, CalendarRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().getCalendarListUrl(), data.skip, data.limit, data.refreshTime, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        // On network failure nothing is parsed, and the caller gets the HttpResult with its raw
        // state untouched, so callers must check isNetSuccess before reading a typed response.
        if (result.isNetSuccess()) {
            CalendarListResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, CalendarListResponse.class);
            // The parsed object is attached to the same HttpResult, so callers read the typed
            // response from the returned result rather than from a separate return value.
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Serializes the whole request object with JsonUtil and POSTs it; the created calendar comes
     * back as a CalendarDetailResponse.
     */
    public static HttpResult postNewCalendar(Context context, NewCalendarDataRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postNewCalendarUrl(), token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            CalendarDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, CalendarDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * The calendar id fills the first placeholder and the token the second; the body carries the
     * same request type as creation.
     */
    public static HttpResult postUpdateCalendar(Context context, String calendarId, NewCalendarDataRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postUpdateCalendarUrl(), calendarId, token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            CalendarDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, CalendarDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Plain GET by calendar id, parsed into the same detail response type used by create and
     * update.
     */
    public static HttpResult getCalendarDetail(Context context, String calendarId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().getCalendarDetailUrl(), calendarId, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            CalendarDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, CalendarDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Sent as an HTTP DELETE with no body; only the generic BasicResponseJSON status is parsed.
     */
    public static HttpResult deleteCalendar(Context context, String calendarId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().deleteCalendarUrl(), calendarId, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().deleteHttp(url);
        if (result.isNetSuccess()) {
            BasicResponseJSON responseJSON = NetGsonHelper.fromNetJson(result.result, true, BasicResponseJSON.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * POSTs an empty string body, so the calendar id in the URL is the only input the server
     * receives.
     */
    public static HttpResult quitCalendar(Context context, String calendarId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().quitCalendarUrl(), calendarId, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, "");
        if (result.isNetSuccess()) {
            BasicResponseJSON responseJSON = NetGsonHelper.fromNetJson(result.result, true, BasicResponseJSON.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Chooses between two list templates by schedule type and can add a calendar filter
     * afterwards; the filter is not part of either template.
     */
    public static HttpResult getSchedulesList(Context context, SchedulesRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url;
        if (data.type.equals("team") || data.type.equals("todo")) {
            url = String.format(UrlConstantManager.getInstance().getSchedulesListTeamUrl(), data.skip, data.limit, data.refreshTime, data.type, token);
        } else {
            url = String.format(UrlConstantManager.getInstance().getSchedulesListUrl(), data.skip, data.limit, data.refreshTime, token);
        }
        // The filter is appended after formatting with a leading "&", so both templates must
        // already contain a query string. The id is appended as given, without URL encoding. An
        // empty or null calendarId adds nothing.
        if (!TextUtils.isEmpty(data.calendarId)) {
            url = url + "&calendar_ids=" + data.calendarId;
        }

        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            SchedulesListResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesListResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * calendarId and scheduleId fill the template in that order; date is optional and added as a
     * query parameter.
     */
    public static HttpResult getSchedulesDetail(Context context, String calendarId, long date, String scheduleId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().getSchedulesDetailUrl(), calendarId, scheduleId, token);
        // A date of 0 or below leaves the parameter out entirely, so callers pass 0 to ask for the
        // schedule without a specific date.
        if (date > 0) {
            url = url + "&date=" + date;
        }
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            SchedulesDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Creates a schedule from the serialized request and parses the reply as a single schedule
     * detail.
     */
    public static HttpResult postNewSchedules(Context context, NewSchedulesRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postNewScheduleUrl(),token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            SchedulesDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Updates by calendar id and schedule id; unlike creation, the reply is parsed as a
     * SchedulesListResponse, so callers must cast the attached result to the list type.
     */
    public static HttpResult postUpdateSchedules(Context context, String calendarId, String schedulesId, NewSchedulesRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postUpdateScheduleUrl(),calendarId,schedulesId, token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            SchedulesListResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesListResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * POSTs a NewSchedulesRequest to the rebuild endpoint of one calendar; the reply is also
     * parsed as a SchedulesListResponse.
     */
    public static HttpResult postRebuildSchedules(Context context, String calendarId, NewSchedulesRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postRebuildScheduleUrl(),calendarId, token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            SchedulesListResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesListResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Sends only the status request as the body; the schedule is identified by calendarId and
     * schedulesId in the URL, and the reply is a single schedule detail.
     */
    public static HttpResult postChangeScheduleStatusUrl(Context context, String calendarId,String schedulesId,StatusScheduleRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postChangeScheduleStatusUrl(),calendarId,schedulesId,token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            SchedulesDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Posts a RebuildSchedulesRequest under the given calendar id and parses the reply as a single
     * schedule detail.
     */
    public static HttpResult postChangeCalendarSchedules(Context context, String calendarId, RebuildSchedulesRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postChangeScheduleCalendarUrl(),calendarId,token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            SchedulesDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * HTTP DELETE addressed by calendar id and schedule id, with only a generic status response
     * parsed.
     */
    public static HttpResult deleteSchedules(Context context, String calendarId, String schedulesId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().deleteSchedulesUrl(), calendarId, schedulesId, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().deleteHttp(url);
        if (result.isNetSuccess()) {
            BasicResponseJSON responseJSON = NetGsonHelper.fromNetJson(result.result, true, BasicResponseJSON.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Wraps the given exclusions in a fresh ExcludesData before serializing, so the body is an
     * object holding the list rather than a bare array.
     */
    public static HttpResult excludesSchedules(Context context, String calendarId, String schedulesId,ArrayList<ExcludeBaseData> excludes) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        ExcludesData data = new ExcludesData();
        // Relies on ExcludesData creating its excludes list on construction; a null excludes
        // argument makes addAll throw NullPointerException, while an empty list sends an empty
        // exclusion set.
        data.excludes.addAll(excludes);
        String url = String.format(UrlConstantManager.getInstance().excludesSchedulesUrl(), calendarId, schedulesId, token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            BasicResponseJSON responseJSON = NetGsonHelper.fromNetJson(result.result, true, BasicResponseJSON.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Posts the conflict query and parses the reply as a ScheduleConflictsResponse; only the token
     * goes into the URL.
     */
    public static HttpResult postScheduleConflictsUrl(Context context,ScheduleConflictsRequestData data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().postScheduleConflictsUrl(), token);
        String json = JsonUtil.toJson(data);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            ScheduleConflictsResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, ScheduleConflictsResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Creates a discussion for one schedule; the reply uses the discussion module's
     * CreateDiscussionResponseJson rather than a calendar model.
     */
    public static HttpResult createdSchedulesDiscussion(Context context, String scheduleId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().createdScheduleDiscussionUrl(), scheduleId, token);
        // The body is JsonUtil's serialization of an empty string, which differs from the raw
        // empty string quitCalendar sends.
        String json = JsonUtil.toJson("");
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            CreateDiscussionResponseJson responseJSON = NetGsonHelper.fromNetJson(result.result, true, CreateDiscussionResponseJson.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Reads reminder tips with GET; the optional calendarIds value is appended after formatting in
     * the same way as getSchedulesList.
     */
    public static HttpResult checkScheduleTips(Context context, String calendarIds) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().scheduleTips(), token);
        if (!TextUtils.isEmpty(calendarIds)) {
            url = url + "&calendar_ids=" + calendarIds;
        }
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            ScheduleTipsResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, ScheduleTipsResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Uses the same scheduleTips template as checkScheduleTips; only the HTTP method differs, POST
     * here instead of GET, and no calendar filter is added.
     */
    public static HttpResult cleanScheduleTips(Context context) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().scheduleTips(), token);
        String json = JsonUtil.toJson("");
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            BasicResponseJSON responseJSON = NetGsonHelper.fromNetJson(result.result, true, BasicResponseJSON.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Despite the post prefix, this sends a GET with only the token and parses the Outlook
     * calendar groups.
     */
    public static HttpResult postSyncOutlookCalendarGroups(Context context) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().syncOutlookCalendarGroups(), token);
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            CalendarSyncOutlookCalendarGroupsResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, CalendarSyncOutlookCalendarGroupsResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Sends a GET for the calendars in one Outlook group; the group id fills the first placeholder
     * before the token.
     */
    public static HttpResult postSyncOutlookCalendars(Context context, String outlookGroupId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().syncOutlookCalendar(), outlookGroupId, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            CalendarSyncOutlookCalendarsResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, CalendarSyncOutlookCalendarsResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * calendarId, startTime, endTime and deltaToken are formatted in that order before the token,
     * so the template needs five placeholders. The request is a GET, so none of the request object
     * is sent as a body.
     */
    public static HttpResult postSyncOutlookSchedules(Context context, CalendarOutlookSchedulesRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().syncOutlookSchedules(), data.calendarId, data.startTime, data.endTime, data.deltaToken, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            OutlookSchedulesListResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, OutlookSchedulesListResponse.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Fetches one Outlook schedule by GET and parses it into the same SchedulesDetailResponse used
     * for local schedules, so the same detail handling applies to both.
     */
    public static HttpResult postSyncOutlookScheduleDetail(Context context, String calendarId, String scheduleId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(context);
        String url = String.format(UrlConstantManager.getInstance().outlookSchedulesDetail(), calendarId, scheduleId, token);
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            SchedulesDetailResponse responseJSON = NetGsonHelper.fromNetJson(result.result, true, SchedulesDetailResponse.class);
            result.result(responseJSON);
        }
        return result;
    }


    /**
     * Calendar and schedule ids go into the URL, and only the ops value is copied into a new
     * CalendarOutlookSchedulesOpsRequest, so other fields of data never reach the body.
     */
    public static HttpResult postOutlookSchedulesOperate(Context mContext, CalendarOutlookSchedulesOperateRequest data) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(mContext);
        String url = String.format(UrlConstantManager.getInstance().outlookSchedulesOperate(),data.getCalendarId(),data.getScheduleId(), token);
        CalendarOutlookSchedulesOpsRequest calendarOutlookSchedulesOpsRequest = new CalendarOutlookSchedulesOpsRequest();
        calendarOutlookSchedulesOpsRequest.setOps(data.getOps());
        String json = JsonUtil.toJson(calendarOutlookSchedulesOpsRequest);
        HttpResult result = HttpURLConnectionComponent.getInstance().postHttp(url, json);
        if (result.isNetSuccess()) {
            BasicResponseJSON responseJSON = NetGsonHelper.fromNetJson(result.result, true, BasicResponseJSON.class);
            result.result(responseJSON);
        }
        return result;
    }

    /**
     * Sends a GET with scheduleId then mailboxId in the URL, and parses the reply only as a
     * generic BasicResponseJSON status.
     */
    public static HttpResult outlookDownloadAttachments(Context mContext, String scheduleId,String mailboxId) {
        String token = LoginUserInfo.getInstance().getLoginUserAccessToken(mContext);
        String url = String.format(UrlConstantManager.getInstance().outlookDownloadAttachments(),scheduleId,mailboxId, token);
        CalendarOutlookSchedulesOpsRequest calendarOutlookSchedulesOpsRequest = new CalendarOutlookSchedulesOpsRequest();
        HttpResult result = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (result.isNetSuccess()) {
            BasicResponseJSON responseJSON = NetGsonHelper.fromNetJson(result.result, true, BasicResponseJSON.class);
            result.result(responseJSON);
        }
        return result;
    }

}
