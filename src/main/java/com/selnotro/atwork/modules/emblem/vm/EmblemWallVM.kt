/*
 * Loads a user's emblem wall and their emblem and portrait counts from EmblemWallRepository,
 * running the flows on the IO dispatcher within viewModelScope, and publishes the results through
 * LiveData. updateListAfterWear changes wear flags inside the list already held and then
 * republishes it, so it has an effect only after a fetch has delivered a list.
 */
package com.selnotro.atwork.modules.emblem.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selnotro.atwork.modules.emblem.repository.EmblemWallRepository
import com.w6s.module.emblem.Emblem
import com.w6s.module.emblem.EmblemShowItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmblemWallVM : ViewModel() {
    private val repository = EmblemWallRepository()

    private val _emblemWallList = MutableLiveData<List<Emblem>>()
    val emblemWallList: LiveData<List<Emblem>> = _emblemWallList

    private val _emblemAndPortraitCount = MutableLiveData<Pair<Int, Int>>()
    val emblemAndPortraitCount: LiveData<Pair<Int, Int>> = _emblemAndPortraitCount

    fun fetchEmblemListRemote(orgCode: String, userId: String) {
        repository.fetchEmblemWallListUrl(orgCode, userId)
            .flowOn(Dispatchers.IO)
            .onEach {
                _emblemWallList.postValue(it)
            }
            .catch {
                // On any failure, observers receive an empty list instead of keeping whatever was
                // shown before.
                _emblemWallList.postValue(arrayListOf())
            }.launchIn(viewModelScope)
    }

    fun fetchEmblemAndPortraitCount(userId: String) {
        repository.fetchEmblemAndPortraitCount(userId)
            .flowOn(Dispatchers.IO)
            .onEach {
                // The pair holds the emblem count first and the portrait count second.
                it?.let { count -> _emblemAndPortraitCount.postValue(Pair(count.emblemCount, count.portraitCount)) }
            }
            .catch {
                // errors are ignored, the previous count stays
            }.launchIn(viewModelScope)
    }

    /**
     * Every child emblem of every wall entry is visited, so an attribute matching item.id is
     * updated wherever it appears.
     */
    fun updateListAfterWear(item: EmblemShowItem, isWear: Boolean) {
        _emblemWallList.value?.forEach {
            it.childEmblem.forEach { childEmblem ->
                // only one attr per child emblem may be worn at a time
                if (isWear) {
                    // When wearing, this clears emblemWear on the first attribute whose wearStatus
                    // is set, before the target is marked. The target is marked afterwards, so if
                    // it was that same attribute it still ends up true.
                    childEmblem.emblemAttrs.firstOrNull { emblemAttr ->
                        emblemAttr.wearStatus
                    }?.isEmblemWear = false
                }

                childEmblem.emblemAttrs.firstOrNull { emblemAttr ->
                    emblemAttr.emblemId == item.id
                }?.isEmblemWear = isWear
            }

        }

        // The objects were changed in place, so the same list reference is posted again to notify
        // observers; with no list fetched yet there is nothing to post.
        _emblemWallList.value?.let { _emblemWallList.postValue(it) }
    }
}
