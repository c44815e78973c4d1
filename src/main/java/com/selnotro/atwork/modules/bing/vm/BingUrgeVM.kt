/*
 * Loads unread bing rooms into unreadList and sends an urge request for one bing. Both use a
 * BingUrgeRepository flow whose upstream runs on IO and whose collection lives in viewModelScope.
 * Results reach the UI through launches on Dispatchers.Main. A successful urge shows a toast and
 * finishes the calling activity; a failed one shows a failure toast and leaves it open.
 */
package com.selnotro.atwork.modules.bing.vm

import android.app.Activity
import android.content.Context
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.bing.model.BingRoom
import com.selnotro.atwork.modules.bing.repository.BingUrgeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BingUrgeVM : ViewModel() {
    private val repository = BingUrgeRepository()

    private val _unreadList = MutableLiveData<ArrayList<BingRoom>>()
    val unreadList: LiveData<ArrayList<BingRoom>> = _unreadList
    /**
     * 加载未读 bing 列表
     */
    fun loadUnreadBingList(context: Context) {
        repository.loadUnreadBing(context)
            .flowOn(Dispatchers.IO)
            .onEach { allUnread ->
                refreshUnreadBingListOnMain(allUnread)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The toast and finish happen once per emitted value; a flow that completes without emitting
     * shows nothing.
     */
    fun urgeBing(context: Activity, bingId: String, urgeParams: String) {
        repository.urgeBing(context, bingId, urgeParams)
            .flowOn(Dispatchers.IO)
            .onEach {
                viewModelScope.launch(Dispatchers.Main) {
                    AtworkToast.showResToast(R.string.bing_urge_success)
                    context.finish()
                }
            }
            .catch {
                viewModelScope.launch(Dispatchers.Main) {
                    AtworkToast.showResToast(R.string.bing_urge_fail)
                }
            }
            .launchIn(viewModelScope)
    }

    @WorkerThread
    private fun refreshUnreadBingListOnMain(bingList: ArrayList<BingRoom>) {
        viewModelScope.launch(Dispatchers.Main) {
            // Each emission replaces the whole list rather than merging with the previous one.
            _unreadList.value = bingList
        }
    }
}
