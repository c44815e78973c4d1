/*
 * Loads an organisation's local app bundles on the IO dispatcher and publishes a flat list of
 * bundles through one LiveData. loadLocalAppBundles posts every bundle. searchLocalApp reloads
 * from the repository and keeps only the bundles that match the keyword. Both write to the same
 * LiveData, so the last emission wins.
 */
package com.selnotro.atwork.modules.appStore.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.modules.appStore.repository.SelectAppRepository
import com.w6s.ioDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelectAppVM : ViewModel() {
    private val repository = SelectAppRepository()

    private val _appListLiveData = MutableLiveData<List<AppBundles>>()
    val appListLiveData: LiveData<List<AppBundles>> = _appListLiveData

    fun loadLocalAppBundles(orgId: String) {
        repository.loadLocalAppBundles(orgId)
            .flowOn(ioDispatcher)
            .onEach {
                // Each repository item holds its own mBundles, and these are joined in repository
                // order. For example, items with 2 and 3 bundles give a list of 5.
                val list = arrayListOf<AppBundles>()
                it.forEach { app ->
                    list.addAll(app.mBundles)
                }
                _appListLiveData.postValue(list)
            }.launchIn(viewModelScope)
    }

    /**
     * Reloads from the repository on every call rather than filtering the last posted list.
     */
    fun searchLocalApp(orgId: String,kw:String) {
        repository.loadLocalAppBundles(orgId)
            .flowOn(ioDispatcher)
            .onEach {
                val list = arrayListOf<AppBundles>()
                // A bundle is kept when mBundleEnName, mBundleName or mBundleTwName contains kw,
                // ignoring case. For example, "mail" matches "Email".
                it.forEach { app ->
                    list.addAll(
                        app.mBundles.filter {bundles->
                            bundles.mBundleEnName.contains(kw, true)
                                    || bundles.mBundleName.contains(kw, true)
                                    || bundles.mBundleTwName.contains(kw, true)
                        }
                    )
                }
                // An empty list is posted when nothing matches, which clears the earlier results.
                _appListLiveData.postValue(list)
            }.launchIn(viewModelScope)

    }
}
