/*
 * Gets an emblem's detail for display. It uses the in-memory cache when the detail is there, and
 * otherwise fetches it remotely inside the caller's lifecycle.
 */
package com.selnotro.atwork.modules.emblem.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.velbevan.cache.EmblemDetailCache
import com.selnotro.atwork.modules.emblem.inter.OnEmblemShowItemCallback
import com.selnotro.atwork.modules.emblem.repository.EmblemDetailRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmblemManager {

    fun getEmblemDetail(lifecycleOwner: LifecycleOwner, userId: String, emblemId: String, emblemShowItemCallback: OnEmblemShowItemCallback) {
        // On a cache hit the callback runs synchronously and the method returns, so no request is
        // made.
        EmblemDetailCache.getInstance().getEmblemDetail(emblemId)?.let {
            emblemShowItemCallback.onShowItemCallback(it)
            return
        }


        // The fetch runs on IO while the callback runs in lifecycleScope. Collection stops when
        // the owner is destroyed, and on error the callback is never invoked.
        EmblemDetailRepository()
            .fetchEmblemDetailRemote(emblemId, userId)
            .flowOn(Dispatchers.IO)
            .onEach {
                emblemShowItemCallback.onShowItemCallback(it ?: return@onEach)
            }.catch {
                // fetch errors are ignored
            }.launchIn(lifecycleOwner.lifecycleScope)
    }



    companion object {
        val instance: EmblemManager = EmblemManager()
    }
}
