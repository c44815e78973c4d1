/*
 * Fetches the remote Ics list on the IO dispatcher, caches the full list, then publishes only
 * pinned entries through icsList; collection runs in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package com.selnotro.atwork.modules.ics.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.modules.ics.model.IcsCache
import com.selnotro.atwork.modules.ics.repository.IcsRepository
import com.w6s.module.ics.Ics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IcsVM : ViewModel() {

    private val _icsList = MutableLiveData<ArrayList<Ics>>()
    val icsList: LiveData<ArrayList<Ics>> = _icsList

    val repository = IcsRepository()

    /**
     * Each call launches another independent collection.
     */
    fun loadCsatListRemote() {
        repository.loadCsatListRemote()
            .flowOn(Dispatchers.IO)
            .onEach {
                // The cache gets the unfiltered list, unpinned entries included.
                IcsCache.sInstance.setIcsListCache(it)
                // only pinned entries are shown, highest sort value first
                val pinTrue = it.filter { ics ->
                    ics.pinned
                }.sortedByDescending { icsSort ->
                    icsSort.sort
                }
                // The result is copied into an ArrayList to match the LiveData type.
                val list = arrayListOf<Ics>()
                list.addAll(pinTrue)
                // postValue delivers on the main thread, and rapid repeated posts may reach
                // observers only as the last one.
                _icsList.postValue(list)
            }.catch {
                // load failures are ignored
            }
            .launchIn(viewModelScope)
    }
}
