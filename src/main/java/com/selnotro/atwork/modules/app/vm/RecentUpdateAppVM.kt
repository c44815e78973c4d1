/*
 * Exposes recently updated app bundles as LiveData by collecting the repository's flow in
 * viewModelScope.
 */
package com.selnotro.atwork.modules.app.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.repository.RecentUpdateAppRepository
import com.w6s.ioDispatcher
import java.util.ArrayList
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RecentUpdateAppVM : ViewModel() {
    val repository = RecentUpdateAppRepository()

    private val _recentUpdateApps = MutableLiveData<ArrayList<AppBundles>>()
    val recentUpdateApps: LiveData<ArrayList<AppBundles>> = _recentUpdateApps

    fun loadRecentUpdateApps() {
        // flowOn moves only the upstream repository work to IO. postValue hands each emission to
        // the main thread, where the latest list wins. Each call starts another collector, which
        // is cancelled when the ViewModel is cleared.
        repository.loadRecentUpdateApps().flowOn(ioDispatcher).onEach {
            _recentUpdateApps.postValue(it)
        }.launchIn(viewModelScope)
    }
}
