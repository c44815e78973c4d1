/*
 * The apps of the current org: read from the memory cache and the local table, asked of the
 * server when they are not there (or when the caller forces it), installed through the server,
 * and offered to the app screens in the orders they list (the user's own order, new apps,
 * most used). A light app whose offline package is not unpacked yet needs it loaded first.
 */
package com.selnotro.atwork.modules.app.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnotro.atwork.api.sdk.NetWorkFailListener;
import com.selnotro.atwork.api.sdk.app.AppSyncNetService;
import com.selnotro.atwork.api.sdk.app.model.InstallOrDeleteAppJSON;
import com.selnotro.atwork.api.sdk.app.responseJson.AppStoreListResponseJson;
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent;
import com.selnotro.atwork.api.sdk.util.NetGsonHelper;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.event.AppEventDispatcher;
import com.selnotro.atwork.infrastructure.model.app.App;
import com.selnotro.atwork.infrastructure.model.app.AppAnalyse;
import com.selnotro.atwork.infrastructure.model.app.AppBundles;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.OrgPersonalShareInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.utils.AtWorkDirUtils;
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.atwork.manager.model.GetAppListRequest;
import com.selnotro.atwork.manager.model.MultiResult;
import com.selnotro.atwork.modules.appStore.api.AppStoreUrlConstantManager;
import com.selnotro.atwork.modules.search.component.SearchListItemView;
import com.velbevan.cache.AppCache;
import com.velbevan.db.service.repository.AppAnalyseDBRepository;
import com.velbevan.db.service.repository.AppRepository;
import com.velbevan.threadGear.HighPriorityCachedTreadPoolExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppManager {

    private static final AppManager sInstance = new AppManager();

    public static AppManager getInstance() {
        return sInstance;
    }

    private AppManager() {
    }

    public interface GetAppFromMultiListener extends NetWorkFailListener {
        void onSuccess(App app);
    }

    /** The reply to a query of one app: the app in "result". */
    static class AppResponseJson extends BasicResponseJSON {
        @com.google.gson.annotations.SerializedName("result")
        public App result;
    }

    /** The apps of the current org stored locally. */
    public List<App> getAppList() {
        Context context = BaseApplicationLike.baseContext;
        return AppRepository.getInstance().queryAppsByOrgId(PersonalShareInfo.getInstance().getCurrentOrg(context));
    }

    /** Every entry (bundle) of the apps of the current org. */
    public List<AppBundles> getAppBundleList() {
        List<AppBundles> bundles = new ArrayList<>();
        for (App app : getAppList()) {
            bundles.addAll(app.mBundles);
        }
        return bundles;
    }

    /** The app from the memory cache, else from the current org's table; null when neither has it. */
    @Nullable
    public App queryAppLocalSync(@Nullable String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        App app = AppCache.getInstance().getAppCache(appId);
        if (null != app) {
            return app;
        }
        for (App local : getAppList()) {
            if (appId.equals(local.mAppId)) {
                AppCache.getInstance().setAppCache(local);
                return local;
            }
        }
        return null;
    }

    @Nullable
    private App queryAppLocalSync(String appId, @Nullable String orgCode) {
        App app = AppCache.getInstance().getAppCache(appId);
        if (null != app && (TextUtils.isEmpty(orgCode) || orgCode.equals(app.mOrgId))) {
            return app;
        }
        if (TextUtils.isEmpty(orgCode)) {
            return queryAppLocalSync(appId);
        }
        for (App local : AppRepository.getInstance().queryAppsByOrgId(orgCode)) {
            if (appId.equals(local.mAppId)) {
                AppCache.getInstance().setAppCache(local);
                return local;
            }
        }
        return null;
    }

    /**
     * The app, locally unless forcedRemote, else from the server. ignoreIntercept is kept for the
     * callers that pass it; every remote query here goes out.
     */
    public MultiResult<App> queryAppMultiResultSync(Context context, String appId, @Nullable String orgCode, boolean forcedRemote, boolean ignoreIntercept) {
        MultiResult<App> multiResult = new MultiResult<>();
        if (!forcedRemote) {
            multiResult.localResult = queryAppLocalSync(appId, orgCode);
            if (null != multiResult.localResult) {
                return multiResult;
            }
        }
        multiResult.httpResult = queryAppRemoteSync(context, appId, orgCode);
        return multiResult;
    }

    @Nullable
    public App getAppFromMultiResult(MultiResult<App> multiResult) {
        if (null != multiResult.localResult) {
            return multiResult.localResult;
        }
        if (null != multiResult.httpResult && multiResult.httpResult.isRequestSuccess()) {
            return ((AppResponseJson) multiResult.httpResult.resultResponse).result;
        }
        return null;
    }

    @Nullable
    public App queryAppOrNullSync(Context context, String appId, @Nullable String orgCode) {
        return getAppFromMultiResult(queryAppMultiResultSync(context, appId, orgCode, false, false));
    }

    private HttpResult queryAppRemoteSync(Context context, String appId, @Nullable String orgCode) {
        String org = TextUtils.isEmpty(orgCode) ? PersonalShareInfo.getInstance().getCurrentOrg(context) : orgCode;
        String url = String.format(AppStoreUrlConstantManager.getInstance().queryAppRemote(), appId, org,
                LoginUserInfo.getInstance().getLoginUserAccessToken(context));
        HttpResult httpResult = HttpURLConnectionComponent.getInstance().getHttp(url);
        if (httpResult.isNetSuccess()) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, AppResponseJson.class));
        }
        if (httpResult.isRequestSuccess()) {
            App app = ((AppResponseJson) httpResult.resultResponse).result;
            if (null != app) {
                AppCache.getInstance().setAppCache(app);
            }
        }
        return httpResult;
    }

    public void queryApp(Context context, String appId, @Nullable String orgCode, GetAppFromMultiListener listener) {
        queryApp(context, appId, orgCode, false, listener);
    }

    /** Looks the app up off the main thread and answers on it. */
    public void queryApp(Context context, String appId, @Nullable String orgCode, boolean forcedRemote, GetAppFromMultiListener listener) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute(() -> {
            MultiResult<App> multiResult = queryAppMultiResultSync(context, appId, orgCode, forcedRemote, false);
            App app = getAppFromMultiResult(multiResult);
            BaseApplicationLike.runOnMainThread(() -> {
                if (null != app) {
                    listener.onSuccess(app);
                } else {
                    notifyFail(multiResult.httpResult, listener);
                }
            });
        });
    }

    /**
     * The app whatever the user's access to it (also one still applied for), so the access state
     * it carries is current: from the server unless a local copy will do.
     */
    public void queryApplyingApp(Context context, String appId, @Nullable String orgCode, boolean forcedRemote, GetAppFromMultiListener listener) {
        queryApp(context, appId, orgCode, forcedRemote, listener);
    }

    private static void notifyFail(@Nullable HttpResult httpResult, NetWorkFailListener listener) {
        if (null == httpResult) {
            listener.networkFail(-1, null);
            return;
        }
        int status = null != httpResult.resultResponse ? httpResult.resultResponse.status : httpResult.status;
        String message = null != httpResult.resultResponse ? httpResult.resultResponse.message : httpResult.error;
        listener.networkFail(status, message);
    }

    /**
     * Whether the light app's offline package must be (re)loaded before it opens: it has one and
     * it is not unpacked in the web cache.
     */
    public boolean useOfflinePackageNeedReLoad(AppBundles appBundles) {
        if (TextUtils.isEmpty(appBundles.mPackageId)) {
            return false;
        }
        File unzipped = new File(AtWorkDirUtils.getInstance().getWebCacheDir(), appBundles.mPackageId);
        return !unzipped.isDirectory();
    }

    /** Adds the entry to the user's apps through the server and reports on the main thread. */
    public void onInstallApp(Context context, AppBundles appBundles, SearchListItemView.OnItemActionListener listener) {
        HighPriorityCachedTreadPoolExecutor.getInstance().execute(() -> {
            InstallOrDeleteAppJSON.AppEntrances entrances = new InstallOrDeleteAppJSON.AppEntrances();
            entrances.setMAppId(appBundles.getAppId());
            entrances.setMEntries(Collections.singletonList(appBundles.mBundleId));
            InstallOrDeleteAppJSON json = InstallOrDeleteAppJSON.createInstance(Collections.singletonList(entrances),
                    appBundles.mOrgId, true, true);
            HttpResult httpResult = AppSyncNetService.getInstance().installOrRemoveAppFromRemote(context, json);
            BaseApplicationLike.runOnMainThread(() -> {
                if (!httpResult.isRequestSuccess()) {
                    return;
                }
                if (0 == appBundles.mAppAccessType) {
                    listener.onApplyingApp(appBundles.mBundleId);
                    return;
                }
                boolean update = appBundles.mLinked;
                appBundles.mLinked = true;
                if (update) {
                    listener.onUpdatedApp(appBundles.mBundleId);
                } else {
                    listener.onInstalledApp(appBundles.mBundleId);
                }
                AppEventDispatcher.dispatchAndRefreshAppHeavily();
            });
        });
    }

    /** Records that the entry was opened now, for the recently used list. */
    public void sendAppBundleAnalyseEvent(AppBundles appBundles) {
        AppAnalyse appAnalyse = new AppAnalyse();
        appAnalyse.setAppId(appBundles.getAppId());
        appAnalyse.setBundleId(appBundles.mBundleId);
        appAnalyse.setOrgId(appBundles.mOrgId);
        appAnalyse.setRecentUseTime(System.currentTimeMillis());
        HighPriorityCachedTreadPoolExecutor.getInstance().execute(() -> {
            AppAnalyseDBRepository.getInstance().saveOrUpdateRecentUseAppId(appAnalyse);
            refreshAppBundleAnalyseEvent();
        });
    }

    /** Tells the app screens that the recently used apps changed. */
    public void refreshAppBundleAnalyseEvent() {
        AppEventDispatcher.dispatchAndRefreshAppMedially();
    }

    /** The apps and the entries of an app store reply; both empty when the request failed. */
    public kotlin.Pair<List<App>, List<AppBundles>> parseRemoteAppBundles(HttpResult httpResult) {
        List<App> apps = new ArrayList<>();
        List<AppBundles> bundles = new ArrayList<>();
        if (httpResult.isRequestSuccess() && httpResult.resultResponse instanceof AppStoreListResponseJson) {
            AppStoreListResponseJson.Result result = ((AppStoreListResponseJson) httpResult.resultResponse).result;
            apps.addAll(result.getMRecords());
            for (App app : apps) {
                // applying -> 0, granted -> unchanged, otherwise -> -1, as the store list marks them
                if (result.getMApplyingList().contains(app.mAppId)) {
                    app.mAppAccessType = 0;
                } else if (!result.getMAccessList().contains(app.mAppId)) {
                    app.mAppAccessType = -1;
                }
                AppBundles.wrapAppBundleData(app);
                bundles.addAll(app.mBundles);
            }
        }
        return new kotlin.Pair<>(apps, bundles);
    }

    /**
     * Adds to the found entries the locally known entries of the apps whose menus matched, each
     * once.
     */
    public void combineAppBundles(List<AppBundles> appBundles, List<String> menuAppIds) {
        for (String appId : menuAppIds) {
            App app = queryAppLocalSync(appId);
            if (null == app) {
                continue;
            }
            for (AppBundles bundle : app.mBundles) {
                boolean contained = false;
                for (AppBundles found : appBundles) {
                    if (found.mBundleId.equals(bundle.mBundleId)) {
                        contained = true;
                        break;
                    }
                }
                if (!contained) {
                    appBundles.add(bundle);
                }
            }
        }
    }

    /** The new apps stored for the current org that are in appBundleList, at most limit of them. */
    public ArrayList<AppBundles> getAppListInNewAppsStrategy(Context context, int limit, List<AppBundles> appBundleList) {
        String json = OrgPersonalShareInfo.getInstance().getNewAppBundleIdSort(context, PersonalShareInfo.getInstance().getCurrentOrg(context));
        ArrayList<AppBundles> newApps = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return newApps;
        }
        List<AppBundles> stored = new Gson().fromJson(json, new TypeToken<List<AppBundles>>() {}.getType());
        for (AppBundles newApp : stored) {
            if (0 <= limit && newApps.size() >= limit) {
                break;
            }
            AppBundles local = findBundle(appBundleList, newApp.mBundleId);
            if (null != local) {
                newApps.add(local);
            }
        }
        return newApps;
    }

    /**
     * The user's own apps in the order the user set (the bundle ids stored for the current org),
     * those not among appBundleList left out; at most request.limit of them.
     */
    public List<AppBundles> getAppListInCustomStrategyConsiderCustomer(Context context, GetAppListRequest request, List<AppBundles> appBundleList) {
        String sort = OrgPersonalShareInfo.getInstance().getCustomAppBundleIdSort(context, PersonalShareInfo.getInstance().getCurrentOrg(context));
        List<AppBundles> custom = new ArrayList<>();
        if (TextUtils.isEmpty(sort)) {
            return custom;
        }
        for (String bundleId : sort.split(",")) {
            if (0 <= request.getLimit() && custom.size() >= request.getLimit()) {
                break;
            }
            AppBundles bundle = findBundle(appBundleList, bundleId);
            if (null != bundle) {
                custom.add(bundle);
            }
        }
        return custom;
    }

    /** The entries used most lately, newest first, at most request.limit of them. */
    public List<AppBundles> getAppClickEventStrategy(Context context, GetAppListRequest request) {
        List<AppBundles> used = new ArrayList<>();
        List<AppAnalyse> analyses = new ArrayList<>(AppAnalyseDBRepository.getInstance().queryRecentUsedAppIds());
        Collections.sort(analyses, (a, b) -> Long.compare(b.getRecentUseTime(), a.getRecentUseTime()));
        List<AppBundles> appBundleList = getAppBundleList();
        for (AppAnalyse analyse : analyses) {
            if (0 <= request.getLimit() && used.size() >= request.getLimit()) {
                break;
            }
            AppBundles bundle = findBundle(appBundleList, analyse.getBundleId());
            if (null != bundle) {
                used.add(bundle);
            }
        }
        return used;
    }

    @Nullable
    private static AppBundles findBundle(List<AppBundles> appBundleList, String bundleId) {
        for (AppBundles bundle : appBundleList) {
            if (null != bundleId && bundleId.equals(bundle.mBundleId)) {
                return bundle;
            }
        }
        return null;
    }
}
