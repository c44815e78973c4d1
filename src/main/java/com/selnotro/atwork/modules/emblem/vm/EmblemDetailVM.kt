/*
 * Holds emblem detail and progress for a screen as LiveData, filled by collecting repository flows
 * launched in viewModelScope, so collection stops when the ViewModel is cleared. flowOn moves only
 * the upstream repository work to the IO dispatcher; the onEach and catch steps run in
 * viewModelScope's context. Each fetch call starts a new, independent collection.
 */
package com.selnotro.atwork.modules.emblem.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.modules.emblem.repository.EmblemDetailRepository
import com.w6s.module.emblem.EmblemConditionSettings
import com.w6s.module.emblem.EmblemDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmblemDetailVM : ViewModel() {

    private val repository = EmblemDetailRepository()

    private var _emblemDetail = MutableLiveData<EmblemDetail?>()
    val emblemDetail: LiveData<EmblemDetail?> = _emblemDetail


    private var _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    /**
     * On failure the previous detail value stays as it was, since the catch posts nothing.
     */
    fun fetchEmblemDetailRemote(emblemId: String, userId: String) {
        repository.fetchEmblemDetailRemote(emblemId, userId)
            .flowOn(Dispatchers.IO)
            .onEach {
                _emblemDetail.postValue(it)
            }.catch {
                // errors are ignored
            }.launchIn(viewModelScope)
    }

    fun fetchEmblemCallbackProgress(conditionSettings: EmblemConditionSettings) {
        repository.fetchEmblemProgress(conditionSettings)
            .flowOn(Dispatchers.IO)
            .onEach { progress ->
                _progress.postValue(progress)
            }
            .catch {
                // Any error while fetching progress resets it to 0, so observers see zero instead
                // of a stale value.
                _progress.postValue(0)
            }.launchIn(viewModelScope)
    }

}
