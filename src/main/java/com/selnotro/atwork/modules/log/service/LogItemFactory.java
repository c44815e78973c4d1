/*
 * Builds behavior-log records for the email, moments, tab, app and shake-URL screens, and for
 * entering the app. Every builder method takes its begin time from BehaviorLogService and starts
 * from newBasicBuilder, which adds a fresh id, device and package data, the IP address and a
 * location. Each method then sets a key tag, a type and client fields. Click types set only a
 * begin time, while visit types also set an end exactly one minute later. newAppLogItem builds an
 * AppLogItem directly and does not go through the shared builder.
 */
package com.selnotro.atwork.modules.log.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.R;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksTab;
import com.selnotro.atwork.infrastructure.model.app.App;
import com.selnotro.atwork.infrastructure.model.app.AppBundles;
import com.selnotro.atwork.infrastructure.model.location.LocationDataInfo;
import com.selnotro.atwork.infrastructure.model.log.behavior.AppLogItem;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogItem;
import com.selnotro.atwork.infrastructure.model.log.behavior.Platform;
import com.selnotro.atwork.infrastructure.model.log.behavior.Status;
import com.selnotro.atwork.infrastructure.model.log.behavior.Type;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.AppUtil;
import com.selnotro.atwork.infrastructure.utils.ContactHelper;
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.w6s.W6sKt;

import java.security.SecureRandom;
import java.util.UUID;

public class LogItemFactory {

    /**
     * Same shape as newLocalEmailWriteBuilder, but tagged LOCAL_EMAIL_LOGIN_CLICK. Status is set
     * to LOCAL at the end, which replaces the NORMAL status that newBasicBuilder sets.
     */
    public static LogItem.Builder newLocalEmailLoginClickBuilder() {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(AtworkApplicationLike.baseContext)
                .setKeyTag("local_email_" + Type.LOCAL_EMAIL_LOGIN_CLICK)
                .setType(Type.LOCAL_EMAIL_LOGIN_CLICK)
                .setBegin(time)
                .setClientId("local_email")
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(AtworkApplicationLike.baseContext))
                .setClientName(AtworkApplicationLike.getResourceString(R.string.my_email))
                .setStatus(Status.LOCAL);
    }

    /**
     * Uses the fixed client id "local_email" and the configured domain, so every local-email write
     * shares the key tag "local_email_" plus the type, whatever the account.
     */
    public static LogItem.Builder newLocalEmailWriteBuilder() {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(AtworkApplicationLike.baseContext)
                .setKeyTag("local_email_" + Type.LOCAL_EMAIL_WRITE)
                .setType(Type.LOCAL_EMAIL_WRITE)
                .setBegin(time)
                .setClientId("local_email")
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(AtworkApplicationLike.baseContext))
                .setClientName(AtworkApplicationLike.getResourceString(R.string.my_email))
                .setStatus(Status.LOCAL);
    }

    /**
     * Click record for the email entry. It has a begin time and no end, unlike
     * newEmailVisitBuilder.
     */
    public static LogItem.Builder newEmailClickBuilder() {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag("email_" + Type.CLICK)
                .setType(Type.CLICK)
                .setBegin(time)
                .setClientId("email")
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext))
                .setClientName(AtworkApplicationLike.getResourceString(R.string.my_email));
    }

    /**
     * Visit record for the email entry. The end is begin plus 60 * 1000 ms, so a begin of
     * 1,000,000 gives an end of 1,060,000.
     */
    public static LogItem.Builder newEmailVisitBuilder() {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag("email_" + Type.VISIT)
                .setType(Type.VISIT)
                .setBegin(time)
                .setEnd(time + 60 * 1000)
                .setClientId("email")
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext))
                .setClientName(AtworkApplicationLike.getResourceString(R.string.my_email));
    }

    /**
     * Click record for moments, with client id "moments". Its key tag is "moments_" plus the CLICK
     * type, so it never collides with the email click tag.
     */
    public static LogItem.Builder newMomentsClickBuilder() {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag("moments_" + Type.CLICK)
                .setType(Type.CLICK)
                .setBegin(time)
                .setClientId("moments")
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext))
                .setClientName(AtworkApplicationLike.getResourceString(R.string.college_circle));
    }

    /**
     * Visit record for moments, spanning a fixed minute from the current service time.
     */
    public static LogItem.Builder newMomentsVisitBuilder() {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag("moments_" + Type.VISIT)
                .setType(Type.VISIT)
                .setBegin(time)
                .setEnd(time + 60 * 1000)
                .setClientId("moments")
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext))
                .setClientName(AtworkApplicationLike.getResourceString(R.string.college_circle));
    }

    /**
     * The key tag uses the raw tab.tabId, while the client id goes through getTabClientId. A tab
     * "Contact" is therefore tagged by "Contact" but reported as TAB_CONTACT or
     * TAB_CONTACT_CLASSIC.
     */
    public static LogItem.Builder newTabClickBuilder(BeeWorksTab tab) {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag(tab.tabId + "_" + Type.TAB_CLICK)
                .setType(Type.TAB_CLICK)
                .setBegin(time)
                .setClientId(getTabClientId(tab))
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext))
                .setClientName(getTabClientName(tab));
    }

    /**
     * Same client id and name rules as newTabClickBuilder, plus a one-minute end.
     */
    public static LogItem.Builder newTabVisitBuilder(BeeWorksTab tab) {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag(tab.tabId + "_" + Type.TAB_VISIT)
                .setType(Type.TAB_VISIT)
                .setBegin(time)
                .setEnd(time + 60 * 1000)
                .setClientId(getTabClientId(tab))
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(BaseApplicationLike.baseContext))
                .setClientName(getTabClientName(tab));
    }

    /**
     * Fills the public fields directly: the client id doubles as both mId and mAppId, and the type
     * is always CORDOVA. mSuccesses is fixed at 1, and mTimestamp equals mBegin.
     */
    public static AppLogItem newAppLogItem(String clientId, String bundleId, String category, String action) {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();

        AppLogItem item = new AppLogItem();

        item.mId = clientId;
        item.mType = Type.CORDOVA;
        // The key tag is a random integer in the range 0 to 9,999,999, not a value derived from
        // the client or action, so two calls almost never share a tag.
        item.mKeyTag = String.valueOf(new SecureRandom().nextInt(10 * 1000 * 1000));
        item.mBegin = time;
        item.mEnd = time + 60 * 1000;
        // The owner comes from the logged-in user looked up through the W6s app context, not
        // through the baseContext the other builders use.
        item.mOwnerId = LoginUserInfo.getInstance().getLoginUserId(W6sKt.getCtxApp());
        item.mAppId = clientId;
        item.mBundleId = bundleId;
        item.mCategory = category;
        item.mAction = action;
        item.mSuccesses = 1;
        item.mTimestamp = time;

        return item;
    }

    /**
     * Returns tab.name when it is non-empty. Otherwise it picks a string resource by matching
     * tabId case-insensitively. Any other id leaves the empty or null name as it was.
     */
    private static String getTabClientName(BeeWorksTab tab) {
        String tabName = tab.name;

        if (StringUtils.isEmpty(tabName)){
            if ("im".equalsIgnoreCase(tab.tabId)) {
                tabName = AtworkApplicationLike.getResourceString(R.string.item_chat);
            } else if ("contact".equalsIgnoreCase(tab.tabId)) {
                tabName = AtworkApplicationLike.getResourceString(R.string.item_contact);
            } else if ("app".equalsIgnoreCase(tab.tabId)) {
                tabName = AtworkApplicationLike.getResourceString(R.string.item_app);
            } else if ("me".equalsIgnoreCase(tab.tabId)) {
                tabName = AtworkApplicationLike.getResourceString(R.string.item_about_me);
            }

        }

        return tabName;
    }

    /**
     * Maps the four built-in tabs to fixed ids and passes any other id through unchanged. Unlike
     * getTabClientName the match is case-sensitive, so "im" falls to the default and returns "im".
     * A null tabId throws NullPointerException in a String switch.
     */
    private static String getTabClientId(BeeWorksTab tab) {
        switch (tab.tabId) {
            case "IM":
                return "TAB_SESSION";
            case "Contact":
                // View mode 1 is reported as TAB_CONTACT and any other mode as
                // TAB_CONTACT_CLASSIC, so the same tab logs under two ids depending on the current
                // setting.
                if (1 == ContactHelper.getContactViewMode(BaseApplicationLike.baseContext)) {
                    return "TAB_CONTACT";
                } else {
                    return "TAB_CONTACT_CLASSIC";
                }
            case "App":
                return "TAB_APP";
            case "Me":
                return "TAB_ME";
            default:
                return tab.tabId;
        }
    }

    /**
     * Every shake visit shares the constant key tag "KEY_SHAKE_JUMP_URL" and carries the target
     * URL in intro. No client fields are set.
     */
    public static LogItem.Builder newVisitShakeUrlBuilder(String url) {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag("KEY_SHAKE_JUMP_URL")
                .setType(Type.SHAKE_URL_VISIT)
                .setBegin(time)
                .setEnd(time + 60 * 1000)
                .setIntro(url);
    }

    /**
     * An empty or null clientId falls back to app.getId(). Domain, org and title still always come
     * from the app, even when a different clientId is passed.
     */
    public static LogItem.Builder newVisitClickBuilder(App app, String clientId) {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        if (TextUtils.isEmpty(clientId)) {
            clientId = app.getId();
        }
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag(clientId + "_" + Type.APP_CLICK)
                .setType(Type.APP_CLICK)
                .setBegin(time)
                .setClientId(clientId)
                .setClientDomainId(app.getDomainId())
                .setClientOrgCode(app.mOrgId)
                .setClientName(app.getTitleI18n(BaseApplicationLike.baseContext));
    }

    /**
     * Bundle variant: the bundle id serves as both key tag prefix and client id.
     */
    public static LogItem.Builder newVisitClickBuilder(AppBundles bundles) {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();

        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag(bundles.mBundleId + "_" + Type.APP_CLICK)
                .setType(Type.APP_CLICK)
                .setBegin(time)
                .setClientId(bundles.mBundleId)
                .setClientDomainId(bundles.getDomainId())
                .setClientOrgCode(bundles.mOrgId)
                .setClientName(bundles.getTitleI18n(BaseApplicationLike.baseContext));
    }

    /**
     * Visit record keyed by the app id, with a one-minute window like the other visit builders.
     */
    public static LogItem.Builder newVisitAppBuilder(App app) {
        long time = BehaviorLogService.getInstance().getCurrentTimeInMillis();
        return newBasicBuilder(BaseApplicationLike.baseContext)
                .setKeyTag(app.getId() + "_" + Type.APP_VISIT)
                .setType(Type.APP_VISIT)
                .setBegin(time)
                .setEnd(time + 60 * 1000)
                .setClientId(app.getId())
                .setClientDomainId(app.getDomainId())
                .setClientOrgCode(app.mOrgId)
                .setClientName(app.getTitleI18n(BaseApplicationLike.baseContext));
    }

    /**
     * Sets only client fields on top of the basic builder. Type, key tag and begin/end are left as
     * the builder defaults unless the caller sets them.
     */
    public static LogItem.Builder newEnterWorkplusBuilder(Context context) {
        return newBasicBuilder(context)
                .setClientId(AtworkConfig.PROFILE)
                .setClientDomainId(AtworkConfig.DOMAIN_ID)
                .setClientOrgCode(PersonalShareInfo.getInstance().getCurrentOrg(context))
                .setClientName(context.getString(R.string.app_name));
    }

    /**
     * Each call draws a new random UUID for the id. The version code fills both buildNo and
     * release, and status starts as NORMAL. Location is filled in last, so country, province and
     * city are always set on return.
     */
    private static LogItem.Builder newBasicBuilder(Context context) {
        LogItem.Builder builder = LogItem.newBuilder()
                .setId(UUID.randomUUID().toString())
                .setSystemModel(Build.MODEL)
                .setSystemVersion(Build.VERSION.RELEASE)
                .setProductVersion(AppUtil.getVersionName(context))
                .setPlatform(Platform.ANDROID)
                .setBuildNo("" + AppUtil.getVersionCode(context))
                .setRelease("" + AppUtil.getVersionCode(context))
                .setStatus(Status.NORMAL)
                .setIp(NetworkStatusUtil.getIpAddress(true))
                .setBundle(AppUtil.getPackageName(context));

        assembleLocationInfo(context, builder);
        return builder;
    }

    /**
     * Writes the placeholder from setUnknownLocationInfo when there is no stored location, no
     * country, or neither province nor city. Otherwise it writes the stored country with cleaned
     * province and city values.
     */
    private static void assembleLocationInfo(Context context, LogItem.Builder builder) {
        LocationDataInfo locationDataInfo = CommonShareInfo.getLocationDataInfo(context);
        if (null == locationDataInfo) {
            setUnknownLocationInfo(builder);

            return;
        }

        if (StringUtils.isEmpty(locationDataInfo.getCountry())) {
            setUnknownLocationInfo(builder);

            return;
        }

        String provinceStr = locationDataInfo.getProvince();
        String cityStr = locationDataInfo.getCity();

        if (StringUtils.isEmpty(provinceStr) && StringUtils.isEmpty(cityStr)) {
            setUnknownLocationInfo(builder);
            return;
        }

        // When one of province and city is empty, each takes the other's value. For example, an
        // empty province with city "深圳市" gives both fields "深圳市". This also guarantees that
        // neither string is empty before trimming.
        provinceStr = StringUtils.isEmpty(provinceStr) ? cityStr : provinceStr;
        cityStr = StringUtils.isEmpty(cityStr) ? provinceStr : cityStr;

        // Trimming runs after the fallback, so in the example above both fields become "深圳".
        provinceStr = removeLocationInfoIllegalChar(provinceStr);
        cityStr = removeLocationInfoIllegalChar(cityStr);

        builder.setCountry(locationDataInfo.getCountry())
                .setProvince(provinceStr)
                .setCity(cityStr);

    }


    /**
     * Drops exactly one trailing character when "省" or "市" occurs anywhere in the string. "广东省"
     * becomes "广东", while a string containing neither is returned unchanged. The check looks for
     * the character at any position, not only at the end.
     */
    private static String removeLocationInfoIllegalChar(String info) {
        if (-1 != info.lastIndexOf("省") || -1 != info.lastIndexOf("市")) {
            info = info.substring(0, info.length() - 1);
        }

        return info;
    }

    /**
     * Puts the same fixed string into country, province and city, so records without a usable
     * location still carry all three fields.
     */
    private static void setUnknownLocationInfo(LogItem.Builder builder) {
        builder.setCountry("未知");
        builder.setProvince("未知");
        builder.setCity("未知");
    }

}
