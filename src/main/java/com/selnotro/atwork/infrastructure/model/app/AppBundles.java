/*
 * One entry of an app (its main entry or another one): what it opens (a light-app URL, an offline
 * package, a native package, a service chat), its names and intro in the three languages, icon,
 * screenshots, category and version, plus the app-level facts the screens read from the bundle
 * (app id, org, kind, access type, install count, whether it is linked). Bundles arrive inside
 * their App; wrapAppBundleData copies those app-level facts down. A bundle is a list item
 * (ShowListItem) and travels in Parcels as its JSON.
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

public class AppBundles implements ShowListItem, I18nInfo {

    @SerializedName("bundle_id")
    public String mBundleId = "";

    @SerializedName("app_id")
    public String appId = "";

    /**
     * A page of the app to open instead of its start page, with its parameters (set by the route
     * that opens the bundle).
     */
    @SerializedName("route_url")
    public String mRouteUrl = "";

    @SerializedName("route_params")
    public String mRouteParams = "";

    /**
     * The domain of the app the bundle belongs to.
     */
    @SerializedName("domain_id")
    public String appDomainId = "";

    @SerializedName("org_id")
    public String mOrgId = "";

    @SerializedName("name")
    public String mBundleName = "";

    @SerializedName("tw_name")
    public String mBundleTwName = "";

    @SerializedName("en_name")
    public String mBundleEnName = "";

    @SerializedName("icon")
    public String mIcon = "";

    @SerializedName("intro")
    public String mIntro = "";

    @SerializedName("tw_intro")
    public String mTwIntro = "";

    @SerializedName("en_intro")
    public String mEnIntro = "";

    @SerializedName("screenshots")
    public List<String> mScreenshots = new ArrayList<>();

    @SerializedName("version")
    public String mBundleVersion = "";

    /**
     * The offline package of a light app, downloaded to open the app without the network.
     */
    @SerializedName("package_id")
    public String mPackageId = "";

    @SerializedName("init_url")
    public String mInitUrl = "";

    @SerializedName("category_id")
    public String mCategoryId = "";

    @SerializedName("i18n")
    public AppI18nInfo mI18nInfo;

    @SerializedName("tab_id")
    public String mAppTabId = "";

    @SerializedName("domain_app")
    public boolean mIsDomainApp;

    @SerializedName("shortcut")
    public boolean mShortcut;

    @SerializedName("general_settings")
    public BundleGeneralSettings mGeneralSettings = new BundleGeneralSettings();

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("kind")
    public AppKind mAppKind;

    /**
     * As on the app: -1 must apply, 0 application pending, 1 or more may use.
     */
    @SerializedName("access_type")
    public int mAppAccessType = 1;

    @SerializedName("install_count")
    public int mInstallCount;

    @SerializedName("linked")
    public boolean mLinked;

    @SerializedName("hidden")
    public boolean mHidden;

    /**
     * How well the bundle matched an assistant's query, in percent.
     */
    public transient int match;

    /**
     * Download progress of the bundle's package, 0 to 100.
     */
    public transient int mProgress;

    public transient boolean isAlsoMyApps;

    public transient boolean isAlsoCommonApps;

    /**
     * A bundle made from a bot alone, with only its id, icon and name, until the app is fetched.
     */
    private boolean mBotIncompleteSubstitute;

    private transient boolean mSelect;

    /**
     * Copies the app-level facts into each of the app's bundles.
     */
    public static void wrapAppBundleData(App app) {
        if (null == app) {
            return;
        }
        wrapAppBundleData(app, app.mBundles);
        wrapAppBundleData(app, app.mBetaBundles);
    }

    private static void wrapAppBundleData(App app, List<AppBundles> bundles) {
        if (null == bundles) {
            return;
        }
        for (AppBundles bundle : bundles) {
            bundle.appId = app.mAppId;
            bundle.appDomainId = app.mDomainId;
            bundle.mOrgId = app.mOrgId;
            bundle.mAppKind = app.mAppKind;
            bundle.mAppAccessType = app.mAppAccessType;
            bundle.mInstallCount = app.mInstallCount;
            bundle.mLinked = app.mLinked;
            if (isEmpty(bundle.mCategoryId)) {
                bundle.mCategoryId = app.mCategoryId;
            }
            if (isEmpty(bundle.mIcon)) {
                bundle.mIcon = app.mAvatar;
            }
        }
    }

    public static List<String> toAppBundleIdList(List<AppBundles> bundles) {
        List<String> ids = new ArrayList<>();
        if (null != bundles) {
            for (AppBundles bundle : bundles) {
                ids.add(bundle.mBundleId);
            }
        }
        return ids;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isLightAppBundle() {
        return AppKind.LightApp == mAppKind;
    }

    public boolean isServiceAppBundle() {
        return AppKind.ServiceApp == mAppKind;
    }

    /**
     * A native app bundle that can be downloaded (it names a package).
     */
    public boolean isNativeAppBundleMaybeDownload() {
        return AppKind.NativeApp == mAppKind && !isEmpty(mPackageId);
    }

    public boolean isNeedBioAuthProtect() {
        return null != mGeneralSettings && mGeneralSettings.getBiologicalIdentification();
    }

    public boolean isNeedBioConversationProtect() {
        return null != mGeneralSettings && mGeneralSettings.getConversationBiologicalIdentification();
    }

    public boolean isNeedOauthConversationProtect() {
        return null != mGeneralSettings && mGeneralSettings.getConversationOauthIdentification();
    }

    public void setBotIncompleteSubstitute() {
        mBotIncompleteSubstitute = true;
    }

    public boolean isBotIncompleteSubstitute() {
        return mBotIncompleteSubstitute;
    }

    public String getIntroI18n(Context context) {
        switch (I18nInfo.languageOf(context)) {
            case EN:
                return isEmpty(mEnIntro) ? mIntro : mEnIntro;
            case TW:
                return isEmpty(mTwIntro) ? mIntro : mTwIntro;
            default:
                return mIntro;
        }
    }

    public String getCategoryNameI18n(Context context) {
        if (null == mI18nInfo) {
            return "";
        }
        switch (I18nInfo.languageOf(context)) {
            case EN:
                return isEmpty(mI18nInfo.getCategoryEnName()) ? nullToEmpty(mI18nInfo.getCategoryName()) : mI18nInfo.getCategoryEnName();
            case TW:
                return isEmpty(mI18nInfo.getCategoryTwName()) ? nullToEmpty(mI18nInfo.getCategoryName()) : mI18nInfo.getCategoryTwName();
            default:
                return nullToEmpty(mI18nInfo.getCategoryName());
        }
    }

    private static boolean isEmpty(String value) {
        return null == value || value.isEmpty();
    }

    private static String nullToEmpty(String value) {
        return null == value ? "" : value;
    }

    @Override
    public String getStringName() {
        return mBundleName;
    }

    @Override
    public String getStringTwName() {
        return mBundleTwName;
    }

    @Override
    public String getStringEnName() {
        return mBundleEnName;
    }

    @Override
    public String getId() {
        return mBundleId;
    }

    @Override
    public String getDomainId() {
        return appDomainId;
    }

    @Override
    public String getTitle() {
        return mBundleName;
    }

    @Override
    public String getTitleI18n(Context context) {
        return I18nInfo.getNameI18n(context, this);
    }

    @Override
    public String getTitlePinyin() {
        return "";
    }

    @Override
    public String getParticipantTitle() {
        return mBundleName;
    }

    @Override
    public String getAvatar() {
        return mIcon;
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
        dest.writeString(new Gson().toJson(this));
        dest.writeInt(mProgress);
        dest.writeInt(mSelect ? 1 : 0);
    }

    public static final Creator<AppBundles> CREATOR = new Creator<AppBundles>() {
        @Override
        public AppBundles createFromParcel(Parcel source) {
            AppBundles bundles = new Gson().fromJson(source.readString(), AppBundles.class);
            bundles.mProgress = source.readInt();
            bundles.mSelect = 1 == source.readInt();
            return bundles;
        }

        @Override
        public AppBundles[] newArray(int size) {
            return new AppBundles[size];
        }
    };
}
