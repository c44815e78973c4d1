/*
 * Searches bings by keyword through BingSearchRepository and publishes the result as LiveData.
 * Each emitted list has locally deleted ids removed and is filtered. It is then cached through
 * BingManagerV2 and posted to searchBingList on the main thread. A failure goes to ErrorHandleUtil
 * and publishes an empty list instead.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.adapter.BingSearchAdapterV2
import com.selnotro.atwork.modules.bing.repository.BingSearchRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BingSearchVM : ViewModel() {
    private val repository = BingSearchRepository()

    private val _searchBingList = MutableLiveData<ArrayList<Bing>>()
    val searchBingList: LiveData<ArrayList<Bing>> = _searchBingList

    /**
     * 按关键字搜索 bing, 过滤掉已删除的
     */
    fun searchBing(context: Context, adapter: BingSearchAdapterV2?, kw: String) {
        // flowOn moves only the repository's upstream work to IO; onEach and catch run in
        // viewModelScope's context. Each call starts a separate collection.
        repository.searchBing(context, kw)
            .flowOn(Dispatchers.IO)
            .onEach { allBing ->
                val deletingIds = BingShareInfo.getInstance().getDeletedIds(context)!!
                // Edits the emitted list in place, removing at most the first entry per deleted
                // id; for an unmatched id, find gives null and remove returns false.
                for (id in deletingIds) {
                    val bing = allBing.find { it.bingId == id }
                    allBing.remove(bing)
                }
                // 搜索 close计划 传 false
                val searchList = ArrayList<Bing>()
                // Keeps an entry when isBingNotStar() is true or closed is false, so only closed
                // entries failing isBingNotStar() are dropped.
                searchList.addAll(allBing.filter { it.isBingNotStar() || !it.closed })
                adapter?.setSearchKw(kw)
                BingManagerV2.INSTANCE.saveBingCache(searchList, 0, false)
                refreshApplyListOnMain(searchList)
            }.catch {
                ErrorHandleUtil.handleError(it)
                refreshApplyListOnMain(ArrayList())
            }
            .launchIn(viewModelScope)
    }

    @WorkerThread
    private fun refreshApplyListOnMain(applyCallResultList: ArrayList<Bing>) {
        viewModelScope.launch(Dispatchers.Main) {
            _searchBingList.value = applyCallResultList
        }
    }
}
