/*
 * The app's server and feature configuration (BeeWorks), parsed with Gson from the JSON asset
 * BeeWorks.json, or from the developer's chosen test environment when one is set. reInitBeeWorks
 * reads it again, copies it onto the singleton and lets AtworkConfig parse its sections.
 */
package com.selnotro.atwork.infrastructure.beeworks;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.beeworks.security.BeeworksSecurity;
import com.selnotro.atwork.infrastructure.beeworks.settingPage.BeeWorksSettingPage;
import com.selnotro.atwork.infrastructure.beeworks.voice.BeeworksVoice;
import com.selnotro.atwork.infrastructure.shared.dev.BeeWorksTestApiData;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.FileUtil;
import com.selnotro.atwork.infrastructure.utils.JsonUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson target for the whole configuration and, through sInstance, the live copy that getInstance()
 * hands out. reInitBeeWorks overwrites the fields in place, so code holding the instance sees new
 * values without fetching it again.
 */
public class BeeWorks {

    public static final String BEEWORKS_ASSET = "BeeWorks.json";

    /**
     * Created eagerly. Until reInitBeeWorks runs, it holds only the defaults from the field
     * initializers.
     */
    private static final BeeWorks sInstance = new BeeWorks();

    public static BeeWorks getInstance() {
        return sInstance;
    }

    /**
     * Called after AtworkConfig has read the new values, and receives the instance that was
     * reinitialized.
     */
    public interface OnBeeWorksInitListener {
        void onInit(BeeWorks beeWorks);
    }

    /**
     * config, tabs, security and im start non-null, and copyFrom keeps them non-null. Sections
     * without an initializer are null when the JSON lacks them.
     */
    @SerializedName("config")
    public BeeWorksConfig config = new BeeWorksConfig();

    @SerializedName("tabs")
    public List<BeeWorksTab> tabs = new ArrayList<>();

    /**
     * May be null, as may appstore, federation, settingPage and every other section without an
     * initializer, so readers must check.
     */
    @SerializedName("login")
    public BeWorksLogin beeworksLogin;

    @SerializedName("security")
    public BeeworksSecurity security = new BeeworksSecurity();

    @SerializedName("appstore")
    public Appstore appstore;

    @SerializedName("federation")
    public Federation beeWorksFederation;

    @SerializedName("settingPage")
    public BeeWorksSettingPage mSettingPage;

    @SerializedName("serviceAppHistoricalMessage")
    public BeeworksServiceAppHistoricalMessage mBeeworksServiceAppHistoricalMessage;

    @SerializedName("im")
    public BeeWorksIM im = new BeeWorksIM();

    @SerializedName("email")
    public BeeWorksEmail email;

    @SerializedName("protocol")
    public BeeWorksProtocol protocol;

    @SerializedName("amap")
    public BeeWorksAmap amap;

    /**
     * The JSON in force: the developer's current test environment if one is chosen, else the
     * bundled asset.
     */
    public static String getBeeWorksJson() {
        // baseContext is a lateinit holder, so the Application must have set it before this runs,
        // or the read throws.
        Context context = BaseApplicationLike.baseContext;
        String testKey = BeeWorksTestApiData.getInstance().getCurrentTestApiDataKeyShow(context);
        // The test JSON wins only when both the key and its stored JSON are non-empty. A chosen
        // key with nothing stored falls back to the asset.
        if (!StringUtils.isEmpty(testKey)) {
            String testJson = BeeWorksTestApiData.getInstance().getBeeWorksTestApiData(context, testKey);
            if (!StringUtils.isEmpty(testJson)) {
                return testJson;
            }
        }
        return FileUtil.getFromAssets(context, BEEWORKS_ASSET);
    }

    public void reInitBeeWorks(Context context) {
        reInitBeeWorks(context, null);
    }

    /**
     * Parses the JSON in force onto this instance, then has AtworkConfig read it; the listener
     * gets this instance.
     */
    public void reInitBeeWorks(Context context, OnBeeWorksInitListener listener) {
        // Parses the JSON in force, which is not necessarily the bundled asset.
        BeeWorks parsed = JsonUtil.fromJson(getBeeWorksJson(), BeeWorks.class);
        // When parsing yields null, the previous field values stay, and AtworkConfig still reads
        // them below.
        if (null != parsed) {
            copyFrom(parsed);
        }
        // Runs after the copy, so AtworkConfig sees the new sections. The listener is called only
        // after that.
        AtworkConfig.initConfig(context, this);
        if (null != listener) {
            listener.onInit(this);
        }
    }

    private void copyFrom(BeeWorks other) {
        // Only these four fields fall back to fresh defaults when the parsed section is null. The
        // rest are copied as they are, null included, replacing earlier values.
        config = null == other.config ? new BeeWorksConfig() : other.config;
        tabs = null == other.tabs ? new ArrayList<>() : other.tabs;
        beeworksLogin = other.beeworksLogin;
        security = null == other.security ? new BeeworksSecurity() : other.security;
        appstore = other.appstore;
        beeWorksFederation = other.beeWorksFederation;
        mSettingPage = other.mSettingPage;
        mBeeworksServiceAppHistoricalMessage = other.mBeeworksServiceAppHistoricalMessage;
        im = null == other.im ? new BeeWorksIM() : other.im;
        email = other.email;
        protocol = other.protocol;
        amap = other.amap;
    }

    /**
     * True as soon as the faceBio section exists; the faceBioAuth flag inside it is not read here.
     * The checks run outer to inner, so a null config or setting returns false instead of
     * throwing.
     */
    public boolean isBeeWorksFaceBioSettingEnable() {
        return null != config && null != config.beeWorksSetting && null != config.beeWorksSetting.faceBioSetting;
    }

    public static class BeeWorksConfig {

        /**
         * Gson builds this class through its no-arg constructor, so these initial values remain
         * for keys the JSON omits. A missing string stays empty rather than null.
         */
        @SerializedName("apiUrl")
        public String apiUrl = "";

        @SerializedName("imHost")
        public String imHost = "";

        @SerializedName("adminUrl")
        public String adminUrl = "";

        @SerializedName("domainId")
        public String domainId = "";

        @SerializedName("profile")
        public String profile = "";

        @SerializedName("scheme")
        public String scheme = "";

        @SerializedName("encryption")
        public Encryption beeWorkEncryption = new Encryption();

        @SerializedName("zoom")
        public BeeWorksZoom beeWorksZoom;

        @SerializedName("voice")
        public BeeworksVoice beeworksVoice;

        @SerializedName("textTranslate")
        public BeeWorksTextTranslate beeWorkTextTranslate = new BeeWorksTextTranslate();

        @SerializedName("vote")
        public BeeWorksVote beeWorksVote;

        @SerializedName("cdn")
        public Cdn beeWorksCdn;

        @SerializedName("bugly")
        public BeeWorksBugly beeWorksBugly;

        @SerializedName("tingyun")
        public TingYun beeWorksTinYun;

        @SerializedName("share")
        public Share beeWorksShare = new Share();

        /**
         * Starts non-null, but faceBioSetting inside it stays null unless the JSON contains
         * faceBio.
         */
        @SerializedName("setting")
        public Setting beeWorksSetting = new Setting();
    }

    public static class Encryption {
        @SerializedName("login")
        public boolean mLogin = false;
    }

    public static class Cdn {
        @SerializedName("enable")
        public boolean enable = false;
        @SerializedName("producer")
        public String producer = "";
        @SerializedName("type")
        public String type = "";
        @SerializedName("key")
        public String key = "";
        @SerializedName("mediaUrl")
        public String mediaUrl = "";
        /**
         * Stays 0 when the key is absent.
         */
        @SerializedName("expireDuration")
        public long expireDuration = 0;
    }

    public static class TingYun {
        @SerializedName("enabled")
        public boolean enalbed = false;
        @SerializedName("appKey")
        public String appKey = "";
    }

    public static class Share {
        @SerializedName("wechat")
        public ShareWX mShareWX = new ShareWX();
    }

    public static class ShareWX {
        @SerializedName("appId")
        public String appId = "";
    }

    public static class Setting {
        @SerializedName("faceBio")
        public FaceBioSetting faceBioSetting;
    }

    public static class FaceBioSetting {
        @SerializedName("faceBioAuth")
        public boolean faceBioAuth = false;
    }

    public static class Appstore {
        @SerializedName("enabled")
        public boolean enabled = false;
    }

    public static class Federation {
        /**
         * Defaults to true unless the section sets it false. If the section is absent,
         * beeWorksFederation itself is null.
         */
        @SerializedName("autoJoin")
        public boolean autoJoin = true;
    }
}
