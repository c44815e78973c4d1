/*
 * Records client behavior logs, stores them in the local repository and uploads them to the server
 * in batches. Continuous behaviors such as the client visit or an app, tab or shake-URL visit are
 * kept in a keyed map while open. They are written to the repository at once, their end time is
 * refreshed by a periodic timer, and logLeaveBehavior stamps the final end. Instant behaviors are
 * written once. Closed and instant items are counted in a list, and when the count reaches the
 * configured threshold, or when the client visit ends, triggerLogRemoteSync pages unuploaded rows
 * to the server. Most background work runs on AsyncTask.SERIAL_EXECUTOR while holding sLock, so
 * map changes and repository writes happen one after another.
 */
package com.selnotro.atwork.modules.log.service;

import android.content.Context;
import android.os.AsyncTask;

import com.velbevan.db.service.repository.BehaviorLogRepository;
import com.velbevan.threadGear.AsyncTaskThreadPool;
import com.velbevan.threadGear.DbThreadPoolExecutor;
import com.selnotro.atwork.AtworkApplicationLike;
import com.selnotro.atwork.api.sdk.behaviorLog.BehaviorLogSyncNetService;
import com.selnotro.atwork.api.sdk.behaviorLog.ClientReleaseLogSyncNetService;
import com.selnotro.atwork.api.sdk.behaviorLog.model.requestJson.AppBehaviorLogRequestJson;
import com.selnotro.atwork.api.sdk.behaviorLog.model.requestJson.BehaviorLogRequestJson;
import com.selnotro.atwork.infrastructure.BaseApplicationLike;
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksTab;
import com.selnotro.atwork.infrastructure.model.Employee;
import com.selnotro.atwork.infrastructure.model.app.App;
import com.selnotro.atwork.infrastructure.model.app.AppBundles;
import com.selnotro.atwork.infrastructure.model.log.behavior.AppLogItem;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogBehavior;
import com.selnotro.atwork.infrastructure.model.log.behavior.LogItem;
import com.selnotro.atwork.infrastructure.model.log.behavior.Type;
import com.selnotro.atwork.infrastructure.plugin.behavior.IBehaviorLogManager;
import com.selnotro.atwork.infrastructure.shared.CommonShareInfo;
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo;
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo;
import com.selnotro.atwork.infrastructure.support.AtworkConfig;
import com.selnotro.atwork.infrastructure.utils.ListUtil;
import com.selnotro.atwork.infrastructure.utils.LogUtil;
import com.selnotro.atwork.infrastructure.utils.MapUtil;
import com.selnotro.atwork.infrastructure.utils.StringUtils;
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult;
import com.selnotro.atwork.manager.OrganizationManager;
import com.selnotro.atwork.manager.listener.BaseQueryListener;
import com.selnotro.atwork.utils.ErrorHandleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class BehaviorLogService implements IBehaviorLogManager {

    public static final String TAG = "BehaviorLog";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_LOCAL_EMAIL = "local_email";
    public static final String KEY_MOMENTS = "moments";
    public static final String KEY_SHAKE_JUMP_URL = "KEY_SHAKE_JUMP_URL";
    private static final String KEY_VISIT_WORKPLUS = "KEY_VISIT_WORKPLUS";

    /**
     * One minute in milliseconds. It is the provisional end given to a new client visit (begin
     * plus 60,000 ms), and protectToUpdateLogEnd uses it as the minimum age before it moves an end
     * time forward.
     */
    public static final long INIT_END_TIME_GAP = 1000 * 60 * 1;


    /**
     * Double-checked singleton: volatile makes a fully built instance visible to other threads.
     * sLock guards creation and also serializes the background log tasks.
     */
    private static volatile BehaviorLogService sInstance;
    private static final Object sLock = new Object();

    /**
     * 用于记录进行中的 log item
     *
     */
    private HashMap<String, LogBehavior> mRecordingLogItemMap = new HashMap<>();

    /**
     * 满足本地需求的 log item
     */
    private List<LogBehavior> mLogItemListLegalInLocal = new ArrayList<>();


    /**
     * A single-thread scheduler, so protectToUpdateLogEnd runs never overlap each other.
     */
    private ScheduledExecutorService mLogProtectTimer = Executors.newScheduledThreadPool(1);

    /**
     * Handle of the periodic end-time task. Null means no task is scheduled, which is how
     * checkStartVisitTimer avoids scheduling it twice.
     */
    private ScheduledFuture mControlRecordingWorkplusLog;

    /**
     * The value -1 means no upload has succeeded yet, so now minus this value is larger than any
     * realistic interval and the first interval check passes.
     */
    private long mLastLogRequestSuccessfullyTime = -1l;

    /**
     * Set while triggerLogRemoteSync runs, so a nested or overlapping call returns null instead of
     * uploading the same rows twice.
     */
    private boolean mRequestingLogRemoteSync = false;

    public static BehaviorLogService getInstance() {
        if(null == sInstance) {
            synchronized (sLock) {
                if(null == sInstance) {
                    sInstance = new BehaviorLogService();
                }
            }
        }

        return sInstance;
    }


    /**
     * Sends the install record once. The flag is stored only after a successful response, so a
     * failed attempt is sent again on the next call.
     */
    public void installLog(final Context context) {
        if(CommonShareInfo.isRequestSuccessfullyInstallLog(context)) {
            return;
        }

        AsyncTaskThreadPool.getInstance().execute(() -> {
            HttpResult result = new ClientReleaseLogSyncNetService().installLog(context);

            if(result.isRequestSuccess()) {
                CommonShareInfo.setRequestSuccessfullyInstallLog(context);
            }

        });
    }


    public boolean isLogRecording(App app) {
        if(null == app) {
            return false;
        }

        return (isLogRecording(app.getId()));
    }

    public boolean isLogRecording(String keyId) {
        return mRecordingLogItemMap.containsKey(keyId);
    }


    /**
     * newOrgCode must not be null because equals is called on it. Nothing is logged when it equals
     * the stored current org; otherwise the current client visit is closed and a new one is opened
     * for the new org, without an upload.
     */
    public void logWorkplusSwitchOrg(final String newOrgCode) {
        Context context = BaseApplicationLike.baseContext;
        String curOrg =  PersonalShareInfo.getInstance().getCurrentOrg(context);
        if(newOrgCode.equals(curOrg)) {
            return;
        }


        logLeaveWorkplus();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                logEnterWorkplus(newOrgCode, false);
            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void logEnterWorkplus(final String newOrgCode, boolean upload) {
        if(!AtworkConfig.BEHAVIOR_LOG_CONFIG.isEnable()) {
            return;
        }

        // If a client visit is already open, only its in-memory begin is reset to now. No new row
        // is inserted and the repository row is not updated here.
        if(BehaviorLogService.getInstance().isLogRecording(KEY_VISIT_WORKPLUS)) {
            LogBehavior logItem = mRecordingLogItemMap.get(KEY_VISIT_WORKPLUS);
            logItem.mBegin = getCurrentTimeInMillis();
            return;
        }

        final long now = getCurrentTimeInMillis();

        Context context = BaseApplicationLike.baseContext;

        // The end starts one minute after the begin, so the inserted row has a duration even if
        // neither the timer nor logLeaveBehavior updates it later.
        LogItem.Builder logItemBuilder =
                LogItemFactory.newEnterWorkplusBuilder(context)
                        .setKeyTag(KEY_VISIT_WORKPLUS)
                        .setType(Type.CLIENT_VISIT)
                        .setBegin(now)
                        .setEnd(now + INIT_END_TIME_GAP);

        if(!StringUtils.isEmpty(newOrgCode)) {
            logItemBuilder.setClientOrgCode(newOrgCode);
        }

        final LogItem recordingWorkplusLogItem = logItemBuilder.build();
        // The item goes into the map on the caller's thread, before the background task runs, so
        // isLogRecording(KEY_VISIT_WORKPLUS) is true at once.
        mRecordingLogItemMap.put(recordingWorkplusLogItem.mKeyTag, recordingWorkplusLogItem);

        new AsyncTask<Void, Void, HttpResult>() {
            @Override
            protected HttpResult doInBackground(Void... params) {
                synchronized (sLock) {
                    LogUtil.i(TAG, "start logEnterWorkplus key id -> " + recordingWorkplusLogItem.mKeyTag + " end ->" + recordingWorkplusLogItem.mEnd);
                    // Old rows are pruned before the new visit is written: logs before today, and
                    // local logs older than a month.
                    BehaviorLogRepository.clearLogsBeforeToday();
                    BehaviorLogRepository.clearLocalLogsBeforeMonth();

                    HttpResult httpResult = null;

                    // When upload is requested, the sync runs before the new visit row is
                    // inserted, and its result is returned only for onPostExecute, which ignores
                    // it.
                    if(upload) {
                        httpResult = triggerLogRemoteSync();
                    }

                    logEnterWorkplusLocal(context, recordingWorkplusLogItem);
                    // Makes sure the periodic end-time refresh is running now that a continuous
                    // item is open.
                    checkStartVisitTimer();

                    return httpResult;
                }
            }

            @Override
            protected void onPostExecute(HttpResult result) {
            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Returns true only when checking is requested and more time than the configured interval has
     * passed since the last successful upload. Example: with an interval of 600,000 ms and a last
     * success 500,000 ms ago it returns false. With false as the argument it always returns false.
     */
    private boolean isLogRemoteLegal(boolean checkRemoteRequestInterval) {
        if(checkRemoteRequestInterval &&
                AtworkConfig.BEHAVIOR_LOG_CONFIG.getLogRemoteRequestInterval(BaseApplicationLike.baseContext) < (System.currentTimeMillis() - mLastLogRequestSuccessfullyTime)) {
            return true;
        }

        return false;
    }


    /**
     * 持续性行为日志收集入口, 关闭行为需要显式调用 logLeaveBehavior
     */
    public void logVisitBehavior(final LogBehavior behavior) {
        if(!AtworkConfig.BEHAVIOR_LOG_CONFIG.isEnable()) {
            return;
        }

        // A duplicate key is ignored, so the first open item with that key stays in the map and
        // keeps its begin time.
        if(getInstance().isLogRecording(behavior.mKeyTag)) {
            return;
        }

        mRecordingLogItemMap.put(behavior.mKeyTag, behavior);
        LogUtil.i(TAG, "start logVisitBehavior key id -> " + behavior.mKeyTag + " end ->" + behavior.mEnd);

        doLogInSerial(behavior);
    }

    /**
     * Runs on the same serial executor and under the same lock as the enter and leave tasks, so
     * its write is ordered with them.
     */
    private void doLogInSerial(final LogBehavior behavior) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                synchronized (sLock) {
                    doLogSync(behavior);
                }

                return null;
            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }


    /**
     * Runs on the DB thread pool, so it is not queued behind pending serial tasks; it still takes
     * sLock while it writes.
     */
    private void doLogInHighPriority(LogItem logItem) {
        DbThreadPoolExecutor.getInstance().execute(() -> {
            synchronized (sLock) {
                doLogSync(logItem);
            }
        });
    }

    /**
     * Inserts the row and starts the timer. If the key is still open in the map, the item is a
     * continuous one and is counted only when it is closed. Otherwise it is counted now and may
     * trigger an upload once the count reaches the threshold.
     */
    private void doLogSync(LogBehavior behavior) {
        assembleLogItemPosition(behavior);
        BehaviorLogRepository.insert(behavior);
        checkStartVisitTimer();

        if(getInstance().isLogRecording(behavior.mKeyTag)) {
            return;
        }

        mLogItemListLegalInLocal.add(behavior);

        if(needLogRemoteWhenLogInstant()) {
            triggerLogRemoteSync();
        }
    }


    /**
     * 单次性行为日志收集入口
     */
    public void logInstantBehavior(LogItem logItem, boolean highPriority) {
        if(!AtworkConfig.BEHAVIOR_LOG_CONFIG.isEnable()) {
            return;
        }

        LogUtil.i(TAG, "start logInstantBehavior key id -> " +  logItem.mKeyTag + " end ->" + logItem.mEnd);

        if(highPriority) {
            doLogInHighPriority(logItem);

        } else {
            doLogInSerial(logItem);
        }
    }


    /**
     * Only LogItem carries positions. They are copied from the logged-in employee of the current
     * org when getLoginUserEmpSync returns one; otherwise the field is left unchanged.
     */
    private void assembleLogItemPosition(LogBehavior behavior) {
        if (behavior instanceof LogItem) {
            Context context = BaseApplicationLike.baseContext;
            String curOrg = PersonalShareInfo.getInstance().getCurrentOrg(context);

            Employee loginUserEmp = AtworkApplicationLike.getLoginUserEmpSync(curOrg);
            if (null != loginUserEmp) {
                (((LogItem) behavior)).mPositions = loginUserEmp.positions;
            }
        }
    }

    public void logLeaveWorkplus() {
        logLeaveBehavior(KEY_VISIT_WORKPLUS);
    }

    /**
     * Works on a copy of the open items. For each item it uses mEnd, or mBegin when mEnd is -1, as
     * the base, and moves the end to now if the base is at least one minute old. Example: begin
     * 10:00:00 and end 10:01:00 with the timer firing at 10:02:05 gives a 65 s gap, so the end
     * becomes 10:02:05; firing at 10:01:30 leaves it unchanged. All items are then written in one
     * batch, whether changed or not.
     */
    private void protectToUpdateLogEnd() {
        synchronized (sLock) {
            List<LogBehavior> behaviorList =  new ArrayList<>(mRecordingLogItemMap.values());

            for (LogBehavior behavior :  behaviorList) {
                if (null != behavior) {
                    long end = -1l == behavior.mEnd ? behavior.mBegin : behavior.mEnd;
                    long now = getCurrentTimeInMillis();
                    if (INIT_END_TIME_GAP <= (now - end)) {
                        behavior.mEnd = now;
                    }
                    LogUtil.i(TAG, "protectToUpdateLogEnd in loop timer key id -> " + behavior.mKeyTag + " end ->" + behavior.mEnd);
                }
            }

            BehaviorLogRepository.batchUpdateEndTime(behaviorList);
        }
    }

    /**
     * Schedules the task only once; the configured interval in milliseconds is used both as the
     * first delay and as the period.
     */
    private void checkStartVisitTimer() {
        if(null == mControlRecordingWorkplusLog) {
            mControlRecordingWorkplusLog = mLogProtectTimer.scheduleAtFixedRate(this::protectToUpdateLogEnd,
                    AtworkConfig.BEHAVIOR_LOG_CONFIG.getLogProtectTimerInterval(),
                    AtworkConfig.BEHAVIOR_LOG_CONFIG.getLogProtectTimerInterval(),
                    TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Called after items are closed. It cancels the timer only when no continuous item is still
     * open.
     */
    public void checkStopVisitWorkplusTimer() {
        if(MapUtil.isEmpty(mRecordingLogItemMap)) {
            stopVisitWorkplusTime();
        }
    }

    /**
     * cancel(true) may interrupt a run that is in progress. Resetting the handle to null lets
     * checkStartVisitTimer schedule a new task later.
     */
    public void stopVisitWorkplusTime() {
        if(null != mControlRecordingWorkplusLog) {
            mControlRecordingWorkplusLog.cancel(true);
            mControlRecordingWorkplusLog = null;
        }
    }


    public void logVisitShakeUrlActivity(String jumpUrl) {
        logVisitBehavior(LogItemFactory.newVisitShakeUrlBuilder(jumpUrl).build());
    }

    public void logClickAppActivity(App app, String position) {
        logVisitBehavior(LogItemFactory.newVisitClickBuilder(app, position).build());
    }

    public void logClickAppBundle(AppBundles appBundles) {
        logVisitBehavior(LogItemFactory.newVisitClickBuilder(appBundles).build());
    }

    public void logVisitAppActivity(App app) {
        logVisitBehavior(LogItemFactory.newVisitAppBuilder(app).build());
    }

    @Override
    public void logLocalEmailLoginClick() {
        // The local email actions use the high-priority path, so they are written without waiting
        // for queued serial tasks.
        logInstantBehavior(LogItemFactory.newLocalEmailLoginClickBuilder().build(), true);
    }

    @Override
    public void logLocalEmailWrite() {
        logInstantBehavior(LogItemFactory.newLocalEmailWriteBuilder().build(), true);
    }

    public void logClickEmail() {
        logInstantBehavior(LogItemFactory.newEmailClickBuilder().build(), false);
    }

    public void logVisitEmail() {
        logInstantBehavior(LogItemFactory.newEmailVisitBuilder().build(), false);
    }

    public void logClickMoments() {
        logInstantBehavior(LogItemFactory.newMomentsClickBuilder().build(), false);
    }

    public void logVisitMoments() {
        logInstantBehavior(LogItemFactory.newMomentsVisitBuilder().build(), false);
    }

    public void logClickTab(BeeWorksTab beeWorksTab) {
        logInstantBehavior(LogItemFactory.newTabClickBuilder(beeWorksTab).build(), false);
    }

    public void logVisitTab(BeeWorksTab beeWorksTab) {
        logVisitBehavior(LogItemFactory.newTabVisitBuilder(beeWorksTab).build());
    }

    /**
     * 结束所有进行中的行为日志, 包括客户端访问记录
     */
    public void clear() {
        // KEY_VISIT_WORKPLUS is always added, even when it is already among the keys. The
        // duplicate does no harm, because the second map lookup finds nothing after the first
        // removal.
        if(!AtworkConfig.BEHAVIOR_LOG_CONFIG.isEnable()) {
            return;
        }

        List<String> keyIdList = new ArrayList<>(mRecordingLogItemMap.keySet());
        keyIdList.add(KEY_VISIT_WORKPLUS);
        getInstance().logLeaveBehavior(keyIdList);
    }

    public void logLeaveBehavior(String keyTa) {
        logLeaveBehavior(ListUtil.makeSingleList(keyTa));
    }

    /**
     * 手动关闭行为日志收集入口
     */
    public void logLeaveBehavior(final List<String> logKeyList) {
        if(!AtworkConfig.BEHAVIOR_LOG_CONFIG.isEnable()) {
            return;
        }

        // Returns early when none of the keys is open, so no empty background task is queued.
        boolean isLogRecording = false;
        for(String key : logKeyList) {
            if(getInstance().isLogRecording(key)) {
                isLogRecording = true;
                break;
            }
        }

        if(!isLogRecording) {
            return;
        }


        // The end time is taken on the caller's thread, so it reflects when leave was called
        // rather than when the serial task runs.
        final long end = getCurrentTimeInMillis();

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                synchronized (sLock) {
                    List<LogBehavior> behaviorList = new ArrayList<>();
                    for (String keyTag : logKeyList) {
                        LogBehavior recordingLogBehavior = mRecordingLogItemMap.get(keyTag);
                        // Keys that are not open give null and are skipped. Each closed item is
                        // counted toward the upload threshold.
                        mRecordingLogItemMap.remove(keyTag);
                        if (null != recordingLogBehavior) {
                            recordingLogBehavior.mEnd = end;
                            behaviorList.add(recordingLogBehavior);
                            LogUtil.i(TAG, "start logLeaveBehavior key id -> " + recordingLogBehavior.mKeyTag + " end ->" + recordingLogBehavior.mEnd);

                            mLogItemListLegalInLocal.add(recordingLogBehavior);
                        }
                    }

                    if (!ListUtil.isEmpty(behaviorList)) {
                        // Writes the final end times in one batch, then stops the timer if this
                        // closed the last open item.
                        BehaviorLogRepository.batchUpdateEndTime(behaviorList);
                        checkStopVisitWorkplusTimer();

                        if(needLogRemoteWhenLogLeave(behaviorList)) {
                            triggerLogRemoteSync();
                        }
                    }
                }

                return null;
            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * A negative threshold turns off automatic upload. Ending the client visit always triggers
     * one; otherwise the count must reach the threshold. Example: with a threshold of 20, a count
     * of 19 gives false and 20 gives true.
     */
    private boolean needLogRemoteWhenLogLeave(List<LogBehavior> behaviorList) {
        if(0 > AtworkConfig.BEHAVIOR_LOG_CONFIG.getAutoLogRemoteThreshold()) {
            return false;
        }

        // leaving the client visit always triggers an upload
        if(behaviorList.stream().anyMatch(logItem -> KEY_VISIT_WORKPLUS.equals(logItem.mKeyTag))) {
            return true;
        }

        LogUtil.d("[log][behavior]  needLogRemoteWhenLogLeave trigger mLogItemListLegalInLocal -> " + mLogItemListLegalInLocal.size());
        return (mLogItemListLegalInLocal.size() >= AtworkConfig.BEHAVIOR_LOG_CONFIG.getAutoLogRemoteThreshold());
    }


    /**
     * Same threshold rule as on leave, without the client-visit shortcut.
     */
    private boolean needLogRemoteWhenLogInstant() {
        if(0 > AtworkConfig.BEHAVIOR_LOG_CONFIG.getAutoLogRemoteThreshold()) {
            return false;
        }

        LogUtil.d("[log][behavior]  needLogRemoteWhenLogInstant trigger mLogItemListLegalInLocal -> " + mLogItemListLegalInLocal.size());
        return (mLogItemListLegalInLocal.size() >= AtworkConfig.BEHAVIOR_LOG_CONFIG.getAutoLogRemoteThreshold());
    }


    /**
     * Uploads only when the interval since the last success has passed. Both behavior logs and app
     * logs are sent, but only the behavior-log result decides the outcome. On success the time is
     * recorded and the count is reset; on failure the status is passed to the token error handler.
     * A null result, for example when there are no behavior rows, leaves both the count and the
     * time unchanged.
     */
    private HttpResult triggerLogRemoteSync() {
        if(mRequestingLogRemoteSync) {
            return null;
        }

        mRequestingLogRemoteSync = true;

        HttpResult httpResult= null;
        if(isLogRemoteLegal(true)) {
            httpResult = logRemote(getCurrentTimeInMillis());
            appLogRemote(getCurrentTimeInMillis());
        }

        if(null != httpResult) {
            if(httpResult.isRequestSuccess()) {
                mLastLogRequestSuccessfullyTime = System.currentTimeMillis();
                mLogItemListLegalInLocal.clear();
            } else {
                ErrorHandleUtil.handleTokenError(httpResult.httpStatusCode, httpResult.result);
            }
        }

        mRequestingLogRemoteSync = false;


        return httpResult;
    }

    /**
     * 日志分页批量上传
     */
    private HttpResult logRemote(long startTime) {
        // Pages through unuploaded rows. After a successful page of 100 or more items it marks
        // them uploaded and queries again from the last item's mBegin. The result of the last
        // request is returned, or null when the first query finds nothing.
        List<LogItem> logItemList = BehaviorLogRepository.queryRecentUnUploadLogs(BaseApplicationLike.baseContext, startTime);
        if(ListUtil.isEmpty(logItemList)) {
            return null;
        }

        BehaviorLogRequestJson behaviorLogRequestJson = BehaviorLogRequestJson.newBuilder()
                .setLogItemList(logItemList)
                .build();

        HttpResult httpResult =  BehaviorLogSyncNetService.behaviorLog(BaseApplicationLike.baseContext, behaviorLogRequestJson);

        if(httpResult.isRequestSuccess()) {
            BehaviorLogRepository.batchUpdateUploadStatus(logItemList);

            if(100 <= logItemList.size()) {
                HttpResult nextHttpResult = logRemote(logItemList.get(logItemList.size() - 1).mBegin);
                if(null != nextHttpResult) {
                    return nextHttpResult;
                }
            }
        }

        return httpResult;
    }

    /**
     * Uses the same paging for app logs: a successful page of 100 or more continues from the last
     * item's mBegin. triggerLogRemoteSync discards this result.
     */
    private HttpResult appLogRemote(long startTime) {
        List<AppLogItem> appLogItemList = BehaviorLogRepository.queryAppLogUnUploadLogs(BaseApplicationLike.baseContext, startTime);
        if(ListUtil.isEmpty(appLogItemList)) {
            return null;
        }
        AppBehaviorLogRequestJson appBehaviorLogRequestJson = new AppBehaviorLogRequestJson();

        appBehaviorLogRequestJson.mAppLogList.addAll(appLogItemList);

        HttpResult httpResult =  BehaviorLogSyncNetService.appBehaviorLog(BaseApplicationLike.baseContext, appBehaviorLogRequestJson);

        if(httpResult.isRequestSuccess()) {
            BehaviorLogRepository.batchUpdateAppUploadAStatus(appLogItemList);

            if(100 <= appLogItemList.size()) {
                return appLogRemote(appLogItemList.get(appLogItemList.size() - 1).mBegin);
            }
        }

        return httpResult;
    }



    /**
     * Writes the once-a-day open markers first, then attaches positions and inserts the visit row
     * itself.
     */
    private void logEnterWorkplusLocal(Context context, LogItem logItem) {
        handleLogOpenWorkplusLocal(context, logItem);

        assembleLogItemPosition(logItem);
        BehaviorLogRepository.insert(logItem);
    }

    /**
     * On the first entry of the day, inserts one CLIENT_CLICK row per login org, sharing the
     * visit's begin time. It returns when there are no login orgs and the org sync has not
     * finished, so the markers are attempted again on a later entry.
     */
    private void handleLogOpenWorkplusLocal(Context context, LogItem logItem) {
        boolean todayClientOpened = BehaviorLogRepository.isTodayClientOpened();
        if(!todayClientOpened) {
            List<String> orgCodeList = OrganizationManager.getInstance().getLoginOrgCodeListSync();
            if(ListUtil.isEmpty(orgCodeList)) {
                if(!LoginUserInfo.getInstance().isOrganizationSyncStatus(context)) {
                    return;
                }
            }

            List<LogBehavior> logItemList = new ArrayList<>();
            for(String orgCode : orgCodeList) {
                LogItem multiOrgLogItem =
                        LogItemFactory.newEnterWorkplusBuilder(context)
                                .setBegin(logItem.mBegin)
                                .setType(Type.CLIENT_CLICK)
                                .setClientOrgCode(orgCode).build();
                logItemList.add(multiOrgLogItem);
            }

            if(!ListUtil.isEmpty(logItemList)) {
                BehaviorLogRepository.batchInsert(logItemList);
            }
        }
    }


    /**
     * Adds the live elapsed time of an open client visit to today's stored total, on the DB pool.
     * The listener receives the total on the main thread in onPostExecute. Example: 30 minutes
     * stored plus a visit that began 5 minutes ago gives 2,100,000 ms.
     */
    public void countClientVisitDurationToday(BaseQueryListener<Long> listener) {
        new AsyncTask<Void, Void, Long>(){
            @Override
            protected Long doInBackground(Void... params) {
                long todayDurationInDb = BehaviorLogRepository.countClientVisitDurationTodayInDb();

                synchronized (sLock) {
                    if(BehaviorLogService.getInstance().isLogRecording(KEY_VISIT_WORKPLUS)) {
                        LogBehavior logBehavior = mRecordingLogItemMap.get(KEY_VISIT_WORKPLUS);
                        todayDurationInDb += (getCurrentTimeInMillis() - logBehavior.mBegin);
                    }
                }

                return todayDurationInDb;
            }

            @Override
            protected void onPostExecute(Long result) {
                listener.onSuccess(result);
            }

        }.executeOnExecutor(DbThreadPoolExecutor.getInstance());
    }


    /**
     * The time source used for log times in this class; the upload interval bookkeeping reads
     * System.currentTimeMillis directly.
     */
    public long getCurrentTimeInMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The app log item is logged as a continuous behavior, so it stays open until logLeaveBehavior
     * is called with its key.
     */
    @Override
    public void cordovaLog(String action, String label, String value, String type) {
        logVisitBehavior(LogItemFactory.newAppLogItem(action, label, value, type));
    }
}
