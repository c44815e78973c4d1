/*
 * Sets up the Tencent X5 browser core and tries to recover it when it cannot be loaded. onX5Listen
 * applies the SDK settings, optionally wires download and install callbacks, and starts
 * initialization. The init result and install callbacks feed checkX5CoreOrReset, which may reset
 * the SDK and force a fresh download. A stage persisted in shared preferences lets needResetX5Init
 * spot an init that began but never succeeded. The static flags are shared across all of these:
 * sLoadFirstTime holds off recovery until a first result arrives, and sModeCheckAndForcedToReset,
 * set from the domain settings, picks between forced reset and that persisted check.
 */
package com.velbevan.webview;

import android.content.Context;

import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager;
import com.selnotro.atwork.infrastructure.manager.ScopeSyntax;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.infrastructure.utils.Logger;
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public class X5EngineUtil {

    private static boolean loadLocal = true;
    private static final String TBS_ARM64_FILE = "tbs46249.apk";
    private static final int TBS_ARM64_VERSION = 46249;
    private static final String TBS_ARM_FILE = "tbs46140.apk";
    private static final int TBS_ARM_VERSION = 46140;

    /**
     * Init stages stored under the preference key "loadX5Status"; a missing key reads as 0, the
     * not-started stage.
     */
    private static final int X5_LOAD_STATUS_NOT_START = 0;
    private static final int X5_LOAD_STATUS_STARTED = 1;
    private static final int X5_LOAD_STATUS_STARTED_SUCCESSFULLY = 2;

    /**
     * x5内核是否加载成功
     */
    public static boolean sInit = false;

    private static long sLastForcedStartDownloadX5Time = -1;
    private static long sLastFinishDownloadX5Time = -1;
    private static long sLastLogCoreX5InitStatusTime = -1;
    /**
     * Stays true until the first view-init result or a failed download result; while it is true,
     * checkX5CoreOrReset does nothing.
     */
    private static boolean sLoadFirstTime = true;
    /**
     * True by default: this allows forced resets and makes needResetX5Init always return false.
     */
    private static boolean sModeCheckAndForcedToReset = true;

    private static void onX5Listen(Context context, boolean withListener, OnX5EnvironmentWatcher listener) {
        configX5();

        if (withListener) {
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                    Logger.i("x5", "[x5] qbsdk onDownloadFinish onDownloadFinish result = " + i);

                    sLastFinishDownloadX5Time = System.currentTimeMillis();
                    // Result codes 100 and 0 leave the first-load phase untouched; any other code
                    // ends it, so later checks may reset the core.
                    if (100 != i && 0 != i) {
                        sLoadFirstTime = false;
                        logCoreX5InitStatus(false);
                    }
                }

                @Override
                public void onInstallFinish(int i) {
                    Logger.i("x5", "[x5] qbsdk onInstallFinish onInstallFinish i = " + i);

                    // The install outcome goes through the reset check before the watcher hears
                    // onFinish.
                    checkX5CoreOrReset(context);

                    if (null != listener) {
                        listener.onFinish();
                    }
                }

                @Override
                public void onDownloadProgress(int i) {
                    if (null != listener) {
                        listener.onProgress(i);
                    }
                    Logger.i("x5", "[x5] qbsdk downloading onDownloadProgress i = " + i + "  isDownloadingX5 = " + isDownloadingX5(context));

                }
            });

        } else {
            QbSdk.setTbsListener(null);
        }

        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Logger.i("x5", "[x5] initX5Environment =>   onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean result) {
                Logger.i("x5", "[x5] initX5Environment =>   onViewInitFinished   result : " + result);

                sLoadFirstTime = false;

                logCoreX5InitStatus(result);

                if (result) {
                    sInit = true;
                    Logger.i("x5", "[x5] initX5Environment =>   内核加载成功");
                    setLoadX5Successfully(context, X5_LOAD_STATUS_STARTED_SUCCESSFULLY);

                } else {
                    checkX5CoreOrReset(context);
                }
            }
        });

        // Marks the init as started but not yet successful, so a later run can detect an init that
        // never reached onViewInitFinished(true).
        setLoadX5Successfully(context, X5_LOAD_STATUS_STARTED);
        Logger.i("x5", "[x5] modeCheckAndForcedToReset =>   " + sModeCheckAndForcedToReset);
    }

    /**
     * Allows downloads on non-Wi-Fi networks and passes loader options to the SDK; it is applied
     * before initialization and again after each reset.
     */
    private static void configX5() {
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    public static void resetX5(Context context) {
        QbSdk.reset(context, true);
    }

    private static void startDownloadX5(Context context) {
        TbsDownloader.startDownload(context, true);
    }

    private static boolean isDownloadingX5(Context context) {
        return TbsDownloader.isDownloading();
    }

    /**
     * 检查加载x5是否成功
     *
     * @return true代表已触发重置并重新下载,false代表没有
     */
    private static boolean checkX5CoreOrReset(Context context) {
        if (sLoadFirstTime) {
            return false;
        }

        boolean canLoadX5 = QbSdk.canLoadX5(context);
        Logger.i("x5", "[x5] checkX5Core => canLoadX5  : " + canLoadX5);
        if (canLoadX5) {
            return false;
        }


        //防止: x5 一直处于下载状态, 结果去直接重置了
        boolean downloadingX5 = isDownloadingX5(context);
        Logger.i("x5", "[x5] checkX5Core => isDownloadingX5  : " + downloadingX5);
        if (downloadingX5) {
            return false;
        }

        //检查x5是否需要下载
        Logger.i("x5", "[x5] checkX5Core => needDownload : " + TbsDownloader.needDownload(context, false));


        //控制强制重置的频率
        long expectMinDiff = 2 * 60;
        // A download that finished 60 s ago gives 120000 > 60000, so the reset is refused. The
        // initial -1 timestamp makes the gap huge, so the first check passes.
        if (expectMinDiff * 1000 > (System.currentTimeMillis() - sLastFinishDownloadX5Time)) {
            Logger.i("x5", "[x5] 拒绝重置, 控制频率(" + expectMinDiff + "s), 太高频率触发强制下载");
            return false;
        }

        if (sModeCheckAndForcedToReset) {
            Logger.i("x5", "[x5] checkX5Core => trigger reset + startDownload ");
            resetX5(context);

            // The settings are reapplied after the reset and before the forced download starts.
            configX5();

            startDownloadX5(context);
            sLastForcedStartDownloadX5Time = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    public static boolean isX5Installed(Context context) {
        return QbSdk.isTbsCoreInited();
    }

    /**
     * Returns true only in simple mode when the stored stage is anything other than not-started or
     * succeeded, such as a start that never reached success.
     */
    public static boolean needResetX5Init(Context context) {
        if (sModeCheckAndForcedToReset) {
            return false;
        }

        int loadX5Status = getLoadX5Status(context);

        if (loadX5Status == X5_LOAD_STATUS_NOT_START || X5_LOAD_STATUS_STARTED_SUCCESSFULLY == loadX5Status) {
            return false;
        }

        return true;
    }

    private static int getLoadX5Status(Context context) {
        return PreferencesUtils.getInt(context, CommonShareInfo.SP_COMMON, "loadX5Status", 0);
    }

    public static void setLoadX5Successfully(Context context, int status) {
        PreferencesUtils.putInt(context, CommonShareInfo.SP_COMMON, "loadX5Status", status);
    }

    /**
     * Strategy names are matched without regard to case. An unknown strategy, or a scope that
     * ScopeSyntax rejects, leaves the current mode unchanged.
     */
    public static void refreshModeX5CoreCheck() {
        String x5CoreCheckStrategy = DomainSettingsManager.getInstance().getX5CoreCheckStrategy();
        String strategyScope = DomainSettingsManager.getInstance().getX5CoreCheckStrategyScopeCompatible();
        Logger.i("x5", "[x5] x5CoreCheckStrategy: " + x5CoreCheckStrategy + " strategyScope: " + strategyScope);

        if ("X5_CORE_CHECK_STRATEGY_FORCED_RESET".equalsIgnoreCase(x5CoreCheckStrategy)) {
            if (ScopeSyntax.inScope(strategyScope)) {
                setModeCheckAndForcedToReset(true);
            }

        } else if ("X5_CORE_CHECK_STRATEGY_SIMPLE".equalsIgnoreCase(x5CoreCheckStrategy)) {
            if (ScopeSyntax.inScope(strategyScope)) {
                setModeCheckAndForcedToReset(false);
            }
        }

    }

    public static void setModeCheckAndForcedToReset(boolean modeCheckAndForcedToReset) {
        sModeCheckAndForcedToReset = modeCheckAndForcedToReset;
    }

    /**
     * Whatever the result, this only moves the stored timestamp, and at most once per 24 hours.
     * The -1 start value lets the first call through.
     */
    private static void logCoreX5InitStatus(boolean result) {
        long currentTime = System.currentTimeMillis();
        //一天内只记录一次
        if (24 * 60 * 60 * 1000 > currentTime - sLastLogCoreX5InitStatusTime) {
            return;
        }

        sLastLogCoreX5InitStatusTime = currentTime;
    }

}
