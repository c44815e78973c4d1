/*
 * Keeps the bings the app has seen in memory, keyed by bing id, and writes them through to the
 * local database by list type (0 all, 1 unconfirmed, 2 sent, 3 unread, 4 starred), so the lists
 * show at once on the next start. It also holds the two counters the bing tabs show (unread and
 * unconfirmed), refreshed from the server, and whether the login user may send bings at all (the
 * server's bing scope, kept in BingShareInfo). Callers use the companion INSTANCE.
 */
package com.selnotro.atwork.manager

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.velbevan.db.service.repository.BingDbRepository
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.manager.model.SetReadableNameParams
import com.selnotro.atwork.modules.bing.repository.BingMainRepository
import com.selnotro.atwork.modules.bing.vm.BingDomain
import com.selnotro.atwork.utils.ContactShowNameHelper
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.ConcurrentHashMap

class BingManagerV2 {

    companion object {
        val INSTANCE = BingManagerV2()
    }

    private val bingCache = ConcurrentHashMap<String, Bing>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val repository = BingMainRepository()

    val unreadCount = MutableLiveData<Int>()

    val unconfirmCount = MutableLiveData<Int>()

    /** false once the server said the login user may not send bings */
    val canBing: Boolean
        get() = BingShareInfo.getInstance().getCanBing(appContext)

    fun getBingInCache(bingId: String?): Bing? {
        if (bingId.isNullOrEmpty()) {
            return null
        }
        return bingCache[bingId]
    }

    /**
     * Caches the bings of one list type; clearDbCache (the first page of a list) first drops the
     * rows stored for that type.
     */
    fun saveBingCache(bings: ArrayList<Bing>, type: Int, clearDbCache: Boolean) {
        bings.forEach { bingCache[it.bingId] = it }
        scope.launchSafe {
            if (clearDbCache) {
                BingDbRepository.getInstance().deleteBingByType(type)
            }
            BingDbRepository.getInstance().batchInsertBingReply(type, ArrayList(bings))
        }
    }

    fun saveOrUpdateBingCache(bing: Bing) {
        bingCache[bing.bingId] = bing
        scope.launchSafe { BingDbRepository.getInstance().insertBing(bing) }
    }

    /**
     * Records the login user's confirm (BingDomain.OPts_CONFIRM) or read (BingDomain.OPs_HAD_READ)
     * on the cached bing, then refreshes the counters.
     */
    fun updateBingConfirmOrRead(operation: String, context: Context, bingId: String?) {
        getBingInCache(bingId)?.let {
            when (operation) {
                BingDomain.OPts_CONFIRM -> it.markAsConfirm()
                BingDomain.OPs_HAD_READ -> it.markAsRead()
            }
            saveOrUpdateBingCache(it)
        }
        refreshBingCount(context)
    }

    /**
     * Reloads the unread and unconfirmed counts and the bing scope from the server; a failed
     * request keeps the value shown before.
     */
    fun refreshBingCount(context: Context) {
        val ctx = context.applicationContext ?: context
        repository.loadUnreadCount(ctx).flowOn(Dispatchers.IO)
            .onEach { unreadCount.postValue(it) }
            .catch { }
            .launchIn(scope)
        repository.loadUnconfirmCount(ctx).flowOn(Dispatchers.IO)
            .onEach { unconfirmCount.postValue(it) }
            .catch { }
            .launchIn(scope)
        repository.bingScope(ctx).flowOn(Dispatchers.IO)
            .onEach { BingShareInfo.getInstance().setCanBing(ctx, it) }
            .catch { }
            .launchIn(scope)
    }

    /**
     * Writes the bing owner's readable name into the params' text view, as ContactShowNameHelper
     * resolves it (the discussion's member name first).
     */
    fun setReadableTitle(params: SetReadableNameParams) {
        ContactShowNameHelper.setReadableNames(params)
    }

    private fun CoroutineScope.launchSafe(block: () -> Unit) {
        launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
