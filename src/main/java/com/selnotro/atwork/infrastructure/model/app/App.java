/*
 * An app of the app store or workbench, in one org: its id, names in the three languages, search
 * keys (pinyin, initial, keywords), icon and intro, how it runs (kind), whether the current user
 * may use it (access type: -1 must apply, 0 application pending, 1 or more may use) and has it
 * installed, and its bundles (the entries it offers, the first being the main one). Gson maps it
 * from the server's JSON; it is a list item (ShowListItem) and travels in Parcels as its JSON.
 */
package com.selnotro.atwork.infrastructure.model.app;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selnotro.atwork.infrastructure.model.ShowListItem;
import com.selnotro.atwork.infrastructure.model.app.appEnum.AppKind;
import com.selnotro.atwork.infrastructure.model.i18n.I18nInfo;

import java.util.ArrayList;
import java.util.List;

public class App implements ShowListItem, I18nInfo {

    @SerializedName("app_id")
    public String mAppId = "";

    @SerializedName("domain_id")
    public String mDomainId = "";

    @SerializedName("org_id")
    public String mOrgId = "";

    @SerializedName("name")
    public String mTitle = "";

    @SerializedName("tw_name")
    public String mTwTitle = "";

    @SerializedName("en_name")
    public String mAppEnName = "";

    @SerializedName("pinyin")
    public String mAppPinYin = "";

    @SerializedName("initial")
    public String mAppInitial = "";

    @SerializedName("keywords")
    public List<String> mAppKeywords = new ArrayList<>();

    @SerializedName("avatar")
    public String mAvatar = "";

    @SerializedName("intro")
    public String mIntro = "";

    @SerializedName("en_intro")
    public String mEnIntro = "";

    @SerializedName("tw_intro")
    public String mTwIntro = "";

    @SerializedName("kind")
    public AppKind mAppKind;

    /**
     * -1: the user must apply for access; 0: the application is pending; 1 or more: may use.
     */
    @SerializedName("access_type")
    public int mAppAccessType = 1;

    @SerializedName("install_count")
    public int mInstallCount;

    @SerializedName("installed")
    public boolean mInstalled;

    /**
     * Whether the app is on the user's list (linked to the user).
     */
    @SerializedName("linked")
    public boolean mLinked;

    @SerializedName("robot")
    public boolean mIsRobot;

    @SerializedName("shortcut")
    public boolean mShortcut;

    /** whether its messages are folded into the service-app notices (muted until the user sets them) */
    @SerializedName("push_collapsed")
    public boolean mPushCollapsed;

    @SerializedName("accessable")
    public boolean mAccessable = true;

    @SerializedName("category_id")
    public String mCategoryId = "";

    /**
     * 1 when the app is a workbench component rather than a store app.
     */
    @SerializedName("component_mode")
    public int mComponentMode;

    /**
     * 1 hides the app from the store list.
     */
    @SerializedName("hide_mode")
    public int mHideMode;

    @SerializedName("route_url")
    public String mRouteUrl = "";

    @SerializedName("route_params")
    public String mRouteParams = "";

    @SerializedName("bundles")
    public List<AppBundles> mBundles = new ArrayList<>();

    @SerializedName("beta_bundles")
    public List<AppBundles> mBetaBundles = new ArrayList<>();

    @SerializedName("general_settings")
    public GeneralSettings generalSettings;

    /** Settings of the app as a whole. */
    public static class GeneralSettings {

        /** whether an application for access to the app must give a reason */
        @SerializedName("need_application_reason")
        public boolean needApplicationReason;
    }

    private transient boolean mSelect;

    /**
     * The main entry of the app: its first bundle, or null when it has none.
     */
    public AppBundles getMainBundle() {
        if (null == mBundles || mBundles.isEmpty()) {
            return null;
        }
        return mBundles.get(0);
    }

    public boolean isServiceApp() {
        return AppKind.ServiceApp == mAppKind;
    }

    /** The bundle of this app with the given bundle id, or null. */
    public AppBundles getBundle(String bundleId) {
        for (AppBundles bundle : mBundles) {
            if (bundle.mBundleId.equals(bundleId)) {
                return bundle;
            }
        }
        return null;
    }

    /** The organisation that owns the app. */
    public String getOwnerId() {
        return mOrgId;
    }

    public String getAppIntroI18n(Context context) {
        switch (I18nInfo.languageOf(context)) {
            case EN:
                return isEmpty(mEnIntro) ? mIntro : mEnIntro;
            case TW:
                return isEmpty(mTwIntro) ? mIntro : mTwIntro;
            default:
                return mIntro;
        }
    }

    /**
     * Hands each app's kind and access type down to its bundles, which the screens read them from.
     */
    public static void batchTransferKindAccessType(List<? extends App> apps) {
        if (null == apps) {
            return;
        }
        for (App app : apps) {
            transferKindAccessType(app, app.mBundles);
            transferKindAccessType(app, app.mBetaBundles);
        }
    }

    private static void transferKindAccessType(App app, List<AppBundles> bundles) {
        if (null == bundles) {
            return;
        }
        for (AppBundles bundle : bundles) {
            bundle.mAppKind = app.mAppKind;
            bundle.mAppAccessType = app.mAppAccessType;
        }
    }

    private static boolean isEmpty(String value) {
        return null == value || value.isEmpty();
    }

    @Override
    public String getStringName() {
        return mTitle;
    }

    @Override
    public String getStringTwName() {
        return mTwTitle;
    }

    @Override
    public String getStringEnName() {
        return mAppEnName;
    }

    @Override
    public String getId() {
        return mAppId;
    }

    @Override
    public String getDomainId() {
        return mDomainId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getTitleI18n(Context context) {
        return I18nInfo.getNameI18n(context, this);
    }

    @Override
    public String getTitlePinyin() {
        return mAppPinYin;
    }

    @Override
    public String getParticipantTitle() {
        return mTitle;
    }

    @Override
    public String getAvatar() {
        return mAvatar;
    }

    @Override
    public String getInfo() {
        return mIntro;
    }

    @Override
    public String getPhone() {
        return "";
    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public long getReadTime() {
        return -1;
    }

    @Override
    public boolean isOnline() {
        return false;
    }

    @Override
    public boolean isSelect() {
        return mSelect;
    }

    @Override
    public void select(boolean isSelect) {
        mSelect = isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(new Gson().toJson(this));
        dest.writeInt(mSelect ? 1 : 0);
    }

    public static final Creator<App> CREATOR = new Creator<App>() {
        @Override
        public App createFromParcel(Parcel source) {
            Class<? extends App> type = LightApp.class.getName().equals(source.readString()) ? LightApp.class : App.class;
            App app = new Gson().fromJson(source.readString(), type);
            app.mSelect = 1 == source.readInt();
            return app;
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
        }
    };
}
