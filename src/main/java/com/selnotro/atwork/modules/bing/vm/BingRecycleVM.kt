/*
 * Keeps the recycle-bin list of deleted Bings in LiveData and drives loading, restoring and
 * emptying through BingRecycleRepository flows. Each flow runs on the IO dispatcher and is
 * collected in viewModelScope, and UI changes are posted back on Main. After a restore or an
 * empty, the ids kept in BingShareInfo are rewritten to match the list, so loadDeletedBings should
 * fill the list first.
 */
package com.selnotro.atwork.modules.bing.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.modules.bing.repository.BingRecycleRepository
import com.w6s.module.bing.model.Bing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BingRecycleVM : ViewModel() {

    private val repository = BingRecycleRepository()

    /**
     * Holds the same ArrayList instance that unRecycleBing edits in place before posting it again.
     */
    private val _deletedBings = MutableLiveData<ArrayList<Bing>>()
    val deletedBings: LiveData<ArrayList<Bing>> = _deletedBings

    // 加载回收站数据
    fun loadDeletedBings(context: Context) {
        // Each emitted list replaces the whole LiveData value and is not merged with the current
        // one.
        repository.loadDeletedBings(context)
            .flowOn(Dispatchers.IO)
            .onEach { deletedBings ->
                viewModelScope.launch(Dispatchers.Main) {
                    _deletedBings.value = deletedBings
                }
            }
            .launchIn(viewModelScope)
    }

    // 恢复指定 Bing
    fun unRecycleBing(context: Context, bingId: String) {
        repository.unRecycleBing(context, bingId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // If nothing has been loaded yet, this falls back to an empty list, so the ids
                // written below become empty too.
                val updatedList = _deletedBings.value ?: arrayListOf()
                // only the first entry with this id is removed
                updatedList.remove(updatedList.find { it.bingId == bingId })
                // Saves the ids that are still in the recycle bin after the restore.
                BingShareInfo.getInstance().setDeleteIds(context, updatedList.map { it.bingId })
                updateDeleteList(updatedList)
            }
            .catch {
                viewModelScope.launch(Dispatchers.Main) {
                    AtworkToast.showResToast(R.string.bing_unrecycle_fail)
                }
            }
            .launchIn(viewModelScope)
    }

    // 清空回收站
    fun emptyBing(context: Context) {
        repository.emptyBing(context)
            .flowOn(Dispatchers.IO)
            .onEach {
                onEmptySuccess(context)
            }
            .catch {
                viewModelScope.launch(Dispatchers.Main) {
                    AtworkToast.showResToast(R.string.bing_empty_fail)
                }
            }
            .launchIn(viewModelScope)
    }

    // 更新列表数据
    private fun updateDeleteList(deleteList: ArrayList<Bing>) {
        viewModelScope.launch(Dispatchers.Main) {
            AtworkToast.showResToast(R.string.bing_unrecycle_success)
            _deletedBings.value = deleteList
        }
    }

    private fun onEmptySuccess(context: Context) {
        // Clears the stored ids before the list is reset on Main.
        BingShareInfo.getInstance().setDeleteIds(context, arrayListOf())
        viewModelScope.launch(Dispatchers.Main) {
            AtworkToast.showResToast(R.string.bing_empty_success)
            _deletedBings.value = arrayListOf()  // 清空列表
        }
    }

}
