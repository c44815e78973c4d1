/*
 * Exposes app-application statistics to the UI as a StateFlow. Each fetch collects the
 * repository's flow on the IO dispatcher and replaces the current list with every value it emits.
 */
package com.selnotro.atwork.modules.appStore.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyStatistics
import com.selnotro.atwork.modules.appStore.repository.AppApplyRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppApplyVM : ViewModel() {

    val repository = AppApplyRepository()

    /**
     * Starts as an empty list, so collectors see an empty state until the first fetch emits.
     */
    private val _appApplyStatisticsList = MutableStateFlow<List<AppApplyStatistics>>(arrayListOf())
    val appApplyStatisticsList: StateFlow<List<AppApplyStatistics>> = _appApplyStatisticsList.asStateFlow()

    /**
     * Each call launches a new collection that is cancelled when the ViewModel is cleared. An
     * error ends that collection, is passed to ErrorHandleUtil and leaves the last list unchanged.
     */
    fun fetchAppApplyStatistics(status: String, kw: String) {
        repository.fetchAppApplyStatistics(status, kw)
            .flowOn(ioDispatcher)
            .onEach { _appApplyStatisticsList.value = it }
            .catch { ErrorHandleUtil.handleError(it) }
            .launchIn(viewModelScope)
    }
}
