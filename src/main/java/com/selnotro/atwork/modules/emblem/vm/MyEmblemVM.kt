/*
 * Fetches the user's emblem or portrait list and sends wear or remove requests through
 * MyEmblemRepository on the IO dispatcher. A confirmed request is reported through
 * onEmblemItemChanger, together with the ops string that was sent. updateListAfterWear then flips
 * the matching entry's flag in the held list and republishes it.
 */
package com.selnotro.atwork.modules.emblem.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblem
import com.selnotro.atwork.modules.emblem.repository.MyEmblemRepository
import com.w6s.module.emblem.EmblemShowItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyEmblemVM : ViewModel() {
    private val repository = MyEmblemRepository()

    private val _myEmblemList = MutableLiveData<List<MyEmblem>>()
    val myEmblemList : LiveData<List<MyEmblem>> = _myEmblemList

    /**
     * Carries the item together with the ops value passed to shouldWearEmblemUrl.
     */
    private val _onEmblemItemChanger = MutableLiveData<Pair<EmblemShowItem, String>>()
    val onEmblemItemChanger: LiveData<Pair<EmblemShowItem, String>> = _onEmblemItemChanger

    fun fetchMyEmblemOrPortraitList(type: String, userId: String) {
        repository.fetchMyEmblemOrPortraitList(type, userId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // Errors are swallowed by the empty catch, so the previous list stays in place.
                _myEmblemList.postValue(it)
            }
            .catch {
            }.launchIn(viewModelScope)
    }

    fun shouldWearEmblemUrl(item: EmblemShowItem, ops: String, type: String) {
        repository.shouldWearEmblemUrl(item.id, ops, type)
            .flowOn(Dispatchers.IO)
            .onEach {
                // the response carries the id of the emblem that was changed
                if (it == item.id) {
                    // Posts only when the returned id equals item.id. A different id or a failed
                    // request produces no event.
                    _onEmblemItemChanger.postValue(Pair(item, ops))
                }

            }
            .catch {
            }.launchIn(viewModelScope)
    }

    fun updateListAfterWear(item: EmblemShowItem, isWear: Boolean) {
        // Only the first entry with a matching emblemId is changed.
        _myEmblemList.value?.firstOrNull {
            it.emblemId == item.id
        }?.isEmblemWear = isWear

        // The same mutated list is reposted so that observers refresh.
        _myEmblemList.postValue(_myEmblemList.value)
    }
}
