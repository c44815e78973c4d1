/*
 * Settings of the logged-in user, kept in a SharedPreferences file named after the user id
 * (getPersonalSpName), so every account has its own. Subclasses add their own keys to the same
 * file. Objects are kept as Gson JSON.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnotro.atwork.infrastructure.model.AppUpdateIcon;
import com.selnotro.atwork.infrastructure.model.skinTheme.SkinThemeRemoteDataItem;
import com.selnotro.atwork.infrastructure.model.wallet.WalletAccount;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.TimeUtil;
import com.w6s.W6sKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * A lazily created singleton whose getters and setters each map one setting to one fixed key, or
 * to a key prefix plus an id, and reach storage only through the private typed helpers below.
 * Those helpers look up the file name from LoginUserInfo on every call and cache nothing. So each
 * read or write goes to the file of whoever is logged in at that moment, and a change of account
 * between a write and a read sends them to different files. Media info strings live in a second
 * per-user file that clearMediaInfoString can wipe as a whole. Each getter supplies its own
 * default for a key that was never stored.
 */
public class PersonalShareInfo {

    /**
     * Guards the lazy creation of sInstance in getInstance. It is protected, so subclasses and
     * classes of this package can lock on the same object.
     */
    protected static final Object sLock = new Object();

    /**
     * Set on the first getInstance call and never replaced afterwards.
     */
    private static PersonalShareInfo sInstance;

    /**
     * Suffix of the main settings file. getPersonalSpName puts the user id in front of it.
     */
    private static final String SP_PERSONAL_SUFFIX = "_sp_personal";
    /**
     * Suffix of a second per-user file used only by the media info methods, so
     * clearMediaInfoString can empty it without touching the main settings.
     */
    private static final String SP_MEDIA_INFO_SUFFIX = "_sp_media_info";

    /**
     * Keys without a trailing underscore hold one value per user. Those ending in an underscore
     * are prefixes to which a method appends an id, giving one entry per id in the same file.
     */
    private static final String KEY_CURRENT_ORG = "KEY_CURRENT_ORG";
    private static final String KEY_LOCK_CODE = "KEY_LOCK_CODE";
    private static final String KEY_IGNORE_LOCK_CODE = "KEY_IGNORE_LOCK_CODE";
    private static final String KEY_FINGER_PRINT = "KEY_FINGER_PRINT";
    private static final String KEY_GESTURE_FAIL_COUNT = "KEY_GESTURE_FAIL_COUNT";
    private static final String KEY_RESET_MODE = "KEY_RESET_MODE";
    private static final String KEY_BIO_PROTECT_CONTENT = "KEY_BIO_PROTECT_CONTENT";
    private static final String KEY_BIO_PROTECT_SETTING = "KEY_BIO_PROTECT_SETTING";
    private static final String KEY_BIO_DURATION = "KEY_BIO_DURATION";
    private static final String KEY_BIO_NOTICED = "KEY_BIO_NOTICED";
    private static final String KEY_DOC_TRANSFER_NOTICE = "KEY_DOC_TRANSFER_NOTICE";
    /**
     * Prefix key: getDocNoteString(ctx, "abc") reads "KEY_DOC_NOTE_abc", so every note key gets
     * its own entry.
     */
    private static final String KEY_DOC_NOTE = "KEY_DOC_NOTE_";
    private static final String KEY_SERVICE_VIDEO = "KEY_SERVICE_VIDEO_";
    private static final String KEY_DOC_CUSTOMER_VOLUME = "KEY_DOC_CUSTOMER_VOLUME_";
    private static final String KEY_WALLET_ACCOUNT = "KEY_WALLET_ACCOUNT";
    private static final String KEY_TASK_LIST_REFRESH_TIME = "KEY_TASK_LIST_REFRESH_TIME";
    private static final String KEY_READ_DISCUSSION_NOTICE_TIME = "KEY_READ_DISCUSSION_NOTICE_TIME_";
    private static final String KEY_DISCUSSION_NOTICE_MESSAGE = "KEY_DISCUSSION_NOTICE_MESSAGE_";
    private static final String KEY_DISCUSSION_CARE_MEMBERS = "KEY_DISCUSSION_CARE_MEMBERS_";
    private static final String KEY_DROPBOX_REFRESH_ID = "KEY_DROPBOX_REFRESH_ID_";
    private static final String KEY_SYSTEM_CANARY_METADATA = "KEY_SYSTEM_CANARY_METADATA";
    private static final String KEY_OPEN_ROBOT = "KEY_OPEN_ROBOT";
    private static final String KEY_OPEN_ROBOT_CLICK = "KEY_OPEN_ROBOT_CLICK";
    private static final String KEY_OPEN_ROBOT_SHAKE = "KEY_OPEN_ROBOT_SHAKE";
    private static final String KEY_ROBOT_ORDER_UPDATE_TIME = "KEY_ROBOT_ORDER_UPDATE_TIME";
    private static final String KEY_DARK_MODE = "KEY_DARK_MODE";
    private static final String KEY_CURRENT_APP_ICON = "KEY_CURRENT_APP_ICON";
    private static final String KEY_CURRENT_VALID_APP_ICON = "KEY_CURRENT_VALID_APP_ICON";
    private static final String KEY_APP_ICON_UPDATE_TIME = "KEY_APP_ICON_UPDATE_TIME";
    private static final String KEY_SHOW_RECENT_UPDATE_DOT = "KEY_SHOW_RECENT_UPDATE_DOT";
    private static final String KEY_LAST_RECENT_APP_OPEN_TIME = "KEY_LAST_RECENT_APP_OPEN_TIME";
    private static final String KEY_SHOW_MY_APPS = "KEY_SHOW_MY_APPS";
    private static final String KEY_DOWNLOAD_LIGHT_APP_IN_WIFI = "KEY_DOWNLOAD_LIGHT_APP_IN_WIFI";
    private static final String KEY_KEEP_SCREEN_LIGHT_UP = "KEY_KEEP_SCREEN_LIGHT_UP_";
    private static final String KEY_AUTO_PLAY_VOICE = "KEY_AUTO_PLAY_VOICE_";
    private static final String KEY_SKIN_THEME_DEFAULT = "KEY_SKIN_THEME_DEFAULT";
    private static final String KEY_FEDERATION_SELECT = "KEY_FEDERATION_SELECT";
    private static final String KEY_WEBVIEW_FLOAT_POS = "KEY_WEBVIEW_FLOAT_POS";
    private static final String KEY_SERVICE_VIDEO_REFRESH = "KEY_SERVICE_VIDEO_REFRESH_";
    private static final String KEY_SERVICE_COLUMN_REFRESH = "KEY_SERVICE_COLUMN_REFRESH_";
    private static final String KEY_REACTION_EMOJIS = "KEY_REACTION_EMOJIS";
    private static final String KEY_NOTE_SEARCH_HISTORY = "KEY_NOTE_SEARCH_HISTORY";
    private static final String KEY_APP_SEARCH_HISTORY = "KEY_APP_SEARCH_HISTORY";
    private static final String KEY_FRIEND_APPROVAL_IDS = "KEY_FRIEND_APPROVAL_IDS";
    private static final String KEY_NEW_FRIEND_APPLY_IDS = "KEY_NEW_FRIEND_APPLY_IDS";
    private static final String KEY_PC_ONLINE = "KEY_PC_ONLINE";
    private static final String KEY_DEVICE_ONLINE_MUTE = "KEY_DEVICE_ONLINE_MUTE";
    private static final String KEY_TEXT_SIZE_LEVEL = "KEY_TEXT_SIZE_LEVEL";
    private static final String KEY_WEBVIEW_TEXT_SIZE_LEVEL = "KEY_WEBVIEW_TEXT_SIZE_LEVEL";
    private static final String KEY_TEXT_SIZE_SYNC_WEBVIEW = "KEY_TEXT_SIZE_SYNC_WEBVIEW";
    private static final String KEY_SETTING_NOTICE = "KEY_SETTING_NOTICE";
    private static final String KEY_SETTING_VOICE = "KEY_SETTING_VOICE";
    private static final String KEY_SETTING_VIBRATE = "KEY_SETTING_VIBRATE";
    private static final String KEY_SETTING_SHOW_DETAILS = "KEY_SETTING_SHOW_DETAILS";
    private static final String KEY_SETTING_DISCUSSION_HELPER = "KEY_SETTING_DISCUSSION_HELPER";

    public static PersonalShareInfo getInstance() {
        // The null check and the creation both happen under sLock, so two threads making the first
        // call at once still share one instance. The return can sit outside the block because
        // sInstance never changes once set.
        synchronized (sLock) {
            if (null == sInstance) {
                sInstance = new PersonalShareInfo();
            }
        }
        return sInstance;
    }

    /**
     * For example user "u1" gives "u1_sp_personal".
     */
    public String getPersonalSpName(Context context) {
        return LoginUserInfo.getInstance().getLoginUserId(context) + SP_PERSONAL_SUFFIX;
    }

    /**
     * Same user id as getPersonalSpName but with the media suffix; for example, user "u1" gives
     * "u1_sp_media_info".
     */
    private String getMediaInfoSpName(Context context) {
        return LoginUserInfo.getInstance().getLoginUserId(context) + SP_MEDIA_INFO_SUFFIX;
    }

    /**
     * Each typed helper below works this way: it looks up the file name again and never keeps a
     * reference to one user's file.
     */
    private void putString(Context context, String key, String value) {
        PreferencesUtils.putString(context, getPersonalSpName(context), key, value);
    }

    private String getString(Context context, String key) {
        return PreferencesUtils.getString(context, getPersonalSpName(context), key);
    }

    private void putBoolean(Context context, String key, boolean value) {
        PreferencesUtils.putBoolean(context, getPersonalSpName(context), key, value);
    }

    private boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferencesUtils.getBoolean(context, getPersonalSpName(context), key, defaultValue);
    }

    private void putInt(Context context, String key, int value) {
        PreferencesUtils.putInt(context, getPersonalSpName(context), key, value);
    }

    private int getInt(Context context, String key, int defaultValue) {
        return PreferencesUtils.getInt(context, getPersonalSpName(context), key, defaultValue);
    }

    private void putLong(Context context, String key, long value) {
        PreferencesUtils.putLong(context, getPersonalSpName(context), key, value);
    }

    private long getLong(Context context, String key, long defaultValue) {
        return PreferencesUtils.getLong(context, getPersonalSpName(context), key, defaultValue);
    }

    private <T> void putObject(Context context, String key, T value) {
        // A null value is passed on as a null string and never reaches Gson, so what ends up
        // stored for it is decided by PreferencesUtils.putString.
        putString(context, key, null == value ? null : new Gson().toJson(value));
    }

    private <T> T getObject(Context context, String key, Class<T> clazz) {
        String value = getString(context, key);
        // Any value that StringUtils.isEmpty accepts reads back as null without calling Gson.
        // Otherwise Gson builds a new instance of clazz from the JSON, so every call hands out a
        // fresh object and changing it does not change what is stored.
        return StringUtils.isEmpty(value) ? null : new Gson().fromJson(value, clazz);
    }

    private ArrayList<String> getList(Context context, String key) {
        // The result is wrapped in a new ArrayList, so the caller may add or remove entries. Those
        // changes reach the file only through a later putList.
        return new ArrayList<>(PreferencesUtils.getStringList(context, getPersonalSpName(context), key));
    }

    private void putList(Context context, String key, Collection<String> value) {
        // The collection is copied into an ArrayList, so a set is stored in its iteration order. A
        // null collection is passed through as null.
        PreferencesUtils.putStringList(context, getPersonalSpName(context), key, null == value ? null : new ArrayList<>(value));
    }

    /**
     * Code of the current organization. OrgPersonalShareInfo.putCustomAppSortUserSet reads it to
     * choose which organization's key it writes.
     */
    public String getCurrentOrg(Context context) {
        return getString(context, KEY_CURRENT_ORG);
    }

    public void setCurrentOrg(Context context, String orgCode) {
        // Switching the organization here also changes where later putCustomAppSortUserSet calls
        // store their flag.
        putString(context, KEY_CURRENT_ORG, orgCode);
    }

    public boolean getLockCodeSetting(Context context) {
        return getBoolean(context, KEY_LOCK_CODE, false);
    }

    public void setLockCodeSetting(Context context, boolean enable) {
        putBoolean(context, KEY_LOCK_CODE, enable);
    }

    public boolean getIgnoreLockCode(Context context) {
        return getBoolean(context, KEY_IGNORE_LOCK_CODE, false);
    }

    public void setIgnoreLockCode(Context context, boolean ignore) {
        putBoolean(context, KEY_IGNORE_LOCK_CODE, ignore);
    }

    public boolean getFingerPrintSetting(Context context) {
        return getBoolean(context, KEY_FINGER_PRINT, false);
    }

    public void setFingerPrintSetting(Context context, boolean enable) {
        putBoolean(context, KEY_FINGER_PRINT, enable);
    }

    public int getGestureCodeLockFailContinuousCount(Context context) {
        // 0 while no failure count has been stored.
        return getInt(context, KEY_GESTURE_FAIL_COUNT, 0);
    }

    public void setGestureCodeLockFailContinuousCount(Context context, int count) {
        putInt(context, KEY_GESTURE_FAIL_COUNT, count);
    }

    public void setResetMode(Context context, int mode) {
        putInt(context, KEY_RESET_MODE, mode);
    }

    /**
     * The protected items as bits; nothing stored reads as defaultValue.
     */
    public int getBiometricAuthenticationProtectContent(Context context, int defaultValue) {
        // defaultValue is handed straight to getInt, so each caller decides what an unset value
        // means.
        return getInt(context, KEY_BIO_PROTECT_CONTENT, defaultValue);
    }

    public void setBiometricAuthenticationProtectContent(Context context, int content) {
        putInt(context, KEY_BIO_PROTECT_CONTENT, content);
    }

    public int getBiometricAuthenticationProtectSetting(Context context) {
        return getInt(context, KEY_BIO_PROTECT_SETTING, 0);
    }

    public void setBiometricAuthenticationProtectSetting(Context context, int setting) {
        putInt(context, KEY_BIO_PROTECT_SETTING, setting);
    }

    /** In milliseconds. */
    public long getBiometricAuthenticationDuration(Context context) {
        // 0 while nothing is stored.
        return getLong(context, KEY_BIO_DURATION, 0L);
    }

    public void setBiometricAuthenticationDuration(Context context, long duration) {
        putLong(context, KEY_BIO_DURATION, duration);
    }

    public boolean isNoticedToSetBiometricAuthentication(Context context) {
        return getBoolean(context, KEY_BIO_NOTICED, false);
    }

    public void setNoticedToSetBiometricAuthentication(Context context, boolean noticed) {
        putBoolean(context, KEY_BIO_NOTICED, noticed);
    }

    public boolean getDocTransferNotice(Context context) {
        return getBoolean(context, KEY_DOC_TRANSFER_NOTICE, false);
    }

    public void setDocTransferNotice(Context context, boolean notice) {
        putBoolean(context, KEY_DOC_TRANSFER_NOTICE, notice);
    }

    public String getMediaInfoString(Context context, String key) {
        // Reads the media info file, not the main settings file. The key is used as given, with no
        // prefix.
        return PreferencesUtils.getString(context, getMediaInfoSpName(context), key);
    }

    public void setMediaInfoString(Context context, String key, String value) {
        PreferencesUtils.putString(context, getMediaInfoSpName(context), key, value);
    }

    /**
     * Forgets every media info string of the user.
     */
    public void clearMediaInfoString() {
        // Takes the application context from W6sKt instead of a parameter. The file still belongs
        // to the user logged in at the time of the call.
        Context context = W6sKt.getCtxApp();
        // clear() drops every key of the media file. apply() updates the in-memory copy at once
        // and writes to disk in the background, so a read straight after already sees the file
        // empty.
        context.getSharedPreferences(getMediaInfoSpName(context), Context.MODE_PRIVATE).edit().clear().apply();
    }

    public String getDocNoteString(Context context, String key) {
        return getString(context, KEY_DOC_NOTE + key);
    }

    public void setDocNoteString(Context context, String key, String value) {
        putString(context, KEY_DOC_NOTE + key, value);
    }

    public String getServiceVideoString(Context context, String key) {
        return getString(context, KEY_SERVICE_VIDEO + key);
    }

    public void setServiceVideoString(Context context, String key, String value) {
        putString(context, KEY_SERVICE_VIDEO + key, value);
    }

    public boolean getDocCustomerVolumeEnable(Context context, String ownerCode) {
        // Stored per owner code; false until set for that owner.
        return getBoolean(context, KEY_DOC_CUSTOMER_VOLUME + ownerCode, false);
    }

    public void setDocCustomerVolumeEnable(Context context, String ownerCode, boolean enable) {
        putBoolean(context, KEY_DOC_CUSTOMER_VOLUME + ownerCode, enable);
    }

    public WalletAccount getWalletAccount(Context context) {
        // Null while nothing is stored; see getObject.
        return getObject(context, KEY_WALLET_ACCOUNT, WalletAccount.class);
    }

    public void setWalletAccount(Context context, WalletAccount walletAccount) {
        putObject(context, KEY_WALLET_ACCOUNT, walletAccount);
    }

    public long getTaskListRefreshTime(Context context) {
        return getLong(context, KEY_TASK_LIST_REFRESH_TIME, 0L);
    }

    public void setTaskListRefreshTime(Context context, long time) {
        putLong(context, KEY_TASK_LIST_REFRESH_TIME, time);
    }

    public long getLatestReadDiscussionNoticeTime(Context context, String discussionId) {
        // -1 while nothing is stored for the discussion, which lets a caller tell "no record"
        // apart from any stored time of zero or more.
        return getLong(context, KEY_READ_DISCUSSION_NOTICE_TIME + discussionId, -1L);
    }

    public void updateLatestReadDiscussionNoticeTime(Context context, String discussionId, long readTime) {
        putLong(context, KEY_READ_DISCUSSION_NOTICE_TIME + discussionId, readTime);
    }

    /** The message as JSON; null removes it. */
    public String getLatestDiscussionNoticeNotifyMessage(Context context, String discussionId) {
        String value = getString(context, KEY_DISCUSSION_NOTICE_MESSAGE + discussionId);
        // An empty stored string is also reported as null, so callers need only a null check.
        return StringUtils.isEmpty(value) ? null : value;
    }

    public void setLatestDiscussionNoticeNotifyMessage(Context context, String discussionId, String messageJson) {
        putString(context, KEY_DISCUSSION_NOTICE_MESSAGE + discussionId, messageJson);
    }

    public List<String> getDiscussionCareMemberIds(Context context, String discussionId) {
        // One list per discussion; for example, discussion "d1" uses the key
        // "KEY_DISCUSSION_CARE_MEMBERS_d1".
        return getList(context, KEY_DISCUSSION_CARE_MEMBERS + discussionId);
    }

    public void setDiscussionCareMemberIds(Context context, String discussionId, List<String> userIds) {
        putList(context, KEY_DISCUSSION_CARE_MEMBERS + discussionId, userIds);
    }

    public String getDropboxRefreshId(Context context, String sourceId) {
        return getString(context, KEY_DROPBOX_REFRESH_ID + sourceId);
    }

    public void setSystemCanaryMetadata(Context context, String metadata) {
        putString(context, KEY_SYSTEM_CANARY_METADATA, metadata);
    }

    public boolean getOpenRobot(Context context) {
        // true while nothing is stored, as for the click flag below; the shake flag defaults to
        // false.
        return getBoolean(context, KEY_OPEN_ROBOT, true);
    }

    public void setOpenRobot(Context context, boolean open) {
        putBoolean(context, KEY_OPEN_ROBOT, open);
    }

    public boolean getOpenRobotClick(Context context) {
        return getBoolean(context, KEY_OPEN_ROBOT_CLICK, true);
    }

    public void setOpenRobotClick(Context context, boolean open) {
        putBoolean(context, KEY_OPEN_ROBOT_CLICK, open);
    }

    public boolean getOpenRobotShark(Context context) {
        return getBoolean(context, KEY_OPEN_ROBOT_SHAKE, false);
    }

    public void setOpenRobotShark(Context context, boolean open) {
        putBoolean(context, KEY_OPEN_ROBOT_SHAKE, open);
    }

    public long getRobotOrderUpdateTime(Context context) {
        return getLong(context, KEY_ROBOT_ORDER_UPDATE_TIME, 0L);
    }

    public void setRobotOrderUpdateTime(Context context, long time) {
        putLong(context, KEY_ROBOT_ORDER_UPDATE_TIME, time);
    }

    /** Dark mode flags as bits. */
    public int getDarkMode(Context context) {
        return getInt(context, KEY_DARK_MODE, 0);
    }

    public void setDarkMode(Context context, int mode) {
        putInt(context, KEY_DARK_MODE, mode);
    }

    public AppUpdateIcon getCurrentAppIcon(Context context) {
        return getObject(context, KEY_CURRENT_APP_ICON, AppUpdateIcon.class);
    }

    /** With clearRecord the stored icon is forgotten instead. */
    public void setCurrentAppIcon(Context context, AppUpdateIcon icon, boolean clearRecord) {
        // clearRecord wins over icon: (icon, true) writes null, the same as (null, false).
        putObject(context, KEY_CURRENT_APP_ICON, clearRecord ? null : icon);
    }

    public AppUpdateIcon getCurrentValidAppIcon(Context context) {
        return getObject(context, KEY_CURRENT_VALID_APP_ICON, AppUpdateIcon.class);
    }

    public void setCurrentValidAppIcon(Context context, AppUpdateIcon icon, boolean clearRecord) {
        // Same rule as setCurrentAppIcon but under its own key, so the two icons are set and
        // cleared independently.
        putObject(context, KEY_CURRENT_VALID_APP_ICON, clearRecord ? null : icon);
    }

    public long getLatestAppIconUpdateTime(Context context) {
        // -1 while nothing is stored, unlike most time settings here, which default to 0.
        return getLong(context, KEY_APP_ICON_UPDATE_TIME, -1L);
    }

    public void setLatestAppIconUpdateTime(Context context, long time) {
        putLong(context, KEY_APP_ICON_UPDATE_TIME, time);
    }

    public void setShowRecentUpdateDot(Context context, boolean show) {
        putBoolean(context, KEY_SHOW_RECENT_UPDATE_DOT, show);
    }

    public long getLastRecentAppOpenTime(Context context) {
        return getLong(context, KEY_LAST_RECENT_APP_OPEN_TIME, 0L);
    }

    /** Records now. */
    public void setLastRecentAppOpenTime(Context context) {
        // The time comes from TimeUtil when the call is made; callers cannot pass their own.
        putLong(context, KEY_LAST_RECENT_APP_OPEN_TIME, TimeUtil.getCurrentTimeInMillis());
    }

    public boolean isShowMyApps(Context context) {
        // true while nothing is stored, so the apps show until the user turns them off.
        return getBoolean(context, KEY_SHOW_MY_APPS, true);
    }

    public void setShowMyApps(Context context, boolean show) {
        putBoolean(context, KEY_SHOW_MY_APPS, show);
    }

    /** 1 downloads light app data only on Wi-Fi. */
    public int getDownloadLightAppDataInWiFi(Context context) {
        // 0 while nothing is stored.
        return getInt(context, KEY_DOWNLOAD_LIGHT_APP_IN_WIFI, 0);
    }

    public void setDownloadLightAppDataInWiFi(Context context, int value) {
        putInt(context, KEY_DOWNLOAD_LIGHT_APP_IN_WIFI, value);
    }

    public boolean isKeepScreenLightUp(Context context, String identifier) {
        // One flag per identifier, false until set for that identifier.
        return getBoolean(context, KEY_KEEP_SCREEN_LIGHT_UP + identifier, false);
    }

    public void setKeepScreenLightUp(Context context, String identifier, boolean keep) {
        putBoolean(context, KEY_KEEP_SCREEN_LIGHT_UP + identifier, keep);
    }

    public boolean isAutoPlayVoiceContent(Context context, String identifier) {
        return getBoolean(context, KEY_AUTO_PLAY_VOICE + identifier, false);
    }

    public void setAutoPlayVoiceContent(Context context, String identifier, boolean autoPlay) {
        putBoolean(context, KEY_AUTO_PLAY_VOICE + identifier, autoPlay);
    }

    public SkinThemeRemoteDataItem getSkinThemeDefaultInfoItem(Context context) {
        // Null while nothing is stored; see getObject.
        return getObject(context, KEY_SKIN_THEME_DEFAULT, SkinThemeRemoteDataItem.class);
    }

    public void updateSkinThemeDefaultInfoItem(Context context, SkinThemeRemoteDataItem item) {
        putObject(context, KEY_SKIN_THEME_DEFAULT, item);
    }

    public void removeSkinThemeDefaultInfoItem(Context context) {
        // Removes the key outright, where updateSkinThemeDefaultInfoItem with null would write a
        // null string instead.
        PreferencesUtils.remove(context, getPersonalSpName(context), KEY_SKIN_THEME_DEFAULT);
    }

    public String getFederationSelectSerialNo(Context context) {
        return getString(context, KEY_FEDERATION_SELECT);
    }

    public void setFederationSelectSerialNo(Context context, String serialNo) {
        putString(context, KEY_FEDERATION_SELECT, serialNo);
    }

    /** "side:x:y", side R for right. */
    public String getWebviewFloatActionPos(Context context) {
        return getString(context, KEY_WEBVIEW_FLOAT_POS);
    }

    public void setWebviewFloatActionPos(Context context, String side, float x, float y) {
        // Plain string concatenation of the floats: side "R", x 12.5f and y 300f give
        // "R:12.5:300.0". A reader must split on ":" and parse the two numbers.
        putString(context, KEY_WEBVIEW_FLOAT_POS, side + ":" + x + ":" + y);
    }

    public long getServiceVideoRefreshTime(Context context, String identifier) {
        // 0 until setServiceVideoRefreshTime has run for this identifier, so a time elapsed since
        // it then equals the current time itself.
        return getLong(context, KEY_SERVICE_VIDEO_REFRESH + identifier, 0L);
    }

    /** Records now. */
    public void setServiceVideoRefreshTime(Context context, String identifier) {
        // Records the call time from TimeUtil under the identifier's own key.
        putLong(context, KEY_SERVICE_VIDEO_REFRESH + identifier, TimeUtil.getCurrentTimeInMillis());
    }

    public long getServiceColumnRefreshTime(Context context, String identifier) {
        return getLong(context, KEY_SERVICE_COLUMN_REFRESH + identifier, 0L);
    }

    public void setServiceColumnRefreshTime(Context context, String identifier) {
        // Works like setServiceVideoRefreshTime but under the column prefix, so the two times of
        // one identifier are kept apart.
        putLong(context, KEY_SERVICE_COLUMN_REFRESH + identifier, TimeUtil.getCurrentTimeInMillis());
    }

    public List<String> getReactionMessageEmojiList(Context context) {
        return getList(context, KEY_REACTION_EMOJIS);
    }

    public void setReactionMessageEmojiList(Context context, List<String> emojis) {
        // Stored in the list's order, duplicates included.
        putList(context, KEY_REACTION_EMOJIS, emojis);
    }

    public ArrayList<String> getNoteSearchHistoryTagList(Context context) {
        return getList(context, KEY_NOTE_SEARCH_HISTORY);
    }

    public void setNoteSearchHistoryList(Context context, List<String> tags) {
        putList(context, KEY_NOTE_SEARCH_HISTORY, tags);
    }

    public ArrayList<String> getAppSearchHistoryTagList(Context context) {
        return getList(context, KEY_APP_SEARCH_HISTORY);
    }

    public void setAppSearchHistoryList(Context context, List<String> tags) {
        putList(context, KEY_APP_SEARCH_HISTORY, tags);
    }

    /** Entries "userId:base64(intro)". */
    public List<String> getFriendApprovalIds(Context context) {
        // Entries are stored and returned exactly as the caller wrote them; this class neither
        // splits nor decodes them.
        return getList(context, KEY_FRIEND_APPROVAL_IDS);
    }

    public void setFriendApprovalIds(Context context, Collection<String> approvalIds) {
        // Accepts any collection. A list keeps its order and duplicates; a set is stored in its
        // iteration order.
        putList(context, KEY_FRIEND_APPROVAL_IDS, approvalIds);
    }

    /** The users whose friend requests are new. */
    public List<String> getNewFriendApplyUserIds(Context context) {
        return getList(context, KEY_NEW_FRIEND_APPLY_IDS);
    }

    /** Replaces the set of users whose friend requests are new. */
    public void refreshNewFriendApplyIUserIds(Context context, HashSet<String> userIds) {
        // A HashSet has no defined order, so getNewFriendApplyUserIds may return the ids in any
        // order, though never twice each.
        putList(context, KEY_NEW_FRIEND_APPLY_IDS, userIds);
    }

    public boolean isPCOnline(Context context) {
        // false while nothing is stored.
        return getBoolean(context, KEY_PC_ONLINE, false);
    }

    public boolean isDeviceOnlineMuteMode(Context context) {
        return getBoolean(context, KEY_DEVICE_ONLINE_MUTE, false);
    }

    public int getTextSizeLevel(Context context) {
        // Level 1 while nothing is stored; the webview level below has the same default.
        return getInt(context, KEY_TEXT_SIZE_LEVEL, 1);
    }

    public int getWebviewTextSizeLevel(Context context) {
        return getInt(context, KEY_WEBVIEW_TEXT_SIZE_LEVEL, 1);
    }

    public boolean getCommonTextSizeSyncWebview(Context context) {
        // true while nothing is stored, so by default the common text size also applies to
        // webviews.
        return getBoolean(context, KEY_TEXT_SIZE_SYNC_WEBVIEW, true);
    }

    public void setTextSizeLevel(Context context, int level) {
        putInt(context, KEY_TEXT_SIZE_LEVEL, level);
    }

    public void setCommonTextSizeSyncWebview(Context context, boolean sync) {
        putBoolean(context, KEY_TEXT_SIZE_SYNC_WEBVIEW, sync);
    }

    public boolean getSettingNotice(Context context) {
        // Notice, voice, vibrate and show details each default to true, so a user with nothing
        // stored has all four on.
        return getBoolean(context, KEY_SETTING_NOTICE, true);
    }

    public boolean getSettingVoice(Context context) {
        return getBoolean(context, KEY_SETTING_VOICE, true);
    }

    public boolean getSettingVibrate(Context context) {
        return getBoolean(context, KEY_SETTING_VIBRATE, true);
    }

    public boolean getSettingShowDetails(Context context) {
        return getBoolean(context, KEY_SETTING_SHOW_DETAILS, true);
    }

    public void setSettingNotice(Context context, boolean notice) {
        putBoolean(context, KEY_SETTING_NOTICE, notice);
    }

    public void setSettingVoice(Context context, boolean voice) {
        putBoolean(context, KEY_SETTING_VOICE, voice);
    }

    public void setSettingVibrate(Context context, boolean vibrate) {
        putBoolean(context, KEY_SETTING_VIBRATE, vibrate);
    }

    public void setSettingShowDetails(Context context, boolean showDetails) {
        putBoolean(context, KEY_SETTING_SHOW_DETAILS, showDetails);
    }

    public boolean getSettingDiscussionHelper(Context context) {
        // false while nothing is stored, so nothing is folded until the user sets it.
        return getBoolean(context, KEY_SETTING_DISCUSSION_HELPER, false);
    }

    /** Whether the muted groups are folded into the messages tab's discussion helper. */
    public void setSettingDiscussionHelper(Context context, boolean fold) {
        putBoolean(context, KEY_SETTING_DISCUSSION_HELPER, fold);
    }
}
