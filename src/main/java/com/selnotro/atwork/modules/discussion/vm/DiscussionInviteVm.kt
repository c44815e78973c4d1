/*
 * Exposes invite checks and join results to the UI. queryDiscussionInfo runs the repository flow
 * upstream on the IO dispatcher and posts a state code and a discussion result to LiveData.
 * joinDiscussion passes each boolean outcome to a callback. Both collections live in
 * viewModelScope and are cancelled when the ViewModel is cleared.
 */
package com.selnotro.atwork.modules.discussion.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selnotro.atwork.api.sdk.qrcode.responseModel.ResultDiscussion
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.discussion.repository.DiscussionInviteRepository
import com.w6s.ioDispatcher

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DiscussionInviteVm : ViewModel() {

    private val repository = DiscussionInviteRepository()

    private val _discussionState = MutableLiveData<Int>()
    val discussionState: LiveData<Int> = _discussionState
    private val _resultDiscussion = MutableLiveData<ResultDiscussion?>()
    val resultDiscussion: LiveData<ResultDiscussion?> = _resultDiscussion

    fun queryDiscussionInfo(discussionId: String, pinCode: String, from: String) {
        repository.verifyDiscussionInviteUrl(discussionId, pinCode, from)
                .flowOn(ioDispatcher)
                .onEach {
                    _discussionState.postValue(it.first)
                    _resultDiscussion.postValue(it.second)
                }.catch {
                    // Any failure becomes state -1000 and leaves the previous result as it was, so
                    // observers should check the state before reading the result.
                    _discussionState.postValue(-1000)
                }.launchIn(viewModelScope)
    }

    fun joinDiscussion(shareChatMessage: ShareChatMessage, block: ((Boolean) -> Unit)) {
        repository.joinDiscussion(shareChatMessage)
                .flowOn(ioDispatcher)
                .onEach {
                    // Runs in the collector's context, not on the IO dispatcher, because flowOn
                    // only moves upstream work.
                    block.invoke(it)
                }.catch {
                    // Any failure is reported to the callback as false.
                    block.invoke(false)
                }.launchIn(viewModelScope)
    }
}
