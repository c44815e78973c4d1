/*
 * Gives the UI a list of apps and the result of an app access request. Each comes from a
 * repository flow that runs upstream on the IO dispatcher and is collected in viewModelScope.
 * fetchAppsByCategoryId posts lists to LiveData. onApplyAccessApp writes its outcome to a
 * StateFlow, which stays true until reset sets it back to false.
 */
package com.selnotro.atwork.modules.appStore.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.appStore.repository.AppStoreListRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ioDispatcher
import com.w6s.model.app.AppStoreDataConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppStoreListVM : ViewModel() {
    private val repository = AppStoreListRepository()

    private val _appListLiveData = MutableLiveData<List<App>>()
    val appListLiveData: LiveData<List<App>> = _appListLiveData

    private val _appResult = MutableStateFlow(false)
    val appResult: StateFlow<Boolean> get() = _appResult

    fun fetchAppsByCategoryId(appStoreDataConfig: AppStoreDataConfig) {
        repository.fetchAppStoreAppsRemote(appStoreDataConfig)
            .flowOn(ioDispatcher)
            .onEach {
                // Each emission replaces the whole list that was posted before it.
                _appListLiveData.postValue(it)
            }
            .catch { e ->
                ErrorHandleUtil.handleError(e)
            }.launchIn(viewModelScope)
    }

    fun onApplyAccessApp(
        context: Context,
        app: App?,
        reason: String,
        entryId: String
    ) {
        repository.onApplyAccessApp(context, app, reason, entryId)
            .flowOn(ioDispatcher)
            .onEach {
                // StateFlow drops a value equal to its current one, so a second true with no reset
                // in between does not reach collectors again.
                _appResult.value = it
            }
            .catch { e ->
                ErrorHandleUtil.handleError(e)
            }.launchIn(viewModelScope)
    }

    /**
     * Call this after handling a true result so that the next successful request shows up as a
     * change.
     */
    fun reset() {
        _appResult.value = false
    }


}
