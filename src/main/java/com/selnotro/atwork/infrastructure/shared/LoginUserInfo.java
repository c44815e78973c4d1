/*
 * The logged-in account, kept in its own SharedPreferences file: the login token and the login
 * user's basic data (both as Gson JSON), plus small per-user flags (VPN, work status, WeChat sync
 * per chat, translation per session, doc search history). clear() forgets the login.
 */
package com.selnotro.atwork.infrastructure.shared;

import android.content.Context;

import com.google.gson.Gson;
import com.selnotro.atwork.infrastructure.model.user.LoginToken;
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic;
import com.selnotro.atwork.infrastructure.model.workStatus.data.UserWorkStatusData;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

/**
 * Singleton. The token and basic user data are cached in memory and loaded lazily from
 * SP_LOGIN_USER; the other values are read from the file on every call. The setters update the
 * cache and the file together, and clear resets both.
 */
public class LoginUserInfo {

    public static final String SP_LOGIN_USER = "SP_LOGIN_USER_INFO";

    private static final String KEY_LOGIN_TOKEN = "KEY_LOGIN_TOKEN";
    private static final String KEY_LOGIN_USER_BASIC = "KEY_LOGIN_USER_BASIC";
    private static final String KEY_VPN_SHOULD_OPEN = "KEY_VPN_SHOULD_OPEN";
    private static final String KEY_WORK_STATUS = "KEY_WORK_STATUS";
    private static final String KEY_ORG_SYNC_STATUS = "KEY_ORG_SYNC_STATUS";
    private static final String KEY_DOC_SEARCH_HISTORY = "KEY_DOC_SEARCH_HISTORY";
    private static final String KEY_WECHAT_SYNC_PREFIX = "KEY_WECHAT_SYNC_";
    private static final String KEY_SESSION_TRANSLATION_PREFIX = "KEY_SESSION_TRANSLATION_";
    private static final String KEY_SESSION_TEXT_TRANSLATION_PREFIX = "KEY_SESSION_TEXT_TRANSLATION_";
    private static final String KEY_SESSION_VOICE_TO_TEXT_PREFIX = "KEY_SESSION_VOICE_TO_TEXT_";
    private static final String KEY_SESSION_VOICE_TO_VOICE_PREFIX = "KEY_SESSION_VOICE_TO_VOICE_";

    public static final LoginUserInfo sInstance = new LoginUserInfo();

    /** Last time the app lock was passed; -1 forces the lock on the next check. */
    public long mLastCodeLockTime = -1;

    public boolean mIsInitOpenCodeLock = false;

    /** Set by the IM layer while it pulls the messages missed offline. */
    public volatile boolean mIsOfflinePulling = false;

    /**
     * Null means either not loaded yet or no login. The getter retries the file for as long as
     * this is null.
     */
    private LoginToken mLoginToken;

    private LoginUserBasic mLoginUserBasic;

    public static LoginUserInfo getInstance() {
        return sInstance;
    }

    /**
     * The memory copy is set first, then written; a null token is stored as a null string.
     */
    public void setLoginToken(Context context, LoginToken loginToken) {
        mLoginToken = loginToken;
        PreferencesUtils.putString(context, SP_LOGIN_USER, KEY_LOGIN_TOKEN, null == loginToken ? null : new Gson().toJson(loginToken));
    }

    public LoginToken getLoginToken(Context context) {
        // Once loaded, the file is not read again until setLoginToken or clear changes the field.
        if (null == mLoginToken) {
            String value = PreferencesUtils.getString(context, SP_LOGIN_USER, KEY_LOGIN_TOKEN);
            if (!StringUtils.isEmpty(value)) {
                mLoginToken = new Gson().fromJson(value, LoginToken.class);
            }
        }
        // Null when no token is saved or the saved value is empty.
        return mLoginToken;
    }

    public void setLoginUserBasic(Context context, LoginUserBasic loginUserBasic) {
        mLoginUserBasic = loginUserBasic;
        PreferencesUtils.putString(context, SP_LOGIN_USER, KEY_LOGIN_USER_BASIC, null == loginUserBasic ? null : new Gson().toJson(loginUserBasic));
    }

    /**
     * Never null: without a login the fields of an empty LoginUserBasic are read.
     */
    public LoginUserBasic getLoginUserBasic(Context context) {
        if (null == mLoginUserBasic) {
            String value = PreferencesUtils.getString(context, SP_LOGIN_USER, KEY_LOGIN_USER_BASIC);
            if (!StringUtils.isEmpty(value)) {
                mLoginUserBasic = new Gson().fromJson(value, LoginUserBasic.class);
            }
        }
        // The empty fallback is new on each call and is not cached, so a login written to the file
        // later is still found. Writes to that fallback are lost.
        return null == mLoginUserBasic ? new LoginUserBasic() : mLoginUserBasic;
    }

    public boolean isLogin(Context context) {
        LoginToken token = getLoginToken(context);
        // Needs both a non-empty access token and a non-empty user id, so a token saved without
        // user data reads as logged out.
        return null != token && !StringUtils.isEmpty(token.accessToken) && !StringUtils.isEmpty(getLoginUserId(context));
    }

    public String getLoginUserAccessToken(Context context) {
        LoginToken token = getLoginToken(context);
        // Returns "" only when there is no token; a token whose accessToken is null returns that
        // null.
        return null == token ? "" : token.accessToken;
    }

    /**
     * Goes through getLoginUserBasic, so no login gives the empty object's field instead of a
     * NullPointerException.
     */
    public String getLoginUserId(Context context) {
        return getLoginUserBasic(context).mUserId;
    }

    public String getLoginUserDomainId(Context context) {
        return getLoginUserBasic(context).mDomainId;
    }

    /** The account name typed at login. */
    public String getLoginUserUserName(Context context) {
        return getLoginUserBasic(context).mUsername;
    }

    public String getLoginUserRealUserName(Context context) {
        return getLoginUserBasic(context).mUsername;
    }

    /** The display name. */
    public String getLoginUserName(Context context) {
        return getLoginUserBasic(context).mName;
    }

    public String getLoginUserAvatar(Context context) {
        return getLoginUserBasic(context).mAvatar;
    }

    /** The password of the login, used to sign in to the VPN with the same account. */
    public String getLoginSecret(Context context) {
        return getLoginUserBasic(context).password;
    }

    /**
     * The field is volatile, so a value set by the IM layer on another thread is seen here without
     * locking.
     */
    public boolean isOfflinePulling() {
        return mIsOfflinePulling;
    }

    /**
     * There is no setter in this class; the default is false.
     */
    public boolean isOrganizationSyncStatus(Context context) {
        return PreferencesUtils.getBoolean(context, SP_LOGIN_USER, KEY_ORG_SYNC_STATUS, false);
    }

    public void setVpnShouldOpen(Context context, boolean shouldOpen) {
        PreferencesUtils.putBoolean(context, SP_LOGIN_USER, KEY_VPN_SHOULD_OPEN, shouldOpen);
    }

    public boolean getVpnShouldOpen(Context context) {
        return PreferencesUtils.getBoolean(context, SP_LOGIN_USER, KEY_VPN_SHOULD_OPEN, false);
    }

    public void setLoginUserWorkStatus(Context context, UserWorkStatusData workStatusData) {
        PreferencesUtils.putString(context, SP_LOGIN_USER, KEY_WORK_STATUS, null == workStatusData ? null : new Gson().toJson(workStatusData));
    }

    public UserWorkStatusData getLoginUserWorkStatus(Context context) {
        String value = PreferencesUtils.getString(context, SP_LOGIN_USER, KEY_WORK_STATUS);
        return StringUtils.isEmpty(value) ? null : new Gson().fromJson(value, UserWorkStatusData.class);
    }

    public void setWeChatConversationSettings(Context context, String chatId, boolean enabled) {
        // One boolean per chat id under the prefixed key.
        PreferencesUtils.putBoolean(context, SP_LOGIN_USER, KEY_WECHAT_SYNC_PREFIX + chatId, enabled);
    }

    public boolean getWeChatConversationSettings(Context context, String chatId) {
        return PreferencesUtils.getBoolean(context, SP_LOGIN_USER, KEY_WECHAT_SYNC_PREFIX + chatId, false);
    }

    /**
     * Defaults to false for sessions that were never set.
     */
    public boolean getSessionTranslationStatus(Context context, String sessionId) {
        return PreferencesUtils.getBoolean(context, SP_LOGIN_USER, KEY_SESSION_TRANSLATION_PREFIX + sessionId, false);
    }

    public String getSessionTextTranslationName(Context context, String sessionId) {
        return PreferencesUtils.getString(context, SP_LOGIN_USER, KEY_SESSION_TEXT_TRANSLATION_PREFIX + sessionId);
    }

    public String getSessionVoiceToTextTranslationName(Context context, String sessionId) {
        return PreferencesUtils.getString(context, SP_LOGIN_USER, KEY_SESSION_VOICE_TO_TEXT_PREFIX + sessionId);
    }

    public String getSessionVoiceToVoiceTranslationName(Context context, String sessionId) {
        return PreferencesUtils.getString(context, SP_LOGIN_USER, KEY_SESSION_VOICE_TO_VOICE_PREFIX + sessionId);
    }

    /**
     * Stored as a single string in whatever form the caller builds.
     */
    public void setDocSearchHistory(Context context, String history) {
        PreferencesUtils.putString(context, SP_LOGIN_USER, KEY_DOC_SEARCH_HISTORY, history);
    }

    public String getDocSearchHistory(Context context) {
        return PreferencesUtils.getString(context, SP_LOGIN_USER, KEY_DOC_SEARCH_HISTORY);
    }

    /**
     * Forgets the login token and user; the next isLogin is false.
     */
    public void clear(Context context) {
        // the saved login goes first: a reader on another thread that finds none in memory reloads it from there
        PreferencesUtils.remove(context, SP_LOGIN_USER, KEY_LOGIN_TOKEN);
        // Only the token and user keys are removed. The VPN flag, work status, per-chat and
        // per-session settings and the doc search history stay in the file.
        PreferencesUtils.remove(context, SP_LOGIN_USER, KEY_LOGIN_USER_BASIC);
        mLoginToken = null;
        mLoginUserBasic = null;
        // mIsInitOpenCodeLock and mIsOfflinePulling are left as they are.
        mLastCodeLockTime = -1;
    }
}
