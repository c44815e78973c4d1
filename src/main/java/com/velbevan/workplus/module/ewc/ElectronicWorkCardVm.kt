/*
 * Collects the repository flow, running its upstream on ioDispatcher within viewModelScope, and
 * republishes each result through LiveData that the fragment observes.
 */
package com.velbevan.workplus.module.ewc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.w6s.ioDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ElectronicWorkCardVm : ViewModel() {
    private val repository = ElectronicWorkCardRepository()

    private var _barcodeData = MutableLiveData<ElectronicWorkData>()

    val barcodeData: LiveData<ElectronicWorkData> = _barcodeData

    /**
     * Each call starts a separate collection, so repeated calls can overlap, and each result is
     * posted in turn.
     */
    fun fetchCardBarCode() {
        repository
            .fetchCardBarCode()
            .flowOn(ioDispatcher)
            .onEach {
                _barcodeData.postValue(it)
            }
            .catch {

            }
            .launchIn(viewModelScope)
    }
}
