/*
 * Keeps the login user's own work status and other users' work status snapshots, stacking an
 * in-memory cache, a local database and remote calls. Snapshot reads go to the cache first, then
 * to the local database (each user id at most once until clear), then to the server, whose answer
 * overwrites the database and cache and drops users it no longer returns. Set, select, unselect
 * and delete call the server on the IO dispatcher and then mirror the result into LoginUserInfo.
 * The icon mapping is read once from an asset file by the suspend icon methods, and
 * getWorkStatusIconFast finds nothing until that has happened.
 */
package com.selnotro.atwork.modules.workStatus.service

import android.content.Context
import com.velbevan.ktx.coroutine.launchSafely
import com.selnotro.atwork.api.sdk.workStatus.model.DeleteWorkStatusRequest
import com.selnotro.atwork.api.sdk.workStatus.model.SetWorkStatusRequest
import com.selnotro.atwork.api.sdk.workStatus.model.toSetWorkStatusRequest
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatusSnapshot
import com.selnotro.atwork.infrastructure.model.workStatus.data.UserWorkStatusData
import com.selnotro.atwork.infrastructure.model.workStatus.data.toUserWorkStatus
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.modules.workStatus.data.local.cache.WorkStatusCache
import com.selnotro.atwork.modules.workStatus.data.local.db.localBatchPutUserWorkStatusSnapshotListAndCleanSync
import com.selnotro.atwork.modules.workStatus.data.local.db.localGetUserWorkStatusSnapshotListSync
import com.selnotro.atwork.modules.workStatus.data.remote.remoteDeleteWorkStatusSync
import com.selnotro.atwork.modules.workStatus.data.remote.remoteQueryUserWorkStatusSnapshotListSync
import com.selnotro.atwork.modules.workStatus.data.remote.remoteQueryWorkStatusListSync
import com.selnotro.atwork.modules.workStatus.data.remote.remoteSetWorkStatusSync
import com.selnotro.atwork.modules.workStatus.forbiddenManual
import com.selnotro.atwork.modules.workStatus.model.WorkStatusIcon
import com.selnotro.atwork.modules.workStatus.model.WorkStatusIconMappingData
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplayWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.NewWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.NoWorkStatus
import com.w6s.coroutineScope
import com.w6s.ctxApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * A process-wide singleton, so its fields outlive screens and are reset only by clear().
 */
object WorkStatusManager : IWorkStatusManager {

    /**
     * User ids already read from the local database; queryLocalUserWorkStatusSnapshotListSuspend
     * reads these only from the cache afterwards, even when the database had no row for them.
     */
    private val persistentDataHitSet = HashSet<String>()

    /**
     * The last list fetched by queryRemoteWorkStatusListDisplaySuspend, as user statuses and
     * system statuses; it is null before the first fetch and after clear().
     */
    private var workStatusListData: Pair<List<UserWorkStatus>, List<SystemWorkStatus>>? = null

    /**
     * Set only by checkWorkStatusIconMappingData; readers that don't suspend must check
     * isInitialized first.
     */
    private lateinit var workStatusIconMappingData: WorkStatusIconMappingData

    /**
     * Resets the session state; the icon mapping stays loaded because it comes from an asset
     * rather than from user data.
     */
    fun clear() {
        WorkStatusIMService.clear()

        synchronized(persistentDataHitSet) { persistentDataHitSet.clear() }


        WorkStatusCache.clear()


        workStatusListData = null
    }

    fun getWorkStatusListData() = workStatusListData


    fun getWorkStatusIdSourceExternalEnvValueOrNull() = DomainSettingsManager.getInstance().getEnvValue("WORK_STATUS_ID_SOURCE_EXTERNAL")

    /**
     * A missing stored status gives false, because null == true is false.
     */
    fun isCurrentLoginUserWorkStatusLegalAndForbiddenManual(): Boolean {
        return getLocalLoginUserWorkStatus(ctxApp)?.forbiddenManual() == true
    }

    /**
     * True only when a stored status exists and its suggestion flag is false; with no status the
     * user counts as disturbable.
     */
    fun checkLocalLoginUserWorkStatusCannotDisturbed(context: Context): Boolean {
        return getLocalLoginUserWorkStatus(context).let {
            it != null && !it.suggestion
        }
    }

    fun getLocalLoginUserWorkStatus(context: Context) = LoginUserInfo.getInstance().getLoginUserWorkStatus(context)?.toUserWorkStatus()

    fun updateLocalLoginUserWorkStatus(context: Context, workStatusData: UserWorkStatusData?) {
        LoginUserInfo.getInstance().setLoginUserWorkStatus(context, workStatusData)
    }

    /**
     * Only user-type sessions are kept, and their session ids are passed on as user ids.
     */
    fun checkRefreshSessionsWorkStatusSnapshot() {
        val userIds = ChatSessionDataWrap.getInstance().sessions
            .filter { it.isUserType }
            .map { it.id }

        checkRefreshUsersWorkStatusSnapshot(ctxApp, userIds)
    }

    private fun checkRefreshUsersWorkStatusSnapshot(context: Context, userIds: List<String>) {
        LogUtil.v("[workStatus] start checkRefreshUsersWorkStatusSnapshot userIds: $userIds")

        // With no ids, no coroutine starts and no session refresh is signalled.
        if (userIds.isEmpty()) {
            return
        }

        // The local read runs first so sessions can redraw quickly, then the remote read corrects
        // them; each phase is followed by its own refresh, and they run in order inside one
        // coroutine.
        context.coroutineScope.launchSafely {
            LogUtil.v("[workStatus] start queryLocalUserWorkStatusSnapshotListSuspend")
            queryLocalUserWorkStatusSnapshotListSuspend(context, userIds)
            SessionRefreshHelper.notifyRefreshSession()


            LogUtil.v("[workStatus] start queryRemoteUserWorkStatusSnapshotListSuspend")
            queryRemoteUserWorkStatusSnapshotListSuspend(context, userIds)
            SessionRefreshHelper.notifyRefreshSession()

        }

    }


    /**
     * 先获取本地数据, 后拉取远端, 各自有结果时发射
     * 实际可能发射两次
     */
    fun getWorkStatusSnapshotComboFlow(context: Context, userId: String): Flow<WorkStatusSnapshot> {
        // The flow is cold, so every collection repeats both queries; null results are skipped,
        // which means it emits zero, one or two times, and when there are two the remote value
        // always comes last.
        return flow {
            val snapshotPersistent = queryLocalUserWorkStatusSnapshotOrNullSuspend(context, userId)
            snapshotPersistent?.let {
                emit(it)
            }

            val snapshotRemoteFetched = queryRemoteUserWorkStatusSnapshotOrNullSuspend(context, userId)
            snapshotRemoteFetched?.let {
                emit(it)
            }
        }
    }


    /**
     * Reads only the in-memory cache, so it shows whatever the last local or remote query stored
     * and does no IO.
     */
    fun getWorkStatusSnapshotFast(userId: String) = WorkStatusCache.getWorkStatus(userId)


    suspend fun getRandomWorkStatusIcon(): WorkStatusIcon {
        checkWorkStatusIconMappingData()
        // random() throws NoSuchElementException if the asset lists no items.
        return workStatusIconMappingData.items.random()
    }

    suspend fun getWorkStatusIconCanSelect(): WorkStatusIconMappingData {
        checkWorkStatusIconMappingData()
        return workStatusIconMappingData
    }

    suspend fun getWorkStatusIcon(iconName: String): WorkStatusIcon? {
        checkWorkStatusIconMappingData()
        return getWorkStatusIconFast(iconName)
    }

    fun getWorkStatusIconFast(iconName: String): WorkStatusIcon? {
        // Returns null, not an error, until one of the suspend icon methods has loaded the
        // mapping.
        if (!::workStatusIconMappingData.isInitialized) {
            return null
        }

        return workStatusIconMappingData.items.firstOrNull {
            it.iconName == iconName
        }
    }

    private suspend fun checkWorkStatusIconMappingData() {
        // After the first successful load this returns at once; the asset is read and parsed on
        // the IO dispatcher.
        if (!::workStatusIconMappingData.isInitialized) {
            withContext(Dispatchers.IO) {

                workStatusIconMappingData = JsonUtil.fromJson(
                    FileUtil.getFromAssets(ctxApp, "work_status.json"),
                    WorkStatusIconMappingData::class.java
                )
            }
        }
    }

    /**
     * 对工作状态列表排序, 用自定义状态替换其来源的系统状态,
     * 再按 id 去重, 保留最后出现的一个
     */
    fun washWorkStatusListDisplay(workStatusList: List<IDisplayWorkStatus>): List<IDisplayWorkStatus> {
        // Sort order: NoWorkStatus first, then NewWorkStatus, then user statuses with the newest
        // createTime first (200 before 100), then system statuses by ascending sortOrder; pairs of
        // other types compare equal.
        val workStatusListSorted = workStatusList
            .sortedWith { status3, status4 ->

                when {
                    status3 is NoWorkStatus -> -1
                    status4 is NoWorkStatus -> 1
                    status3 is NewWorkStatus -> -1
                    status4 is NewWorkStatus -> 1
                    status3 is DisplayWorkStatus && status4 is DisplayWorkStatus -> {
                        val workStatus1 = status3.workStatus
                        val workStatus2 = status4.workStatus

                        when {
                            workStatus1 is UserWorkStatus && workStatus2 is UserWorkStatus -> {
                                workStatus2.createTime.compareTo(workStatus1.createTime)
                            }
                            workStatus1 is SystemWorkStatus && workStatus2 is SystemWorkStatus -> {
                                workStatus1.sortOrder.compareTo(workStatus2.sortOrder)
                            }
                            workStatus1 is UserWorkStatus -> {
                                -1
                            }
                            else -> {
                                1
                            }
                        }
                    }
                    else -> 0
                }
            }

        // Because user statuses sort before system ones, a user status that replaces a system
        // status appears twice, and keeping the last occurrence moves it into the system status's
        // slot: [U2, U1(source S1), S1, S2] maps to [U2, U1, U1, S2] and ends as [U2, U1, S2].
        return workStatusListSorted
            .map { status ->
                // 如果是系统状态, 看列表中有没有以它为来源的自定义状态
                if (status is DisplayWorkStatus && status.workStatus is SystemWorkStatus) {
                    // Since user statuses are sorted newest first, firstOrNull picks the newest
                    // user status derived from this system status.
                    val userWorkStatusDraft = workStatusListSorted.filterIsInstance<DisplayWorkStatus>()
                        .filter {
                            it.workStatus is UserWorkStatus
                        }.firstOrNull() {
                            // sourceStatusId 是自定义状态所对应系统状态的id
                            val userWorkStatus = it.workStatus as UserWorkStatus
                            userWorkStatus.sourceStatusId == status.workStatus.statusId
                        }

                    userWorkStatusDraft ?: status // 如果存在对应的自定义状态, 就用它替换掉系统状态
                } else {
                    status
                }
            }
            .reversed() // 反转, 后出现的在前
            .distinctBy { it.id } // 同一 id 只保留第一个
            .reversed() // 再次反转, 恢复原顺序

    }


    /**
     * Does nothing when no status is stored or the stored one is not enabled; otherwise it sends
     * the same status back with unselect set.
     */
    suspend fun cancelCurrentWorkStatusSuspend(context: Context) {
        return withContext(Dispatchers.IO) {
            // 确定当前的 用户状态
            val workStatus = getLocalLoginUserWorkStatus(context)
            if (workStatus == null || workStatus.enabled().not()) {
                return@withContext
            }

            unselectWorkStatusSuspend(context, workStatus) // 取消用户状态
        }
    }

    /**
     * Returns the server's view of the status, and the stored login status becomes that status, or
     * null if the server marks it disabled.
     */
    suspend fun setWorkStatusSuspend(context: Context, request: SetWorkStatusRequest): UserWorkStatus {
        return withContext(Dispatchers.IO) {
            remoteSetWorkStatusAndUpdateLocalSync(context, request)
        }
    }

    suspend fun unselectWorkStatusSuspend(context: Context, workStatus: WorkStatus): UserWorkStatus {
        return withContext(Dispatchers.IO) {
            // Unselect and select send the same request built from the status and differ only in
            // this flag.
            val request = workStatus.toSetWorkStatusRequest().copy(unselect = true)
            remoteSetWorkStatusAndUpdateLocalSync(context, request)
        }
    }

    suspend fun selectWorkStatusSuspend(context: Context, workStatus: WorkStatus): UserWorkStatus {
        return withContext(Dispatchers.IO) {
            val request = workStatus.toSetWorkStatusRequest().copy(unselect = false)
            remoteSetWorkStatusAndUpdateLocalSync(context, request)
        }
    }


    suspend fun deleteWorkStatusSuspend(context: Context, workStatusReadyToDelete: UserWorkStatus) {
        return withContext(Dispatchers.IO) {
            remoteDeleteWorkStatusAndUpdateLocalSync(context, workStatusReadyToDelete)
        }
    }


    // 远程设置用户状态后, 同步写入本地
    internal fun remoteSetWorkStatusAndUpdateLocalSync(context: Context, request: SetWorkStatusRequest): UserWorkStatus {
        // Blocking call; the suspend wrappers run it on the IO dispatcher, and callers inside this
        // module must keep it off the main thread.
        val workStatusData = remoteSetWorkStatusSync(context, request)

        if (workStatusData.disabled) { // 服务器返回禁用时, 则应设置到null
            updateLocalLoginUserWorkStatus(context, null)
        } else {
            updateLocalLoginUserWorkStatus(context, workStatusData)
        }
        // The converted status is returned even when it is disabled and was therefore not stored.
        return workStatusData.toUserWorkStatus()

    }

    // 远程删除用户状态后, 同步更新本地
    internal fun remoteDeleteWorkStatusAndUpdateLocalSync(context: Context, workStatusReadyToDelete: UserWorkStatus) {
        // Whether the local status is cleared depends on the enabled() flag of the passed-in
        // object, not on anything the server returns; deleting a status that is not enabled leaves
        // the stored one untouched.
        remoteDeleteWorkStatusSync(context, DeleteWorkStatusRequest(workStatusReadyToDelete.statusId))

        // 删除的是当前启用的状态时, 清除本地
        if (workStatusReadyToDelete.enabled()) {
            updateLocalLoginUserWorkStatus(context, null)
        }

    }


    /**
     * 拉取远程工作状态列表, 并保存在内存中
     */
    suspend fun queryRemoteWorkStatusListDisplaySuspend(context: Context): Pair<List<UserWorkStatus>, List<SystemWorkStatus>> {
        return withContext(Dispatchers.IO) {
            val workStatusData = remoteQueryWorkStatusListSync(context)

            // Each call overwrites the list kept in memory, which getWorkStatusListData then
            // returns.
            workStatusListData = workStatusData

            workStatusData
        }
    }

    suspend fun queryLocalUserWorkStatusSnapshotOrNullSuspend(context: Context, userId: String): WorkStatusSnapshot? {
        // Wraps the list query for one id, so the result is that user's snapshot or null.
        val snapshotList = queryLocalUserWorkStatusSnapshotListSuspend(context, arrayListOf(userId))
        return snapshotList.firstOrNull()
    }


    suspend fun queryLocalUserWorkStatusSnapshotListSuspend(context: Context, userIds: List<String>): List<WorkStatusSnapshot> {
        val snapshotUsingCache = WorkStatusCache.getWorkStatusList(userIds)
        // The fast path assumes the cache returns one entry per requested id; any shortfall falls
        // through to the split below.
        if (snapshotUsingCache.size == userIds.size) { // 通过缓存拿到状态列表
            return snapshotUsingCache
        }

        // 已经查询过本地库或已在缓存中的 userIds
        val userIdsHitList = userIds.toMutableList().apply {
            val userIdsHitAlready = snapshotUsingCache.map { it.userId }
            retainAll(synchronized(persistentDataHitSet) { persistentDataHitSet + userIdsHitAlready })
        }

        // 仍需查询本地库的 userIds
        val userIdsUsing = userIds.toMutableList().apply {
            removeAll(userIdsHitList)
        }

        val snapshotCached = snapshotUsingCache + WorkStatusCache.getWorkStatusList(userIdsHitList - snapshotUsingCache.map { it.userId }.toSet())

        val snapshotUsing = snapshotCached + doQueryLocalUserWorkStatusSnapshotListSuspend(userIdsUsing)

        return snapshotUsing
    }


    private suspend fun doQueryLocalUserWorkStatusSnapshotListSuspend(userIdsUsing: List<String>): List<WorkStatusSnapshot> {
        if (userIdsUsing.isEmpty()) {
            return emptyList()
        }

        return withContext(Dispatchers.IO) {
            // Ids are marked before the read, so an id with no database row is not queried from
            // the database again until clear().
            synchronized(persistentDataHitSet) { persistentDataHitSet.addAll(userIdsUsing) }

            val workStatusSnapshotList = localGetUserWorkStatusSnapshotListSync(userIdsUsing) // 通过userIdList拿到状态列表
            // The rows just read are written back and the clean list is empty, so no rows are
            // removed here.
            localBatchPutUserWorkStatusSnapshotListAndCleanSync(workStatusSnapshotList, emptyList()) // 写回本地库

            // Filling the cache lets later calls take the fast path for these ids.
            WorkStatusCache.updateWorkStatusList(workStatusSnapshotList) // 放入缓存

            workStatusSnapshotList
        }
    }


    // 拉取远程后写入本地
    suspend fun queryRemoteUserWorkStatusSnapshotOrNullSuspend(context: Context, userId: String): WorkStatusSnapshot? {
        val snapshotList = queryRemoteUserWorkStatusSnapshotListSuspend(context, arrayListOf(userId))
        return snapshotList.firstOrNull()
    }


    suspend fun queryRemoteUserWorkStatusSnapshotListSuspend(context: Context, userIds: List<String>): List<WorkStatusSnapshot> {
        return withContext(Dispatchers.IO) {
            // Blocking remote call, run on the IO dispatcher by the enclosing withContext.
            val workStatusSnapshotList = remoteQueryUserWorkStatusSnapshotListSync(context, userIds)

            // Requested ids missing from the response are treated as having no status: for a
            // request [a, b] where the server returns only a, b is deleted from the database and
            // removed from the cache.
            val userIdsNeedToCleanLocal = userIds.toMutableList().apply {
                removeAll(workStatusSnapshotList.map { it.userId })
            }
            // 拿到远端数据后, 清除未命中的 userIds's local cache
            localBatchPutUserWorkStatusSnapshotListAndCleanSync(workStatusSnapshotList, userIdsNeedToCleanLocal)

            // 同步更新缓存
            WorkStatusCache.removeWorkStatusList(userIdsNeedToCleanLocal)

            // The removed ids and the updated ids never overlap, since the removed ones are
            // exactly those absent from the response, so the order of these two cache calls does
            // not change the result.
            WorkStatusCache.updateWorkStatusList(workStatusSnapshotList)

            workStatusSnapshotList
        }
    }

}
