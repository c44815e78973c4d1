/*
 * Keeps a LiveData list of recently used app bundles. Loads read the list from
 * AppAnalyseRepository, usually on the IO dispatcher, then hand it to a main-dispatcher coroutine
 * that publishes it. Recording a usage writes it first and then reloads, so observers see the
 * updated list.
 */
package com.selnotro.atwork.modules.app.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.app.repository.AppAnalyseRepository
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import java.util.ArrayList
import kotlinx.coroutines.launch

class AppAnalyseVM : ViewModel() {
    private val appAnalyseRepository = AppAnalyseRepository()

    private val _recentUsedApps = MutableLiveData<ArrayList<AppBundles>>()
    val recentUsedApps: LiveData<ArrayList<AppBundles>> = _recentUsedApps

    fun startLoadRecentUsedApps() {
        viewModelScope.launch(ioDispatcher) {
            appAnalyseRepository.loadRecentUsedAppList().let {
                updateRecentUsedAppsOnMain(it)
            }
        }
    }

    fun onAppAnalyseEvent(context: Context, appBundles: AppBundles) {
        viewModelScope.launch(ioDispatcher) {
            // The write completes before the reload in the same coroutine, so the reloaded list
            // already includes this event.
            appAnalyseRepository.setAppBundleAnalyse(appBundles)
            appAnalyseRepository.loadRecentUsedAppList().let {
                updateRecentUsedAppsOnMain(it)
            }
        }
    }

    /**
     * Unlike the other loads, the repository read here runs on the calling thread; only the
     * publish step moves to the main dispatcher.
     */
    fun reloadAppAnalyse() {
        appAnalyseRepository.loadRecentUsedAppList().let {
            updateRecentUsedAppsOnMain(it)
        }
    }

    /**
     * setValue must run on the main thread, so the assignment runs in a main-dispatcher coroutine;
     * each call replaces the whole list.
     */
    private fun updateRecentUsedAppsOnMain(usedList: ArrayList<AppBundles>) {
        viewModelScope.launch(mainDispatcher) {
            _recentUsedApps.value = usedList
        }
    }
}
