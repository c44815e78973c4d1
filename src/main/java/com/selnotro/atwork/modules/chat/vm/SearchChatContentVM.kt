/*
 * Searches one chat session's content by kind (messages, media, files or links) and exposes the
 * latest results as a StateFlow. startSearch runs the repository query on the IO dispatcher and
 * stores each emitted list paired with the search type that produced it. Collectors can then tell
 * which kind of search a list came from.
 */
package com.selnotro.atwork.modules.chat.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.chat.data.SearchMessageItemData
import com.selnotro.atwork.modules.chat.repository.SearchChatContentRepository
import com.w6s.ioDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 搜索消息
 */
const val SearchTypeMessage: Int = 0

/**
 * 搜索图片／音视频
 */
const val SearchTypeMedia: Int = 1

/**
 * 所有附件
 */
const val SearchTypeFile: Int = 2

/**
 * 链接
 */
const val SearchTypeLink: Int = 3

class SearchChatContentVM: ViewModel() {
    private val repository = SearchChatContentRepository()

    /**
     * Starts as an empty message-type result, so collectors have a value before any search runs.
     */
    private val _searchResultList = MutableStateFlow(Pair(SearchTypeMessage, arrayListOf<SearchMessageItemData>()))
    val searchResultList: StateFlow<Pair<Int, ArrayList<SearchMessageItemData>>> = _searchResultList.asStateFlow()
    private var searchJob: Job? = null
    fun startSearch(sessionId: String, searchType: Int, searchValue: String, assignedUsers: ArrayList<ShowListItem>) {
        searchJob?.cancel()
        searchJob = repository.startSearch(sessionId, searchType, searchValue, assignedUsers).flowOn(ioDispatcher).onEach {
            _searchResultList.value = Pair(searchType, it)
        }.launchIn(viewModelScope)
    }
}
