/*
 * The app-wide configuration: the domain and device ids, fixed limits, and the sections that
 * initConfig fills from the BeeWorks config (parse()) and from the optional asset
 * atwork.properties (parse(Properties)). Sections that nothing configures keep their defaults.
 */
package com.selnotro.atwork.infrastructure.support;

import android.content.Context;

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksZoom;
import com.selnotro.atwork.infrastructure.manager.DeviceId;
import com.selnotro.atwork.infrastructure.model.translate.TextTranslateSdk;
import com.selnotro.atwork.infrastructure.model.zoom.ZoomSdk;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.infrastructure.support.cdn.CdnConfig;
import com.selnotro.atwork.infrastructure.support.setting.SettingPageConfig;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

/**
 * Every member is static or a static final section object, so the whole app shares one copy;
 * anything read before initConfig runs still holds its declared default.
 */
public class AtworkConfig {

    public static final String PROPERTIES_ASSET = "atwork.properties";

    /**
     * Empty until initConfig copies it from beeWorks.config.domainId.
     */
    public static String DOMAIN_ID = "";

    /**
     * Empty until initConfig fills it with the saved id or a newly made one; getDeviceId returns
     * this field.
     */
    public static String DEVICE_ID = "";

    public static String PROFILE = "";

    /**
     * AtWorkDirUtils names the app's root folder after this value, so changing it moves where
     * every file is looked for.
     */
    public static String APP_FOLDER = "workplus";

    public static String DB_SUFFIX = ".db";

    public static int DB_VERSION_FEDERATION = 1;

    /**
     * Replaced by the CORDOVA_SCHEDULE_URL entry of atwork.properties when that entry exists.
     */
    public static String CORDOVA_SCHEDULE_URL = "";

    /** Thumbnails are compressed to this many bytes. */
    public static int CHAT_THUMB_SIZE = 32 * 1024;

    /** Images larger than this many bytes are not shown in full. */
    public static long CHAT_IMG_SHOW_LIMIT = 20 * 1024 * 1024;

    /**
     * Off unless atwork.properties carries OPEN_VOIP set to true.
     */
    public static boolean OPEN_VOIP = false;

    public static int VOIP_MEMBER_COUNT_MAX = 9;

    public static boolean OPEN_DROPBOX = true;

    public static boolean OPEN_DISK_ENCRYPTION = false;

    public static boolean OPEN_IM_CONTENT_ENCRYPTION = false;

    public static boolean ONLY_OFFICE_ENABLE = false;

    public static boolean DUPLICATE_REMOVAL = true;

    public static String ROAMING_AND_PULL_SYNC_INCLUDE_TYPE = "";

    public static int COUNT_SYNC_MESSAGE_BATCH = 100;

    public static boolean MAIN_VIEW_PAGER_CAN_SCROLL = false;

    public static boolean USE_V2_COLLEAGUE_CIRCLE = true;

    /** Null until a text-translation SDK is configured. */
    public static TextTranslateSdk TEXT_TRANSLATE_SDK = null;

    /**
     * The section references are final but their contents are not, so parsing changes these
     * objects in place rather than replacing them.
     */
    public static final EmaConfig emaConfig = new EmaConfig();

    public static final BuglyConfig BUGLY_CONFIG = new BuglyConfig();

    public static final VoiceConfig VOICE_CONFIG = new VoiceConfig();

    public static final VoteConfig VOTE_CONFIG = new VoteConfig();

    public static final CdnConfig CDN_CONFIG = new CdnConfig();

    public static final SettingPageConfig SETTING_PAGE_CONFIG = new SettingPageConfig();

    public static final ServiceAppHistoricalMessageConfig SERVICE_APP_HISTORICAL_MESSAGE_CONFIG = new ServiceAppHistoricalMessageConfig();

    public static final LiveConfig LIVE_CONFIG = new LiveConfig();

    public static final GiteeConfig GITEE_CONFIG = new GiteeConfig();

    public static final ServiceConfig SERVICE_CONFIG = new ServiceConfig();

    public static final ZoomConfig ZOOM_CONFIG = new ZoomConfig();

    public static final BehaviorLogConfig BEHAVIOR_LOG_CONFIG = new BehaviorLogConfig();

    public static final DiscussionConfig DISSCUSSION_CONFIG = new DiscussionConfig();

    public static final AssetConfig ASSET_CONFIG = new AssetConfig();

    public static final SearchConfig SEARCH_CONFIG = new SearchConfig();

    public static final BiometricAuthenticationConfig BIOMETRICAUTHENTICATION_CONFIG = new BiometricAuthenticationConfig();

    public static final VpnConfig VPN_CONFIG = new VpnConfig();

    public static final MainFabBottomPopConfig MAIN_FAB_BOTTOM_POP_CONFIG = new MainFabBottomPopConfig();

    public static final EncryptConfig ENCRYPT_CONFIG = new EncryptConfig();

    public static final AppConfig APP_CONFIG = new AppConfig();

    public static final WebviewConfig WEBVIEW_CONFIG = new WebviewConfig();

    public static final TestModeConfig TEST_MODE_CONFIG = new TestModeConfig();

    public static final FavoriteConfig FAVORITE_CONFIG = new FavoriteConfig();

    public static final EmployeeConfig EMPLOYEE_CONFIG = new EmployeeConfig();

    public static final ChatConfig CHAT_CONFIG = new ChatConfig();

    /**
     * Only these eleven sections are parsed by initConfig, so a new BaseConfig section does
     * nothing until it is added here. The array must stay below the fields it lists, because
     * static initializers run in text order and an earlier array would hold nulls.
     */
    private static final BaseConfig[] SECTIONS = {emaConfig, BUGLY_CONFIG, VOICE_CONFIG, VOTE_CONFIG, CDN_CONFIG,
            SETTING_PAGE_CONFIG, SERVICE_APP_HISTORICAL_MESSAGE_CONFIG, LIVE_CONFIG, GITEE_CONFIG, SERVICE_CONFIG, ZOOM_CONFIG};

    /**
     * Reads the ids from beeWorks and the saved device id (made once and saved if there is none),
     * then lets every section parse.
     */
    public static void initConfig(Context context, BeeWorks beeWorks) {
        // beeWorks and its config must be non-null here, or this throws before any other field is
        // set.
        DOMAIN_ID = beeWorks.config.domainId;
        PROFILE = beeWorks.config.profile;

        String deviceId = CommonShareInfo.getDeviceId(context);
        // An empty saved id leads to a new one; a saved id is reused, so the device keeps the same
        // id across starts.
        if (StringUtils.isEmpty(deviceId)) {
            // A random UUID without its dashes, so 123e4567-e89b-12d3-a456-426614174000 becomes
            // the 32 hex characters 123e4567e89b12d3a456426614174000.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            CommonShareInfo.setDeviceId(context, deviceId);
            // Both stores get the same new value, so they agree from the start.
            CommonShareInfo.setDeviceIdRaw(context, deviceId);
        }
        DEVICE_ID = deviceId;
        DeviceId.updateDeviceId(context, deviceId);

        Properties properties = new Properties();
        // Try-with-resources closes the asset stream even when loading fails; a missing asset
        // throws and lands in the catch below.
        try (InputStream in = context.getAssets().open(PROPERTIES_ASSET)) {
            properties.load(in);
        } catch (Exception ignored) {
            // no properties shipped: every section keeps its defaults
        }
        // The current value is the fallback, so an absent key leaves the field as it was.
        CORDOVA_SCHEDULE_URL = properties.getProperty("CORDOVA_SCHEDULE_URL", CORDOVA_SCHEDULE_URL);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a value such as
        // "yes" or "1" turns VoIP off.
        OPEN_VOIP = Boolean.parseBoolean(properties.getProperty("OPEN_VOIP", String.valueOf(OPEN_VOIP)));
        // Sections run in array order, and each reads the properties first and BeeWorks second, so
        // where a section takes the same field from both, the BeeWorks value wins.
        for (BaseConfig section : SECTIONS) {
            section.parse(properties);
            section.parse();
        }
    }

    /**
     * Returns "" if called before initConfig.
     */
    public static String getDeviceId() {
        return DEVICE_ID;
    }

    /**
     * Text translation counts as on exactly when some SDK has been assigned, whatever its kind.
     */
    public static boolean openTextTranslate() {
        return null != TEXT_TRANSLATE_SDK;
    }

    /**
     * Follows VOICE_CONFIG, one of the sections initConfig parses.
     */
    public static boolean openVoiceTranslate() {
        return VOICE_CONFIG.isEnabled();
    }

    /**
     * Starts switched off with empty strings; only parse() fills it, and parse() never sets sdk.
     */
    public static class ZoomConfig extends BaseConfig {
        public boolean enabled = false;
        public String url = "";
        public String appKey = "";
        public String appSecret = "";
        public String webDomain = "";
        public ZoomSdk sdk = null;

        @Override
        public void parse() {
            // Reads the BeeWorks singleton, not the beeWorks passed to initConfig.
            BeeWorksZoom zoom = BeeWorks.getInstance().config.beeWorksZoom;
            // Without a zoom block every field keeps the value it already had.
            if (null != zoom) {
                enabled = zoom.getEnabled();
                url = zoom.getUrl();
                appKey = zoom.getAppKey();
                appSecret = zoom.getAppSecret();
                webDomain = zoom.getWebDomain();
            }
        }

        /**
         * Depends only on url, so it can be true while enabled is false.
         */
        public boolean isUrlEnabled() {
            return !StringUtils.isEmpty(url);
        }
    }

    /**
     * Not a BaseConfig section: these methods return fixed values and initConfig never touches
     * them.
     */
    public static class BehaviorLogConfig {
        public boolean isEnable() {
            return false;
        }

        /** Local logs sent once this many are waiting; below 0 never. */
        public int getAutoLogRemoteThreshold() {
            return 50;
        }

        public long getLogProtectTimerInterval() {
            // 5 * 60 * 1000 = 300000 ms, five minutes; the L suffix keeps the product in long
            // arithmetic.
            return 5 * 60 * 1000L;
        }

        /**
         * Also five minutes, whatever the context.
         */
        public long getLogRemoteRequestInterval(Context context) {
            return 5 * 60 * 1000L;
        }
    }

    public static class DiscussionConfig {
        public boolean isNeedEntry() {
            return true;
        }
    }

    /**
     * Fixed answers: red envelopes are off and the help document is empty.
     */
    public static class AssetConfig {
        public boolean isRedEnvelopeEnable() {
            return false;
        }

        public String getHelpDoc() {
            return "";
        }

        public int getMaxGiveMultiDiscussionCount() {
            return 9;
        }
    }

    public static class SearchConfig {
        /**
         * Plain mutable fields with these defaults; initConfig never sets them.
         */
        public boolean isEmployeeViewAcl = false;
        public boolean isSearchUsersLocalFirst = true;
    }

    public static class BiometricAuthenticationConfig {
        public boolean bioAuthLockEnableJustHighPriority = false;
        public boolean bioAuthProtectedIconNeedInAppView = false;
    }

    public static class VpnConfig {
        /** Milliseconds between two VPN opens by tap; 0 means no limit. */
        public long getClickOpenTooFrequentlyPeriod() {
            return 0L;
        }
    }

    public static class MainFabBottomPopConfig {
        public boolean isFriendItemInChat = true;
        public boolean isContactItemInChat = true;
    }

    public static class EncryptConfig {
        public boolean isRevertNamePure = false;

        public boolean isImageSaveIgnoringEncrypt() {
            return false;
        }
    }

    public static class AppConfig {
        public boolean isNeedAppInSearch = true;
    }

    public static class WebviewConfig {
        public boolean isUrlIntercptCheck() {
            return false;
        }
    }

    public static class TestModeConfig {
        public boolean isTestMode() {
            return false;
        }
    }

    public static class FavoriteConfig {
        public boolean isEnable = true;
    }

    public static class EmployeeConfig {
        public boolean showPeerJobTitle = true;
    }

    public static class ChatConfig {
        public boolean enablePin = true;
    }
}
