/*
 * Keeps the result of a remote friend search as observable state: searchFriends runs the
 * repository query, and each list it emits, or an empty list when the first page fails, is written
 * to the LiveData on the main thread.
 */
package com.selnotro.atwork.modules.friend.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.friend.adapter.SearchFriendsAdapter
import com.selnotro.atwork.modules.friend.repository.AddNewFriendsRepository
import com.w6s.ioDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddNewFriendsVM : ViewModel() {

    private val repository = AddNewFriendsRepository()
    private val _searchFriendList = MutableLiveData<ArrayList<User>>()
    val searchFriendList: LiveData<ArrayList<User>> = _searchFriendList

    /**
     * 搜索好友
     * @param skip Int 分页开始的位置
     */
    fun searchFriends(context: Context, adapter: SearchFriendsAdapter, key: String, skip: Int) {
        // Only the repository's upstream work moves to ioDispatcher; each request asks for up to
        // 20 users starting at skip, and collecting stops when the ViewModel is cleared.
        repository.searchFriendsRemote(context, key, skip, SEARCH_LIMIT)
            .flowOn(ioDispatcher)
            .onEach { resultList -> refreshApplyListOnMain(Dispatchers.Main, resultList) }
            .catch {
                val searchFriendList = _searchFriendList.value
                // A first page (skip 0) failing, or nothing shown yet, publishes an empty list;
                // otherwise earlier results stay and only load-more is marked failed.
                if (skip == 0 || searchFriendList.isNullOrEmpty()) {
                    refreshApplyListOnMain(Dispatchers.Main, arrayListOf())
                } else {
                    // 下一页失败，仅提示下一页失败即可
                    adapter.loadMoreFail()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun refreshApplyListOnMain(dispatcher: CoroutineDispatcher, resultList: ArrayList<User>) {
        viewModelScope.launch(dispatcher) {
            _searchFriendList.value = resultList
        }
    }
}
