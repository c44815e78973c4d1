/*
 * Holds the state of an app-application review screen: the fetched list of applications, and an
 * integer code for the outcome of the last approve or reject action. Each public method launches a
 * repository flow in viewModelScope, runs its upstream on ioDispatcher, and publishes results with
 * postValue. Any thrown error goes to ErrorHandleUtil and is not rethrown. Screens observe
 * appApplyList and appApplyOps, and the dialog helpers call onApproveAppApply.
 */
package com.selnotro.atwork.modules.appStore.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyItem
import com.selnotro.atwork.api.sdk.util.asLiveData
import com.selnotro.atwork.modules.appStore.repository.AppApplyRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import com.w6s.model.app.AppApplyConfig

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppApplyListVM : ViewModel() {
    private val repository: AppApplyRepository = AppApplyRepository()

    /**
     * Starts as an empty list, so observers get a non-null value before the first fetch.
     */
    private val _appApplyList: MutableLiveData<List<AppApplyItem>> = MutableLiveData(arrayListOf())
    val appApplyList: LiveData<List<AppApplyItem>> = _appApplyList.asLiveData()

    /**
     * Has no initial value, so observers receive nothing until an operation completes.
     */
    private val _appApplyOps: MutableLiveData<Int> = MutableLiveData<Int>()
    val appApplyOps: LiveData<Int> = _appApplyOps.asLiveData()

    fun fetchAppApplyListRemote(appApplyConfig: AppApplyConfig, status: String) {
        repository.fetchAppApplyListRemote(appApplyConfig, status)
            .flowOn(ioDispatcher)
            .onEach {
                _appApplyList.postValue(it)
            }
            .catch {
                ErrorHandleUtil.handleError(it)
            }
            .launchIn(viewModelScope)
    }

    fun onApproveAppApply(appId: String, ops: String, params: String) {
        repository.onApproveAppApply(appId, params)
            .flowOn(ioDispatcher)
            .onEach {
                // Result codes are 0 for a successful approval, 1 for a successful rejection (any
                // ops other than "approved"), and -1 when the repository emits false.
                val result = if (it) {
                    if (ops == "approved") 0 else 1
                } else {
                    -1
                }
                _appApplyOps.postValue(result)
                // drop the handled item from the current list in place
                if (it) _appApplyList.value?.let { list ->
                    @Suppress("UNCHECKED_CAST")
                    (list as MutableCollection<AppApplyItem?>).remove(list.find { apply -> apply.id == appId })
                }
            }.catch {
                ErrorHandleUtil.handleError(it)
            }.launchIn(viewModelScope)
    }

    fun onApproveAllAppApply(params: String) {
        repository.onApproveAllAppApply(params)
            .flowOn(ioDispatcher)
            .onEach {
                // Bulk approval uses its own codes, 2 on success and -2 on failure, so observers
                // can tell it apart from single-item results.
                _appApplyOps.postValue(if (it) 2 else -2)
            }
            .catch {
                ErrorHandleUtil.handleError(it)
            }.launchIn(viewModelScope)
    }
}
