/*
 * Reconciles the recently used apps stored in the local database with the server's list, in the
 * background. Both entry points launch syncRecentUsedApps on the IO dispatcher. It fetches the
 * remote list, reads the local one and passes both to compareUsedAppsList, which picks one of four
 * cases by which side is empty. The Boolean returned upward means that some data was saved.
 */
package com.velbevan.workplus.module.app.work

import android.content.Intent
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velbevan.db.service.repository.AppAnalyseDBRepository
import com.selnotro.atwork.api.sdk.app.AppSyncNetService
import com.selnotro.atwork.api.sdk.app.responseJson.MyAppsOrRecentAppsResp
import com.selnotro.atwork.api.sdk.app.responseJson.RecentAppsResp
import com.selnotro.atwork.infrastructure.model.app.AppAnalyse
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.app.manager.AppManager
import com.velbevan.workplus.module.appstore.shouldSignAppStoreAgreementAndPrivacy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RecentUsedAppSyncWork {

    /**
     * Does nothing while app-store mode waits for the privacy protocol to be signed (with the mode
     * off no signing is asked, as for the init tasks), and fires the analyse refresh event only
     * when the sync reports that something was saved.
     */
    fun doSyncRecentUsedAppWork() {
        if (shouldSignAppStoreAgreementAndPrivacy()) {
            return
        }

        // The sync makes blocking network and database calls, so it runs on the IO dispatcher and
        // the caller returns at once.
        GlobalScope.launch(Dispatchers.IO) {
            //同步本地最近使用 App 和服务器
            if(syncRecentUsedApps())  {
                AppManager.getInstance().refreshAppBundleAnalyseEvent()
            }
        }
    }

    /**
     * Unlike the periodic path, this skips the privacy check and always sends the done broadcast
     * after the sync ends, so listeners hear of the attempt even when nothing was saved.
     */
    fun doSyncBeforeLogout() {
        GlobalScope.launch(Dispatchers.IO) {
            //同步本地最近使用 App 和服务器
            syncRecentUsedApps()

            val intent = Intent("ACTION_SYNC_APP_DATA_DONE")
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
        }
    }

    /**
     * 最近使用 App 同步:
     *                4f. 本地有最近使用 App, 远端没有最近使用 App: 将本地最近使用 App 同步到远程
     *                5f. 远程有最近使用 App, 本地没有最近使用 App: 将远程最近使用 App 覆盖到本地
     *                6f. 远程有最近使用 App 且本地有最近使用 App, 将远程与本地进行比对: 远端有 App 且本地没有该 App, 将远端 App 写入本地; 远端有 App 且与本地比较, 仅保存使用时间最近(lastestTime) 的数据
     */
    fun syncRecentUsedApps(): Boolean {
        // Returns false when there is no access token, when the fetch fails or when both lists are
        // empty; otherwise the result comes from compareUsedAppsList.
        if (TextUtils.isEmpty(LoginUserInfo.getInstance().getLoginUserAccessToken(appContext))) {
            //没有 accessToken, 没有必要同步, 没必要有最近使用数据
            return false
        }

        val response = AppSyncNetService.getInstance().fetchMyAppsSync(appContext, false)
        if (!response.isRequestSuccess) {
            return false
        }


        val localData = AppAnalyseDBRepository.getInstance().queryRecentUsedAppIds()
        //4f. 本地有最近使用 App, 远端没有最近使用 App: 将本地最近使用 App 同步到远程
        //5f. 远程有最近使用 App, 本地没有最近使用 App: 将远程最近使用 App 覆盖到本地
        //6f. 远程有最近使用 App 且本地有最近使用 App, 将远程与本地进行比对: 远端有 App 且本地没有该 App, 将远端 App 写入本地; 远端有 App 且与本地比较, 仅保存使用时间最近(lastestTime) 的数据
        val recentAppsResp = response.resultResponse as MyAppsOrRecentAppsResp

        // True when the chosen case saved data: either the upload succeeded or the remote entries
        // were written locally.
        val isNetLocalSame = compareUsedAppsList(recentAppsResp.result.recentApps, ArrayList(localData))

        return isNetLocalSame
    }


    /**
     * @return 是否有数据同步成功
     */
    private fun compareUsedAppsList(remoteData: ArrayList<RecentAppsResp>, localData: ArrayList<AppAnalyse>): Boolean {
        // Branches on which side is empty. For example, 0 remote and 3 local entries takes the
        // upload case, while two non-empty lists fall through to the merge.
        Logger.e("hello", "step1")
        if (remoteData.isEmpty() && localData.isEmpty()) {
            //什么都没做
            return false
        }

        Logger.e("hello", "step2")
        if (remoteData.isEmpty() && !localData.isEmpty()) {
            //4f. 本地有最近使用 App, 远端没有最近使用 App: 将本地最近使用 App 同步到远程
            //上送到服务器
            val saveList = arrayListOf<RecentAppsResp>()
            for (appAnalyse in localData) {
                // Each local entry is converted field by field, and its recentUseTime becomes the
                // uploaded time.
                val saveData = RecentAppsResp(appAnalyse.appId, appAnalyse.bundleId, appAnalyse.orgId, appAnalyse.recentUseTime)
                saveList.add(saveData)
            }

            return saveRecentUsedAppsRemote(saveList)
        }

        Logger.e("hello", "step3")
        if (!remoteData.isEmpty() && localData.isEmpty()) {
            //5f. 远程有最近使用 App, 本地没有最近使用 App: 将远程最近使用 App 覆盖到本地
            //保存到本地
            val saveList = arrayListOf<AppAnalyse>()
            for (remoteAnalyse in remoteData) {
                // Remote entries become new local rows.
                val saveData = AppAnalyse().apply {
                    appId = remoteAnalyse.appId
                    orgId = remoteAnalyse.orgId
                    bundleId = remoteAnalyse.bundleId
                    recentUseTime = remoteAnalyse.recentUsedTime
                }
                saveList.add(saveData)
            }

            return saveRecentUsedAppsLocal(saveList)
        }

        Logger.e("hello", "step4")
        //6f. 远程有最近使用 App 且本地有最近使用 App, 将远程与本地进行比对: 远端有 App 且本地没有该 App, 将远端 App 写入本地; 远端有 App 且与本地比较, 仅保存使用时间最近(lastestTime) 的数据
        return compare(remoteData)
    }


    /**
     * Turns the upload response's success flag into the Boolean that the callers receive.
     */
    private fun saveRecentUsedAppsRemote(saveList: ArrayList<RecentAppsResp>): Boolean {
        //更新到服务器
        val saveResponse = AppSyncNetService.getInstance().saveRecentlyUsedAppsSync(appContext, saveList)
        if (saveResponse.isRequestSuccess) {
            return true
        }

        return false
    }

    /**
     * Returns true without checking the outcome of the batch insert.
     */
    private fun saveRecentUsedAppsLocal(saveList: ArrayList<AppAnalyse>): Boolean {
        //更新到本地
        AppAnalyseDBRepository.getInstance().batchInsertRecentUsedApps(saveList)
        return true
    }


    /**
     *@return 同步到服务器是否成功
     */
    private fun compare(remoteData: ArrayList<RecentAppsResp>): Boolean {
        //远端有 App 且本地没有该 App, 将远端 App 写入本地; 远端有 App 且与本地比较, 仅保存使用时间最近(lastestTime) 的数据
        for (resData in remoteData) {
            // Remote entries are matched locally by appId plus bundleId, so one appId under two
            // bundleIds counts as two entries.
            val localAppAnalyse = AppAnalyseDBRepository.getInstance().queryRecentUsedAppById(resData.appId, resData.bundleId)
            if (localAppAnalyse == null) {
                //本地没有数据, 写入本地
                AppAnalyseDBRepository.getInstance().saveOrUpdateRecentUseAppId(AppAnalyse().apply {
                    appId = resData.appId
                    bundleId = resData.bundleId
                    orgId = resData.orgId
                    recentUseTime = resData.recentUsedTime
                })
            } else {
                //本地有数据, 保存使用时间最近 (lastestTime) 的数据
                localAppAnalyse.recentUseTime = Math.max(resData.recentUsedTime, localAppAnalyse.recentUseTime)
                // The stored time is the later of the two. For example, remote 500 and local 800
                // keeps 800, so a merge never moves a usage time backwards.
                AppAnalyseDBRepository.getInstance().saveOrUpdateRecentUseAppId(localAppAnalyse)
            }
        }

        //同步到服务器之前重新查一次本地最近使用 App, 之后将最新的数据同步到服务器
        val lastLocalData = AppAnalyseDBRepository.getInstance().queryRecentUsedAppIds()
        // Re-reading after the merge makes the upload carry every local entry, including ones the
        // server never had, with the merged times.
        val saveList = arrayListOf<RecentAppsResp>()
        for (appAnalyse in lastLocalData) {
            val saveData = RecentAppsResp(appAnalyse.appId, appAnalyse.bundleId, appAnalyse.orgId, appAnalyse.recentUseTime)
            saveList.add(saveData)
        }

        // The result reports only the upload, and the local writes above stay even when it fails.
        return saveRecentUsedAppsRemote(saveList)
    }

}
